// Stand-in for XHttp2's TypeToken (the real library is not served): captures a generic type
// through an anonymous subclass, e.g. new TypeToken<List<X>>() {}.getType().
package com.xuexiang.xhttp2.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

}
