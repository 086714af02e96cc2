/*
 * Reuses the Alipay form with card type 3, which swaps the account hint and requires a bank. It
 * also shows the bank row and fills bankId and the bank label from the chooser's result.
 */
package com.calnovo.mall.fragment.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnovo.mall.R;
import com.calnovo.mall.model.base.BankCardListBean;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 添加银行卡: the Alipay form with the bank row, whose bank comes from "选择银行".
 */
@Page(name = "添加银行卡", anim = CoreAnim.slide)
public class WalletBankCardEditFragment extends WalletALiPayEditFragment {

    @Override
    protected int cardType() {
        return 3;
    }

    @Override
    protected void initViews() {
        // super runs first because it binds the fields and sets the hint from cardType().
        super.initViews();
        View bankRow = findViewById(R.id.mLlBank);
        bankRow.setVisibility(View.VISIBLE);
        // Request code 3002 opens the bank chooser.
        bankRow.setOnClickListener(v -> openPageForResult(WalletBankCardChooseFragment.class, 3002));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // With no data or no bank, bankId keeps its value, so an unchosen bank still blocks
        // saving.
        if (data != null && data.getSerializableExtra("_object") != null) {
            BankCardListBean.RecordsEntity bank = (BankCardListBean.RecordsEntity) data.getSerializableExtra("_object");
            bankId = bank.getId();
            ((TextView) findViewById(R.id.mTvBank)).setText(bank.getBankName());
        }
    }
}
