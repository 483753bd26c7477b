package com.zt.commonlib.utils

import java.math.BigDecimal
import java.math.RoundingMode

object DataUtil {
    /** [value] rounded half-up to [scale] decimals. */
    @JvmStatic
    fun scaleDouble(value: Double, scale: Int): Double =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()

    /** "¥" and the amount with two decimals, e.g. 12.5 gives "¥12.50". */
    @JvmStatic
    fun scaleMoneySigned(value: Double): String =
        "\u00A5" + BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
