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
// l() (getLayoutId()), then runs initArgs() and i() (initPage: m() = initViews(), n() = initListeners()).
// Pages open pages, pop back and hand a result to the page that opened them for one.
public abstract class XPageFragment extends Fragment {
    View root;
    XPageFragment opener;
    int requestCode = -1;
    private int resultCode;
    private Intent resultData;

    public interface PopCallback {
        void a();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int l() {
        return getLayoutId();
    }

    protected void initArgs() {
    }

    /** initPage */
    protected void i() {
        m();
        n();
    }

    protected void initViews() {
    }

    protected void m() {
        initViews();
    }

    protected void initListeners() {
    }

    protected void n() {
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(l(), container, false);
        initArgs();
        i();
        return root;
    }

    /** getRootView */
    protected View F() {
        return root;
    }

    /** findViewById */
    protected View c(int id) {
        return root.findViewById(id);
    }

    /** getPageName: the @Page name. */
    protected String G() {
        return PageConfig.nameOf(getClass());
    }

    /** getPageTitle */
    protected String D() {
        return G();
    }

    public Fragment openPage(Class<? extends XPageFragment> cls) {
        return a(cls, null);
    }

    public Fragment b(Class<? extends XPageFragment> cls) {
        return a(cls, null);
    }

    public Fragment openPage(Class<? extends XPageFragment> cls, Bundle args) {
        return a(cls, args);
    }

    public Fragment a(Class<? extends XPageFragment> cls, Bundle args) {
        return XPageActivity.open(getActivity(), this, cls, null, args, true, false, -1);
    }

    public Fragment openPage(Class<? extends XPageFragment> cls, Bundle args, CoreAnim anim) {
        return a(cls, args);
    }

    public Fragment openPageForResult(Class<? extends XPageFragment> cls, int requestCode) {
        return a(cls, requestCode);
    }

    public Fragment a(Class<? extends XPageFragment> cls, int requestCode) {
        return XPageActivity.open(getActivity(), this, cls, null, null, true, false, requestCode);
    }

    /** Opens the page for a result with the value (a Serializable) under the key. */
    public Fragment openPageForResult(Class<? extends XPageFragment> cls, String key, Object value, int requestCode) {
        return a(cls, key, value, requestCode);
    }

    public Fragment a(Class<? extends XPageFragment> cls, String key, Object value, int requestCode) {
        Bundle args = new Bundle();
        args.putSerializable(key, (Serializable) value);
        return XPageActivity.open(getActivity(), this, cls, null, args, true, false, requestCode);
    }

    public Fragment openPage(String name, Bundle args) {
        return a(name, args);
    }

    public Fragment a(String name, Bundle args) {
        return a(name, args, CoreAnim.none, true, false);
    }

    public Fragment openPage(String name, Bundle args, CoreAnim anim, boolean addToBackStack, boolean newActivity) {
        return a(name, args, anim, addToBackStack, newActivity);
    }

    public Fragment a(String name, Bundle args, CoreAnim anim, boolean addToBackStack, boolean newActivity) {
        return XPageActivity.open(getActivity(), this, null, name, args, addToBackStack, newActivity, -1);
    }

    /** popToBack: pops the top page of the activity, or finishes it at the last one. */
    public void A() {
        ((XPageActivity) getActivity()).j();
    }

    public void popToBack() {
        A();
    }

    /** popToBack after running the callback (e.g. to set the result). */
    public void a(PopCallback callback) {
        callback.a();
        A();
    }

    /** setFragmentResult: handed to the opener when this page is popped. */
    public void a(int resultCode, Intent data) {
        this.resultCode = resultCode;
        resultData = data;
    }

    public void setFragmentResult(int resultCode, Intent data) {
        a(resultCode, data);
    }

    /** onFragmentResult */
    public void a(int requestCode, int resultCode, Intent data) {
        onFragmentResult(requestCode, resultCode, data);
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    void sendResult() {
        if (opener != null && requestCode >= 0) {
            opener.a(requestCode, resultCode, resultData);
        }
    }
}
