// Stand-in for XHttp2's NetMethod (the real library is not served): describes one call of an API interface.
package com.xuexiang.xhttp2.annotation;

import com.xuexiang.xhttp2.cache.model.CacheMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetMethod {
    /** Path under the base URL. */
    String url();

    /** "get" sends the arguments as URL query; anything else is a POST. */
    String action() default "post";

    /** For a POST: 3 sends the arguments as URL query, any other value as a JSON object body. */
    int paramType() default 2;

    /** Keys of the arguments, in order. */
    String[] parameterNames() default {};

    CacheMode cacheMode() default CacheMode.NO_CACHE;
}
