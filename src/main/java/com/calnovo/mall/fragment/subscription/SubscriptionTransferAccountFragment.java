/*
 * Shows the company bank account to pay by transfer. initData requests the product info and, on
 * success, show writes the account name, bank name and account number into their own TextViews
 * through format strings. Nothing is written until the request succeeds, so after a failure the
 * three views keep their layout text.
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.subscription.SubscriptionInfoBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 对公银行转账：the company account a bank transfer pays to, as the product info gives it.
 */
@Page(name = "对公银行转账", anim = CoreAnim.slide)
public class SubscriptionTransferAccountFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_transfer_account;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // This is the same getProductInfo("") request the index page makes, so both pages read
        // details of one product.
        XHttpProxy.proxy(Api.ISubscription.class).getProductInfo("")
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<SubscriptionInfoBean>() {
                    @Override
                    protected void onSuccess(SubscriptionInfoBean info) {
                        show(R.id.mTvAccountName, R.string.text_transfer_account_name, info.getAccountName());
                        show(R.id.mTvBankName, R.string.text_transfer_bank_name, info.getBankName());
                        show(R.id.mTvBankAccount, R.string.text_transfer_bank_account, info.getBankAccount());
                    }
                });
    }

    /**
     * Formats value into the string resource formatId and sets it on the view viewId. The resource
     * needs a placeholder for the value, and a null value is formatted as "null" by a %s
     * placeholder.
     */
    private void show(int viewId, int formatId, String value) {
        ((TextView) getRootView().findViewById(viewId)).setText(getString(formatId, value));
    }
}
