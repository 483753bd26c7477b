/*
 * Coroutine helpers for RxHttp that await or parse a response as an object, list or map by passing
 * an anonymous SimpleParser subclass, so the reified generic type is kept for parsing, plus an
 * upload helper that forwards progress to a suspend callback.
 */
package lannoMex

import entity.Progress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import params.Param
import rxhttp.wrapper.parse.SimpleParser

/**
 * 解析对象数据扩展函数
 */
inline fun <reified T> RxHttp.awaitResult() =
    await<T>(object : SimpleParser<T>() {})


/**
 * 解析数组数据
 */
inline fun <reified T> RxHttp.awaitList() =
    await<List<T>>(object : SimpleParser<List<T>>() {})

/**
 * 解析键值对数据
 */
inline fun <reified K, reified V> RxHttp.awaitMap() =
    await<Map<K, V>>(object : SimpleParser<Map<K, V>>() {})


// 对象数据扩展函数的Parser实现
inline fun <reified T> RxHttpParser<*, *>.parseResult() =
    parse<T>(object : SimpleParser<T>() {})

// 数组数据扩展函数的Parser实现
inline fun <reified T> RxHttpParser<*, *>.parseList() =
    parse<List<T>>(object : SimpleParser<List<T>>() {})

/**
 *
 *  上传进度监听
 * */
fun <P : Param<P>, R : RxHttpUpload<P, R>> RxHttpUpload<P, R>.upload(
    coroutine: CoroutineScope,
    progress: suspend (Progress) -> Unit,
): R {
    // Each progress update launches a coroutine in the given scope, which lets the non-suspending
    // callback call the suspend lambda.
    param.setProgressCallback {
        coroutine.launch {
            progress(it)
        }
    }
    // Returns the receiver cast to R so calls can keep chaining.
    return this as R
}
