/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.utils;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

/** Reads type arguments at run time. */
public final class TypeUtil {

    private TypeUtil() {
    }

    /** The index-th type argument of clazz's generic superclass, wildcards removed. */
    public static Type getActualTypeParameter(Class<?> clazz, int index) {
        Type superclass = clazz.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter on " + clazz.getName()
                    + ": create the parser as a subclass with a type argument");
        }
        return canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[index]);
    }

    /**
     * Kotlin writes List&lt;Bean&gt; as List&lt;? extends Bean&gt; in some signatures; JSON mappers want the
     * plain bound, so "? extends X" becomes X, also inside type arguments.
     */
    public static Type canonicalize(Type type) {
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return canonicalize(upper.length > 0 ? upper[0] : Object.class);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            Type[] out = new Type[args.length];
            for (int i = 0; i < args.length; i++) out[i] = canonicalize(args[i]);
            return new ParameterizedTypeImpl(p.getOwnerType(), p.getRawType(), out);
        }
        if (type instanceof GenericArrayType) {
            return type;
        }
        return type;
    }
}
