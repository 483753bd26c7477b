/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** The reply arrived but the parser rejected it (for this app: a server code other than success). */
public class ParseException extends IOException {

    private final String errorCode;
    private final String requestMethod;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        Request request = response == null ? null : response.request();
        this.requestMethod = request == null ? null : request.method();
        this.requestUrl = request == null ? null : request.url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + ", message=" + getMessage()
                + ", " + requestMethod + " " + requestUrl;
    }
}
