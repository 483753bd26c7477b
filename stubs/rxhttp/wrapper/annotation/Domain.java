/*
 * Stand-in for the RxHttp library (com.github.liujingxing.rxhttp, not served by the package
 * registries here), written for this project. It carries only the members the app calls, under
 * the library's real names, and does real work by calling only real OkHttp 4.12 (plus RxJava 2
 * and fastjson where the library does).
 */
package rxhttp.wrapper.annotation;

import java.lang.annotation.*;

/** Marks a static String field; the generated RxHttp gets setDomainTo{Name}IfAbsent(). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Domain {
    String name() default "";

    String className() default "";
}
