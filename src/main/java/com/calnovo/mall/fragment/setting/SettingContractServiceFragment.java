/*
 * Fetches the contact list from the member API when the fragment loads its data, and shows the
 * first entry's logo, company name, address and phone. The phone label is enabled only when a
 * phone number was received. Tapping it opens a non-cancelable dialog: the right button starts a
 * dial intent for that number and the left button closes it. companyPhone is the state shared
 * between the response handler and the click handler, and the request is bound to the fragment's
 * lifecycle.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.member.MemberContractServiceBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.view.ViewUtils;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.app.IntentUtils;
import com.xuexiang.xutil.common.ObjectUtils;

import java.util.List;

/**
 * 联系客服
 */
@Page(name = "联系客服", anim = CoreAnim.none)
public class SettingContractServiceFragment extends BaseLazyFragment {

    @BindView(R.id.mIvLogo)
    AppCompatImageView mIvLogo;
    @BindView(R.id.mTvCompanyName)
    AppCompatTextView mTvCompanyName;
    @BindView(R.id.mTvCompanyAddress)
    AppCompatTextView mTvCompanyAddress;
    @BindView(R.id.mTvCompanyMobile)
    AppCompatTextView mTvCompanyMobile;

    /**
     * Set from the response and read when dialing; it stays null until a non-empty list arrives.
     */
    String companyPhone;

    @Override
    protected void initViews() {

    }


    /**
     * Only the first list element is used; any later entries are ignored.
     */
    private void fillCompanyInfo(List<MemberContractServiceBean> list) {
        if (ObjectUtils.isNotEmpty(list)) {
            MemberContractServiceBean tempItem = list.get(0);

            if (ObjectUtils.isNotEmpty(list)) {
                // Null fields become empty strings, so the formatted labels never show null. An
                // empty logo address skips the image load.
                String img = ConvertUtils.convertNullString("", tempItem.getCompanyImg());
                if (ObjectUtils.isNotEmpty(img)) {
                    ImageLoader.get().loadImage(mIvLogo, img);
                }
                String companyName = ConvertUtils.convertNullString("", tempItem.getCompany());
                String companyAddress = ConvertUtils.convertNullString("", tempItem.getAddress());
                companyPhone = ConvertUtils.convertNullString("", tempItem.getPhone());

                mTvCompanyName.setText(String.format(getString(R.string.text_company_name_value), companyName));

                mTvCompanyAddress.setText(String.format(getString(R.string.text_address_value), companyAddress));

                mTvCompanyMobile.setText(String.format(getString(R.string.text_mobile_value), companyPhone));

                // Passes a span length of 3 to ViewUtils to underline part of the formatted mobile
                // label.
                ViewUtils.addUnderLineBySpanLength(mTvCompanyMobile, 3);

            }
        }


        // This check runs even for an empty or null list. In that case companyPhone keeps its
        // earlier value, which on first load is null, so the label stays disabled and cannot open
        // the dial dialog.
        if (ObjectUtils.isNotEmpty(companyPhone)) {
            mTvCompanyMobile.setEnabled(true);
        } else {
            mTvCompanyMobile.setEnabled(false);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // initData is the only place the request is started, so the labels are filled once per
        // data load.
        requestContractInfo();
    }

    @SuppressLint("CheckResult")
    private void requestContractInfo() {
        // RxLifecycle ties the stream to this fragment's lifecycle, so it is disposed when the
        // bound lifecycle event ends it. TipProgressLoadingSubscriber shows a progress tip while
        // the request runs.
        XHttpProxy.proxy(Api.IMember.class)
                .getContactList()
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber(this) {
                    @Override
                    protected void onSuccess(Object bean) {
                        // The response arrives as Object and is cast to the list type without any
                        // check of its element type.
                        dispatchContractInfo((List<MemberContractServiceBean>) bean);
                    }

                    protected void dispatchContractInfo(List<MemberContractServiceBean> list) {
                        fillCompanyInfo(list);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_service;
    }


    /**
     * SingleClick filters rapid repeat taps, on top of the debouncing listener set in the binding.
     */
    @SingleClick
    @OnClick({R.id.mTvCompanyMobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCompanyMobile:
                // The dialog buttons are wired in onBind because their views exist only once the
                // custom layout is inflated.
                CustomDialog.build((AppCompatActivity) getActivity(), R.layout.dialog_normal_tips, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        AppCompatTextView tvContent = v.findViewById(R.id.mTvContent);
                        SuperButton superLeftBtn = v.findViewById(R.id.mSBLeft);
                        SuperButton superRightBtn = v.findViewById(R.id.mSBRight);
                        tvContent.setText(ResUtils.getString(R.string.lab_content_dialog_contract_service_tips));
                        tvContent.setGravity(Gravity.CENTER);
                        superLeftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        superRightBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dials whatever companyPhone holds at the moment of the tap, then
                                // closes the dialog.
                                ActivityUtils.startActivity(getActivity(), IntentUtils.getDialIntent(companyPhone));
                                dialog.doDismiss();
                            }
                        });
                    }
                }).setAlign(BaseDialog.ALIGN.DEFAULT)
                        .setCancelable(false)
                        .show();
                break;
        }
    }


}
