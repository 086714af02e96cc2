/*
 * Pages the member's money flow from getMoneyFlow into a list whose rows show title, time, signed
 * amount and the balance after each record. The paging state, page and pageSize, comes from the
 * refresh base class. A success passes the rows to handleData; a failure shows the tip and reports
 * the message as a load error.
 */
package com.calnovo.mall.fragment.wallet;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.member.MemberMoneyFlowBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 账单明细: the money flow, newest first, in pages.
 */
@Page(name = "账单明细", anim = CoreAnim.slide)
public class WalletBillFragment extends BaseRefreshRVFragment<MemberMoneyFlowBean.RowsBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_list;
    }

    @Override
    protected void initViews() {
        initView(EnumEmpty.BASE);
        adapter = new BaseRVLoadMoreAdapter<MemberMoneyFlowBean.RowsBean>(R.layout.adapter_item_wallet_bill) {
            @Override
            public void onBindVH(@NonNull BaseRVHolder holder, MemberMoneyFlowBean.RowsBean row, int position) {
                // The amount is shown as the server sends it, sign included, for example "-5.00".
                holder.setText(R.id.mTvTitle, row.getTitle())
                        .setText(R.id.mTvTime, row.getCreateTime())
                        .setText(R.id.mTvAmount, row.getAmount())
                        .setText(R.id.mTvBalance, getString(R.string.text_wallet_bill_balance, row.getBalance()));
            }
        };
        setupLoadMore();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        XHttpProxy.proxy(Api.IMember.class)
                .getMoneyFlow(page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<MemberMoneyFlowBean>() {
                    @Override
                    protected void onSuccess(MemberMoneyFlowBean flow) {
                        // Only rows go to handleData; total and pageNum from the reply are not
                        // read.
                        handleData(flow.getRows());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The error message is passed on after super.onError shows its tip.
                        onLoadError(e.getMessage());
                    }
                });
    }
}
