package com.calnovo.mall.fragment.product;

import android.view.View;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProductMenuFragment$1$2$AjcClosure1  extends AroundClosure {

    public ProductMenuFragment$1$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads state in the order onItemClick builds it: listener, view, item, boxed position,
        // join point. It returns null because the handler is void.
        ProductMenuFragment$1$2.handleBannerClick((ProductMenuFragment$1$2)state[0] , (View)state[1] , (BannerItem)state[2] , Conversions.intValue(state[3]) , (JoinPoint)state[4] );
        return null;
    }
}
