/*
 * Feedback form with text and up to MAX_PHOTOS uploaded photos. Picked photos come back through
 * onActivityResult; each path is uploaded, its URL is appended to photos, and showPhotos rebuilds
 * the thumbnail row. Tapping a thumbnail opens the viewer with a copy of the list, and
 * onFragmentResult replaces photos with the list the viewer returns. submit sends the trimmed text
 * and the comma-joined URLs to submitOpinion.
 */
package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovo.mall.R;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.ArrayList;

/**
 * 意见反馈: the text and up to MAX_PHOTOS photos, each uploaded when picked; a photo opens the
 * viewer, which may delete it; submitOpinion sends all image URLs in one urlList string.
 */
@Page(name = "意见反馈", anim = CoreAnim.none)
public class SettingFeedbackFragment extends BaseLazyFragment {

    static final int MAX_PHOTOS = 3;
    private static final int REQUEST_PICK = 102;
    private static final int REQUEST_VIEW = 103;

    /**
     * Holds upload URLs, not local paths, in display order; the viewer's result replaces it
     * wholesale.
     */
    private ArrayList<String> photos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_feedback;
    }

    @Override
    protected void initViews() {
        // The picker's maximum is the remaining room, e.g. with 1 photo held it allows 2 more.
        findViewById(R.id.mTvAddPhoto).setOnClickListener(v -> PhotoUploader.choose(this, MAX_PHOTOS - photos.size(), REQUEST_PICK));
        findViewById(R.id.mSBSubmit).setOnClickListener(v -> submit());
    }

    private void showPhotos() {
        LinearLayout box = (LinearLayout) findViewById(R.id.mLlPhotos);
        // Thumbnails are rebuilt from scratch each time, so the indexes handed to the viewer match
        // the current list.
        box.removeAllViews();
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < photos.size(); i++) {
            ImageView image = new ImageView(getContext());
            // Each thumbnail's option carries its own index i, so the viewer opens on the tapped
            // photo; the list is copied when the thumbnail is clicked.
            PageOption viewer = new PageOption(SettingFeedbackPhotoViewFragment.class).setRequestCode(REQUEST_VIEW).putInt("_index", i);
            image.setOnClickListener(v -> openPageWithOption(viewer, "_object", new ArrayList<>(photos)));
            box.addView(image, size, size);
            ImageLoader.get().loadImage(image, photos.get(i));
        }
        findViewById(R.id.mTvAddPhoto).setVisibility(photos.size() < MAX_PHOTOS ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK) {
            for (String path : PhotoUploader.paths(resultCode, data)) {
                PhotoUploader.upload(this, path, 3, url -> {
                    // Uploads finish independently, so each callback checks the cap again, and a
                    // URL that arrives after the list is full is dropped.
                    if (photos.size() < MAX_PHOTOS) {
                        photos.add(url);
                        showPhotos();
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIEW && data != null) {
            // The viewer's list replaces the local one, so deletions made in the viewer carry
            // over.
            photos = (ArrayList<String>) data.getSerializableExtra("_object");
            showPhotos();
        }
    }

    @SuppressLint("CheckResult")
    private void submit() {
        String content = ((EditText) findViewById(R.id.mEtContent)).getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.showShort(getString(R.string.text_feedback_empty));
            return;
        }
        // URLs are joined by commas into one field, e.g. two photos become "u1,u2".
        XHttpProxy.proxy(Api.IMember.class).submitOpinion(content, String.join(",", photos))
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object msg) {
                        ToastUtil.showShort(getString(R.string.text_feedback_success));
                        popToBack();
                    }
                });
    }
}
