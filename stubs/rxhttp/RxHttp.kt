/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp

import com.pelvano.wfwh.network.ResponseParser
import com.pelvano.wfwh.network.Url
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser

/**
 * Stands in for the class the rxhttp-compiler generates (kapt argument rxhttp_package = "rxhttp")
 * from the project's annotations: @DefaultDomain / @Domain in Url, @Parser(name = "Response") on
 * ResponseParser. Like the generated class it reads those project fields and classes directly.
 *
 * A path that is not an absolute http(s) URL is joined to the domain read at send time
 * (Url.baseUrl unless a setDomainTo...IfAbsent() chose another): "/api/x" and "api/x" both give
 * domain + "/api/x".
 */
open class RxHttp protected constructor(val param: Param) {

    private var domain: String? = null

    /** Adds a parameter; a null value is skipped. */
    fun add(key: String, value: Any?): RxHttp = apply { param.add(key, value) }

    fun addAll(map: Map<String, *>): RxHttp = apply { param.addAll(map) }

    /** Adds a file part; the POST body becomes multipart/form-data. */
    fun addFile(key: String, file: java.io.File): RxHttp = apply { param.addFile(key, file) }

    /** Tags the request so RxHttpPlugins.cancelAll(tag) can cancel it. */
    fun tag(tag: Any?): RxHttp = apply { param.tag(tag) }

    /** For @Domain(name = "UploadUrl") Url.uploadUrl. */
    fun setDomainToUploadUrlIfAbsent(): RxHttp = setDomainIfAbsent(Url.uploadUrl)

    /** For @Domain(name = "wangPayUrl") Url.wangPayUrl. */
    fun setDomainToWangPayUrlIfAbsent(): RxHttp = setDomainIfAbsent(Url.wangPayUrl)

    /** For @Domain(name = "WebUrl") Url.webUrl. */
    fun setDomainToWebUrlIfAbsent(): RxHttp = setDomainIfAbsent(Url.webUrl)

    private fun setDomainIfAbsent(domain: String?): RxHttp = apply { this.domain = domain }

    /** The absolute URL this request goes to, resolved now. */
    fun getUrl(): String = resolve(param.url, domain ?: Url.baseUrl)

    /** Builds the OkHttp request after the setOnParamAssembly hook has run. */
    fun buildRequest(): Request {
        val p = RxHttpPlugins.onParamAssembly(param)
        return p.buildRequest(resolve(p.url, domain ?: Url.baseUrl))
    }

    fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest())

    /** Cold Observable: each subscription sends the request on the io scheduler and parses it. */
    fun <T> asParser(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        val call = newCall()
        emitter.setCancellable { call.cancel() }
        try {
            val value = call.execute().use { parser.onParse(it) }
            if (!emitter.isDisposed) {
                emitter.onNext(value!!)
                emitter.onComplete()
            }
        } catch (t: Throwable) {
            emitter.tryOnError(t)
        }
    }.subscribeOn(Schedulers.io())

    /** Generated from @Parser(name = "Response"): the {code, message, data} envelope, data as [type]. */
    fun <T : Any> asResponse(type: Class<T>): Observable<T> = asParser(ResponseParser<T>(type))

    /** Generated from @Parser(name = "Response", wrappers = [List::class]): data as a List of [type]. */
    fun <T : Any> asResponseList(type: Class<T>): Observable<MutableList<T>> =
        asParser(ResponseParser<MutableList<T>>(ParameterizedTypeImpl.get(MutableList::class.java, type)))

    /** The whole body as a bare JSON array of [type], no envelope. */
    fun <T> asList(type: Class<T>): Observable<MutableList<T>> =
        asParser(SimpleParser<MutableList<T>>(ParameterizedTypeImpl.get(MutableList::class.java, type)))

    fun asString(): Observable<String> = asParser(SimpleParser<String>(String::class.java))

    companion object {
        /** GET: parameters go in the query. formatArgs fill %s/%d in [url] (String.format). */
        @JvmStatic
        fun get(url: String, vararg formatArgs: Any?): RxHttp = RxHttp(Param.get(format(url, formatArgs)))

        /** POST with a form body. */
        @JvmStatic
        fun postForm(url: String, vararg formatArgs: Any?): RxHttp = RxHttp(Param.postForm(format(url, formatArgs)))

        @JvmStatic
        fun init(okHttpClient: OkHttpClient) = init(okHttpClient, false)

        @JvmStatic
        fun init(okHttpClient: OkHttpClient, debug: Boolean) {
            RxHttpPlugins.init(okHttpClient)
            RxHttpPlugins.setDebug(debug)
        }

        @JvmStatic
        fun setConverter(converter: IConverter) = RxHttpPlugins.setConverter(converter)

        @JvmStatic
        fun setOnParamAssembly(onParamAssembly: io.reactivex.functions.Function<in Param, out Param>) =
            RxHttpPlugins.setOnParamAssembly(onParamAssembly)

        private fun format(url: String, formatArgs: Array<out Any?>): String =
            if (formatArgs.isEmpty()) url else String.format(url, *formatArgs)

        private fun resolve(url: String, domain: String?): String {
            if (url.startsWith("http://", true) || url.startsWith("https://", true)) return url
            requireNotNull(domain) { "No domain for relative url $url" }
            return domain.trimEnd('/') + "/" + url.trimStart('/')
        }
    }
}
