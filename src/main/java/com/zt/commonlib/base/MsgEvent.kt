/*
 * A function object whose every call creates a fresh SingleLiveEvent typed to Message, not a
 * shared instance.
 */
package com.zt.commonlib.base

import com.zt.commonlib.event.Message
import com.zt.commonlib.event.SingleLiveEvent

/**
 * 消息
 */
object MsgEvent : () -> SingleLiveEvent<Message>{
    override fun invoke(): SingleLiveEvent<Message> {
        return SingleLiveEvent<Message>()
    }
}
