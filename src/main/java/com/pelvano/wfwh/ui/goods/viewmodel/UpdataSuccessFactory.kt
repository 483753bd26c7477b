/*
 * Returns a new SingleLiveEvent carrying no value on every invoke call.
 */
package com.pelvano.wfwh.ui.goods.viewmodel

import com.zt.commonlib.event.SingleLiveEvent

internal object UpdataSuccessFactory: Function0<SingleLiveEvent<Void?>> {
  override fun invoke(): SingleLiveEvent<Void?> = SingleLiveEvent()
}
