package com.zt.commonlib.ext

/**
 * 忽略保存 异常捕捉~
 * 忽略异常等情况
 * @param block
 */
fun catchExceptionByIgnore(block: () -> Unit) {
    // Catches Exception only; an Error still reaches the caller.
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
