/*
 * A predicate over any value that answers true for every input, null included.
 */
package com.zt.commonlib.base

/**
 *  是否可以加载缓存
 */
object CacheNetCallPredicate: (Any?) -> Boolean{
    override fun invoke(it: Any?): Boolean {
        return true
    }
}
