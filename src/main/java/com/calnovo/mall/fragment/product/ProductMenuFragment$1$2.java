package com.calnovo.mall.fragment.product;

import android.view.View;

import com.calnovo.mall.model.mall.MallConvertBannerJumpJsonBean;
import com.calnovo.mall.model.product.ProductAdvertBannerForMallBean;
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
 * Banner click listener. Each click passes through SingleClickAspectJ before handleBannerClick may
 * run.
 */
class ProductMenuFragment$1$2 implements BaseBanner.OnItemClickListener<BannerItem> {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static Annotation clickAnnotation;

    final ProductMenuFragment$1 parent;

    ProductMenuFragment$1$2(ProductMenuFragment$1 parent) {
        this.parent = parent;
    }

    /**
     * position indexes advertList, which showBanners fills in the same order as the banner items.
     * A null or empty advertList ignores the click.
     */
    static final void handleBannerClick(ProductMenuFragment$1$2 selfParent, View view, BannerItem bannerItem, int position, JoinPoint joinpoint) {
        if (selfParent.parent.fragment.advertList != null && selfParent.parent.fragment.advertList.size() > 0) {
            ProductAdvertBannerForMallBean bean = selfParent.parent.fragment.advertList.get(position);
            if (bean != null) {
                String jumpTypeJson = bean.getJumpTypeJson();
                // Only beans whose jump JSON passes ObjectUtils.b navigate. The title comes from
                // the bean, and every other target field comes from the parsed JSON.
                if (ObjectUtils.isNotEmpty(jumpTypeJson)) {
                    MallConvertBannerJumpJsonBean convertBannerJumpJsonBean = JsonUtil.fromJson(jumpTypeJson, MallConvertBannerJumpJsonBean.class);
                    JumpUtils.jumpMall(selfParent.parent.fragment
                        , convertBannerJumpJsonBean.getChild_type()
                        , bean.getTitle()
                        , convertBannerJumpJsonBean.getChild_jump_type()
                        , convertBannerJumpJsonBean.getJump_back_type()
                        , convertBannerJumpJsonBean.getJump_id()
                        , convertBannerJumpJsonBean.getJump_link());
                }
            }
        }
    }

    /**
     * The name, class and "view:item:position" parameter strings must match onItemClick's
     * signature exactly.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ProductMenuFragment.java", ProductMenuFragment$1$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.calnovo.mall.fragment.product.ProductMenuFragment$1$2", "android.view.View:com.xuexiang.xui.widget.banner.widget.banner.BannerItem:int", "view:item:position", "", "void"), 181);
    }

    static {
        ProductMenuFragment$1$2.initJoinPoints();
    }

    @SingleClick
    @Override
    public void onItemClick(View view, BannerItem item, int position) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, (Object)this, (Object)this, new Object[]{view, item, Conversions.intObject(position)});
            SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
            Object[] nowArgs = new Object[]{this, view, item, Conversions.intObject(position), makeJP};
            ProceedingJoinPoint linkClosureAndJoinPoint = new ProductMenuFragment$1$2$AjcClosure1(nowArgs).linkClosureAndJoinPoint(69648);
            // The annotation is found by reflection on the first click only and then reused from
            // the static field.
            Annotation annotation = ProductMenuFragment$1$2.clickAnnotation;
            if (annotation == null) {
                annotation = ProductMenuFragment$1$2.class.getDeclaredMethod("onItemClick", View.class, BannerItem.class, Integer.TYPE).getAnnotation(SingleClick.class);
                ProductMenuFragment$1$2.clickAnnotation = annotation;
            }
            singleClickAspectJ.aroundJoinPoint(linkClosureAndJoinPoint, (SingleClick)annotation);
        }
        catch (Throwable throwable) {
            // Checked exceptions from reflection or the handler propagate without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
