/*
 * Wraps the Kepler SDK web-view service in one shared instance that opens JD pages, starts login,
 * checks login state and adds items to the cart. openJDByUrl uses the instance's own attach
 * parameter, context and status callback. That callback shows a loading dialog for status 1. For
 * any other status it clears the current task and dismisses the dialog, and cancelling the dialog
 * marks the stored KelperTask as cancelled. The other page-opening methods take their own attach
 * parameter, callback and timeout, so the dialog only appears if the caller passes a callback that
 * drives it. setKeplerAttachParameter replaces the parameter that later openJDByUrl calls use.
 */
package com.calnovo.mall.utils.assist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.calnovo.mall.R;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xutil.common.ObjectUtils;

import org.json.JSONException;

public class JdKeplerUtils {

    /**
     * 传递属性集合
     */
    KeplerAttachParameter mKeplerAttachParameter;
    /**
     * Created on the first status callback, using the Looper of the thread that delivers it, and
     * all dialog work is posted through it.
     */
    private Handler mHandler;
    /**
     * Used only by openJDByUrl; the other open methods take a timeout from their caller.
     */
    private static final int mTimeOut = 15;

    private Context mContext;
    /**
     * Built once in the constructor, and because the instance is built once, one callback serves
     * every openJDByUrl call.
     */
    private OpenAppAction mOpenAppAction = null;
    /**
     * Set only while a dialog is showing; dialogShow leaves an existing one alone and
     * dialogDismiss sets this back to null.
     */
    private LoadingDialog mLoadingDialog;
    // 通过私有构造方法禁止其他类来创建实例,保持单例
    private static volatile JdKeplerUtils instance;

    /**
     * 本次请求任务的KelperTask
     */
    private KelperTask mKelperTask;

