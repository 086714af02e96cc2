/*
 * Drives a withdrawal form: it loads the member's balance, fee and bound accounts, shows the
 * account that matches the current withdrawal type, and checks the entered amount before passing a
 * withdrawal bean to PayKeyBoardActivity. initData calls requestAccountInfo, whose success goes to
 * applyAccountInfo, which fills the shared fields and calls refreshAccountViews. The two int
 * fields hold the state: withdrawType picks which account rows are visible, and
 * selectedAccountType, set inside refreshAccountViews, decides which account field is overwritten
 * by a bus event or a page result. Clicks arrive through onViewClicked, either to pick a type, add
 * or choose an account, or submit.
 */
package com.calnovo.mall.fragment.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cody.bus.ObserverWrapper;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.pay.PayKeyBoardActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.impl.MoneyTextWatcher;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.member.MemberMineBalanceAndBindAccountBean;
import com.calnovo.mall.model.member.MemberUploadWithdrawBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.calnovo.mall.utils.assist.KeyboardUtils;
import com.calnovo.mall.widget.edittext.CustomEditText;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.Objects;

@Page(anim = CoreAnim.slide, name = "提现")
public class WalletWithdrawFragment extends BaseLazyFragment {

    @BindView(R.id.mEtWithdrawMoney)
    CustomEditText mEtWithdrawMoney;
    @BindView(R.id.mTvBalance)
    AppCompatTextView mTvBalance;
    @BindView(R.id.mTvWithdrawType)
    AppCompatTextView mTvWithdrawType;
    @BindView(R.id.mLlAddZfbAccount)
    XUIAlphaLinearLayout mLlAddZfbAccount;
    @BindView(R.id.mTvZfbName)
    AppCompatTextView mTvZfbName;
    @BindView(R.id.mTvZfbAccount)
    AppCompatTextView mTvZfbAccount;
    @BindView(R.id.mLlChooseZfbAccount)
    XUIAlphaLinearLayout mLlChooseZfbAccount;
    @BindView(R.id.mLlAddBankAccount)
    XUIAlphaLinearLayout mLlAddBankAccount;
    @BindView(R.id.mIvBankLogo)
    AppCompatImageView mIvBankLogo;
    @BindView(R.id.mTvBankName)
    AppCompatTextView mTvBankName;
    @BindView(R.id.mTvBankAccount)
    AppCompatTextView mTvBankAccount;
    @BindView(R.id.mLlChooseBankAccount)
    XUIAlphaLinearLayout mLlChooseBankAccount;
    @BindView(R.id.mSBSure)
    SuperButton mSBSure;

    /**
     * Main-looper handler used both for the keyboard request and for the delayed view refresh, so
     * view work from these paths runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Balance text from the server, null until requestAccountInfo succeeds; on submit it is parsed
     * as a double and is the upper limit for the entered amount.
     */
    private String totalAmount;
    private String handFee;

    /**
     * A null field means no account of that kind is bound. Each is filled from the server
     * response, then replaced by a bus event or a fragment result.
     */
    private MemberMineBalanceAndBindAccountBean.AccountInfoBean aliPayAccount, wxAccount, bankCardAccount;
    private String[] withdrawTypes;
    /**
     * Codes used here: 1 shows the aliPay rows and 3 the bank rows, and submit also accepts 2
     * (wx). It stays 3 until the server's default type arrives, and its value is sent as settType.
     */
    int withdrawType = 3;

    /**
     * Set by refreshAccountViews to 1 (no aliPay account), 2 (aliPay bound), 5 (no bank card) or 6
     * (bank card bound). It tells which add or choose flow the user most likely entered.
     */
    private int selectedAccountType = 1;

    /**
     * 初始化需要的组件
     */
    @Override
    protected void initVariables() {
        super.initVariables();
        // The order of this array matters: the type chooser maps index 0 to bank (3) and index 1
        // to aliPay (1).
        withdrawTypes = ResUtils.getStringArray(R.array.wallet_withdraw_type);
    }

