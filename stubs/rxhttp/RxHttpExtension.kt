/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp

import com.pelvano.wfwh.network.ResponseParser
import rxhttp.wrapper.coroutines.Await

/**
 * Generated from @Parser(name = "Response") on the project's ResponseParser: the empty anonymous
 * subclass keeps the full type argument (e.g. List<Bean>) at run time.
 */
inline fun <reified T : Any> RxHttp.toResponse(): Await<T> = toParser(object : ResponseParser<T>() {})
