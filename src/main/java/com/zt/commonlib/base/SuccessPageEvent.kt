/*
 * Each call to invoke hands back a new SingleLiveEvent whose payload type is a nullable String.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.SingleLiveEvent

/**
 * 成功页面
 */
object SuccessPageEvent : () -> SingleLiveEvent<String?>{
    override fun invoke(): SingleLiveEvent<String?> {
        return SingleLiveEvent<String?>()
    }
}
