/*
 * Shows the signed-in member's profile card on the "mine" tab and routes taps on its entries to
 * other screens. Profile data comes from UserManager's cached user on lazy load and on each resume
 * after the first, or from the member info API when a pull-to-refresh runs with an access token. A
 * successful fetch is cached back into UserManager before the card is redrawn, and a failed one
 * redraws from the cache. Taps bound through ButterKnife enter onViewClicked, which wraps the real
 * handler in an AspectJ closure and lets SingleClickAspectJ decide whether handleViewClick runs;
 * that handler checks login first, then dispatches on the tapped view id.
 */
package com.calnovo.mall.fragment.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.member.MemberMineAddressActivity;
import com.calnovo.mall.constant.Api;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.core.http.subscriber.NoTipRequestSubscriber;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.user.UserBean;
import com.calnovo.mall.utils.assist.ConvertUtils;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.assist.UpdateDataProvider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaRelativeLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.display.BarUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * APP-我的
 *
 */
@Page(name = "我的", anim = CoreAnim.none)
public class MineFragment extends BaseLazyFragment {
    /**
     * Built once by the static initializer and reused as the static part of every click's
     * JoinPoint.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    private static Annotation singleClickAnnotation;
    /**
     * Gets top padding equal to the status bar height in initViews, and is also a click target
     * that opens member info.
     */
    @BindView(R.id.mRlTop)
    RelativeLayout mRlTop;
    @BindView(R.id.mIvHead)
    RadiusImageView mIvHead;
    @BindView(R.id.mLlNoLoginStatus)
    XUIAlphaLinearLayout mLlNoLoginStatus;
    @BindView(R.id.mTvName)
    AppCompatTextView mTvName;
    @BindView(R.id.mTvPhone)
    AppCompatTextView mTvPhone;
    @BindView(R.id.mSTVAuth)
    SuperTextView mSTVAuth;
    @BindView(R.id.mIvGender)
    AppCompatImageView mIvGender;
    @BindView(R.id.mRlLoginStatus)
    RelativeLayout mRlLoginStatus;
    @BindView(R.id.mTvInviteCode)
    AppCompatTextView mTvInviteCode;
    @BindView(R.id.mTvCopyInviteCode)
    XUIAlphaTextView mTvCopyInviteCode;
    @BindView(R.id.mAlSubscription)
    XUIAlphaImageView mAlSubscription;
    @BindView(R.id.mIvMineHouse)
    AppCompatImageView mIvMineHouse;
    @BindView(R.id.mRlMineHouse)
    XUIAlphaRelativeLayout mRlMineHouse;
    @BindView(R.id.mIvMineMhdm)
    AppCompatImageView mIvMineMhdm;
    @BindView(R.id.mRlMineMhdm)
    XUIAlphaRelativeLayout mRlMineMhdm;
    @BindView(R.id.mIvOrder)
    AppCompatImageView mIvOrder;
    @BindView(R.id.mRlMineOrder)
    XUIAlphaRelativeLayout mRlMineOrder;
    @BindView(R.id.mIvCollection)
    AppCompatImageView mIvCollection;
    @BindView(R.id.mRlMineCollection)
    XUIAlphaRelativeLayout mRlMineCollection;
    @BindView(R.id.mIvMineFootPrint)
    AppCompatImageView mIvMineFootPrint;
    @BindView(R.id.mRlMineFootPrint)
    XUIAlphaRelativeLayout mRlMineFootPrint;
    @BindView(R.id.mIvWallet)
    AppCompatImageView mIvWallet;
    @BindView(R.id.mRlMineWallet)
    XUIAlphaRelativeLayout mRlMineWallet;
    @BindView(R.id.mIvAddress)
    AppCompatImageView mIvAddress;
    @BindView(R.id.mRlMineAddress)
    XUIAlphaRelativeLayout mRlMineAddress;
    @BindView(R.id.mIvMessage)
    AppCompatImageView mIvMessage;
    @BindView(R.id.mRlMessage)
    XUIAlphaRelativeLayout mRlMessage;
    @BindView(R.id.mIvSuggestion)
    AppCompatImageView mIvSuggestion;
    @BindView(R.id.mRlSuggestion)
    XUIAlphaRelativeLayout mRlSuggestion;
    @BindView(R.id.mIvAboutMhdm)
    AppCompatImageView mIvAboutMhdm;
    @BindView(R.id.mRlAboutMhdm)
    XUIAlphaRelativeLayout mRlAboutMhdm;
    @BindView(R.id.mIvContractService)
    AppCompatImageView mIvContractService;
    @BindView(R.id.mRlContractService)
    XUIAlphaRelativeLayout mRlContractService;
    @BindView(R.id.mRlShare)
    XUIAlphaRelativeLayout mRlShare;
    @BindView(R.id.mIvSetting)
    AppCompatImageView mIvSetting;
    @BindView(R.id.mRlSetting)
    XUIAlphaRelativeLayout mRlSetting;
    /**
     * Pull-down only: load-more is turned off in initRefreshListener, and a refresh ends through
     * finishRefresh.
     */
    @BindView(R.id.mRefreshLayout)
    com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mIvShare)
    AppCompatImageView mIvShare;
    /**
     * Lets onResume skip its first call, so the first display is left to onLazyLoad and only later
     * resumes redraw from the cache.
     */
    private boolean firstResume=true;

    static {
        // Runs when the class loads, so the static part exists before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    /**
     * 初始化 onViewClicked 的切点信息
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        // The signature describes onViewClicked as a public void method taking one View named
        // view; it must match the real method for the aspect to see the right join point.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calnovo.mall.fragment.home.MineFragment", "android.view.View", "view",
                        "", "void"), 327);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume the card is redrawn from UserManager, so changes cached elsewhere
        // while this page was hidden show up; a null user switches the card to the logged-out
        // state.
        if (!firstResume){
            showUserInfo(UserManager.getInstance().getUser());
        }
        firstResume=false;
    }

    /**
     * A null user means logged out, or logged in with no cached profile, and shows the login
     * prompt. Empty head image, nickname or mobile leave the old image or text in place rather
     * than clearing it.
     */
    private void showUserInfo(UserBean userBean) {
        if (userBean != null) {
            mLlNoLoginStatus.setVisibility(View.GONE);
            mRlLoginStatus.setVisibility(View.VISIBLE);
            mIvGender.setVisibility(View.VISIBLE);

            String mHeadImage = userBean.getHeadImage();
            String gender = userBean.getGender();
            String nickName = userBean.getNickName();
            String mobile = userBean.getMobile();
            String inviteCode = userBean.getInviteCode();
            int isIdent = userBean.getIsIdent();
            if (ObjectUtils.isNotEmpty(mHeadImage)) {
                ImageLoader.get().loadImage(mIvHead, ConvertUtils.convertImgUrl(mHeadImage));
            }
            if (ObjectUtils.isNotEmpty(nickName)) {
                mTvName.setText(nickName);
            }
            if (ObjectUtils.isNotEmpty(mobile)) {
                mTvPhone.setText(mobile);
            }
            // "female".equals is null-safe: a null or any other gender value, such as "male",
            // picks the man icon.
            mIvGender.setImageResource("female".equals(gender) ? R.drawable.ic_women : R.drawable.ic_man);
            // Only isIdent == 1 shows the authenticated text; 0 or any other value shows the
            // not-authenticated text.
            mSTVAuth.setText(ResUtils.getString(isIdent == 1 ? R.string.mine_had_auth : R.string.mine_no_auth));
            mTvInviteCode.setText(String.format(getString(R.string.text_invite_code), inviteCode));
        } else {//未登录或者登录没有用户信息时
            mLlNoLoginStatus.setVisibility(View.VISIBLE);
            mRlLoginStatus.setVisibility(View.GONE);
            mIvGender.setVisibility(View.GONE);
            // Resets the avatar because the logged-in branch only loads an image when one is
            // present.
            mIvHead.setImageResource(R.drawable.ic_default_logo);
        }
    }

    @Override
    protected void initViews() {
        BarUtils.addPaddingTopEqualStatusBarHeight(mRlTop);
        initRefreshListener();
    }

    private void initRefreshListener() {
        mRefreshLayout.setEnableLoadMore(false);
        // Re-reads the token on each pull, so a user who logged out meanwhile gets the spinner
        // closed at once with no request.
        mRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String accessToken = TokenManager.getInstance().getAccessToken();
                if (ObjectUtils.isNotEmpty(accessToken)) {
                    requestUserInfo();
                } else {
                    finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initObservers() {
        UpdateDataProvider.updateMemberVerifyStatus(this);
    }

    @Override
    protected void onLazyLoad() {
        // With a token and a cached user the card is drawn at once. With a token and no cached
        // user, autoRefresh starts a pull after a 500 ms delay, which reaches onRefresh and then
        // requestUserInfo. With no token nothing is drawn, and the layout keeps its default state.
        String accessToken = TokenManager.getInstance().getAccessToken();
        UserBean userBean = UserManager.getInstance().getUser();
        if (ObjectUtils.isNotEmpty(accessToken)) {
            if (ObjectUtils.isNotEmpty(userBean)) {
                showUserInfo(userBean);
            } else {
                mRefreshLayout.autoRefresh(500);
            }
        }
    }

    /**
     * 请求用户信息
     */
    @SuppressLint("CheckResult")
    private void requestUserInfo() {
        // The call goes through XHttpProxy on Api.IMember, and RxLifecycle ties the subscription
        // to this fragment's lifecycle.
        XHttpProxy.proxy(Api.IMember.class).getMyInfo()
                //绑定View的生命周期
                .compose(RxLifecycle.with(this).bindToLifecycle())
                .subscribeWith(new NoTipRequestSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The response body is cast to UserBean, so getMyInfo must return a member
                        // object.
                        saveUserAndRefresh((UserBean) o);
                    }

                    /**
                     * 保存和刷新
                     *
                     * @param userBean
                     */
                    protected void saveUserAndRefresh(UserBean userBean) {
                        // An empty response is neither cached nor shown.
                        if (ObjectUtils.isNotEmpty(userBean)) {
                            // Cached before drawing so later resumes and the invite-code copy read
                            // the same user.
                            UserManager.getInstance().setUser(userBean);
                            finishRefresh();
                            showUserInfo(userBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        //接口异常 || 数据为空，直接获取本地数据 防止请求接口异常导致页面界面无数据
                        UserBean userBean = UserManager.getInstance().getUser();
                        showUserInfo(userBean);
                        finishRefresh();
                    }
                });
    }

    /**
     * 结束刷新动画
     */
    private void finishRefresh() {
        // The null check guards the refresh view; finishRefresh(0) ends the animation with no
        // delay, and is skipped when no refresh is running.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {//刷新没有结束，强制结束刷新
            mRefreshLayout.finishRefresh(0);
        }
    }

    /**
     * Runs only when the aspect proceeds. A failed JumpUtils.judgeLogin check stops every route
     * below, so a logged-out tap never opens these pages.
     */
    static final void handleViewClick(MineFragment fragment, View view, JoinPoint joinPoint) {
        if (!JumpUtils.judgeLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mRlTop://设置
                // The profile header opens the member info settings screen, not the general
                // settings screen.
                XRouter.getInstance().build("/setting/SettingMemberInfoActivity").navigation();
                break;
            case R.id.mSTVAuth:
                JumpUtils.jumpVerify(fragment);
                break;
            case R.id.mAlSubscription:
                JumpUtils.jumpSubscription(true);
                break;
            case R.id.mRlMineHouse:
                // Opens a page registered under this name with a slide animation; the other
                // entries that call openPage follow the same pattern.
                fragment.openPage("我的主页", null, CoreAnim.slide, true, true);
                break;
            case R.id.mRlMineMhdm:
                XRouter.getInstance().build("/subscription/SubscriptionOrderForMineActivity").navigation();
                break;
            case R.id.mRlMineOrder:
                fragment.openPage("商城订单", null, CoreAnim.slide, true, true);
                break;
            case R.id.mRlMineCollection:
                fragment.openPage("我的收藏", null, CoreAnim.slide, true, true);
                break;
            case R.id.mRlMineFootPrint:
                fragment.openPage("我的足迹", null, CoreAnim.slide, true, true);
                break;
            case R.id.mRlMineWallet:
                XRouter.getInstance().build("/wallet/WalletForMineActivity").navigation();
                break;
            case R.id.mRlMineAddress:
                ActivityUtils.startActivity(MemberMineAddressActivity.class);
                break;
            case R.id.mRlMessage:
                fragment.openPage("消息中心", null, CoreAnim.slide, true, true);
                break;
            case R.id.mTvCopyInviteCode:
                // Copies the code held by UserManager, not the text shown in mTvInviteCode.
                fragment.copyToClipboard(UserManager.getInstance().getInviteCode());
                break;
            case R.id.mRlSuggestion:
                XRouter.getInstance().build("/setting/SettingFeedbackActivity").navigation();
                break;
            case R.id.mRlSetting:
            // Both ids share one route to the settings index.
            case R.id.mIvSettingTop:
                XRouter.getInstance().build("/setting/SettingIndexActivity").navigation();
                break;
            case R.id.mRlAboutMhdm:
                XRouter.getInstance().build("/setting/SettingAboutDmActivity").navigation();
                break;
            case R.id.mRlContractService:
                XRouter.getInstance().build("/setting/SettingContractServiceActivity").navigation();
                break;
            case R.id.mRlShare:
                XRouter.getInstance().build("/share/ShareQRCodeActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife sends taps on these ids here. An id listed here with no case in handleViewClick
     * reaches the default branch and does nothing, and a case whose id is not listed is never
     * reached.
     */
    @OnClick({R.id.mRlTop, R.id.mAlSubscription, R.id.mRlMineHouse, R.id.mRlMineMhdm, R.id.mRlMineOrder, R.id.mRlMineCollection, R.id.mRlMineFootPrint, R.id.mRlMineWallet, R.id.mRlMineAddress, R.id.mRlMessage, R.id.mRlSuggestion, R.id.mRlSetting, R.id.mRlAboutMhdm, R.id.mRlContractService, R.id.mRlShare, R.id.mSTVAuth,R.id.mTvCopyInviteCode})
    @SingleClick
    public void onViewClicked(View view) {
        //点击事件经 SingleClick 切面处理，防止重复点击
        try {
            // A new JoinPoint is made for each click, with this fragment as both this and target
            // and the view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            // Order is fixed as fragment, view, join point. OnViewClickedClosure.run reads
            // them by these indexes.
            Object[] closureState = {this, view, joinPoint};
            // The returned ProceedingJoinPoint calls the closure's run when the aspect proceeds;
            // the flag value is passed through as is.
            ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = MineFragment.singleClickAnnotation;
            // Looked up by reflection on the exact signature onViewClicked(View), so renaming the
            // method or changing its parameter would make this lookup throw.
            if (annotation == null) {
                annotation = MineFragment.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(SingleClick.class);
                MineFragment.singleClickAnnotation = annotation;
            }
            // The aspect receives the annotation so it can read the click settings and choose
            // whether to proceed into handleViewClick.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves onViewClicked unwrapped through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the fragment, view and join point in its state array, and carries the tap from the
     * aspect back into handleViewClick.
     */
    private static class OnViewClickedClosure extends AroundClosure {
        public OnViewClickedClosure(Object[] closureState) {
            super(closureState);
        }

        @Override
        public Object run(Object[] args) {
            // Reads the state given to the constructor rather than args, so the order in
            // onViewClicked's closureState must match these indexes.
            Object[] closureState = this.state;
            MineFragment fragment = (MineFragment) closureState[0];
            View view = (View) closureState[1];
            MineFragment.handleViewClick(fragment, view, (JoinPoint) closureState[2]);
            // Returns null because onViewClicked is void and the aspect has no value to pass on.
            return null;
        }
    }
}
