/*
 * Full-screen viewer for the feedback photos, with a delete action. initData copies the _object
 * list, so deletions do not touch the caller's list. initViews sets a pager adapter over that
 * copy, opens it at _index and keeps the n/total title in sync. onViewClicked removes the current
 * photo and sets the shorter list as the page result.
 */
package com.calnovo.mall.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.preview.view.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈图片查看器: pages through the feedback photos (_object, from _index); delete removes the
 * shown one and hands the rest back as the page result (_object).
 */
@Page(name = "意见反馈图片查看器", anim = CoreAnim.slide)
public class SettingFeedbackPhotoViewFragment extends BaseLazyFragment {

    PhotoViewPager mPhotoViewPager;
    XUIAlphaImageView mTvBack;
    AppCompatTextView mTvTitle;
    XUIAlphaImageView mTvDelete;
    RelativeLayout mLlTop;

    private ArrayList<String> photos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_feedback_photo_view;
    }

    @Override
    protected boolean isTitleBarHidden() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // Wrapping the argument in a new ArrayList copies it and gives a list that supports
        // remove.
        photos = new ArrayList<>((List<String>) requireArguments().getSerializable("_object"));
    }

    @Override
    protected void initViews() {
        mPhotoViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                container.addView(image);
                ImageLoader.get().loadImage(image, photos.get(position));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so after a delete
                // the pages move to their new indexes instead of showing the removed image.
                return POSITION_NONE;
            }
        });
        mPhotoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        mPhotoViewPager.setCurrentItem(requireArguments().getInt("_index"));
        // The title is also set directly, since selecting item 0 on a new pager does not fire
        // onPageSelected.
        showTitle();
    }

    private void showTitle() {
        // Positions start at zero, so the title is the index plus one over the count, e.g. the
        // second of three shows 2/3.
        mTvTitle.setText((mPhotoViewPager.getCurrentItem() + 1) + "/" + photos.size());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.mTvDelete) {
            photos.remove(mPhotoViewPager.getCurrentItem());
            // The result is set on every delete, so leaving the page at any point returns the list
            // as it is now.
            setFragmentResult(Activity.RESULT_OK, new Intent().putExtra("_object", photos));
            // With photos left, the pager refreshes and the page stays open; after the last photo
            // is removed, or when any other view is clicked, the page closes.
            if (!photos.isEmpty()) {
                mPhotoViewPager.getAdapter().notifyDataSetChanged();
                showTitle();
                return;
            }
        }
        popToBack();
    }
}
