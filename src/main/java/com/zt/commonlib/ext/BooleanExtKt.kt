/*
 * Lets a Boolean branch by infix calls, as flag yes { a } otherwise { b }: yes or no returns
 * Success or OtherWise, and otherwise unwraps or runs its fallback.
 */
package com.zt.commonlib.ext

/**
 *  false的时候执行
 */
inline infix fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return when (this) {
        true -> OtherWise
        false -> Success(block())
    }
}

/**
 *  true的时候执行
 */
inline infix fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return when (this) {
        true -> Success(block())
        false -> OtherWise
    }
}

/**
 *  传达 yes 或者 no 中没有执行的另一个分支
 */
inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Success -> this.data
        OtherWise -> block()
    }
}
