package com.calnovo.mall.fragment.subscription;

import android.os.Bundle;

import butterknife.BindView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.dialog.HProgressDialogUtils;
import com.pdfview.PDFView;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.PathUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.resource.ResUtils;

/**
 * @description: 我的地摩订购订单合同内容（合同内容为PDF）
 */
@Page(name = "我的示例订购订单合同详情", anim = CoreAnim.slide)
public class SubscriptionOrderForMineContractInfoFragment extends BaseLazyFragment {

    @BindView(R.id.mPDFView)
    PDFView mPDFView;

    /**
     * PDF link read from the "_url" argument, which the contract list puts there. It stays null
     * when no arguments were supplied.
     */
    private String contractUrl;

    @Override
    protected TitleBar initTitle() {
        return super.initTitle().setTitle("合同/协议内容");
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        if (args != null) {
            contractUrl = args.getString("_url");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_order_for_mine_contract_info;
    }

    @Override
    protected void initData() {
        // A download starts only when ObjectUtils.isNotEmpty accepts contractUrl. Otherwise no request is
        // made and the PDF view stays empty.
        if (ObjectUtils.isNotEmpty(contractUrl)) {
            // The file name is the text after the last '/', so ".../docs/c1.pdf" gives "c1.pdf".
            // With no '/', lastIndexOf gives -1 and the whole URL is used as the name.
            String fileName = contractUrl.substring(contractUrl.lastIndexOf("/") + 1);
            downloadFile(contractUrl, fileName);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Saves url under fileName in PathUtils.getAppExtFilePath() with a horizontal progress dialog, then opens the
     * saved path in mPDFView.
     */
    protected void downloadFile(String url, String fileName) {
        XHttp.downLoad(url)
                .saveName(fileName)
                .savePath(PathUtils.getAppExtFilePath())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(getContext(), "", true, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure a toast is shown and the dialog is closed. The PDF view is
                        // not touched, and the page may have been left meanwhile.
                        ToastUtil.showShort(ResUtils.getString(R.string.agentweb_download_fail));
                        HProgressDialogUtils.cancel();
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // The maximum is set again on every update from the reported total length.
                        HProgressDialogUtils.setMax(contentLength);
                        HProgressDialogUtils.setProgress(bytesRead);
                    }

                    @Override
                    public void onComplete(String path) {
                        // The dialog is closed before the PDF view starts loading the saved file;
                        // a page left meanwhile has no PDF view any more.
                        HProgressDialogUtils.cancel();
                        if (mPDFView == null) {
                            return;
                        }
                        mPDFView.fromFile(path)
                                .show();
                    }
                });
    }


}
