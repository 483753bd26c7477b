/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.utils.Converter;
import rxhttp.wrapper.utils.TypeUtil;

/**
 * A parser that knows its result type. The no-arg constructor reads it from the generic
 * superclass, so create it as an (anonymous) subclass: {@code object : MyParser<List<Bean>>() {}}.
 */
public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    protected AbstractParser() {
        mType = TypeUtil.getActualTypeParameter(getClass(), 0);
    }

    public AbstractParser(Type type) {
        mType = TypeUtil.canonicalize(type);
    }

    /** Converts the body of {@code response} to {@code type} with the configured converter. */
    protected final <R> R convert(Response response, Type type) throws IOException {
        return Converter.convert(response, type);
    }
}
