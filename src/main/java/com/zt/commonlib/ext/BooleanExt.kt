package com.zt.commonlib.ext

/**
 *  自定义标记性接口
 *  [no]对应[otherwise] [yes]对应[otherwise]
 */
sealed class BooleanExt<out T>
