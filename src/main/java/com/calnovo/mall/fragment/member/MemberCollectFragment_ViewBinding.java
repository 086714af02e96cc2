/*
 * Looks up mLLStateLayout by id, casts it and stores it on the fragment; unbind clears the field
 * and may run only once.
 */
package com.calnovo.mall.fragment.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.mall.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class MemberCollectFragment_ViewBinding implements Unbinder {
    private MemberCollectFragment target;

    @UiThread
    public MemberCollectFragment_ViewBinding(MemberCollectFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a StatefulLayout.
        target.mLLStateLayout = Utils.findRequiredViewAsType(source, R.id.mLLStateLayout, "field 'mLLStateLayout'", StatefulLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCollectFragment target = this.target;
        // A second call throws, because the first call set this.target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // No listeners were set, so clearing the field is all unbind needs to do.
        target.mLLStateLayout = null;
    }
}
