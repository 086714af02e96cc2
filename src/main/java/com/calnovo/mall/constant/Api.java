/*
 * Declares the HTTP endpoints of the mall client as XHttp2 proxy interfaces, one nested interface
 * per area: common services, login, member account, mall home, search, authorization, products,
 * subscriptions and the distribution circle. Each method has no body; its @NetMethod annotation
 * gives the relative URL, the verb, any cache mode, and the request field names, which line up by
 * position with the Java parameters. Each call returns an RxJava Observable whose type argument is
 * the shape the response is parsed into. Nothing runs until a caller subscribes, and the
 * interfaces share no state of their own.
 */
package com.calnovo.mall.constant;

import com.calnovo.mall.model.base.BankCardListBean;
import com.calnovo.mall.model.circle.CircleBean;
import com.calnovo.mall.model.mall.MallHomeFooterBean;
import com.calnovo.mall.model.mall.MallHomeHeaderBean;
import com.calnovo.mall.model.mall.MallOtherFooterBean;
import com.calnovo.mall.model.member.MemberAccountBean;
import com.calnovo.mall.model.member.MemberAddressInfoBean;
import com.calnovo.mall.model.member.MemberBindAccountBean;
import com.calnovo.mall.model.member.MemberContractServiceBean;
import com.calnovo.mall.model.member.MemberMineBalanceAndBindAccountBean;
import com.calnovo.mall.model.member.MemberMineTeamBean;
import com.calnovo.mall.model.member.MemberMineWalletBean;
import com.calnovo.mall.model.member.MemberMoneyFlowBean;
import com.calnovo.mall.model.member.MemberShareBean;
import com.calnovo.mall.model.member.MemberVerifyStatusBean;
import com.calnovo.mall.model.member.MemberWithdrawBean;
import com.calnovo.mall.model.oauth.TokenBean;
import com.calnovo.mall.model.pay.PayPrepayBean;
import com.calnovo.mall.model.product.ProductAdvertBannerForMallBean;
import com.calnovo.mall.model.product.ProductDetailForMallBean;
import com.calnovo.mall.model.product.ProductLinkedForMallByIdBean;
import com.calnovo.mall.model.product.ProductMallActivityBean;
import com.calnovo.mall.model.product.ProductMallActivityTransLinkBean;
import com.calnovo.mall.model.product.ProductSearchResultBean;
import com.calnovo.mall.model.product.ProductTbVideoBean;
import com.calnovo.mall.model.protocol.ProtocolBean;
import com.calnovo.mall.model.search.SearchHotBean;
import com.calnovo.mall.model.subscription.SubscriptionCheckSignBean;
import com.calnovo.mall.model.subscription.SubscriptionContractInfoBean;
import com.calnovo.mall.model.subscription.SubscriptionInfoBean;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineBean;
import com.calnovo.mall.model.subscription.SubscriptionOrderForMineContractDetailBean;
import com.calnovo.mall.model.user.BindMobileBean;
import com.calnovo.mall.model.user.UserBean;
import com.xuexiang.xhttp2.annotation.NetMethod;
import com.xuexiang.xhttp2.cache.model.CacheMode;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds no fields or methods, only the nested endpoint interfaces. Every URL begins with "/" and
 * names no host, so each request is resolved against whatever base URL the HTTP client uses. Most
 * paths end in a slash, but the banner path in IMall does not, so joining URLs must keep each path
 * exactly as written. Paged calls take pageNum and pageSize as plain ints and send them under
 * those same names. Calls typed Observable<Object> do not bind their response to a model, so
 * callers that need data from them must read the raw result themselves.
 */
public class Api {

    /**
     * Both calls are shared by other flows. getSmsCode sends its int type and the mobile string
     * under the field names "type" and "mobile", in that order. The code it triggers is what
     * resetPassword, register, loginWithSmsCode, bindAccount and updatePassword later accept as
     * smsCode. getAgreementByType is issued as GET and parses the answer into ProtocolBean. Its
     * type is a String here, while getSmsCode takes an int type, so the two "type" fields are not
     * interchangeable.
     */
    public interface ICommon {
        // 获取验证码
        @NetMethod(url = "/comm/openapi/sms/getSmsCode/", paramType = 2, parameterNames = {"type", "mobile"})
        Observable<Object> getSmsCode(int type, String mobile);

