/*
 * Shows the wallet balance and the income and withdrawal totals from getMyWallet. They load on the
 * first lazy load and again whenever memberWalletMineInfoBus posts. One click handler serves four
 * rows: withdraw opens a separate page by name, and bill opens the bill list. Either account row
 * opens the account manager with _flag 1 for Alipay or 3 for bank cards.
 */
package com.calnovo.mall.fragment.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cody.bus.ObserverWrapper;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.member.MemberMineWalletBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 我的钱包: the balance and totals, with the links to withdraw, the bill and the accounts.
 */
@Page(name = "我的钱包", anim = CoreAnim.none)
public class WalletForMineFragment extends BaseLazyFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_for_mine;
    }

    @Override
    protected void initListeners() {
        // One listener serves all four rows; onClick tells them apart by view id.
        for (int id : new int[]{R.id.mTvWithdraw, R.id.mTvBill, R.id.mTvAliPayAccount, R.id.mTvBankCard}) {
            findViewById(id).setOnClickListener(this);
        }
        // posted after a withdrawal
        EventTagBus.memberWalletMineInfoBus().observe(this, new ObserverWrapper<String>() {
            @Override
            public void onChanged(String value) {
                // The posted text is ignored; any post just reloads.
                loadWallet();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        loadWallet();
    }

    @SuppressLint("CheckResult")
    private void loadWallet() {
        // The request is bound to this fragment's lifecycle, so a reply that arrives after it is
        // gone does not reach the views.
        XHttpProxy.proxy(Api.IMember.class)
                .getMyWallet()
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<MemberMineWalletBean>() {
                    @Override
                    protected void onSuccess(MemberMineWalletBean wallet) {
                        ((TextView) findViewById(R.id.mTvBalance)).setText(wallet.getTotalAmount());
                        ((TextView) findViewById(R.id.mTvTotal)).setText(getString(R.string.text_wallet_total, wallet.getTotalIncome(), wallet.getTotalWithdraw()));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mTvWithdraw) {
            // its own activity: a finished withdrawal closes it (closeWithdrawPageBus)
            openPage("提现", null, CoreAnim.slide, true, true);
        } else if (view.getId() == R.id.mTvBill) {
            openPage(WalletBillFragment.class);
        } else {
            Bundle params = new Bundle();
            // Only the Alipay row gives 1. The bank-card row, or any other id reaching this
            // branch, gives 3, the same default WalletAccountManagerFragment uses.
            params.putInt("_flag", view.getId() == R.id.mTvAliPayAccount ? 1 : 3);
            openPage(WalletAccountManagerFragment.class, params);
        }
    }
}
