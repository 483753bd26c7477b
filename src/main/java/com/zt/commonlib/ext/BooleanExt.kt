package com.zt.commonlib.ext

/**
 *  自定义标记性接口
 *  [no]对应[otherwise] [yes]对应[otherwise]
 */
sealed class BooleanExt<out T>

/** The branch that ran, with its value. */
class Success<out T>(val data: T) : BooleanExt<T>()

/** The branch that did not run. */
object OtherWise : BooleanExt<Nothing>()
