/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;

import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

/** IConverter over fastjson (the library's converter-fastjson artifact). */
public class FastJsonConverter implements IConverter {

    private final ParserConfig parserConfig;

    private FastJsonConverter(ParserConfig parserConfig) {
        this.parserConfig = parserConfig;
    }

    public static FastJsonConverter create() {
        return create(ParserConfig.getGlobalInstance());
    }

    public static FastJsonConverter create(ParserConfig parserConfig) {
        if (parserConfig == null) throw new NullPointerException("parserConfig == null");
        return new FastJsonConverter(parserConfig);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException {
        try {
            String result = body.string();
            if (type == String.class) return (T) result;
            T t = JSON.parseObject(result, type, parserConfig);
            if (t == null) {
                throw new IllegalStateException("FastJsonConverter could not deserialize body as " + type);
            }
            return t;
        } finally {
            body.close();
        }
    }
}
