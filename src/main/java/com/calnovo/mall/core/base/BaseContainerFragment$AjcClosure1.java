package com.calnovo.mall.core.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseContainerFragment$AjcClosure1 extends AroundClosure { 

public BaseContainerFragment$AjcClosure1(Object[] args) { 
super(args); 
} 

/**
 * Unpacks the array built in onItemClick (fragment, view, boxed position, join point) and runs the
 * click body.
 */
public Object run(Object[] args) { 
Object[] state = (Object[])this.state; 
BaseContainerFragment.onItemClickBody((BaseContainerFragment)state[0], (View)state[1], Conversions.intValue(state[2]),  ((JoinPoint)state[3])); 
return null; 
} 
}
