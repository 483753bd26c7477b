package com.zt.commonlib.utils

import java.security.MessageDigest

object MD5Utils {
    /** The MD5 of [text] (UTF-8) as upper-case hex. */
    @JvmStatic
    fun getUpperCaseStringMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02X".format(it) }
}
