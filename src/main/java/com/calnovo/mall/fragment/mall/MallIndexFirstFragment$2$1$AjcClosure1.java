package com.calnovo.mall.fragment.mall;

import android.view.View;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure for the banner item click. state holds the listener, view, item, boxed position and join
 * point, matching closureArgs. The position is unboxed with Conversions.
 */
public class MallIndexFirstFragment$2$1$AjcClosure1 extends AroundClosure {
    public MallIndexFirstFragment$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MallIndexFirstFragment$2$1.handleItemClick((MallIndexFirstFragment$2$1) state[0], (View) state[1], (BannerItem) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
