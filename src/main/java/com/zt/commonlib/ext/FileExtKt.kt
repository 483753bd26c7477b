/*
 * Helpers that read a path's extension, test it against a few video extensions and report a file's
 * size as text.
 */
package com.zt.commonlib.ext

import java.io.File
import java.text.DecimalFormat
import java.util.Locale

fun fileIsVideo(extension: String):Boolean{
   return extension == "mp4" || extension == "avi" || extension == "3gp" || extension == "wmv"
}
/**
 * 是什么类型
 */
fun fileGetExtension(path: String):String {
    val index = path.lastIndexOf(".")
    // A missing dot or a trailing dot yields "unknown"; "clip.MP4" yields "mp4", lowercased so
    // fileIsVideo's exact matches work.
    return if (index != -1 && index != path.length - 1) {
        path.substring(index + 1).lowercase(Locale.getDefault())
    } else "unknown"
}
/**
 * 返回文件大小
 */
fun fileBySize(path: String):String {
    val df = DecimalFormat("#0.00")
    return kotlin.runCatching {
       var file = File(path)
       var size = "0.00"
        if (file.exists() && file.isFile){
            size = df.format(file.length().toDouble() / 1048576).toString()
        }
        size
    }.getOrElse {
        if (it is Exception) it.printStackTrace()
        "0.00"
    }
}
