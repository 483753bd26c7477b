package com.zt.commonlib.event

/** A message a view model hands to its screen through defUI.msgEvent. */
open class Message @JvmOverloads constructor(
    var code: Int = 0,
    var msg: String = "",
    var obj: Any? = null
)
