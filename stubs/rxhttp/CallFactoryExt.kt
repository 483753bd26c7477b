/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** An Await that sends the request anew each time await() is called. */
fun <T> RxHttp.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = newCall().await(parser)
}

/**
 * Enqueues the call and suspends until the parsed result (parsing runs on OkHttp's thread);
 * cancelling the coroutine cancels the call.
 */
suspend fun <T> Call.await(parser: Parser<T>): T = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = try {
                response.use { parser.onParse(it) }
            } catch (t: Throwable) {
                cont.resumeWithException(t)
                return
            }
            cont.resume(result)
        }
    })
}

/**
 * On failure, runs the request again up to [times] more times, waiting [period] ms between
 * tries; [test] (when given) decides whether a failure is retried. Coroutine cancellation is
 * never retried.
 */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: (suspend (Throwable) -> Boolean)? = null
): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        var left = times
        while (true) {
            try {
                return this@retry.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (left <= 0 || (test != null && !test(e))) throw e
                left--
                if (period > 0) delay(period)
            }
        }
    }
}
