// Stand-in for XUI's BaseGuideActivity (the real library is not served): pages through guide images,
// then opens the activity from getSkipClass(); with no pages it goes there at once.
package com.xuexiang.xui.widget.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

public abstract class BaseGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Object> pages = getGuideResourceList();
        if (pages == null || pages.isEmpty()) {
            skip();
            return;
        }
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(pages.get(position)).into(image);
                if (position == pages.size() - 1) image.setOnClickListener(v -> skip());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    private void skip() {
        startActivity(new Intent(this, getSkipClass()));
        finish();
    }

    /** Guide page images (resource ids, urls, files: anything Glide loads). */
    protected abstract List<Object> getGuideResourceList();

    /** The activity opened after the guide. */
    protected abstract Class<? extends Activity> getSkipClass();
}
