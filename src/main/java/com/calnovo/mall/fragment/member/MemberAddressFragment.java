/*
 * Shows the member's addresses as a paged, refreshable list and opens the edit page to add or
 * change an address. loadData requests one page through the HTTP proxy. On page 1, an empty result
 * shows the no-data panel; any other result goes to the base class's handleData, which uses the
 * inherited page, pageSize and adapter fields. Tapping a row opens the edit page with that
 * address, and the add buttons open it empty. Any returned result triggers a refresh. Header and
 * button clicks enter onViewClicked, which passes the call to SingleClickAspectJ through a join
 * point and closure; only if the aspect proceeds does handleViewClicked run.
 */
package com.calnovo.mall.fragment.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calnovo.mall.R;
import com.calnovo.mall.adapter.base.rv.BaseRVHolder;
import com.calnovo.mall.adapter.base.rv.BaseRVLoadMoreAdapter;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseRefreshRVFragment;
import com.calnovo.mall.core.http.subscriber.TipRequestSubscriber;
import com.calnovo.mall.model.member.MemberAddressInfoBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.widget.smartrefresh.BackTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description：我的地址fragment
 */
@Page(anim = CoreAnim.none, name = "我的地址")
public class MemberAddressFragment extends BaseRefreshRVFragment<MemberAddressInfoBean> {

    /**
     * Sent with both the add and edit page openings. onFragmentResult refreshes without checking
     * this code or the result code.
     */
    public static final int ADDRESS_REQUEST_CODE = 3001;

    /**
     * Built once by the static initializer; each click creates a new JoinPoint from it.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint = null;
    private static Annotation singleClickAnnotation;

    @BindView(R.id.mTvBack)
    XUIAlphaImageView mTvBack;
    @BindView(R.id.mTvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R.id.mTvAddNewAddress)
    XUIAlphaTextView mTvAddNewAddress;
    @BindView(R.id.mLlTop)
    RelativeLayout mLlTop;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLLStateLayout)
    StatefulLayout mLLStateLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mBTVTop)
    BackTopView mBTVTop;
    @BindView(R.id.mSBAddAddress)
    SuperButton mSBAddAddress;
    @BindView(R.id.mLlNoData)
    LinearLayout mLlNoData;

    static {
        // Runs when the class is initialized, so viewClickedJoinPoint is set before any click can
        // reach onViewClicked.
        initJoinPoints();
    }

    /**
     * Builds the join point used to route onViewClicked through the @SingleClick aspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MemberAddressFragment.java", MemberAddressFragment.class);
        // The signature describes public void onViewClicked(View view) in this class, so the
        // aspect sees the same method it would for a direct call.
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.member.MemberAddressFragment",
                        "android.view.View", "view", "", "void"), 188);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_address;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // Pads the custom top bar by the status bar's height so the bar's content is not drawn
        // under the status bar.
        BarUtils.addPaddingTopEqualStatusBarHeight(mLlTop);
        initView(null);
        // Comes after initView because the adapter setup configures mRecyclerView, which must
        // already be bound.
        initAdapter();
    }

    @Override
    protected TitleBar initTitle() {
        // No TitleBar is created; the layout's own mLlTop bar with mTvBack and mTvTitle serves as
        // the header.
        return null;
    }

    /**
     * The header's add button is hidden when the list is empty and shown when it has data.
     */
    private void updateTitle(String title, boolean isShow) {
        mTvTitle.setText(title);
        mTvAddNewAddress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initAdapter() {
        // The guard means the adapter and its listener are created only once, even if initViews
        // runs again.
        if (adapter == null) {
            adapter = new BaseRVLoadMoreAdapter<MemberAddressInfoBean>(R.layout.adapter_item_address) {
                @Override
                public void onBindVH(@NonNull BaseRVHolder holder, MemberAddressInfoBean bean, int position) {
                    // A null bean leaves the row's views as they were.
                    if (bean != null) {
                        String strName = bean.getName();
                        String strMobile = bean.getTel();
                        String strProvinceName = ConvertUtils.convertNullString("", bean.getProvinceName());
                        String strCityName = ConvertUtils.convertNullString("", bean.getCityName());
                        String strCountyName = ConvertUtils.convertNullString("", bean.getCountyName());
                        String strAddressDetail = ConvertUtils.convertNullString("", bean.getAddressDetail());
                        int defaultAdd = bean.getDefaultAdd();
                        // The address parts are joined with tabs, including a trailing tab:
                        // province A, city B, county C and detail D give "A\tB\tC\tD\t". The
                        // default tag is shown only when defaultAdd is 0.
                        holder.setText(R.id.mTvName, strName)
                                .setText(R.id.mTvMobile, strMobile)
                                .setText(R.id.mTvAddress, strProvinceName + "\t" + strCityName + "\t" + strCountyName + "\t" + strAddressDetail + "\t")
                                .setVisible(R.id.mTvDefault, defaultAdd == 0);
                    }
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // This reads the fragment's adapter field rather than the callback's adapter
                    // parameter, which shadows it; position indexes into that adapter's data list.
                    MemberAddressInfoBean bean = MemberAddressFragment.this.adapter.getData().get(position);
                    // The bean is passed under the key "_object" so the edit page can work on the
                    // tapped address; the request code matches the one used by the add buttons.
                    openPageForResult(MemberAddressEditFragment.class, "_object", bean, ADDRESS_REQUEST_CODE);
                }
            });
            // Sets up the list with 1dp dividers in the given color.
            WidgetUtils.initRecyclerView(mRecyclerView, DensityUtils.dp2px(1f), ResUtils.getColor(R.color.app_color_F1F1F1));
            setupLoadMore();
        }
    }

