package com.calnovo.mall.fragment.mall;

import android.view.View;

import com.calnovo.mall.utils.assist.JumpUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the recommend image. It jumps using the bean captured by the enclosing
 * MallIndexFirstFragment$4.
 */
class MallIndexFirstFragment$4$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static Annotation clickAnnotation;
    final MallIndexFirstFragment$4 this$1;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MallIndexFirstFragment.java", MallIndexFirstFragment$4$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calnovo.mall.fragment.mall.MallIndexFirstFragment$4$1", "android.view.View", "v", "", "void"), 459);
    }

    MallIndexFirstFragment$4$1(MallIndexFirstFragment$4 outer) {
        this.this$1 = outer;
    }

    /**
     * Every jump argument comes from the same captured bean, so the target matches the image that
     * was loaded.
     */
    static final void handleClick(MallIndexFirstFragment$4$1 listener, View v, JoinPoint joinPoint) {
        JumpUtils.jumpMall(listener.this$1.fragment, listener.this$1.bean.getChildType(), listener.this$1.bean.getName(), listener.this$1.bean.getChildJumpType(), listener.this$1.bean.getJumpBackType(), listener.this$1.bean.getJumpId(), listener.this$1.bean.getJumpLink());
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspectJ aspectOf = SingleClickAspectJ.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MallIndexFirstFragment$4$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            // The annotation is looked up by reflection once and then cached in a static field.
            if (annotation == null) {
                annotation = MallIndexFirstFragment$4$1.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
