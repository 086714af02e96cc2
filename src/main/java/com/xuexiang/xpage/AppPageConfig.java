/*
 * Builds a fixed registry of page descriptors, one PageInfo per screen, and hands it out through a
 * lazily created process-wide singleton. The private constructor fills the list once, in source
 * order. Each entry holds a title, a fully qualified fragment class name, a JSON parameter text, a
 * transition animation and the value -1. getInstance creates the object on its first call, and
 * getPageInfos returns the list that object filled. No method takes input, so the content depends
 * only on the literals below.
 */
package com.xuexiang.xpage;

import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.model.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page list. The constructor is private, so getInstance is the only way to get one, and
 * its locking lets at most one object be created per class loader.
 */
public class AppPageConfig {
    /**
     * Declared volatile so that a thread reading a non-null value on the unlocked first check also
     * sees the list the constructor filled. Without it, the reference could be published before
     * the constructor's writes became visible to other threads.
     */
    private static volatile AppPageConfig instance;
    /**
     * 所有页面的配置
     */
    private List<PageInfo> pageInfos = new ArrayList<>();

    /**
     * Lazily creates the shared object with double-checked locking. Once the object exists, later
     * calls only read the volatile field and never take the lock.
     */
    public static AppPageConfig getInstance() {
        if (instance == null) {
            // Locks on the class object so that threads which all saw null in the first check
            // enter one at a time.
            synchronized (AppPageConfig.class) {
                // Checked again under the lock. If two threads both passed the outer check, the
                // second to enter finds the object already built and does not create another,
                // which would otherwise hand later callers a different list than the first caller
                // got.
                if (instance == null) {
                    instance = new AppPageConfig();
                }
            }
        }
        // Non-null on every path: either the outer check found an instance or the locked block
        // created it.
        return instance;
    }