        // 根据类型获取协议
        @NetMethod(url = "/comm/openapi/agreement/getAgreementByType/", action = "get", parameterNames = {"type"})
        Observable<ProtocolBean> getAgreementByType(String type);
    }

    /**
     * The password, WeChat-code and SMS-code logins all resolve to TokenBean, so any of them can
     * feed the same token handling. register and resetPassword send both pwd and confirmPwd, which
     * leaves matching the two to whichever side checks them. register and bindAccount also carry
     * an inviteCode. bindAccount answers with BindMobileBean rather than a token. logout lists no
     * parameters, so it sends no fields of its own. None of these set action, so each uses the
     * annotation's default verb rather than GET.
     */
    public interface IOauth {
        // 密码登录
        @NetMethod(url = "/portal/oauth/user/ums/token/", paramType = 2, parameterNames = {"account", "pwd"})
        Observable<TokenBean> loginWithPassword(String account, String pwd);

        // 退出登录
        @NetMethod(url = "/portal/openApi/user/token/logout/", paramType = 2)
        Observable<Object> logout();

        // 微信登录
        @NetMethod(url = "/portal/oauth/wxLogin/", paramType = 2, parameterNames = {"code"})
        Observable<TokenBean> loginWithWechat(String code);

        // 重置密码
        @NetMethod(url = "/portal/openApi/user/token/forgetPwd/", paramType = 2, parameterNames = {"account", "pwd", "confirmPwd", "smsCode"})
        Observable<Object> resetPassword(String account, String pwd, String confirmPwd, String smsCode);

        //注册
        @NetMethod(url = "/portal/oauth/user/reg/token/", paramType = 2, parameterNames = {"account", "pwd", "confirmPwd", "smsCode", "inviteCode"})
        Observable<Object> register(String account, String pwd, String confirmPwd, String smsCode, String inviteCode);

        // 登录：手机号验证码
        @NetMethod(url = "/portal/oauth/user/sms/token/", paramType = 2, parameterNames = {"account", "smsCode"})
        Observable<TokenBean> loginWithSmsCode(String account, String smsCode);

        // 绑定手机号
        @NetMethod(url = "/member/app/member/bindingAccount/", paramType = 2, parameterNames = {"account", "pwd", "smsCode", "inviteCode"})
        Observable<BindMobileBean> bindAccount(String account, String pwd, String smsCode, String inviteCode);
    }

    /**
     * Wire names come from parameterNames, not from the Java parameter names. For example,
     * submitWithdrawal("100", "7", 1, pwd) sends settAmount=100, userBankId=7, settType=1 and
     * payPassword=pwd. updateMemberInfo sends its nickname as "nickNme", and addBankCard sends
     * bankId as "bankNameId". updateAddress takes the same ten values as addAddress, with the
     * address id added in front. Reordering any parameter or any name entry without the other
     * silently swaps fields. setDefaultBankCard, updatePassword and addAddress pass flags as ints.
     */
    public interface IMember {

        // 我的信息
        @NetMethod(url = "/member/app/member/myInfo/", action = "get")
        Observable<UserBean> getMyInfo();

        // 我的银行卡列表
        @NetMethod(url = "/member/app/bankCard/selectUserBindingBankList/", action = "get", parameterNames = {"cardType", "pageNum", "pageSize"})
        Observable<List<MemberAccountBean>> getBankCardList(int cardType, int pageNum, int pageSize);

        // 设置默认银行卡
        @NetMethod(url = "/member/app/bankCard/updatedefaultAdd/", paramType = 2, parameterNames = {"id", "defaultNo", "carType"})
        Observable<Object> setDefaultBankCard(String id, int defaultNo, int carType);

        // 获取我的团队
        @NetMethod(url = "/member/app/member/getMyTeam/", action = "get", parameterNames = {"pageNum", "pageSize"})
        Observable<MemberMineTeamBean> getMyTeam(int pageNum, int pageSize);

