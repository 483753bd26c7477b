/*
 * Turns numbers into display strings: two-decimal text via DataUtil, zero fractions dropped by
 * formatInt, a leading ¥ for money, and SpannableStrings that set a smaller size on the fraction
 * or currency sign. Most helpers build on formatDouble(Double) and formatInt(Double), and the
 * Float and Int overloads only widen to Double.
 */
package com.zt.commonlib.ext

import android.text.SpannableString
import com.zt.commonlib.utils.DataUtil
import com.zt.commonlib.utils.SpannableStringUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

//*************小数点格式处理*****************

/**
 * 格式化Double类型到字符串 两位小数
 */
fun formatDouble(param: Double): String = DataUtil.scaleDouble(param, 2).toString()

/**
 * 格式化Double类型到字符串，小数部分设置字号
 */
fun formatDouble(param: Double, floatTextSize: Int): CharSequence {
    // Goes through formatInt, so a whole value comes back with no dot and is returned as plain
    // text without a span.
    var format = formatInt(param)
    if (format.contains(".")) {
        val span = SpannableString(format)
        SpannableStringUtil.textSize(span, format.indexOf(".") + 1, format.length, floatTextSize)
        return span
    }
    return format
}

/**
 * 格式化金额 Double到字符串
 */
fun formatMoney(param: Double): String = "\u00A5" + formatInt(param)

/**
 * 格式化金额 Float到字符串
 */
fun formatMoney(param: Float): String = formatMoney(param.toDouble())

/**
 * 格式化金额 Int到字符串
 */
fun formatMoney(param: Int): String = formatMoney(param.toDouble())

/**
 * 格式化Double类型到字符串 格式化成保留两位小数，如果是零，则舍弃
 */
fun formatInt(param: Double): String {
    // If this gives "12.00", the digits after the dot parse to 0 and "12" is returned; "12.50" is
    // kept as is.
    var format = formatDouble(param)
    if (format.contains(".")) {
        try {
            var start = format.indexOf(".") + 1
            var num = format.substring(start)
            if (Integer.parseInt(num) == 0) {
                format = format.substring(0, format.indexOf("."))
            }
        } catch (e: Exception) {
        }
    }
    return format
}

/**
 * 格式化Float类型到字符串 格式化成保留两位小数，如果是零，则舍弃
 */
fun formatInt(param: Float): String = formatInt(param.toDouble())

/**
 * 格式化Int类型到字符串 格式化成保留两位小数，如果是零，则舍弃
 */
fun formatInt(param: Int): String = formatInt(param.toDouble())

/**
 * 格式化金额 小数点后部分缩小
 */
fun formatMoney(param: Double, signTextSize: Int, floatTextSize: Int): CharSequence {
    var format: String = DataUtil.scaleMoneySigned(param)

    val span: SpannableString = SpannableString(format)
    // Sets the size of the ¥ sign, then the digits after the dot get floatTextSize.
    SpannableStringUtil.textSize(span, "\u00A5", signTextSize)
    SpannableStringUtil.textSize(span, format.indexOf(".") + 1, format.length, floatTextSize)
    return span
}

/**
 * 保留两位小数
 */
fun formatDoubleByTwo(param: Double): String {
    val numberFloat = NumberFormat.getNumberInstance()
    numberFloat.maximumFractionDigits = 2
    numberFloat.minimumFractionDigits = 2
    // UP rounds away from zero, so 1.231 gives "1.24"; the default-locale instance may also add
    // grouping separators.
    numberFloat.roundingMode = RoundingMode.UP
    return numberFloat.format(param)
}

/**
 * List拼接成某符号分割的字符串
 */
fun formatListWithSeparator(list: List<Any>, separator: Any): String {
    var group = ""

    for ((index, obj) in list.withIndex()) {
        // The first item gets no separator, so [1, 2, 3] with "," gives "1,2,3", and an empty list
        // gives "".
        if (index == 0) {
            group += ""
        } else {
            group += separator
        }

        group += obj
    }
    return group
}

/**
 * 获取文件大小 M
 */
fun formatMBbyFileSize(param: Long): String {
    val df = DecimalFormat("#0.00")
    return kotlin.runCatching {
       // Divides the byte count by 1048576 and keeps two decimals, so 2097152 gives "2.00".
       df.format(param.toDouble() / 1048576)
    }.getOrElse {
        if (it is Exception) it.printStackTrace()
        "0.00"
    }
}
