/*
 * Binds the address edit layout's views to the fragment's fields and wires four of them to its
 * click handlers. The constructor finds each view in source by id, casts it to the field's type
 * and stores it on target. For the back, save, area and default-address views it also keeps the
 * view in a field of its own and sets a debouncing listener that calls back into target. unbind
 * may run only once; it clears the fragment's fields and removes those four listeners.
 */
package com.calnovo.mall.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.calnovo.mall.widget.edittext.CustomClearEditText;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public class MemberAddressEditFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind detects a
     * second call.
     */
    private MemberAddressEditFragment target;
    /**
     * These four fields keep the clickable views apart from the fragment's fields, so unbind can
     * still reach them to remove their listeners after it has nulled the target's references.
     */
    private View viewBack;

    private View viewSave;

    private View viewArea;

    private View viewDefaultAddress;

    @UiThread
    public MemberAddressEditFragment_ViewBinding(final MemberAddressEditFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, using this description in its message, when the id is not found
        // under source. A layout missing any of these ids therefore fails at binding time instead
        // of leaving a null field.
        view = Utils.findRequiredView(source, R.id.mTvBack, "field 'mTvBack' and method 'onViewClicked'");
        // castView throws if the found view is not of the given class, so the layout's widget and
        // the field's declared type must agree.
        target.mTvBack = Utils.castView(view, R.id.mTvBack, "field 'mTvBack'", XUIAlphaImageView.class);
        viewBack = view;
        // The debouncing listener ignores a click that arrives too soon after one it has just
        // handled, then forwards the view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener keeps a reference to target, which is why unbind must
                // detach it.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", androidx.appcompat.widget.AppCompatTextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", androidx.appcompat.widget.AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", XUIAlphaTextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.mLlTop, "field 'mLlTop'", RelativeLayout.class);
        target.mCEReceiving = Utils.findRequiredViewAsType(source, R.id.mCEReceiving, "field 'mCEReceiving'", CustomClearEditText.class);
        target.mCEMobile = Utils.findRequiredViewAsType(source, R.id.mCEMobile, "field 'mCEMobile'", CustomClearEditText.class);
        view = Utils.findRequiredView(source, R.id.mLlArea, "field 'mLlArea' and method 'onViewClicked'");
        target.mLlArea = Utils.castView(view, R.id.mLlArea, "field 'mLlArea'", XUIAlphaLinearLayout.class);
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCEAddressDetail = Utils.findRequiredViewAsType(source, R.id.mCEAddressDetail, "field 'mCEAddressDetail'", CustomClearEditText.class);
        // The switch goes to onDefaultAddressClicked, not onViewClicked, so its handling stays
        // apart from the back, save and area views.
        view = Utils.findRequiredView(source, R.id.mSBDefaultAddress, "field 'mSBDefaultAddress' and method 'onDefaultAddressClicked'");
        target.mSBDefaultAddress = Utils.castView(view, R.id.mSBDefaultAddress, "field 'mSBDefaultAddress'", SwitchButton.class);
        viewDefaultAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDefaultAddressClicked(v);
            }
        });
        target.mLlDefaultAddress = Utils.findRequiredViewAsType(source, R.id.mLlDefaultAddress, "field 'mLlDefaultAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAddressEditFragment target = this.target;
        // This throws on a second call, because the first call set this.target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvArea = null;
        target.mTvSave = null;
        target.mLlTop = null;
        target.mCEReceiving = null;
        target.mCEMobile = null;
        target.mLlArea = null;
        target.mCEAddressDetail = null;
        target.mSBDefaultAddress = null;
        target.mLlDefaultAddress = null;
        // Removing the listeners frees the anonymous classes that hold target, so these views no
        // longer keep the fragment alive.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewDefaultAddress.setOnClickListener(null);
        viewDefaultAddress = null;
    }
}
