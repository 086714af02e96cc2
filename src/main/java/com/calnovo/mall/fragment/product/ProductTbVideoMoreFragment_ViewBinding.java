/*
 * Links ProductTbVideoMoreFragment's tab strip and pager fields to the views found by id under the
 * root, and clears them on unbind. Both lookups use the required form, so a layout missing either
 * id fails during binding instead of leaving a null field.
 */
package com.calnovo.mall.fragment.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.tab.tablayout.WeTabLayout;

public class ProductTbVideoMoreFragment_ViewBinding implements Unbinder {
    private ProductTbVideoMoreFragment target;

    @UiThread
    public ProductTbVideoMoreFragment_ViewBinding(ProductTbVideoMoreFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", WeTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductTbVideoMoreFragment target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

    }
}
