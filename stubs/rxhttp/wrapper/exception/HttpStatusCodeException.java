/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** The server answered with an HTTP status outside 200..299. */
public class HttpStatusCodeException extends IOException {

    private final String statusCode;
    private final String result;
    private final String requestUrl;

    public HttpStatusCodeException(Response response, String result) {
        super(response.message());
        this.statusCode = String.valueOf(response.code());
        this.result = result;
        this.requestUrl = response.request().url().toString();
    }

    public String getStatusCode() {
        return statusCode;
    }

    /** The body of the error reply, as text. */
    public String getResult() {
        return result;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": HTTP " + statusCode + " " + getMessage() + ", " + requestUrl;
    }
}
