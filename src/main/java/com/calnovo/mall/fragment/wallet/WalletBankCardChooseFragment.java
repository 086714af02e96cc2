/*
 * Pages through getBankNameList and shows each bank's name and abbreviation in the account item
 * layout. Tapping a bank puts that RecordsEntity into the result under "_object" and closes the
 * page. WalletBankCardEditFragment reads it back with getSerializableExtra and a cast, so the
 * entity has to stay Serializable for the extra to travel.
 */
package com.calnovo.mall.fragment.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.enums.EnumEmpty;
import com.calnovo.mall.model.base.BankCardListBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 选择银行: the bank names; a tap sets the bank as the page result ("_object").
 */
@Page(name = "选择银行", anim = CoreAnim.slide)
public class WalletBankCardChooseFragment extends BaseRefreshRVFragment<BankCardListBean.RecordsEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_list;
    }

    @Override
    protected void initViews() {
        initView(EnumEmpty.BASE);
        adapter = new BaseRVLoadMoreAdapter<BankCardListBean.RecordsEntity>(R.layout.adapter_item_wallet_account) {
            @Override
            public void onBindVH(@NonNull BaseRVHolder holder, BankCardListBean.RecordsEntity bank, int position) {
                // The layout is shared with the account list, so the default badge is hidden
                // explicitly.
                holder.setText(R.id.mTvName, bank.getBankName())
                        .setText(R.id.mTvAccount, bank.getAbbreviation())
                        .setVisible(R.id.mTvDefault, false);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            // Read from the adapter's data at click time, so it is the bank shown at that
            // position.
            data.putExtra("_object", adapter.getData().get(position));
            setFragmentResult(Activity.RESULT_OK, data);
            popToBack();
        });
        setupLoadMore();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // page and pageSize come from the refresh base class and select which slice of banks is
        // fetched.
        XHttpProxy.proxy(Api.IMember.class)
                .getBankNameList(page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<BankCardListBean>() {
                    @Override
                    protected void onSuccess(BankCardListBean banks) {
                        // Only the records list is passed on; the rest of the reply is not read
                        // here.
                        handleData(banks.getRecords());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // After the tip, the message goes to the list base class's error handling.
                        onLoadError(e.getMessage());
                    }
                });
    }
}