    @Override
    protected void initViews() {
        //显示键盘
        handler.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(mEtWithdrawMoney);
            }
        });
    }

    @Override
    protected void initListeners() {
        mEtWithdrawMoney.addTextChangedListener(new MoneyTextWatcher(mEtWithdrawMoney));
        // The chosen account replaces the field matching selectedAccountType: 2 for aliPay, 4 for
        // wx, 6 for bank. Any other value changes no field, but the views are still refreshed.
        EventTagBus.memberWalletWithdrawChangeBus().observe(this, new ObserverWrapper<MemberMineBalanceAndBindAccountBean.AccountInfoBean>() {
            @Override
            public void onChanged(@Nullable MemberMineBalanceAndBindAccountBean.AccountInfoBean accountInfoBean) {
                switch (selectedAccountType) {
                    case 2:
                        aliPayAccount = accountInfoBean;
                        break;
                    case 4:
                        wxAccount = accountInfoBean;
                        break;
                    case 6:
                        bankCardAccount = accountInfoBean;
                        break;
                }
                refreshAccountViews();
            }
        });
        EventTagBus.closeWithdrawPageBus().observe(this, new ObserverWrapper<String>() {
            @Override
            public void onChanged(@Nullable String tag) {
                // Closes the host activity on any event on this bus; requireNonNull throws if the
                // fragment is no longer attached.
                Objects.requireNonNull(getActivity()).finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        requestAccountInfo();
    }

    /**
     * Skips the whole update when the response is empty, so the earlier state stays as it was.
     */
    private void applyAccountInfo(MemberMineBalanceAndBindAccountBean accountBean) {
        if (ObjectUtils.isNotEmpty(accountBean)) {
            // The server's default type overwrites any type the user picked before the response
            // arrived.
            withdrawType = accountBean.getDefaultType();
            totalAmount = accountBean.getTotalAmount();
            handFee = accountBean.getHandFee();
            aliPayAccount = accountBean.getAliPay();
            wxAccount = accountBean.getWx();
            bankCardAccount = accountBean.getBankCard();
            // The balance line is set only for non-empty text, so a missing total leaves the
            // layout's own text.
            if (ObjectUtils.isNotEmpty(totalAmount)) {
                mTvBalance.setText(String.format(getString(R.string.text_can_withdraw_money), totalAmount));
            }
            refreshAccountViews();
        }
    }

    final void refreshAccountViews() {
        // The body runs 100 ms later and reads the fields then, not when it was posted. Several
        // quick calls each queue their own run, and the last one decides what is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only types 1 and 3 are handled here. Any other value, for example 2, leaves the
                // visible rows and selectedAccountType as they were.
                if (withdrawType == 1) {
                    //支付宝
                    mLlAddBankAccount.setVisibility(View.GONE);
                    mLlChooseBankAccount.setVisibility(View.GONE);
                    mTvWithdrawType.setText(getString(R.string.text_ali_pay_title));
                    if (ObjectUtils.isNotEmpty(aliPayAccount)) {
                        mLlAddZfbAccount.setVisibility(View.GONE);
                        mLlChooseZfbAccount.setVisibility(View.VISIBLE);
                        String payeeAccountName = aliPayAccount.getPayeeAccountName();
                        String payeeAccountNo = aliPayAccount.getPayeeAccountNo();
                        mTvZfbName.setText(payeeAccountName);
                        mTvZfbAccount.setText(payeeAccountNo);
                        selectedAccountType = 2;
                    } else {
                        mLlAddZfbAccount.setVisibility(View.VISIBLE);
                        mLlChooseZfbAccount.setVisibility(View.GONE);
                        selectedAccountType = 1;
                    }
                } else if (withdrawType == 3) {
                    //银行卡
                    mLlAddZfbAccount.setVisibility(View.GONE);
                    mLlChooseZfbAccount.setVisibility(View.GONE);
                    mTvWithdrawType.setText(getString(R.string.text_bank_card));
                    if (ObjectUtils.isNotEmpty(bankCardAccount)) {
                        mLlAddBankAccount.setVisibility(View.GONE);
                        mLlChooseBankAccount.setVisibility(View.VISIBLE);
                        String bankLogo = bankCardAccount.getBankLogo();
                        String bankName = bankCardAccount.getBankName();
                        String bankCode = bankCardAccount.getBankCode();
                        if (ObjectUtils.isNotEmpty(bankLogo)) {
                            // With an empty logo URL the image view keeps whatever it showed
                            // before.
                            ImageLoader.get().loadImage(mIvBankLogo, bankLogo);
                        }
                        mTvBankName.setText(bankName);
                        // The account row shows the bank code rather than the payee account
                        // number.
                        mTvBankAccount.setText(bankCode);
                        selectedAccountType = 6;
                    } else {
                        mLlAddBankAccount.setVisibility(View.VISIBLE);
                        mLlChooseBankAccount.setVisibility(View.GONE);
                        selectedAccountType = 5;
                    }
                }
            }
        }, 100);
    }

    /**
     * Copies the given values into a new MemberUploadWithdrawBean. settType receives the caller's
     * withdrawType.
     */
    private MemberUploadWithdrawBean buildWithdrawBean(String id, String amount, String bankAccountName, String bankAccountNo,
                                                       int settType, String bankAccountCode, String bankCode, String bankName,
                                                       String handFee) {
        MemberUploadWithdrawBean memberUploadWithdrawBean = new MemberUploadWithdrawBean();
        memberUploadWithdrawBean.setId(id);
        memberUploadWithdrawBean.setSettAmount(amount);
        memberUploadWithdrawBean.setPayeeAccountName(bankAccountName);
        memberUploadWithdrawBean.setPayeeAccountNo(bankAccountNo);
        memberUploadWithdrawBean.setSettType(settType);
        memberUploadWithdrawBean.setBankCode(bankCode);
        memberUploadWithdrawBean.setBankName(bankName);
        memberUploadWithdrawBean.setHandFee(handFee);
        return memberUploadWithdrawBean;
    }

    @SuppressLint("CheckResult")
    private void requestAccountInfo() {
        // The call is tied to the fragment lifecycle so its result is dropped once the fragment
        // goes away; only success is handled here.
        XHttpProxy.proxy(Api.IMember.class)
                .getBalanceAndBindAccount()
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber<MemberMineBalanceAndBindAccountBean>() {
                    @Override
                    protected void onSuccess(MemberMineBalanceAndBindAccountBean accountBean) {
                        applyAccountInfo(accountBean);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_withdraw;
    }

    @SingleClick
    @OnClick({R.id.mLlAddZfbAccount, R.id.mLlChooseZfbAccount,
            R.id.mLlAddBankAccount, R.id.mLlChooseBankAccount,
            R.id.mSBSure, R.id.mLlChooseWithdrawType
    })
    public void onViewClicked(View view) {
        // One bundle serves all cases, but only the two choose-account cases put a value in it.
        Bundle params = new Bundle();
        switch (view.getId()) {
            case R.id.mLlChooseWithdrawType://选择提现类型
                // Index 0 selects bank (3) and index 1 selects aliPay (1). Any other index keeps
                // the type but still refreshes the views.
                BottomMenu.show((AppCompatActivity) getActivity(), withdrawTypes, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            withdrawType = 3;
                        } else if (index == 1) {
                            withdrawType = 1;
                        }
                        refreshAccountViews();
                    }
                });
                break;
            case R.id.mLlAddZfbAccount: //添加支付宝账户
                // Both add pages use request code 3001; onFragmentResult ignores the code and
                // routes the result by selectedAccountType, which is 1 while this row is visible.
                openPageForResult(WalletALiPayEditFragment.class, 3001);
                break;
            case R.id.mLlChooseZfbAccount: //选择支付宝账户
                if (ObjectUtils.isNotEmpty(aliPayAccount)) {
                    // The current withdrawType goes to the account manager page under "_flag"; a
                    // choice made there comes back through the memberWalletWithdrawChange bus.
                    params.putInt("_flag", withdrawType);
                    openPage(WalletAccountManagerFragment.class, params);
                } else {
                    ToastUtil.showShort("当前支付宝信息不能为空");
                }
                break;
            case R.id.mLlAddBankAccount://添加银行账户
                openPageForResult(WalletBankCardEditFragment.class, 3001);
                break;
            case R.id.mLlChooseBankAccount: //选择银行卡账户
                if (ObjectUtils.isNotEmpty(bankCardAccount)) {
                    params.putInt("_flag", withdrawType);
                    openPage(WalletAccountManagerFragment.class, params);
                } else {
                    ToastUtil.showShort("当前银行卡信息不能为空");
                }
                break;
            case R.id.mSBSure:
                // Without a payment password (any value other than 1), the set-password dialog is
                // shown and nothing else is checked.
                if (UserManager.getInstance().getSetPayPwd() != 1) {
                    AppAssistUtils.showPayPwdDialog(WalletWithdrawFragment.this, 2);
                } else {
                    //添加提现金额
                    String amount = "";
                    // A null editor text is treated like an empty amount and fails the next check.
                    if (mEtWithdrawMoney.getText() == null) {
                        amount = "";
                    } else {
                        amount = mEtWithdrawMoney.getText().toString().trim();
                    }
                    // For example, "" or "0" stops here with a toast, while "12.5" parses to 12.5
                    // and goes on.
                    if (ObjectUtils.isEmpty(amount) || StringUtils.toDouble(amount) <= 0) {
                        //提现金额不能为空或者小于0.00
                        ToastUtil.showShort(getString(R.string.text_please_input_withdraw_money));
                        return;
                    }
                    // With totalAmount "100.00", an input of "150" gives 150 > 100, so a toast is
                    // shown and nothing is submitted; "100" passes because equality is allowed.
                    if (StringUtils.toDouble(amount) > StringUtils.toDouble(totalAmount)) {
                        //输入的提现金额不能大于当前账户金额
                        ToastUtil.showShort(getString(R.string.text_withdraw_no_large_balance));
                        return;
                    }
                    // 当前提现方式对应的账户必须存在
                    if ((withdrawType == 1 && ObjectUtils.isEmpty(aliPayAccount))
                            || (withdrawType == 2 && ObjectUtils.isEmpty(wxAccount))
                            || (withdrawType != 1 && withdrawType != 2 && ObjectUtils.isEmpty(bankCardAccount))) {
                        ToastUtil.showShort(getString(R.string.text_please_add_withdraw_info));
                        return;
                    }
                    String id = "";
                    String bankAccountName = "";
                    String bankAccountNo = "";
                    String bankAccountCode = "";
                    String bankName = "";
                    if (withdrawType == 1) {
                        id = aliPayAccount.getId();
                        bankAccountName = aliPayAccount.getPayeeAccountName();
                        bankAccountNo = aliPayAccount.getPayeeAccountNo();
                    } else if (withdrawType == 2) {
                        id = wxAccount.getId();
                        bankAccountName = wxAccount.getPayeeAccountName();
                        bankAccountNo = wxAccount.getPayeeAccountNo();
                    } else {
                        id = bankCardAccount.getId();
                        bankAccountName = bankCardAccount.getPayeeAccountName();
                        bankAccountNo = bankCardAccount.getPayeeAccountNo();
                        bankAccountCode = bankCardAccount.getBankCode();
                        bankName = bankCardAccount.getBankName();
                    }
                    // The bean travels to the payment keyboard under "_object"; handFee is the
                    // server's value, unchanged by the amount entered.
                    ActivityUtils.startActivity(PayKeyBoardActivity.class, "_object", buildWithdrawBean(id, amount,
                            bankAccountName, bankAccountNo, withdrawType, "", bankAccountCode, bankName, handFee));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A null intent or one without extras gives a null bundle, and each case below then leaves
        // its field untouched.
        Bundle bundle = data == null ? null : data.getExtras();
        // Dispatch uses selectedAccountType as the refresh last set it, not requestCode or
        // resultCode; in each case the returned "_object" replaces the matching account and the
        // views are refreshed.
        switch (selectedAccountType) {
            case 1://添加支付宝 后的结果回调
                if (bundle != null) {
                    aliPayAccount = (MemberMineBalanceAndBindAccountBean.AccountInfoBean) bundle.getSerializable("_object");
                    refreshAccountViews();
                }
                break;
            case 3://添加微信 后的结果回调
                if (bundle != null) {
                    wxAccount = (MemberMineBalanceAndBindAccountBean.AccountInfoBean) bundle.getSerializable("_object");
                    refreshAccountViews();
                }
                break;
            case 5://添加银行卡 后的结果回调
                if (bundle != null) {
                    bankCardAccount = (MemberMineBalanceAndBindAccountBean.AccountInfoBean) bundle.getSerializable("_object");
                    refreshAccountViews();
                }
                break;
            default:
                break;
        }
    }
}
