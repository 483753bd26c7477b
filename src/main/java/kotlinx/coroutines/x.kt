/*
 * Extends u0 with W taking a value and d taking a Throwable.
 */
package kotlinx.coroutines

interface x<T> : u0<T> {
    public fun W(value: T): Boolean

    public fun d(exception: Throwable): Boolean
}
