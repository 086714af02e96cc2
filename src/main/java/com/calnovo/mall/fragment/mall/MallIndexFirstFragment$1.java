package com.calnovo.mall.fragment.mall;

import android.view.View;

import com.calnovo.mall.fragment.product.ProductTbVideoMoreFragment;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the more-video entry. The real body is handleClick. onClick passes the click
 * to SingleClickAspectJ, which decides whether handleClick runs.
 */
class MallIndexFirstFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static Annotation clickAnnotation;
    final MallIndexFirstFragment this$0;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point that describes onClick. It runs once, from the static
     * initializer, when the class loads.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MallIndexFirstFragment.java", MallIndexFirstFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calnovo.mall.fragment.mall.MallIndexFirstFragment$1", "android.view.View", "v", "", "void"), 321);
    }

    MallIndexFirstFragment$1(MallIndexFirstFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * The click body: navigates from the owning fragment to ProductTbVideoMoreFragment.
     */
    static final void handleClick(MallIndexFirstFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.this$0.openPage(ProductTbVideoMoreFragment.class);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspectJ aspectOf = SingleClickAspectJ.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MallIndexFirstFragment$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648);
            // The SingleClick annotation is looked up by reflection on the first click and cached
            // in a static field for later clicks.
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = MallIndexFirstFragment$1.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked generic cast, so checked exceptions
     * from the aspect are not wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
