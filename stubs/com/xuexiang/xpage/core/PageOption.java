package com.xuexiang.xpage.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;

import java.io.Serializable;

// Stand-in for XPage's PageOption (the real library is not served): a page class with its arguments,
// whether the current page stays under it and the request code; open(fragment) opens it from that page.
public class PageOption {
    private final Class<? extends XPageFragment> cls;
    private final Bundle bundle = new Bundle();
    private boolean addToBackStack = true;
    private int requestCode = -1;

    public PageOption(Class<? extends XPageFragment> cls) {
        this.cls = cls;
    }

    /** False: the new page replaces the current one. */
    public PageOption setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    /** The opener gets the page's result in onFragmentResult with this code. */
    public PageOption setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PageOption putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public PageOption putFloat(String key, float value) {
        bundle.putFloat(key, value);
        return this;
    }

    public PageOption putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public PageOption putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public PageOption putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public PageOption putDouble(String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public PageOption putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public PageOption putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Fragment open(XPageFragment from) {
        return XPageActivity.open(from.getActivity(), from, cls, null, bundle, addToBackStack, false, requestCode);
    }
}
