/*
 * Shows one remote image on an about page. The image address comes from a string resource, and
 * Glide loads it as a bitmap in initViews, which is the only method here that does anything.
 * initViews dereferences mIvAboutMhdm, so that view must already be bound when it runs.
 */
package com.calnovo.mall.fragment.setting;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.utils.view.ViewUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * 关于页面
 */
@Page(name = "关于示例", anim = CoreAnim.none)
public class SettingAboutDmFragment extends BaseLazyFragment {


    @BindView(R.id.mIvAboutMhdm)
    ImageView mIvAboutMhdm;

    /**
     * The remote image shown on this page, from the setting about_image_url; no other code depends on it.
     */
    private String imageUrl;
    @Override
    protected void initViews() {
        imageUrl = getString(R.string.about_image_url);
        // Loading into a SimpleTarget instead of the view itself hands the decoded bitmap to
        // onResourceReady. DiskCacheStrategy.ALL keeps both the source and the decoded data on
        // disk, and dontAnimate skips any transition.
        Glide.with(mIvAboutMhdm.getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_pre_large).error(R.drawable.ic_pre_large).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Glide does not set the result on the view; ViewUtils applies it with the
                        // ARGB_8888 config.
                        ViewUtils.setBitmapToImg(mIvAboutMhdm, resource, Bitmap.Config.ARGB_8888);
                    }
                });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_about_dm;
    }
}
