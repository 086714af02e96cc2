/*
 * Central navigation helpers. Each method packs its arguments into a Bundle under short keys (_id,
 * _flag, _value, _title, _boolean, _object, _index). It then opens either a fragment page through
 * BaseFragment or an activity route through XRouter, and the receiving pages must read the same
 * keys. Login-gated helpers call judgeLogin first, which opens the login route and shows a toast
 * when no access token is stored. jumpMall dispatches mall entries: tracType picks the platform
 * and action picks the target within it. Its Taobao and JD flows use the relation ID or MID held
 * by UserManager.
 */
package com.calnovo.mall.utils.assist;

import android.os.Bundle;

import com.calnovo.mall.R;
import com.calnovo.mall.activity.account.LoginBindPhoneActivity;
import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.fragment.product.ProductCommonListFragment;
import com.calnovo.mall.fragment.product.ProductDetailForMallFragment;
import com.calnovo.mall.fragment.product.ProductMenuFragment;
import com.calnovo.mall.fragment.product.ProductTbVideoDetailFragment;
import com.calnovo.mall.fragment.share.ShareChoosePlatformFragment;
import com.calnovo.mall.fragment.subscription.SubscriptionAgreementInfoFragment;
import com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineContractListFragment;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.model.product.ProductTbVideoBean;
import com.calnovo.mall.utils.ToastUtil;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.system.ThreadPoolUtils;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class JumpUtils {

    //登录状态判断
    public static boolean judgeLogin() {
        // A null or empty token counts as logged out, and the login navigation and toast happen
        // here, so callers only need to stop on false.
        if (ObjectUtils.isEmpty(TokenManager.getInstance().getAccessToken())) {
            XRouter.getInstance().build("/login/LoginIndexActivity").navigation();
            ToastUtil.showShort(ResUtils.getString(R.string.account_must_login));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens the subscription index with isMine under _boolean when logged in, and returns false in
     * every case.
     */
    public static boolean jumpSubscription(boolean isMine) {
        if (judgeLogin()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("_boolean", isMine);
            XRouter.getInstance().build("/subscription/SubscriptionIndexActivity").with(bundle).navigation();
        }
        return false;
    }


    public static void jumpSubscriptionOrderForMineContractList(BaseFragment fragment, String contractId) {
        // An empty contract ID shows a toast and opens nothing.
        if (ObjectUtils.isNotEmpty(contractId)) {
            fragment.openPageWithStringArg(SubscriptionOrderForMineContractListFragment.class, "_id", contractId);
        } else {
            ToastUtil.showShort(ResUtils.getString(R.string.text_contract_id_not_null));
        }
    }

    /**
     * Returns true only when logged in and a mobile number is stored; otherwise it opens the login
     * route or the bind-phone activity and returns false.
     */
    public static Boolean jumpMobileBind() {
        if (judgeLogin()) {
            if (ObjectUtils.isEmpty(UserManager.getInstance().getMobile())) {
                ActivityUtils.startActivity(LoginBindPhoneActivity.class);
            } else {
                return true;
            }
        }
        return false;
    }

    public static String getVerifyStatus() {
        // isIdent 1, 2 and 3 map to verified, verifying and failed, and any other value, or being
        // logged out, keeps this not-verified text.
        String result = ResUtils.getString(R.string.mine_no_auth);
        if (judgeLogin()) {
            int isIdent = UserManager.getInstance().getIsIdent();
            if (isIdent == 1) {
                result = ResUtils.getString(R.string.mine_had_auth);
            } else if (isIdent == 2) {
                result = ResUtils.getString(R.string.verifying_tips);
            } else if (isIdent == 3) {
                result = ResUtils.getString(R.string.verify_fail_tips);
            }
        }
        return result;
    }

    /**
     * Only isIdent 1 returns true; 2 shows a toast, and 3 or any other value opens the verify
     * dialog.
     */
    public static Boolean jumpVerify(BaseFragment fragment) {
        if (judgeLogin()) {
            int isIdent = UserManager.getInstance().getIsIdent();
            if (isIdent == 1) {//已审核
                return true;
            } else {
                if (isIdent == 2) {//审核中
                    ToastUtil.showShort(ResUtils.getString(R.string.verifying_tips));
                } else if (isIdent == 3) {//审核失败
                    AppAssistUtils.showVerifyDialog(fragment);
                } else {//未提交  第一次认证
                    AppAssistUtils.showVerifyDialog(fragment);
                }
            }
        }
        return false;
    }


    public static void jumpSubscriptionAgreement(BaseFragment fragment, String useId, int agreementSn, boolean isEdit, String remark, String cycleId) {
        Bundle bundle = new Bundle();
        // Keys used: useId goes to _id, agreementSn to _flag, isEdit to _boolean, remark to _title
        // and cycleId to _value.
        bundle.putString("_id", useId);
        bundle.putInt("_flag", agreementSn);
        bundle.putBoolean("_boolean", isEdit);
        bundle.putString("_title", remark);
        bundle.putString("_value", cycleId);
        fragment.openPageWithBundle(SubscriptionAgreementInfoFragment.class, bundle);
    }

    //跳转搜索页-路由
    public static void jumpMallSearchByRouter(String tracType, String keyword) {
        // The router and fragment search variants use the same keys: tracType under _flag and
        // keyword under _value.
        Bundle bundle = new Bundle();
        bundle.putString("_flag", tracType);
        bundle.putString("_value", keyword);
        XRouter.getInstance().build("/search/SearchIndexActivity").with(bundle).navigation();
    }

    //跳转搜索页-BaseFragment
    public static void jumpMallSearchByFragment(BaseFragment fragment, String tracType, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("_flag", tracType);
        bundle.putString("_value", keyword);
        fragment.openPage("\u641c\u7d22\u5546\u54c1", bundle);
    }

    //跳转Tb小视频详情

    /**
     * @param fragment 当前页面
     * @param keyword  搜索关键字
     * @param index   点击小视频的序号
     * @param list    数据集合
     * @param page    加载更多页码
     */
    public static void jumpTbVideoByFragment(BaseFragment fragment, int keyword, int index, List<ProductTbVideoBean> list, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("_value", keyword);
        bundle.putInt("_index", index);
        // The cast requires a Serializable list implementation, such as the ArrayList from
        // convertProductTbVideoList; other lists throw ClassCastException here.
        bundle.putSerializable("_object", (Serializable) list);
        bundle.putInt("_flag", page);
        fragment.openPageWithBundle(ProductTbVideoDetailFragment.class, bundle);
    }


    //跳转商品详情
    public static void jumpMallDetail(BaseFragment fragment, String tracType, String itemId) {
        // The fragment route gets only the type and item ID; jumpMallDetailByTrans also sends a
        // title and opens an activity.
        Bundle bundle = new Bundle();
        bundle.putString("_flag", tracType);
        bundle.putString("_id", itemId);
        fragment.openPageWithBundle(ProductDetailForMallFragment.class, bundle);
    }

    //跳转ProductCommonDetailWebActivity
    public static void jumpMallDetailByTrans(String tracType, String itemId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("_flag", tracType);
        bundle.putString("_id", itemId);
        bundle.putString("_title", title);
        XRouter.getInstance().build("/product/ProductCommonDetailWebActivity").with(bundle).navigation();
    }

    public static void jumpTbClient() {
        ThreadPoolUtils threadPoolUtils = new ThreadPoolUtils(2, 1);
        threadPoolUtils.schedule(new Runnable() {
            @Override
            public void run() {
            }
        }, 3, TimeUnit.SECONDS);
        // The pool still runs the scheduled task, then its thread ends.
        threadPoolUtils.shutDown();
    }


    public static void jumpShare(ShareChoosePlatformFragment.ShareContentEnum shareType, String shareUrl,
                                 boolean formGoods) {
        Bundle bundle = new Bundle();
        // The share type enum is stored as a Serializable under _object.
        bundle.putSerializable("_object", shareType);
        bundle.putString("_value", shareUrl);  //分享地址
        bundle.putBoolean("_boolean", formGoods);
        XRouter.getInstance().build("/share/ShareIndexActivity").with(bundle).navigation();
    }

    public static boolean isJumpTbAuth() {
        // Without a relation ID this starts the Taobao login and returns false at once, without
        // waiting for the login result.
        if (!UserManager.getInstance().hasTbRelationId()) {
            ALibcUtils.aLibcLogin();
            return false;
        } else {
            return true;
        }

    }


    public static void jumpProductCommonListFragment(BaseFragment fragment, String tracType, String link, String searchValue) {
        // Here _title carries the link text and _value the search value, the same meaning
        // jumpProductCommonTransWebActivity gives them.
        Bundle bundle = new Bundle();
        bundle.putString("_flag", tracType);
        bundle.putString("_title", link);
        bundle.putString("_value", searchValue);
        fragment.openPageWithBundle(ProductCommonListFragment.class, bundle);
    }


    public static void jumpProductCommonTransWebActivity(String tracType, String link, String param) {
        Bundle bundle = new Bundle();
        bundle.putString("_flag", tracType);
        bundle.putString("_value", param);
        bundle.putString("_title", link);
        XRouter.getInstance().build("/product/ProductCommonTransWebActivity").with(bundle).navigation();
    }


    public static void jumpProductCommonMenuFragment(BaseFragment fragment, String tracType) {
        Bundle bundle = new Bundle();
        bundle.putString("_flag", tracType);
        fragment.openPageWithBundle(ProductMenuFragment.class, bundle);
    }

    /**
     * 跳转商城
     *
     * @param fragment
     * @param tracType  类型：tb，tm，jd，pdd，vip，showAndParmId，show
     * @param link      标题
     * @param action    list，detail，auth，joint，menu，show
     * @param param     参数
     * @param detailUrl detail 的时候有
     * @param joinUrl   joint，show时候有
     */
    public static void jumpMall(BaseFragment fragment, String tracType, String link, String action, String param,
                                String detailUrl, String joinUrl) {
        // Any tracType not matched below does nothing after this login check.
        if (!judgeLogin()) return;//未登录状态下
        // "tm" is folded into the Taobao branch, and the pages it opens always receive "tb".
        if ("tb".equals(tracType) || "tm".equals(tracType)) {//淘宝
            if ("list".equals(action)) {//商品列表

                jumpProductCommonListFragment(fragment, "tb", link, param);

            } else if ("detail".equals(action)) {//商品详情

                jumpMallDetail(fragment, "tb", detailUrl);

            } else if ("auth".equals(action)) {//淘宝授权
                if (UserManager.getInstance().hasTbRelationId()) {
                    jumpProductCommonTransWebActivity("tb", link, param);
                } else {
                    AppAssistUtils.showTbAuthDialog(fragment);
                }
            }
            // Since action holds one value, at most one branch runs even though these checks are
            // separate ifs rather than else-ifs.
            if ("joint".equals(action)) {//淘宝联盟
                if (UserManager.getInstance().hasTbRelationId()) {
                    String relationId = "";
                    // joint requires a non-null joinUrl, since contains is called on it directly.
                    if (!joinUrl.contains("relationId")) {
                        //如果没有relationId，加上
                        relationId = UserManager.getInstance().getTbRelationId();
                        if (ObjectUtils.isNotEmpty(relationId)) {
                            // The ID is joined with "&", so a URL like "…?id=1" becomes
                            // "…?id=1&relationId=R"; an empty relation ID leaves the URL
                            // unchanged.
                            joinUrl = joinUrl + "&relationId=" + relationId;
                        }
                    }
                    ALibcUtils.openClient(fragment.getActivity(), null, joinUrl, "taobao", "", "", "", "", "", "", null, null, null, true);
                } else {
                    AppAssistUtils.showTbAuthDialog(fragment);
                }
            }
            if ("menu".equals(action)) {//类目
                jumpProductCommonMenuFragment(fragment, "tb");
            }
            if ("show".equals(action)) {
                // Unlike joint, show opens joinUrl unchanged and does not require a relation ID.
                ALibcUtils.openClient(fragment.getActivity(), null, joinUrl, "taobao", "", "", "", "", "", "", null, null, null, true);
            }
        }
        if ("jd".equals(tracType)) {//京东
            if ("list".equals(action)) {//商品列表
                jumpProductCommonListFragment(fragment, tracType, link, param);

            } else if ("detail".equals(action)) {//商品详情
                jumpMallDetail(fragment, tracType, detailUrl);

            } else if ("auth".equals(action)) {//京东授权
                jumpProductCommonTransWebActivity(tracType, link, param);
            }
            if ("joint".equals(action)) {//京东联盟
                //joinUrl 后面拼接MID
                if (ObjectUtils.isNotEmpty(joinUrl)) {
                    // The MID is appended with no separator, so joinUrl must already end with
                    // whatever text comes before the MID.
                    joinUrl = joinUrl + UserManager.getInstance().getMid();
                }
                // The shared JdKeplerUtils takes this fragment's context, so its loading dialog
                // appears on this screen, and an empty joinUrl makes openJDByUrl return without
                // opening.
                JdKeplerUtils.getInstance(fragment.getContext()).openJDByUrl(joinUrl);
            }
            if ("menu".equals(action)) {//类目
                jumpProductCommonMenuFragment(fragment, tracType);
            }
            if ("show".equals(action)) {
                JdKeplerUtils.getInstance(fragment.getContext()).openJDByUrl(joinUrl);
            }
        }

        if ("pdd".equals(tracType)) {//拼多多
            if ("list".equals(action)) {//商品列表
                jumpProductCommonListFragment(fragment, tracType, link, param);

            } else if ("detail".equals(action)) {//商品详情
                // Unlike Taobao and JD, the detail view here opens the web activity and passes
                // link as the title.
                jumpMallDetailByTrans(tracType, detailUrl, link);

            } else if ("auth".equals(action)) {//授权
                jumpProductCommonTransWebActivity(tracType, link, param);
            }
            if ("joint".equals(action)) {//联盟跳转不做处理
            }
            if ("menu".equals(action)) {//类目
                jumpProductCommonMenuFragment(fragment, tracType);
            }
            if ("show".equals(action)) {
                AppAssistUtils.goWeb(fragment.getActivity(), joinUrl, false, false, 2);
            }
        }

        if ("vip".equals(tracType)) {//唯品会
            if ("list".equals(action)) {//商品列表
                jumpProductCommonListFragment(fragment, tracType, link, param);

            } else if ("detail".equals(action)) {//商品详情
                // Vipshop follows the same routes as Pinduoduo.
                jumpMallDetailByTrans(tracType, detailUrl, link);

            } else if ("auth".equals(action)) {//授权
                jumpProductCommonTransWebActivity(tracType, link, param);
            }
            if ("joint".equals(action)) {//联盟跳转不做处理
            }
            if ("menu".equals(action)) {//类目
                jumpProductCommonMenuFragment(fragment, tracType);
            }
            if ("show".equals(action)) {
                AppAssistUtils.goWeb(fragment.getActivity(), joinUrl, false, false, 2);
            }
        }

        if ("showAndParmId".equals(tracType)) {//直接跳转地址，带上euid
            if(ObjectUtils.isNotEmpty(joinUrl)){
                // Adds the MID as the euid query parameter, joined with "&"; an empty joinUrl is
                // passed to goWeb unchanged.
                joinUrl = joinUrl + "&euid=" + UserManager.getInstance().getMid();
            }
            AppAssistUtils.goWeb(fragment.getActivity(), joinUrl, false, false, 2);
        }

        if ("show".equals(tracType)) {//直接跳转链接地址
            AppAssistUtils.goWeb(fragment.getActivity(), joinUrl, false, false, 2);
        }

    }


}
