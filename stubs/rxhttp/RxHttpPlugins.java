/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp;

import java.io.File;

import io.reactivex.functions.Function;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.param.Param;

/**
 * Global settings: the OkHttp client, the converter, the parameter hook and the cache settings;
 * cancelAll(tag) cancels queued and running calls carrying that tag.
 * Cache: setCache only records the folder, size and mode; this stand-in does not read or write
 * a response cache, so every request goes to the network (as CacheMode.ONLY_NETWORK).
 */
public final class RxHttpPlugins {

    private static volatile OkHttpClient okClient;
    private static volatile boolean debug;
    private static volatile IConverter converter = FastJsonConverter.create();
    private static volatile Function<? super Param, ? extends Param> onParamAssembly;
    private static volatile File cacheDirectory;
    private static volatile long cacheMaxSize;
    private static volatile CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient client) {
        okClient = client;
    }

    public static OkHttpClient getOkHttpClient() {
        OkHttpClient c = okClient;
        if (c == null) {
            synchronized (RxHttpPlugins.class) {
                if (okClient == null) okClient = new OkHttpClient();
                c = okClient;
            }
        }
        return c;
    }

    public static void setDebug(boolean debug) {
        RxHttpPlugins.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setConverter(IConverter converter) {
        if (converter == null) throw new IllegalArgumentException("converter can not be null");
        RxHttpPlugins.converter = converter;
    }

    public static IConverter getConverter() {
        return converter;
    }

    public static void setOnParamAssembly(Function<? super Param, ? extends Param> onParamAssembly) {
        RxHttpPlugins.onParamAssembly = onParamAssembly;
    }

    /** Runs the hook set by setOnParamAssembly (if any) on a request about to be sent. */
    public static Param onParamAssembly(Param param) {
        Function<? super Param, ? extends Param> f = onParamAssembly;
        if (f == null) return param;
        try {
            Param p = f.apply(param);
            return p == null ? param : p;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Records the cache settings (see the class comment: no caching is done). */
    public static void setCache(File directory, long maxSize, CacheMode cacheMode) {
        cacheDirectory = directory;
        cacheMaxSize = maxSize;
        RxHttpPlugins.cacheMode = cacheMode;
    }

    public static File getCacheDirectory() {
        return cacheDirectory;
    }

    public static long getCacheMaxSize() {
        return cacheMaxSize;
    }

    public static CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Cancels every queued or running call whose request tag equals {@code tag}. */
    public static void cancelAll(Object tag) {
        if (tag == null) return;
        OkHttpClient c = getOkHttpClient();
        for (Call call : c.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : c.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Cancels every queued or running call of the client. */
    public static void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }
}
