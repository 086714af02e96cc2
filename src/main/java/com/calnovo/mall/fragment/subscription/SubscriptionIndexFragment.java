/*
 * Entry page for ordering. initData fetches the product info and shows its picture and shop name
 * as a single banner item. The add button opens SubscriptionAddInfoFragment, passing on the isMine
 * flag this page received.
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.subscription.SubscriptionInfoBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

import java.util.Collections;

/**
 * 订购：the join product's banner and the button that opens "加盟订购".
 */
@Page(name = "订购", anim = CoreAnim.none)
public class SubscriptionIndexFragment extends BaseLazyFragment {

    @BindView(R.id.mSIBanner)
    SimpleImageBanner mSIBanner;

    /**
     * "_boolean" from the launcher, handed on to "加盟订购".
     */
    private boolean isMine;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_index;
    }

    @Override
    protected void initArguments() {
        Bundle args = getArguments();
        // With no arguments, the flag defaults to false, so this page can be opened without a
        // bundle.
        isMine = args != null && args.getBoolean("_boolean");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // This is the same getProductInfo("") request the transfer account page makes, so both
        // pages show details of one product.
        XHttpProxy.proxy(Api.ISubscription.class).getProductInfo("")
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<SubscriptionInfoBean>() {
                    @Override
                    protected void onSuccess(SubscriptionInfoBean info) {
                        // The source list always has exactly one item, and setIsOnePageLoop(false)
                        // turns looping off for that single page.
                        mSIBanner.setSource(Collections.singletonList(new BannerItem().setImgUrl(info.getPicUrl()).setTitle(info.getShopName())))
                                .setIsOnePageLoop(false)
                                .startScroll();
                    }
                });
    }

    @OnClick(R.id.mSBAdd)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("_boolean", isMine);
        openPage(SubscriptionAddInfoFragment.class, bundle);
    }
}
