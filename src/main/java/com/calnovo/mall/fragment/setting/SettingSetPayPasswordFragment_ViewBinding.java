/*
 * Ties SettingSetPayPasswordFragment to its layout. The constructor looks up each required view,
 * assigns it to the fragment's bound fields and routes cancel taps to onViewClicked, and unbind
 * reverses all of it. A second unbind throws, because target is null after the first.
 */
package com.calnovo.mall.fragment.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class SettingSetPayPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect that the bindings are
     * already cleared.
     */
    private SettingSetPayPasswordFragment target;

    /**
     * The cancel view, kept only so that unbind can detach its listener.
     */
    private View cancelView;

    /**
     * The required lookups throw when an id is absent or the view has another type, so a
     * mismatched layout fails at bind time.
     */
    @UiThread
    public SettingSetPayPasswordFragment_ViewBinding(final SettingSetPayPasswordFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.mTvCancel, "field 'mTvCancel'", XUIAlphaTextView.class);
        cancelView = view;
        // Taps pass this debouncing filter first, then the SingleClick aspect inside
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
        target.mRecyclerGridKeyboard = Utils.findRequiredViewAsType(source, R.id.mRecyclerGridKeyboard, "field 'mRecyclerGridKeyboard'", RecyclerView.class);
        target.mTvPass1 = Utils.findRequiredViewAsType(source, R.id.mTvPass1, "field 'mTvPass1'", AppCompatTextView.class);
        target.mTvPass2 = Utils.findRequiredViewAsType(source, R.id.mTvPass2, "field 'mTvPass2'", AppCompatTextView.class);
        target.mTvPass3 = Utils.findRequiredViewAsType(source, R.id.mTvPass3, "field 'mTvPass3'", AppCompatTextView.class);
        target.mTvPass4 = Utils.findRequiredViewAsType(source, R.id.mTvPass4, "field 'mTvPass4'", AppCompatTextView.class);
        target.mTvPass5 = Utils.findRequiredViewAsType(source, R.id.mTvPass5, "field 'mTvPass5'", AppCompatTextView.class);
        target.mTvPass6 = Utils.findRequiredViewAsType(source, R.id.mTvPass6, "field 'mTvPass6'", AppCompatTextView.class);
    }

    /**
     * Nulls target before the fields so that a repeated call fails at the check, then clears each
     * bound view and the cancel listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingSetPayPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCancel = null;
        target.mLlTop = null;
        target.mRecyclerGridKeyboard = null;
        target.mTvPass1 = null;
        target.mTvPass2 = null;
        target.mTvPass3 = null;
        target.mTvPass4 = null;
        target.mTvPass5 = null;
        target.mTvPass6 = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
