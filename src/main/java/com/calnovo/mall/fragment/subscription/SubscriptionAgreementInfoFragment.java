/*
 * Shows one contract for a product and, when allowed, lets the user go on to sign it. initTitle,
 * initData and showAgreement all read the fields that initArguments fills, so they rely on it
 * having run first. initData fetches the contract by type, product id and code. showAgreement
 * hands the file URL to the inherited downloadFile, then wires the sign button to open the sign
 * page with the same arguments plus the fetched contract.
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.subscription.SubscriptionContractInfoBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 合同信息：the contract of a type for the product, shown as its PDF. While it waits for signing,
 * the sign button opens "签订详情信息页面" with it.
 */
@Page(name = "合同信息", anim = CoreAnim.slide)
public class SubscriptionAgreementInfoFragment extends SubscriptionOrderForMineContractInfoFragment {

    private String productId;
    private int type;
    /**
     * Read from "_boolean"; it decides whether the sign button is shown at all.
     */
    private boolean editable;
    private String title;
    private String agreementCode;

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle(title);
    }

    @Override
    protected void initArguments() {
        // The keys JumpUtils.jumpSubscriptionAgreement fills.
        Bundle args = getArguments();
        productId = args.getString("_id");
        type = args.getInt("_flag");
        editable = args.getBoolean("_boolean");
        title = args.getString("_title");
        agreementCode = args.getString("_value");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        XHttpProxy.proxy(Api.ISubscription.class).getAgreement(type, productId, agreementCode)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<SubscriptionContractInfoBean>(this) {
                    @Override
                    protected void onSuccess(SubscriptionContractInfoBean info) {
                        showAgreement(info);
                    }
                });
    }

    private void showAgreement(SubscriptionContractInfoBean info) {
        String url = info.getAgreementFilePath();
        // The local file name is the text after the last slash, so ".../docs/a.pdf" gives "a.pdf".
        // A path with no slash keeps the whole string, because lastIndexOf returns -1 and
        // substring then starts at 0. A null path throws here.
        downloadFile(url, url.substring(url.lastIndexOf("/") + 1));
        View sign = getRootView().findViewById(R.id.mBtnSign);
        sign.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden, but it can only fire when
        // editable is true.
        sign.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("_id", productId);
            bundle.putString("_title", title);
            // The bean goes into the bundle as a Serializable, so its class must stay serializable
            // for this hand-off to work.
            bundle.putSerializable("_object", info);
            bundle.putInt("_flag", type);
            bundle.putString("_value", agreementCode);
            openPage(SubscriptionSignFragment.class, bundle);
        });
    }
}