        // 修改基本资料
        @NetMethod(url = "/member/app/member/updateMemberInfo/", paramType = 2, parameterNames = {"nickNme", "age", "gender"})
        Observable<Object> updateMemberInfo(String nickname, int age, String gender);

        // 校验支付密码
        @NetMethod(url = "/member/app/member/checkPayPwd/", paramType = 2, parameterNames = {"oldPayPwd"})
        Observable<Object> checkPayPwd(String oldPayPwd);

        // 设置支付密码
        @NetMethod(url = "/member/app/member/setPayPwd/", paramType = 2, parameterNames = {"payPwd", "confirmPayPwd"})
        Observable<Object> setPayPwd(String payPwd, String confirmPayPwd);

        // 提交提现申请（提现操作）
        @NetMethod(url = "/member/app/sett/insertUserWithdrawal/", paramType = 2, parameterNames = {"settAmount", "userBankId", "settType", "payPassword"})
        Observable<MemberWithdrawBean> submitWithdrawal(String amount, String accountId, int withdrawType, String payPwd);

        // 修改密码
        @NetMethod(url = "/member/app/member/updateMyPwd/", paramType = 2, parameterNames = {"oldPwd", "smsCode", "pwd", "pwdType", "modeType"})
        Observable<Object> updatePassword(String oldPwd, String smsCode, String newPwd, int pwdType, int modeType);

        // 实名认证：真实姓名，身份证号，身份证头像面，身份证国徽面
        @NetMethod(url = "/member/app/member/idveriflyAuth/", paramType = 2, parameterNames = {"realName", "idNum", "idveriflyFace", "idveriflyBack"})
        Observable<Object> submitIdVerify(String realName, String idCardNum, String idCardFront, String idCardBack);

        // 添加地址
        @NetMethod(url = "/member/userAddress/insertAddress/", paramType = 2, parameterNames = {"name", "tel", "provinceId", "cityId", "countyId",
                "provinceName", "cityName", "countyName", "addressDetail", "defaultAdd"})
        Observable<Object> addAddress(String name, String phone, String provinceId, String cityId, String areaId,
                                      String provinceName, String cityName, String areaName, String address, int isDefault);

        // 修改地址
        @NetMethod(url = "/member/userAddress/updateAddress/", paramType = 2, parameterNames = {"id", "name", "tel", "provinceId", "cityId", "countyId",
                "provinceName", "cityName", "countyName", "addressDetail", "defaultAdd"})
        Observable<Object> updateAddress(String addressId, String name, String phone, String provinceId, String cityId, String areaId,
                                         String provinceName, String cityName, String areaName, String address, int isDefault);

        // 实名认证信息接口
        @NetMethod(url = "/member/app/member/checkVerifly/", action = "get")
        Observable<MemberVerifyStatusBean> getVerifyStatus();

        // 获取收货地址列表
        @NetMethod(url = "/member/userAddress/selectAddressList/", action = "get", parameterNames = {"pageNum", "pageSize"})
        Observable<List<MemberAddressInfoBean>> getAddressList(int pageNum, int pageSize);

        // 上传头像
        @NetMethod(url = "/member/app/member/setHeadImg/", paramType = 2, parameterNames = {"headImg"})
        Observable<Object> setHeadImg(String headImg);

        // 意见反馈
        @NetMethod(url = "/comm/commOpinion/insertCommOpinion/", paramType = 2, parameterNames = {"content", "urlList"})
        Observable<Object> submitOpinion(String feedback, String images);

        // 绑定银行卡
        @NetMethod(url = "/member/app/bankCard/insertBankCard/", paramType = 2, parameterNames = {"payeeAccountName", "bankNameId", "payeeAccountNo", "cardType"})
        Observable<MemberBindAccountBean> addBankCard(String name, String bankId, String cardNum, String cardType);

        // 获取客服联系方式
        @NetMethod(url = "/comm/commContact/selectCommContactList/", action = "get")
        Observable<List<MemberContractServiceBean>> getContactList();