    /**
     * Keeps the context of the first getInstance call; each later call replaces it with its own.
     */
    private JdKeplerUtils(Context context) {
        // Starts empty, and openJDByUrl uses this until setKeplerAttachParameter replaces it.
        mKeplerAttachParameter = new KeplerAttachParameter();
        mContext = context;

        //实例化OpenAppAction接口，重写方法
        if (mOpenAppAction == null) {
            mOpenAppAction = new OpenAppAction() {

                @Override
                public void onStatus(int status) {

                    if (mHandler == null) {
                        mHandler = new Handler();
                    }
                    // Posting moves the dialog work off the SDK's calling path onto the handler's
                    // thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only status 1 means loading, and every other value is treated as
                            // finished.
                            if (status == 1) {
                                //展示加载框
                                dialogShow();

                            } else {
                                //打开结果回调 关闭加载框
                                mKelperTask = null;
                                // The dialog reference is dropped here, so the next status 1
                                // builds a new dialog on whatever context is current then.
                                dialogDismiss();
                            }
                        }
                    });
                }
            };
        }
    }

    public static JdKeplerUtils getInstance(Context context) {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (JdKeplerUtils.class) {
                if (instance == null) {
                    instance = new JdKeplerUtils(context);
                }
            }
        }
        // Pages and the loading dialog open on the screen that asks now.
        instance.mContext = context;
        return instance;
    }

    /**
     * 展示加载框
     */
    private void dialogShow() {
        // Only one dialog at a time: a second status 1 while one is showing does nothing, and a
        // new dialog uses the latest context from getInstance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog = mLoadingDialog.setLoadingIcon(R.drawable.ic_default_logo);
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog flags the running open task; if the open already
                    // finished, the task is null and nothing happens.
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    private void dialogDismiss() {
        // Calling this with no dialog showing does nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * 通过url打开京东页面
     *
     * @param url 需要跳转的url
     */
    public void openJDByUrl(String url) {

        // Null or empty URLs return before the SDK is called, so no dialog or task is created.
        if (ObjectUtils.isEmpty(url)) {
            return;
        }

        try {
            // The returned task is stored so the dialog's cancel can reach it; on JSONException
            // the stack trace is printed and the previous task value stays.
            mKelperTask = KeplerApiManager.getWebViewService().openJDUrlPage(url, mKeplerAttachParameter, mContext, mOpenAppAction, mTimeOut);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开JD商品详情
     */
    public void openProductDetail(Activity activity, String productId, KeplerAttachParameter mKeplerAttachParameter, OpenAppAction mOpenAppAction, int mTimeOut) {

        try {
            mKelperTask = KeplerApiManager.getWebViewService()
                    .openProductDetailPage(productId, mKeplerAttachParameter, activity, mOpenAppAction, mTimeOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开JD导航
     */
    public void openNavigationPage(Activity activity, KeplerAttachParameter mKeplerAttachParameter, OpenAppAction mOpenAppAction, int mTimeOut) {

        try {
            mKelperTask = KeplerApiManager.getWebViewService()
                    .openNavigationPage(mKeplerAttachParameter, activity, mOpenAppAction, mTimeOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开JD购物车
     */
    public void openCartPage(Activity activity, KeplerAttachParameter mKeplerAttachParameter, OpenAppAction mOpenAppAction, int mTimeOut) {

        try {
            mKelperTask = KeplerApiManager.getWebViewService()
                    .openCartPage(mKeplerAttachParameter, activity, mOpenAppAction, mTimeOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开 京东购物订单列表页面
     */
    public void openOrderListPage(Activity activity, KeplerAttachParameter mKeplerAttachParameter, OpenAppAction mOpenAppAction, int mTimeOut) {

        try {
            mKelperTask = KeplerApiManager.getWebViewService()
                    .openOrderListPage(mKeplerAttachParameter, activity, mOpenAppAction, mTimeOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开JD搜索页面
     */
    public void openSearchPage(Activity activity, String searchword, KeplerAttachParameter mKeplerAttachParameter, OpenAppAction mOpenAppAction, int mTimeOut) {

        try {
            mKelperTask = KeplerApiManager.getWebViewService()
                    .openSearchPage(searchword, mKeplerAttachParameter, activity, mOpenAppAction, mTimeOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Writes to the same global parameter object that setKeplerGlobalParameter uses, so the later
     * of the two calls decides the back tag ID.
     */
    public void setJdAppBackTagId(String jdappbackTagID) {
        try {
            //设置京东app返回按钮需要返回的ID
            KeplerGlobalParameter.getSingleton().setJDappBackTagID(jdappbackTagID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //授权登录
    public void authLogin(Activity activity) {
        KeplerApiManager.getWebViewService().login(activity, new LoginListener() {
            @Override
            public void authFailed(int errCode) {
            }

            @Override
            public void authSuccess() {
            }
        });
    }


    public void checkLoginState() {
        // 查询当前是否已经登录京东
        KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
            @Override
            public boolean onDateCall(int i, String s) {
                return false;
            }

            @Override
            public boolean onErrCall(int i, String s) {
                return false;
            }
        });
    }

    //单品加购
    public void addToCart(final Activity activity, String shopId, String skuId, String bizId, String token, String extParam) {


        // Passes the single-item shop, SKU, business ID, token and extra parameter straight to the
        // SDK.
        KeplerApiManager.getWebViewService().addToCart(activity, shopId, skuId, bizId, token, extParam, new ActionCallBck() {
            @Override
            public boolean onDateCall(int i, String s) {
                return false;
            }

            @Override
            public boolean onErrCall(int i, String s) {
                return false;
            }
        });
    }

    //组合加购
    public void oneKeyAddToCart(final Activity activity, String shopids, String skuids, String evid, String extparam1, String pin, String orderBack) {
        // The plural shop and SKU arguments go to addSkusToCar, which adds a combined set of items
        // in one call.
        KeplerApiManager.getWebViewService().addSkusToCar(activity, shopids, skuids, evid, extparam1, pin, orderBack, new ActionCallBck() {
            @Override
            public boolean onDateCall(int i, String s) {
                return false;
            }

            @Override
            public boolean onErrCall(int i, String s) {
                return false;
            }
        });

    }


    /**
     * KeplerAttachParameter 用于传递属性集合
     *
     * @param customerInfo 传递到H5页面的CustomerInfo参数
     * @param PositionId   PositionId参数
     */
    public void setKeplerAttachParameter(String customerInfo, int PositionId) {

        // A new object is built and then swapped in, so an earlier parameter is never changed in
        // place.
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();

        //设置传递CustomerInfo参数到H5页面
        try {
            keplerAttachParameter.setCustomerInfo(customerInfo);
            keplerAttachParameter.setPositionId(PositionId);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        }
        mKeplerAttachParameter = keplerAttachParameter;
    }

    public void setKeplerGlobalParameter(String VirtualAppkey, String JDappBackTagID, String ActId, String ext, String[] GoBackIgnoredUrl) {

        // Each of the five values is written to the object returned by getSingleton, so it applies
        // beyond this instance.
        KeplerGlobalParameter keplerGlobalParameter = KeplerGlobalParameter.getSingleton();

        keplerGlobalParameter.setVirtualAppkey(VirtualAppkey);

        //设置京东app返回按钮需要返回的ID
        keplerGlobalParameter.setJDappBackTagID(JDappBackTagID);

        //设置ActID
        keplerGlobalParameter.setActId(ActId);

        keplerGlobalParameter.setExt(ext);

        //设置不显示京东app返回按钮的页面
        keplerGlobalParameter.setGoBackIgnoredUrl(GoBackIgnoredUrl);
    }
}
