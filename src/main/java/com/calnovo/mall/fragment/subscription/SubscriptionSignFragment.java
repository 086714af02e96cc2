/*
 * Collects a signer's name, ID number and mobile number plus a handwritten signature, uploads the
 * signature image, and then submits the signed agreement. Bundle arguments supply the id, title,
 * flag, value and a contract bean whose legal-person fields prefill the form. The three text
 * fields share this fragment as their TextWatcher, so every edit re-runs updateSubmitButton. A
 * successful upload stores signImageUrl, which both button-update methods read. Submission
 * validates the fields in a fixed order, calls signAgreement, and on success posts the response on
 * an event bus, shows a toast and hands the fragment to AppAssistUtils.delayClose.
 */
package com.calnovo.mall.fragment.subscription;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.interfaces.SavePhotoEditorCallBack;
import com.calnovo.mall.model.base.UploadBean;
import com.calnovo.mall.model.subscription.SubscriptionContractInfoBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.callback.impl.IProgressResponseCallBack;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.RegexUtils;
import com.xuexiang.xutil.file.FileUtils;

@Page(name = "签订详情信息页面",
        anim = CoreAnim.slide
)
public class SubscriptionSignFragment extends BaseLazyFragment implements TextWatcher {

    @BindView(R.id.mTvContractName)
    XUIAlphaTextView mTvContractName;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mEtIdentify)
    EditText mEtIdentify;
    @BindView(R.id.mEtMobile)
    EditText mEtMobile;
    @BindView(R.id.mTvSign)
    XUIAlphaTextView mTvSign;
    @BindView(R.id.mTvResetSign)
    XUIAlphaTextView mTvResetSign;
    @BindView(R.id.mIvSign)
    AppCompatImageView mIvSign;
    @BindView(R.id.mBtnSureSubmit)
    Button mBtnSureSubmit;

    /**
     * Read from "_flag" and passed unchanged to both the agreement page and signAgreement;
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int flag;
    /**
     * signImageUrl stays null until an upload returns a non-empty bean; once set, it drives which
     * sign button is shown and is required before submit can be enabled.
     */
    private String id, value, signImageUrl;
    private TitleBar titleBar;

    private SubscriptionContractInfoBean contractInfo;
    private String title;

    @Override
    protected TitleBar createTitleBar() {
        // The title starts empty and the bar is kept in a field so initViews can set the real
        // title, because the title argument is only read later.
        titleBar = super.createTitleBar().setTitle("");
        return titleBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the bean that was taken from the arguments.
        contractInfo = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_sign;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // With no arguments every field keeps its default and contractInfo stays null, so pressing
        // submit only shows the missing-info tip.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("_id");
            title = bundle.getString("_title");
            // The cast throws ClassCastException if "_object" holds a Serializable of another
            // type.
            contractInfo = (SubscriptionContractInfoBean) bundle.getSerializable("_object");
            flag = bundle.getInt("_flag");
            value = bundle.getString("_value");
        }
    }

    @Override
    protected void initViews() {
        // Without a title, the title bar stays blank and the contract-name link gets no text or
        // underline.
        if (ObjectUtils.isNotEmpty(title)) {
            titleBar.setTitle(getString(R.string.text_sign) + title);
            mTvContractName.setText(title);
            ViewUtils.addUnderLineBySpan(mTvContractName);
        }
        if (ObjectUtils.isNotEmpty(contractInfo)) {
            // The prefilled values stay editable, so the user can correct the legal-person details
            // before signing.
            mEtName.setText(ConvertUtils.convertNullString("", contractInfo.getLegalPerson()));
            mEtIdentify.setText(ConvertUtils.convertNullString("", contractInfo.getLegalId()));
            mEtMobile.setText(ConvertUtils.convertNullString("", contractInfo.getLegalPhone()));
        }
        // not signed yet: "sign" only, and submit off
        updateSignButtons();
        // Submit starts disabled even when all three fields are prefilled, because no signature
        // has been uploaded yet.
        updateSubmitButton();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initListeners() {
        mEtName.addTextChangedListener(this);
        mEtIdentify.addTextChangedListener(this);
        mEtMobile.addTextChangedListener(this);
    }

    /**
     * Shows exactly one of "sign" and "re-sign", depending on whether a signature URL is stored.
     */
    private void updateSignButtons() {
        if (ObjectUtils.isNotEmpty(signImageUrl)) {
            mTvSign.setVisibility(View.GONE);
            mTvResetSign.setVisibility(View.VISIBLE);
        } else {
            mTvSign.setVisibility(View.VISIBLE);
            mTvResetSign.setVisibility(View.GONE);
        }
    }

    /**
     * This is only a coarse gate: name "A", ID "1" and mobile "1" with a signature enable the
     * button, and the click handler then rejects "1" as a mobile number.
     */
    private void updateSubmitButton() {
        String name = mEtName.getText().toString();
        String identify = mEtIdentify.getText().toString();
        String mobile = mEtMobile.getText().toString();
        if (ObjectUtils.isNotEmpty(name) && ObjectUtils.isNotEmpty(identify) && ObjectUtils.isNotEmpty(mobile) && ObjectUtils.isNotEmpty(signImageUrl)) {
            mBtnSureSubmit.setEnabled(true);
        } else {
            mBtnSureSubmit.setEnabled(false);
        }

    }

    @SuppressLint("CheckResult")
    private void uploadSignImage(String filePath, int type, int bussType) {
        showProgressLoader(getString(R.string.text_upload));
        // type and bussType come from the caller (1 and 5 from the sign dialog). The progress
        // callback is empty, so only the loader started above signals the wait.
        PostRequest postRequest = XHttp.post("/comm/openapi/oss/uploadFile/")
                .params("type", type)
                .params("bussType", bussType)
                .uploadFile("files", FileUtils.getFileByPath(filePath), (IProgressResponseCallBack) (bytesRead, contentLength, done) -> {
                });
        // Binding to the lifecycle ends the subscription with the fragment, so the success path
        // cannot touch views that no longer exist.
        postRequest.execute(UploadBean.class)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(progressLoader) {
                    @Override
                    protected void onSuccess(Object o) {
                        UploadBean uploadBean = (UploadBean) o;
                        handleUpload(uploadBean);
                    }

                    protected void handleUpload(UploadBean uploadBean) {
                        if (ObjectUtils.isNotEmpty(uploadBean)) {
                            // An empty bean changes nothing, so a failed re-sign keeps the
                            // previous signature and its URL.
                            signImageUrl = uploadBean.getImg();
                            ImageLoader.get().loadImage(mIvSign, signImageUrl);
                            updateSignButtons();
                            updateSubmitButton();
                        }
                    }

                });
    }

    @SuppressLint("CheckResult")
    private void submitContract(String legalPerson, String legalId, String phone, String refuseReason, int flag, String signImg, String id) {
        // Sends the form values, the stored signature URL, the argument id and flag; refuseReason
        // is always "" from this fragment.
        XHttpProxy.proxy(Api.ISubscription.class)
                .signAgreement(legalPerson, legalId, phone, refuseReason, flag, signImg, id)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        // Posts the response's text on the subscription bus before closing, so
                        // pages listening there can react to the new signature.
                        EventTagBus.subscriptionAddInfoBus().post(o.toString());
                        ToastUtil.showShort(ResUtils.getString(R.string.text_sign_success));
                        AppAssistUtils.delayClose(SubscriptionSignFragment.this, "加盟订购", null);
                    }
                });
    }

    /**
     * 协议名称、签名、重新签名及提交的点击处理
     *
     * @param view
     */
    @OnClick({R.id.mTvContractName, R.id.mTvSign, R.id.mTvResetSign, R.id.mBtnSureSubmit})
    @SingleClick
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; @SingleClick is applied on top of the ButterKnife
        // binding.
        switch (view.getId()) {
            case R.id.mTvContractName:
                // Opens the agreement text with the same id, flag, title and value this page
                // received, passing false as the fourth argument.
                JumpUtils.jumpSubscriptionAgreement(this, id, flag, false, title, value);
                break;
            case R.id.mTvSign:
            case R.id.mTvResetSign:
                // Sign and re-sign share one path: the saved drawing's file path is uploaded with
                // type 1 and bussType 5, and this replaces any earlier signature URL.
                AppAssistUtils.showSignDialog(this, new SavePhotoEditorCallBack() {
                    @Override
                    public void onSaveResult(String filePath) {
                        uploadSignImage(filePath, 1, 5);
                    }
                });
                break;
            case R.id.mBtnSureSubmit:
                String name = mEtName.getText().toString();
                String identify = mEtIdentify.getText().toString();
                String mobile = mEtMobile.getText().toString();
                // Checks run in this order: contract info, name, mobile format, ID, signature.
                // Only the first failure is toasted, and no request is sent.
                if (ObjectUtils.isEmpty(contractInfo)) {
                    ToastUtil.showShort(getString(R.string.text_sign_null_info_tips));
                } else if (ObjectUtils.isEmpty(name)) {
                    ToastUtil.showShort(getString(R.string.text_input_name_tips));
                } else if (!RegexUtils.isMobileSimple(mobile)) {
                    ToastUtil.showShort(getString(R.string.account_tips_single_mobile_tips));
                } else if (ObjectUtils.isEmpty(identify)) {
                    ToastUtil.showShort(getString(R.string.text_input_identify_tips));
                } else if (ObjectUtils.isEmpty(signImageUrl)) {
                    ToastUtil.showShort(getString(R.string.text_input_sign_tips));
                } else {
                    submitContract(name, identify, mobile, "", flag, signImageUrl, id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit in any of the three fields re-evaluates the submit button against all fields
        // and the signature.
        updateSubmitButton();
    }

}