    /**
     * Fills the list exactly once per object. Each entry passes, in order, a title (a Chinese
     * label, or the simple class name for the web view page), a fragment class name as a plain
     * string, a JSON parameter text, a CoreAnim value (none or slide here) and -1. Because class
     * names are strings, the compiler does not check them, so renaming or moving a listed fragment
     * leaves its entry naming a class that no longer exists.
     */
    private AppPageConfig() {
        // Entries are appended in source order and the ArrayList keeps that order, so anything
        // scanning from the start meets them in this sequence. The list itself does not reject a
        // repeated title or class name.
        pageInfos.add(new PageInfo("空页面", "com.calnovo.mall.core.base.BaseNullFragment", "{\"\":\"\"}", CoreAnim.none, -1));
// The only entry whose parameter template names a key, _url, and the first one using the slide
// animation. Every other entry passes the same one-pair template seen on the first entry.
pageInfos.add(new PageInfo("XPageWebViewFragment", "com.calnovo.mall.core.webview.XPageWebViewFragment", "{\"_url\":\"\"}", CoreAnim.slide, -1));
// From here the entries are grouped by the package of their class, with packages in alphabetical
// order (account, advert, auth, base and on to wallet and web). A new page placed beside its
// package neighbours keeps that grouping.
pageInfos.add(new PageInfo("绑定手机", "com.calnovo.mall.fragment.account.BindMobileFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("身份验证", "com.calnovo.mall.fragment.account.IdentifyVerifyCodeFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("登录", "com.calnovo.mall.fragment.account.LoginIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("设置新密码", "com.calnovo.mall.fragment.account.SetPassWordFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("广告首页", "com.calnovo.mall.fragment.advert.AdvertWebFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("淘宝授权", "com.calnovo.mall.fragment.auth.AuthTbIndexWebFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("协议", "com.calnovo.mall.fragment.base.BaseHtmlWebFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("公共跳转碎片", "com.calnovo.mall.fragment.base.BaseUrlWebFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("剪切板首页", "com.calnovo.mall.fragment.clipboard.ClipboardIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("世界圈", "com.calnovo.mall.fragment.home.CircleIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("首页", "com.calnovo.mall.fragment.home.HomeFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("我的", "com.calnovo.mall.fragment.home.MineFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("商城首页第一个页面", "com.calnovo.mall.fragment.mall.MallIndexFirstFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商城首页", "com.calnovo.mall.fragment.mall.MallIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("地址编辑", "com.calnovo.mall.fragment.member.MemberAddressEditFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("我的地址", "com.calnovo.mall.fragment.member.MemberAddressFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("我的收藏", "com.calnovo.mall.fragment.member.MemberCollectFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("我的主页", "com.calnovo.mall.fragment.member.MemberHouseFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("我的团队", "com.calnovo.mall.fragment.member.MemberMineTeamFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("我的足迹", "com.calnovo.mall.fragment.member.MemberTrackFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("实名认证", "com.calnovo.mall.fragment.member.MemberVerifyFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("消息中心", "com.calnovo.mall.fragment.message.MessageCenterFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("互信", "com.calnovo.mall.fragment.message.MessageIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("商城订单", "com.calnovo.mall.fragment.order.OrderForMallFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("键盘支付", "com.calnovo.mall.fragment.pay.PayKeyBoardFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("商城公共list列表页面", "com.calnovo.mall.fragment.product.ProductCommonListFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商城商品详情页面", "com.calnovo.mall.fragment.product.ProductDetailForMallFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商品主页", "com.calnovo.mall.fragment.product.ProductIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("商城商品公共页面子页面", "com.calnovo.mall.fragment.product.ProductMenuChildFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商城商品菜单公共页面", "com.calnovo.mall.fragment.product.ProductMenuFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商城搜索结果页面", "com.calnovo.mall.fragment.product.ProductSearchResultFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商城淘视频详情", "com.calnovo.mall.fragment.product.ProductTbVideoDetailFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商城淘视频更多列表", "com.calnovo.mall.fragment.product.ProductTbVideoMoreChildFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("商城淘视频", "com.calnovo.mall.fragment.product.ProductTbVideoMoreFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("搜索商品", "com.calnovo.mall.fragment.search.SearchProductFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("关于示例", "com.calnovo.mall.fragment.setting.SettingAboutDmFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("账号安全", "com.calnovo.mall.fragment.setting.SettingAccountSafeFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("联系客服", "com.calnovo.mall.fragment.setting.SettingContractServiceFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("意见反馈", "com.calnovo.mall.fragment.setting.SettingFeedbackFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("意见反馈图片查看器", "com.calnovo.mall.fragment.setting.SettingFeedbackPhotoViewFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("设置", "com.calnovo.mall.fragment.setting.SettingIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("个人信息", "com.calnovo.mall.fragment.setting.SettingMemberInfoFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("个人头像", "com.calnovo.mall.fragment.setting.SettingModifyHeadFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("更换手机号", "com.calnovo.mall.fragment.setting.SettingModifyMobileFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("设置昵称", "com.calnovo.mall.fragment.setting.SettingModifyNickNameFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("旧密码修改登录密码", "com.calnovo.mall.fragment.setting.SettingModifyPasswordByOldFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("验证码修改登录密码", "com.calnovo.mall.fragment.setting.SettingModifyPasswordByVerifyFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("修改支付密码", "com.calnovo.mall.fragment.setting.SettingModifyPayPasswordFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("再次确认支付密码", "com.calnovo.mall.fragment.setting.SettingSetPayPasswordAgainFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("设置支付密码", "com.calnovo.mall.fragment.setting.SettingSetPayPasswordFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("设置身份验证", "com.calnovo.mall.fragment.setting.SettingVerifyFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("分享选择平台页面", "com.calnovo.mall.fragment.share.ShareChoosePlatformFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("商品分享", "com.calnovo.mall.fragment.share.ShareProductDetailForMallFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("立即分享", "com.calnovo.mall.fragment.share.ShareQRCodeFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("地摊", "com.calnovo.mall.fragment.stall.StallIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("加盟订购", "com.calnovo.mall.fragment.subscription.SubscriptionAddInfoFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("合同信息", "com.calnovo.mall.fragment.subscription.SubscriptionAgreementInfoFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("订购", "com.calnovo.mall.fragment.subscription.SubscriptionIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("我的示例订购订单合同详情", "com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineContractInfoFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("我的示例订购订单合同列表", "com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineContractListFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("我的示例订购订单列表", "com.calnovo.mall.fragment.subscription.SubscriptionOrderForMineFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("签订详情信息页面", "com.calnovo.mall.fragment.subscription.SubscriptionSignFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("审核失败", "com.calnovo.mall.fragment.subscription.SubscriptionSubmitAuditAgainFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("对公银行转账", "com.calnovo.mall.fragment.subscription.SubscriptionTransferAccountFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("示例外卖", "com.calnovo.mall.fragment.takeaway.TakeAwayIndexFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("钱包账号管理", "com.calnovo.mall.fragment.wallet.WalletAccountManagerFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("添加支付宝", "com.calnovo.mall.fragment.wallet.WalletALiPayEditFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("选择银行", "com.calnovo.mall.fragment.wallet.WalletBankCardChooseFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("添加银行卡", "com.calnovo.mall.fragment.wallet.WalletBankCardEditFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("账单明细", "com.calnovo.mall.fragment.wallet.WalletBillFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("我的钱包", "com.calnovo.mall.fragment.wallet.WalletForMineFragment", "{\"\":\"\"}", CoreAnim.none, -1));
pageInfos.add(new PageInfo("充值", "com.calnovo.mall.fragment.wallet.WalletRechargeFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("提现", "com.calnovo.mall.fragment.wallet.WalletWithdrawFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
pageInfos.add(new PageInfo("提现成功", "com.calnovo.mall.fragment.wallet.WalletWithdrawSuccessFragment", "{\"\":\"\"}", CoreAnim.slide, -1));
// The last entry. Once construction ends the list holds 77 pages, and this class's own code adds
// or removes none afterwards.
pageInfos.add(new PageInfo("公共web壳浏览器", "com.calnovo.mall.fragment.web.WebCommonFragment", "{\"\":\"\"}", CoreAnim.none, -1));

    }

    /**
     * Returns the same list object the constructor filled, not a copy. An entry added or removed
     * through it changes what every later caller of getInstance().getPageInfos() sees.
     */
    public List<PageInfo> getPageInfos() {
        return pageInfos;
    }
}