    /**
     * 请求列表信息
     */
    @Override
    protected void loadData() {
        // page and pageSize come from the base fragment, which advances them for refresh and
        // load-more.
        loadAddressList(page, pageSize);
    }

    /**
     * 获取某个人地址列表
     */
    @SuppressLint("CheckResult")
    private void loadAddressList(int page, int pageSize) {
        // Binding to the fragment's lifecycle ties the request to the page, so a response is not
        // delivered to a fragment that has been torn down.
        XHttpProxy.proxy(Api.IMember.class)
                .getAddressList(page, pageSize)
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new TipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object t) {
                        // The response object is treated as the address list.
                        showAddressList((List<MemberAddressInfoBean>) t);
                    }

                    protected void showAddressList(List<MemberAddressInfoBean> result) {
                        // An empty result counts as no data only on page 1. An empty page 2, for
                        // example, goes to the else branch and passes an empty list to handleData
                        // with the list title kept.
                        if (MemberAddressFragment.this.page == 1 && ObjectUtils.isEmpty(result)) {
                            mLlNoData.setVisibility(View.VISIBLE);
                            updateTitle(getString(R.string.text_mine_address), false);
                            // ends the refresh, so the next autoRefresh (after an add) reloads
                            mRefreshLayout.finishRefresh(0);
                        } else {
                            mLlNoData.setVisibility(View.GONE);
                            List<MemberAddressInfoBean> lstData = new ArrayList<>();
                            // A null or empty result is replaced by a new empty list, so
                            // handleData never receives null.
                            if (ObjectUtils.isNotEmpty(result)) {
                                lstData = result;
                            }
                            MemberAddressFragment.this.handleData(lstData);
                            updateTitle(getString(R.string.text_receiving_address), true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The subscriber's own error handling runs first, then the message goes to
                        // the base fragment's onLoadError.
                        super.onError(e);
                        onLoadError(e.getMessage());
                    }
                });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The no-data panel is hidden before the refresh; showAddressList shows it again if page 1
        // is still empty.
        mLlNoData.setVisibility(View.GONE);
        startRefresh();
    }

    /**
     * The real body of onViewClicked, reached only when the aspect proceeds through
     * OnViewClickedClosure. Both add buttons open the edit page with no bean, unlike a row tap.
     */
    static final void handleViewClicked(MemberAddressFragment fragment, View view, JoinPoint joinPoint) {
        // Ids other than these three are ignored.
        switch (view.getId()) {
            case R.id.mSBAddAddress:
            case R.id.mTvAddNewAddress:
                // Unlike a row tap, no bean is passed, so the edit page opens without an existing
                // address.
                fragment.openPageForResult(MemberAddressEditFragment.class, ADDRESS_REQUEST_CODE);
                break;
            case R.id.mTvBack:
                fragment.popToBack();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the click handling through SingleClickAspectJ, which filters repeated clicks.
     */
    @OnClick({R.id.mTvBack, R.id.mTvAddNewAddress, R.id.mSBAddAddress})
    @SingleClick
    public void onViewClicked(View view) {
        try {
            // The fragment is both this and the target of the join point, and the view is its
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The order of state (fragment, view, join point) must match the indices that
            // OnViewClickedClosure.run reads.
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = MemberAddressFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect decides whether the click goes through. If it proceeds, the closure runs
            // handleViewClicked; otherwise nothing happens for this click.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the reflection lookup or the aspect, checked ones included, is
            // rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does no runtime check, so a checked throwable passes
        // without being declared; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Holds the fragment, view and join point in AroundClosure's state array so the aspect can run
     * the real handler later.
     */
    private static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] args) {
            super(args);
        }

        @Override // org.aspectj.runtime.internal.AroundClosure
        public Object run(Object[] args) {
            // The args parameter is ignored; the values come from the state captured in the
            // constructor.
            MemberAddressFragment.handleViewClicked((MemberAddressFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
            // Returns null because onViewClicked returns nothing.
            return null;
        }
    }
}
