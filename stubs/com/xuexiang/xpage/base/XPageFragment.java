package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.enums.CoreAnim;

import java.io.Serializable;

// Stand-in for XPage's XPageFragment (the real library is not served): a page. onCreateView inflates
// getLayoutId(), then runs initArgs() and initPage() (initViews(), then initListeners()).
// Pages open pages, pop back and hand a result to the page that opened them for one.
public abstract class XPageFragment extends Fragment {
    View root;
    XPageFragment opener;
    int requestCode = -1;
    private int resultCode;
    private Intent resultData;

    public interface PopCallback {
        void run();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initArgs() {
    }

    protected void initPage() {
        initViews();
        initListeners();
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(getLayoutId(), container, false);
        initArgs();
        initPage();
        return root;
    }

    protected View getRootView() {
        return root;
    }

    protected View findViewById(int id) {
        return root.findViewById(id);
    }

    /** getPageName: the @Page name. */
    protected String getPageName() {
        return PageConfig.nameOf(getClass());
    }

    protected String getPageTitle() {
        return getPageName();
    }

    public Fragment openPage(Class<? extends XPageFragment> cls) {
        return openPage(cls, null);
    }

    public Fragment openPage(Class<? extends XPageFragment> cls, Bundle args) {
        return XPageActivity.open(getActivity(), this, cls, null, args, true, false, -1);
    }

    public Fragment openPage(Class<? extends XPageFragment> cls, Bundle args, CoreAnim anim) {
        return openPage(cls, args);
    }

    public Fragment openPageForResult(Class<? extends XPageFragment> cls, int requestCode) {
        return XPageActivity.open(getActivity(), this, cls, null, null, true, false, requestCode);
    }

    /** Opens the page for a result with the value (a Serializable) under the key. */
    public Fragment openPageForResult(Class<? extends XPageFragment> cls, String key, Object value, int requestCode) {
        Bundle args = new Bundle();
        args.putSerializable(key, (Serializable) value);
        return XPageActivity.open(getActivity(), this, cls, null, args, true, false, requestCode);
    }

    public Fragment openPage(String name, Bundle args) {
        return openPage(name, args, CoreAnim.none, true, false);
    }

    public Fragment openPage(String name, Bundle args, CoreAnim anim, boolean addToBackStack, boolean newActivity) {
        return XPageActivity.open(getActivity(), this, null, name, args, addToBackStack, newActivity, -1);
    }

    /** popToBack: pops the top page of the activity, or finishes it at the last one. */
    public void popToBack() {
        ((XPageActivity) getActivity()).popPage();
    }

    /** popToBack after running the callback (e.g. to set the result). */
    public void popToBackForResult(PopCallback callback) {
        callback.run();
        popToBack();
    }

    /** setFragmentResult: handed to the opener when this page is popped. */
    public void setFragmentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    void sendResult() {
        if (opener != null && requestCode >= 0) {
            opener.onFragmentResult(requestCode, resultCode, resultData);
        }
    }
}
