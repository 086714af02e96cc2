/*
 * Registers fragment-scoped listeners on two event-bus channels that refetch the member's profile
 * or real-name verification status and store the result in UserManager. A listener is registered
 * only if an access token exists at the moment of the call. Each event then starts a request bound
 * to the fragment's lifecycle. A non-empty response overwrites the cached value.
 */
package com.calnovo.mall.utils.assist;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import cody.bus.ObserverWrapper;

import com.calnovo.mall.constant.Api;
import com.calnovo.mall.constant.cody.EventTagBus;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.core.http.subscriber.NoTipRequestSubscriber;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.member.MemberVerifyStatusBean;
import com.calnovo.mall.model.user.UserBean;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xutil.common.ObjectUtils;

public class UpdateDataProvider {

    /**
     * The token is checked only once, here, so a fragment that calls this before login never gets
     * the listener, even after a later login.
     */
    public static void updateMemberInfo(BaseFragment baseFragment) {
        if (ObjectUtils.isNotEmpty(TokenManager.getInstance().getAccessToken())) {
            EventTagBus.memberInfoUpdateBus().observe(baseFragment, new ObserverWrapper<String>() {
                @Override
                public void onChanged(@Nullable String msg) {
                    // The message payload is ignored; any post on the channel triggers a fresh
                    // fetch.
                    getMemberInfo(baseFragment);
                }
            });
        }
    }

    /**
     * 获取用户信息
     */
    @SuppressLint("CheckResult")
    public static void getMemberInfo(BaseFragment fragment) {
        // Binding to the fragment's lifecycle stops the subscription when the fragment ends, so no
        // result is delivered to a dead screen.
        XHttpProxy.proxy(Api.IMember.class).getMyInfo()
                .compose(RxLifecycle.with(fragment).bindToLifecycle())
                .subscribeWith(new NoTipRequestSubscriber<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // An empty response keeps the previously stored user.
                        if (ObjectUtils.isNotEmpty(bean)) {
                            UserManager.getInstance().setUser(bean);
                        }
                    }
                });
    }



    public static void updateMemberVerifyStatus(BaseFragment baseFragment) {
        if (ObjectUtils.isNotEmpty(TokenManager.getInstance().getAccessToken())) {
            EventTagBus.memberVerifyStatusBus().observe(baseFragment, new ObserverWrapper<String>() {
                @Override
                public void onChanged(@Nullable String msg) {
                    // As with the member info listener, the event text is not used.
                    getVerifyStatus(baseFragment);
                }
            });
        }
    }

    /**
     * 实名认证状态
     */
    @SuppressLint("CheckResult")
    private static void getVerifyStatus(BaseFragment fragment) {
        XHttpProxy.proxy(Api.IMember.class).getVerifyStatus()
                .compose(RxLifecycle.with(fragment).bindToLifecycle())
                .subscribeWith(new NoTipRequestSubscriber<MemberVerifyStatusBean>() {
                    @Override
                    protected void onSuccess(MemberVerifyStatusBean bean) {
                        if (ObjectUtils.isNotEmpty(bean)) {
                            // Only the identification flag is copied from the response; the rest
                            // of the bean is discarded.
                            UserManager.getInstance().setIsIdent(bean.getIsIdent());
                        }
                    }
                });
    }

}