        // 资金流水
        @NetMethod(url = "/member/app/member/getMoneyFlow/", action = "get", parameterNames = {"pageNum", "pageSize"})
        Observable<MemberMoneyFlowBean> getMoneyFlow(int pageNum, int pageSize);

        // 获取我的邀请码
        @NetMethod(url = "/member/app/member/getMyInvite/", action = "get")
        Observable<MemberShareBean> getMyInvite();

        // 获取银行名称
        @NetMethod(url = "/comm/app/commBankName/selectBankNameList/", action = "get", parameterNames = {"pageNum", "pageSize"})
        Observable<BankCardListBean> getBankNameList(int pageNum, int pageSize);

        // 我的钱包
        @NetMethod(url = "/member/app/member/getMyWallet/", action = "get")
        Observable<MemberMineWalletBean> getMyWallet();

        // 余额及绑定账户信息
        @NetMethod(url = "/member/app/bankCard/selectUserAmountBindingBankInfo/", action = "get")
        Observable<MemberMineBalanceAndBindAccountBean> getBalanceAndBindAccount();
    }

    /**
     * 商城相关
     */
    public interface IMall {
        // 首页-顶部数据
        @NetMethod(url = "/mall/app/index/selectShowList/", action = "get", cacheMode = CacheMode.CACHE_REMOTE_DISTINCT)
        Observable<MallHomeHeaderBean> getHomeHeader();

        // 获取banner接口
        @NetMethod(url = "/comm/app/commAd/selectCommAdList", action = "get", paramType = 3, parameterNames = {"position"})
        Observable<List<ProductAdvertBannerForMallBean>> getAdvertBanners(int type);

        // 热销榜(底部)
        @NetMethod(url = "/mall/app/index/queryHotSaleList/", action = "get", parameterNames = {"saleType", "pageNum", "pageSize"})
        Observable<List<MallHomeFooterBean>> getHotSaleList(String saleType, int pageNum, int pageSize);

        // 商品列表
        @NetMethod(url = "/mall/app/index/selectCommodityList/", action = "get", parameterNames = {"type", "queryCoupon", "requestType", "tagName", "orderBy", "pageNum", "pageSize"})
        Observable<List<MallOtherFooterBean>> getCommodityList(String type, int show, String requestType, String tagName, String sortField, int pageNum, int pageSize);

        // 获取活动跳转链接详情
        @NetMethod(url = "/mall/app/index/getActivityDetails/", action = "get", parameterNames = {"type", "activityType"})
        Observable<ProductMallActivityTransLinkBean> getActivityDetail(String type, String activityType);

        // 活动列表
        @NetMethod(url = "/mall/app/index/selectActivityList/", action = "get", parameterNames = {"type", "activityType", "pageNum", "pageSize"})
        Observable<List<ProductMallActivityBean>> getActivityList(String type, String activityType, int pageNum, int pageSize);


    }

    /**
     * 搜索相关
     */
    public interface ISearch {
        // 热词列表
        @NetMethod(url = "/mall/app/haodanku/getHotKey/", action = "get")
        Observable<List<SearchHotBean>> getHotKeywords();
    }

    /**
     * 认证相关
     */
    public interface IAuth {
        /**
         * Issued as GET with no parameters. The result is typed Object, so the authorization URL
         * arrives unparsed and the caller must pull it out of whatever structure the server
         * returns. It sits alone in IAuth, apart from the product and subscription endpoints that
         * share the same path prefix. Unlike getHomeHeader and getProductInfo, it sets no
         * cacheMode. Those two may first emit a cached value and then emit again once the remote
         * answer differs.
         */
        @NetMethod(url = "/mall/app/author/getAuthorizeUrl/", action = "get")
        Observable<Object> getAuthorizeUrl();
    }

    /**
     * 商品相关
     */
    public interface IProduct {

        // 搜索
        @NetMethod(url = "/mall/app/index/selectKeyword/", action = "get", parameterNames = {"keyword", "type", "coupon", "startPrice", "endPrice", "orderBy", "pageNum", "pageSize"})
        Observable<List<ProductSearchResultBean>> searchProducts(String word, String platform, int coupon,
                                                                 String minPrice, String maxPrice, String sortField,
                                                                 int pageNum, int pageSize);

