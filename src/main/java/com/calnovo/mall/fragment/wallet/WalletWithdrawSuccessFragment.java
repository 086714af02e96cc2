/*
 * Shows the details of a finished withdrawal, passed in as a serialized MemberWithdrawBean under
 * the "_object" argument. initArguments reads the bean, then initViews calls bindWithdrawData to
 * fill the text views. bindWithdrawData first posts "close" on the close-withdraw-page bus, then
 * runs the amounts through ConvertUtils and picks the account row by settlement type.
 * initListeners and initData do nothing.
 */
package com.calnovo.mall.fragment.wallet;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.model.member.MemberWithdrawBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xutil.common.ObjectUtils;

@Page(name = "提现成功", anim = CoreAnim.slide)
public class WalletWithdrawSuccessFragment extends BaseLazyFragment {

    @BindView(R.id.mTvMoney)
    AppCompatTextView mTvMoney;
    @BindView(R.id.mTvArriveTips)
    AppCompatTextView mTvArriveTips;
    @BindView(R.id.mTvServiceFee)
    AppCompatTextView mTvServiceFee;
    @BindView(R.id.mTvApplyDate)
    AppCompatTextView mTvApplyDate;
    @BindView(R.id.mTvWithdrawAccountTitle)
    AppCompatTextView mTvWithdrawAccountTitle;
    @BindView(R.id.mTvWithdrawAccount)
    AppCompatTextView mTvWithdrawAccount;
    @BindView(R.id.mTvWithdrawOrderTitle)
    AppCompatTextView mTvWithdrawOrderTitle;
    @BindView(R.id.mTvWithdrawOrder)
    AppCompatTextView mTvWithdrawOrder;

    private MemberWithdrawBean withdrawBean;

    /**
     * Copied from the bean's settType inside bindWithdrawData and read only there.
     */
    private int withdrawType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_withdraw_success;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments or the key is absent, withdrawBean stays null,
            // bindWithdrawData skips every setText, and the layout's own text remains.
            withdrawBean = (MemberWithdrawBean) bundle.getSerializable("_object");
        }
    }

    @Override
    protected void initViews() {
        bindWithdrawData();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    private void bindWithdrawData(){
        // This is posted before the bean check, so the close event goes out even when no bean
        // arrived.
        EventTagBus.closeWithdrawPageBus().post("close");
        if(ObjectUtils.isNotEmpty(withdrawBean)){
            String withdrawOrderId = withdrawBean.getSettId();
            String withdrawMoney = ConvertUtils.convertNullString("0", withdrawBean.getSettAmount());
            withdrawMoney = ConvertUtils.cutOutDataDecimal2(withdrawMoney);
            //提现账号
            String withdrawAccountName = withdrawBean.getPayeeAccountName();
            //银行卡号
            String withdrawAccountNumber = withdrawBean.getPayeeAccountNo();
            //手续费
            String serviceFeeText = ConvertUtils.convertNullString("0", withdrawBean.getHandFee());
            String serviceFeeMoney = ConvertUtils.cutOutDataDecimal2(serviceFeeText);
            //申请时间
            String applyDate = withdrawBean.getCreateTime();

            //提现方式
            withdrawType = withdrawBean.getSettType();

            // Each format string takes the processed amount as its only argument; mTvArriveTips
            // and mTvWithdrawOrderTitle are never set here and keep their layout text.
            mTvMoney.setText(String.format(getString(R.string.item_space_price), withdrawMoney));
            mTvServiceFee.setText(String.format(getString(R.string.item_price), serviceFeeMoney));
            mTvApplyDate.setText(applyDate);
            mTvWithdrawOrder.setText(withdrawOrderId);
            //提现类型(1:支付宝,2:微信,其他:银行)
            if(1 == withdrawType){
                mTvWithdrawAccountTitle.setText(R.string.text_withdraw_alipay);
                mTvWithdrawAccount.setText(withdrawAccountName);
            }else if(2 == withdrawType){
                mTvWithdrawAccountTitle.setText(R.string.text_withdraw_wx);
                mTvWithdrawAccount.setText(withdrawAccountName);
            }else{
                mTvWithdrawAccountTitle.setText(getString(R.string.text_withdraw_bank));
                mTvWithdrawAccount.setText(withdrawAccountNumber);
            }

        }

    }
}
