/*
 * Wraps MMKV's default instance. encode dispatches on the runtime type, removes the key for null
 * and stores any other type as its toString(). The numeric and boolean reads pass 0 or false as
 * defaults, so a stored 0 or false can't be told apart from an absent key.
 */
package com.zt.commonlib.utils

import com.tencent.mmkv.MMKV

/** The app's key-value store, over MMKV. */
object SpUtil {
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic
    fun encode(key: String, value: Any?) {
        when (value) {
            // Passing null is how a value is deleted, and putString(key, null) ends here too.
            null -> mmkv.removeValueForKey(key)
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    @JvmStatic
    fun decodeString(key: String): String? = mmkv.decodeString(key, "")

    @JvmStatic
    fun decodeLong(key: String): Long? = mmkv.decodeLong(key, 0L)

    @JvmStatic
    fun decodeInt(key: String): Int? = mmkv.decodeInt(key, 0)

    @JvmStatic
    fun decodeBoolean(key: String): Boolean? = mmkv.decodeBool(key, false)

    @JvmStatic
    fun getString(key: String): String? = decodeString(key)

    @JvmStatic
    fun putString(key: String, value: String?) = encode(key, value)

    @JvmStatic
    fun removeKey(key: String) = mmkv.removeValueForKey(key)
}
