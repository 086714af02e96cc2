package com.xuexiang.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

// Stand-in for XRouter's @AutoWired (the real library is not served): marks a field that the class's
// hand-written <Class>$$XRouter$$AutoWired fills from the intent extra of the same name.
@Target(ElementType.FIELD)
public @interface AutoWired {
}
