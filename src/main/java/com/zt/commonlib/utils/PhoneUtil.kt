package com.zt.commonlib.utils

object PhoneUtil {
    /** An 11-digit phone with its middle four digits masked: 138****8000. Other text is returned as it is. */
    @JvmStatic
    fun hidePhoneNum(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }
}
