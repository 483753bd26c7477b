/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/** Converts a response body with the converter set through RxHttp.setConverter. */
public final class Converter {

    private Converter() {
    }

    /**
     * Throws HttpStatusCodeException for a status outside 200..299, otherwise converts the body
     * to {@code type} (String gives the raw text).
     */
    public static <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            String text = body == null ? "" : body.string();
            throw new HttpStatusCodeException(response, text);
        }
        if (body == null) {
            throw new IOException("Response body is null: " + response.request().url());
        }
        IConverter converter = RxHttpPlugins.getConverter();
        return converter.convert(body, type, false);
    }
}
