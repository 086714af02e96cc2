/*
 * Head image page: it shows the stored head image, lets the user pick one photo, uploads it and
 * then registers the returned URL with setHeadImg. UserManager, the member info bus and the image
 * view are updated only after that call succeeds, so a failed step keeps the old head image.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.manager.UserManager;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.ObjectUtils;

import java.util.List;

/**
 * 个人头像: shows the head image; a new one is picked, uploaded and set with setHeadImg.
 */
@Page(name = "个人头像", anim = CoreAnim.slide)
public class SettingModifyHeadFragment extends BaseLazyFragment {

    private static final int REQUEST_HEAD = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_modify_head;
    }

    @Override
    protected void initViews() {
        showHead(UserManager.getInstance().getHeadImage());
        findViewById(R.id.mSBChoose).setOnClickListener(v -> PhotoUploader.choose(this, 1, REQUEST_HEAD));
    }

    private void showHead(String url) {
        // With no stored URL, the image from the layout is left as it is.
        if (ObjectUtils.isNotEmpty(url)) {
            ImageLoader.get().loadImage((ImageView) findViewById(R.id.mIvHead), url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> paths = PhotoUploader.paths(resultCode, data);
        // Only the first path of a successful pick for REQUEST_HEAD is used; a cancelled pick
        // gives no paths and does nothing.
        if (requestCode == REQUEST_HEAD && !paths.isEmpty()) {
            // Business type 1 marks head image uploads, against 2 for ID cards and 3 for feedback.
            PhotoUploader.upload(this, paths.get(0), 1, this::setHead);
        }
    }

    @SuppressLint("CheckResult")
    private void setHead(String url) {
        XHttpProxy.proxy(Api.IMember.class).setHeadImg(url)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object msg) {
                        UserManager.getInstance().setHeadImage(url);
                        // The new URL is posted so pages that listen on memberInfoUpdateBus can
                        // refresh their head image.
                        EventTagBus.memberInfoUpdateBus().post(url);
                        showHead(url);
                    }
                });
    }
}
