package com.calnovo.mall.fragment.mall;

import android.view.View;

import com.calnovo.mall.model.mall.MallConvertBannerJumpJsonBean;
import com.calnovo.mall.model.mall.MallHomeHeaderBean;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Banner item click listener, set by MallIndexFirstFragment$2. The click goes through
 * SingleClickAspectJ before handleItemClick runs.
 */
class MallIndexFirstFragment$2$1 implements BaseBanner.OnItemClickListener<BannerItem> {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static Annotation clickAnnotation;
    final MallIndexFirstFragment$2 this$1;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MallIndexFirstFragment.java", MallIndexFirstFragment$2$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.calnovo.mall.fragment.mall.MallIndexFirstFragment$2$1", "android.view.View:com.xuexiang.xui.widget.banner.widget.banner.BannerItem:int", "view:item:position", "", "void"), 369);
    }

    MallIndexFirstFragment$2$1(MallIndexFirstFragment$2 outer) {
        this.this$1 = outer;
    }

    /**
     * The position is mapped into bannerBeans, not bannerItems. This works because loadBanners
     * builds one item per bean in the same order. The jump target is parsed from the bean's
     * jump-type JSON, and the title is taken from the bean itself.
     */
    static final void handleItemClick(MallIndexFirstFragment$2$1 listener, View view, BannerItem item, int position, JoinPoint joinPoint) {
        if (listener.this$1.fragment.bannerBeans != null && listener.this$1.fragment.bannerBeans.size() > 0) {
            MallHomeHeaderBean.MallBannerBean bean = (MallHomeHeaderBean.MallBannerBean) listener.this$1.fragment.bannerBeans.get(position);
            if (bean != null) {
                String jsonStr = bean.getJumpTypeJson();
                // A bean with empty jump JSON makes the tap do nothing.
                if (ObjectUtils.isNotEmpty((Object) jsonStr)) {
                    MallConvertBannerJumpJsonBean mallConvertBannerJumpJsonBean = (MallConvertBannerJumpJsonBean) JsonUtil.fromJson(jsonStr, MallConvertBannerJumpJsonBean.class);
                    JumpUtils.jumpMall(listener.this$1.fragment, mallConvertBannerJumpJsonBean.getChild_type(), bean.getTitle(), mallConvertBannerJumpJsonBean.getChild_jump_type(), mallConvertBannerJumpJsonBean.getJump_back_type(), mallConvertBannerJumpJsonBean.getJump_id(), mallConvertBannerJumpJsonBean.getJump_link());
                }
            }
        }
    }

    @Override
    @SingleClick
    public void onItemClick(View view, BannerItem item, int position) {
        try {
            // The position is boxed because join point arguments are an Object array.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{view, item, Conversions.intObject(position)});
            SingleClickAspectJ aspectOf = SingleClickAspectJ.aspectOf();
            Object[] closureArgs = {this, view, item, Conversions.intObject(position), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MallIndexFirstFragment$2$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                // Integer.TYPE matches the primitive int parameter. Integer.class would not find
                // the method.
                annotation = MallIndexFirstFragment$2$1.class.getDeclaredMethod("onItemClick", new Class[]{View.class, BannerItem.class, Integer.TYPE}).getAnnotation(SingleClick.class);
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
