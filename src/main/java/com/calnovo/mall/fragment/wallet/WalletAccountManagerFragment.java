/*
 * Lists the member's bound accounts of one type, page by page, from getBankCardList, with the
 * default account marked. Tapping a row asks the server to make that account the default. Only on
 * success is the account posted on memberWalletWithdrawChangeBus and the page closed. The add
 * button opens the Alipay or bank-card form for a result, and any return from that form reloads
 * the list.
 */
package com.calnovo.mall.fragment.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.member.MemberAccountBean;
import com.calnovo.mall.model.member.MemberMineBalanceAndBindAccountBean;
import com.google.gson.Gson;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

import java.util.List;

/**
 * 钱包账号管理: the accounts of one type (_flag: 1 Alipay, 3 bank card). A tap makes the account the
 * default and answers it on memberWalletWithdrawChangeBus; the button adds one.
 */
@Page(name = "钱包账号管理", anim = CoreAnim.slide)
public class WalletAccountManagerFragment extends BaseRefreshRVFragment<MemberAccountBean> {

    /**
     * Set once in initData from the _flag argument, then reused for the list request, the add
     * target and the default call.
     */
    private int cardType;

    /** The account (a bean with the same field names) as the withdraw page holds it. */
    static MemberMineBalanceAndBindAccountBean.AccountInfoBean toAccountInfo(Object account) {
        // Serialises to JSON and back, so only fields whose names match carry over. For example, a
        // MemberAccountBean loses cardType and defaultNo, which AccountInfoBean lacks.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(account), MemberMineBalanceAndBindAccountBean.AccountInfoBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_list;
    }

    @Override
    protected void initData() {
        // No arguments, or no _flag, means 3, the bank-card list.
        cardType = getArguments() == null ? 3 : getArguments().getInt("_flag", 3);
    }

    @Override
    protected void initViews() {
        initView(EnumEmpty.BASE);
        View add = findViewById(R.id.mSBAdd);
        add.setVisibility(View.VISIBLE);
        // Type 1 opens the Alipay form, anything else the bank-card form, under request code 3001.
        add.setOnClickListener(v -> openPageForResult(cardType == 1 ? WalletALiPayEditFragment.class : WalletBankCardEditFragment.class, 3001));
        adapter = new BaseRVLoadMoreAdapter<MemberAccountBean>(R.layout.adapter_item_wallet_account) {
            @Override
            public void onBindVH(@NonNull BaseRVHolder holder, MemberAccountBean account, int position) {
                // Name and bank are joined by a full-width space.
                holder.setText(R.id.mTvName, account.getPayeeAccountName() + "　" + account.getBankName())
                        .setText(R.id.mTvAccount, account.getPayeeAccountNo())
                        .setVisible(R.id.mTvDefault, "Y".equals(account.getDefaultNo()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> chooseAccount(adapter.getData().get(position)));
        setupLoadMore();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        XHttpProxy.proxy(Api.IMember.class)
                .getBankCardList(cardType, page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<List<MemberAccountBean>>() {
                    @Override
                    protected void onSuccess(List<MemberAccountBean> accounts) {
                        handleData(accounts);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // After super.onError shows the tip, the message is handed to the list
                        // base class.
                        super.onError(e);
                        onLoadError(e.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void chooseAccount(MemberAccountBean account) {
        XHttpProxy.proxy(Api.IMember.class)
                .setDefaultBankCard(account.getId(), 1, cardType)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        // The posted bean is converted the same way as after adding, so the
                        // withdraw page receives one type from both paths.
                        EventTagBus.memberWalletWithdrawChangeBus().post(toAccountInfo(account));
                        popToBack();
                    }
                });
    }

    /** Back from adding an account. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Refreshes whatever resultCode and data are.
        refresh();
    }
}
