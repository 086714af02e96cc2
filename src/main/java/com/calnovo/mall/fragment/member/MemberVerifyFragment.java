/*
 * Collects the real name, the ID number and two ID card photos, then submits them and refreshes
 * the local verify state. Picked photos come back through onActivityResult with request code 1 for
 * the front and 2 for the back. Each photo is uploaded and its URL kept in frontUrl or backUrl.
 * submit checks the inputs, chains submitIdVerify into getVerifyStatus, stores isIdent, posts it
 * on the verify bus and closes the page.
 */
package com.calnovo.mall.fragment.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.fragment.setting.PhotoUploader;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.member.MemberVerifyStatusBean;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.widget.edittext.CustomClearEditText;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

/**
 * 实名认证: real name, ID number and the two ID card photos (picked and uploaded), then
 * submitIdVerify; the new state is read back (getVerifyStatus) and announced on
 * memberVerifyStatusBus.
 */
@Page(name = "实名认证", anim = CoreAnim.none)
public class MemberVerifyFragment extends BaseLazyFragment {

    CustomClearEditText mCERealName;
    CustomClearEditText mCEIdentify;
    XUIAlphaImageView mIvChooseFront;
    XUIAlphaImageView mIvChooseBack;
    SuperButton mSBSureSubmit;

    /**
     * These hold upload URLs, not local paths; each stays null until its upload succeeds, and
     * submit treats null as a missing photo.
     */
    private String frontUrl;
    private String backUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_verify;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvChooseFront || id == R.id.mIvChooseBack) {
            // The request code doubles as the side marker, 1 for the front and 2 for the back, and
            // only one photo is allowed per pick.
            PhotoUploader.choose(this, 1, id == R.id.mIvChooseFront ? 1 : 2);
        } else if (id == R.id.mSBSureSubmit) {
            submit(mCERealName.getText().toString().trim(), mCEIdentify.getText().toString().trim());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> paths = PhotoUploader.paths(resultCode, data);
        // Other request codes and cancelled picks, which give no paths, are ignored; only the
        // first path is used.
        if (!paths.isEmpty() && (requestCode == 1 || requestCode == 2)) {
            // Business type 2 marks ID card uploads. The callback runs only after a successful
            // upload, so a failed one keeps the previous URL and preview.
            PhotoUploader.upload(this, paths.get(0), 2, url -> {
                if (requestCode == 1) {
                    frontUrl = url;
                } else {
                    backUrl = url;
                }
                ImageLoader.get().loadImage(requestCode == 1 ? mIvChooseFront : mIvChooseBack, url);
            });
        }
    }

    @SuppressLint("CheckResult")
    private void submit(String name, String idNum) {
        // The checks run name, then ID number, then photos, so only the first missing item is
        // toasted; both strings arrive already trimmed.
        if (name.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_verify_name_empty));
        } else if (idNum.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_verify_id_empty));
        } else if (frontUrl == null || backUrl == null) {
            ToastUtil.showShort(getString(R.string.text_verify_photo_empty));
        } else {
            Api.IMember api = XHttpProxy.proxy(Api.IMember.class);
            api.submitIdVerify(name, idNum, frontUrl, backUrl)
                    .flatMap(msg -> api.getVerifyStatus())
                    .compose(RxLifecycle.with(this).bindToLifecycle())
                    .subscribeWith(new TipProgressLoadingSubscriber<MemberVerifyStatusBean>(this) {
                        @Override
                        protected void onSuccess(MemberVerifyStatusBean bean) {
                            UserManager.getInstance().setIsIdent(bean.getIsIdent());
                            EventTagBus.memberVerifyStatusBus().post(String.valueOf(bean.getIsIdent()));
                            ToastUtil.showShort(getString(R.string.text_verify_submit_success));
                            popToBack();
                        }
                    });
        }
    }
}
