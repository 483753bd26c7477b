/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.cahce;

/** Cache modes (the package name keeps the library's own spelling, "cahce"). */
public enum CacheMode {
    /** Network only; nothing is read from or written to the cache. */
    ONLY_NETWORK,
    /** Cache only. */
    ONLY_CACHE,
    /** Network only, writing successful replies to the cache. */
    NETWORK_SUCCESS_WRITE_CACHE,
    /** Cache first, network when the cache has nothing. */
    READ_CACHE_FAILED_REQUEST_NETWORK,
    /** Network first, the cache when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
