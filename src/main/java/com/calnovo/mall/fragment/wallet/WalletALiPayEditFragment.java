/*
 * Reads a real name and an account number from the form, checks them, and sends them to
 * addBankCard together with bankId and cardType(). On success it puts the converted account into
 * the page result and closes. cardType() is the hook a subclass overrides: it picks the account
 * field's hint and turns on the bank check. bankId stays empty unless a subclass fills it.
 * WalletAccountManagerFragment reloads its list when this page returns.
 */
package com.calnovo.mall.fragment.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.member.MemberBindAccountBean;
import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 添加支付宝: binds an account of cardType() and sets it as the page result ("_object", an
 * AccountInfoBean).
 */
@Page(name = "添加支付宝", anim = CoreAnim.slide)
public class WalletALiPayEditFragment extends BaseLazyFragment implements View.OnClickListener {

    protected EditText mEtName;
    protected EditText mEtAccount;
    /** The chosen bank's id; Alipay has none. */
    protected String bankId = "";

    /** 1 Alipay, 3 bank card (the withdraw type). */
    protected int cardType() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_account_edit;
    }

    @Override
    protected void initViews() {
        mEtName = (EditText) findViewById(R.id.mEtName);
        mEtAccount = (EditText) findViewById(R.id.mEtAccount);
        // The hint doubles as the toast text when the account is left blank, so it must read as a
        // prompt.
        mEtAccount.setHint(cardType() == 1 ? R.string.text_wallet_alipay_account : R.string.text_wallet_bank_card_no);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.mSBSave).setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View view) {
        String name = mEtName.getText().toString().trim();
        String account = mEtAccount.getText().toString().trim();
        // Checks run in the order name, bank, account, so only the first missing field is
        // reported. Input is trimmed, so spaces alone count as empty.
        if (name.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_please_input_real_name));
            return;
        }
        if (cardType() == 3 && bankId.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_please_choose_bank));
            return;
        }
        if (account.isEmpty()) {
            ToastUtil.showShort(mEtAccount.getHint().toString());
            return;
        }
        // For Alipay the empty bankId is still sent. The type goes as text, "1" or "3".
        XHttpProxy.proxy(Api.IMember.class)
                .addBankCard(name, bankId, account, String.valueOf(cardType()))
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<MemberBindAccountBean>(this) {
                    @Override
                    protected void onSuccess(MemberBindAccountBean bean) {
                        Intent data = new Intent();
                        // The reply bean is copied by field name into an AccountInfoBean, the type
                        // the withdraw page holds.
                        data.putExtra("_object", WalletAccountManagerFragment.toAccountInfo(bean));
                        setFragmentResult(Activity.RESULT_OK, data);
                        popToBack();
                    }
                });
    }
}
