/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Turns an OkHttp response into a value. The caller closes the response. */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
