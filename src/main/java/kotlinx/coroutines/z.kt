/*
 * Extends b2 with complete() and d(Throwable), both returning Boolean.
 */
package kotlinx.coroutines

interface z : b2 {
    public fun complete(): Boolean

    public fun d(exception: Throwable): Boolean
}