        // 通过id获取转链详情
        @NetMethod(url = "/mall/app/index/getByItemIdTransferUrl/", action = "get", parameterNames = {"type", "itemId"})
        Observable<ProductLinkedForMallByIdBean> getTransferUrl(String platform, String itemId);

        // 获取商品详情
        @NetMethod(url = "/mall/app/index/getCommodityDetail/", action = "get", parameterNames = {"itemId", "type"})
        Observable<ProductDetailForMallBean> getProductDetail(String itemId, String platform);

        // 获取抖音视频列表
        @NetMethod(url = "/mall/app/haodanku/getTrillData/", action = "get", parameterNames = {"catId", "order", "pageNum", "pageSize"})
        Observable<List<ProductTbVideoBean>> getTrillVideoList(int category, int sortType, int pageNum, int pageSize);
    }

    /**
     * 订阅相关
     */
    public interface ISubscription {

        // 获取订阅商品信息
        @NetMethod(url = "/mall/app/sub/getProductInfo/", action = "get", parameterNames = {"productId"}, cacheMode = CacheMode.CACHE_REMOTE_DISTINCT)
        Observable<SubscriptionInfoBean> getProductInfo(String id);

        // 创建订单
        @NetMethod(url = "/mall/app/sub/payOrder/", paramType = 2, parameterNames = {"productId", "number", "saleAgreementCode", "entrustAgreementCode", "payType", "payVoucher"})
        Observable<PayPrepayBean> createOrder(String id, int number, String saleAgreementCode, String entrustAgreementCode, String payType, String payVoucher);

        // 获取签署协议的详情
        @NetMethod(url = "/mall/app/sub/getAgreement/", action = "get", parameterNames = {"type", "productId", "agreementCode"})
        Observable<SubscriptionContractInfoBean> getAgreement(int type, String productId, String agreementCode);

        // 签署电子合同
        @NetMethod(url = "/mall/app/sub/signAgreement/", paramType = 2, parameterNames = {"legalPerson", "legalId", "legalPhone", "legalCompany", "agreementType", "signImg", "productId"})
        Observable<Object> signAgreement(String name, String idNum, String mobile, String toName, int agreementType, String signImg, String productId);

        // 校验是否签署合同
        @NetMethod(url = "/mall/app/sub/checkAgreement/", action = "get", parameterNames = {"productId"})
        Observable<SubscriptionCheckSignBean> checkSignStatus(String productId);

        // 校验预订单支付凭证
        @NetMethod(url = "/mall/app/sub/checkPreOrder/", paramType = 2, parameterNames = {"orderNum", "payVoucher"})
        Observable<Object> checkPreOrder(String orderNum, String payVoucher);

        // 预订单订单支付
        @NetMethod(url = "/mall/app/sub/payPreOrder/", paramType = 2, parameterNames = {"orderNum"})
        Observable<PayPrepayBean> payPreOrder(String orderNum);

        // 取消订单(通过订单id)
        @NetMethod(url = "/mall/app/sub/cancelOrder/", paramType = 2, parameterNames = {"orderId"})
        Observable<Object> cancelOrder(String orderNum);

        // 获取我的订阅订单列表
        @NetMethod(url = "/mall/app/sub/getOrderPage/", action = "get", parameterNames = {"payStatus", "pageNum", "pageSize"})
        Observable<SubscriptionOrderForMineBean> getOrderPage(String status, int pageNum, int pageSize);

        // 查询订单的合同列表
        @NetMethod(url = "/mall/app/sub/queryAgreement/", action = "get", parameterNames = {"orderId", "pageNum", "pageSize"})
        Observable<List<SubscriptionOrderForMineContractDetailBean>> getOrderContracts(String orderId, int pageNum, int pageSize);

    }

    /**
     * 分销圈相关
     */
    public interface ICircle {

        // 分销圈列表
        @NetMethod(url = "/member/app/circle/selectWorldCircleDemoList/", action = "get", parameterNames = {"pageNum", "pageSize"})
        Observable<List<CircleBean>> getCircleList(int pageNum, int pageSize);
    }

}
