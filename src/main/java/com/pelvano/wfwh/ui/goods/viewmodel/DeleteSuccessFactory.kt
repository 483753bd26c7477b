/*
 * Creates a new SingleLiveEvent without a payload each time it is invoked.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

internal object DeleteSuccessFactory: Function0<SingleLiveEvent<Void?>> {
  override fun invoke(): SingleLiveEvent<Void?> = SingleLiveEvent()
}
