/*
 * Binds the address list layout's views to the fragment's fields and sends three of them to
 * onViewClicked. The constructor finds each view by id and casts it to the field's type. The back,
 * header-add and add-address views also get a debouncing listener, so a click is filtered twice:
 * once here and again by the @SingleClick aspect inside onViewClicked. unbind may run only once
 * and clears the fields and those listeners.
 */
package com.calnovo.mall.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.smartrefresh.BackTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class MemberAddressFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which throws if it is already null.
     */
    private MemberAddressFragment target;
    /**
     * Kept apart from the fragment's fields so unbind can still remove the listener after nulling
     * the target's references; the same holds for the next two fields.
     */
    private View viewBack;

    private View viewAddNewAddress;

    private View viewAddAddress;

    @UiThread
    public MemberAddressFragment_ViewBinding(final MemberAddressFragment target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is absent from the layout, so every id bound here
        // must exist in the inflated view.
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        // Fails if the view is not the declared class.
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", XUIAlphaImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners forward to the same method, which tells the views apart by
                // id.
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", androidx.appcompat.widget.AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.mTvAddNewAddress, "field 'mTvAddNewAddress' and method 'onViewClicked'");
        target.mTvAddNewAddress = Utils.castView(view, R.id.mTvAddNewAddress, "field 'mTvAddNewAddress'", XUIAlphaTextView.class);
        viewAddNewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
        // The list, refresh and state views get no listener; the base fragment drives them.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLLStateLayout = Utils.findRequiredViewAsType(source, R.id.mLLStateLayout, "field 'mLLStateLayout'", StatefulLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mBTVTop = Utils.findRequiredViewAsType(source, R.id.mBTVTop, "field 'mBTVTop'", BackTopView.class);
        view = Utils.findRequiredView(source, R.id.mSBAddAddress, "field 'mSBAddAddress' and method 'onViewClicked'");
        target.mSBAddAddress = Utils.castView(view, R.id.mSBAddAddress, "field 'mSBAddAddress'", SuperButton.class);
        viewAddAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.mLlNoData, "field 'mLlNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAddressFragment target = this.target;
        // A second call throws, because the first call cleared this.target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvAddNewAddress = null;
        target.mLlTop = null;
        target.mRecyclerView = null;
        target.mLLStateLayout = null;
        target.mRefreshLayout = null;
        target.mBTVTop = null;
        target.mSBAddAddress = null;
        target.mLlNoData = null;
        // Detaching the listeners drops the anonymous classes that hold target, so the views no
        // longer reach the fragment.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddNewAddress.setOnClickListener(null);
        viewAddNewAddress = null;
        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;
    }
}
