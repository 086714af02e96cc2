/*
 * Butter Knife binding for the product detail fragment. The constructor looks up the buy,
 * back-home and share views, stores the buy button in the fragment's field and routes all three
 * clicks through debouncing listeners to onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.calnovo.mall.fragment.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ProductDetailForMallFragment_ViewBinding implements Unbinder {
    private ProductDetailForMallFragment target;
    private View buyView;
    private View backHomeView;
    private View shareView;

    @UiThread
    public ProductDetailForMallFragment_ViewBinding(final ProductDetailForMallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so all
        // three ids must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.mSBBuy, "field 'mSBBuy' and method 'onViewClicked'");
        target.mSBBuy = Utils.castView(view, R.id.mSBBuy, "field 'mSBBuy'", SuperButton.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLlBackHome, "method 'onViewClicked'");
        backHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSBShare, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws; otherwise the field and all three
        // listeners are cleared so the views stop referring to the fragment.
        ProductDetailForMallFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mSBBuy = null;
            buyView.setOnClickListener(null);
            buyView = null;
            backHomeView.setOnClickListener(null);
            backHomeView = null;
            shareView.setOnClickListener(null);
            shareView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
