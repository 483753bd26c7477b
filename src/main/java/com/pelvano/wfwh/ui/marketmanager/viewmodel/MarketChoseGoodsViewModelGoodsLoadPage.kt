/*
 * Provides a factory that creates a new SingleLiveEvent of String each time it is invoked.
 */
package com.pelvano.wfwh.ui.marketmanager.viewmodel

import com.zt.commonlib.event.SingleLiveEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object MarketChoseGoodsViewModelGoodsLoadPage : Lambda<SingleLiveEvent<String>>(0), Function0<SingleLiveEvent<String>> {

    /**
     * Returns a fresh event on each call, so no instance is shared between callers.
     */
    override fun invoke(): SingleLiveEvent<String> = SingleLiveEvent()

}
