package com.zt.commonlib.event

/** An EventBus event: a code and its data. */
class MessageEvent<T>(val code: Int, val data: T)
