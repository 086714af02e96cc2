/*
 * Supplies the app's global event channels from ElegantBus, all in the "EventTag" group. Each
 * accessor passes its own fixed event key, a payload class and false, so a sender and its
 * observers agree on a channel by calling the same method rather than repeating the key strings.
 */
package com.calnovo.mall.constant.cody;

import cody.bus.ElegantBus;
import cody.bus.LiveDataWrapper;

import com.calnovo.mall.model.member.MemberMineBalanceAndBindAccountBean;

/**
 * @describe EventTag总线管理类
 */

public class EventTagBus {


    // 会员信息更新 全局
    public static LiveDataWrapper<String> memberInfoUpdateBus(){
        return ElegantBus.getDefault("EventTag", "updateMemberInfo",String.class, false);
    }

    // 会员认证状态更新
    public static LiveDataWrapper<String> memberVerifyStatusBus(){
        return ElegantBus.getDefault("EventTag", "updateMemberVerifyStatus",String.class, false);
    }

    // 订阅添加信息更新
    public static LiveDataWrapper<String> subscriptionAddInfoBus(){
        return ElegantBus.getDefault("EventTag", "updateSubscriptionAddInfo",String.class, false);
    }

    // 会员钱包提现后的账户信息更新
    public static LiveDataWrapper<MemberMineBalanceAndBindAccountBean.AccountInfoBean> memberWalletWithdrawChangeBus(){
        // The only channel whose payload is AccountInfoBean rather than String, so observers
        // receive the account data itself.
        return ElegantBus.getDefault("EventTag", "updateMemberWalletAccountWithDrawChange",MemberMineBalanceAndBindAccountBean.AccountInfoBean.class, false);
    }

    // 会员我的钱包信息更新
    public static LiveDataWrapper<String> memberWalletMineInfoBus(){
        return ElegantBus.getDefault("EventTag", "updateMemberWalletForMineInfo",String.class, false);
    }

    // 关闭提现界面
    public static LiveDataWrapper<String> closeWithdrawPageBus(){
        return ElegantBus.getDefault("EventTag", "closeWithdrawPage",String.class, false);
    }

}
