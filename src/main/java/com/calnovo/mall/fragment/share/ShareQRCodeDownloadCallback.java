/*
 * Drives a horizontal progress dialog while the QR image downloads. Once the file is saved at
 * path, it asks the media scanner to index it and opens the platform-share page for that image.
 * Every callback reads fragment, so it must be assigned before the download starts.
 */
package com.calnovo.mall.fragment.share;

import android.content.Intent;
import android.net.Uri;

import com.calnovo.mall.R;
import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.calnovo.mall.utils.dialog.HProgressDialogUtils;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.file.FileUtils;

class ShareQRCodeDownloadCallback extends DownloadProgressCallBack<String> {

    ShareQRCodeFragment fragment;

    @Override
    public void onStart() {
        HProgressDialogUtils.showHorizontalProgressDialog(fragment.getContext(), fragment.getString(R.string.image_down_loading), true, true);
    }

    @Override
    public void onError(ApiException e) {
        ToastUtil.showShort(fragment.getString(R.string.agentweb_download_fail));
        HProgressDialogUtils.cancel();
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        // Both bounds are set on each update, so the bar follows whatever content length arrives
        // with each report.
        HProgressDialogUtils.setMax(contentLength);
        HProgressDialogUtils.setProgress(bytesRead);
    }

    @Override
    public void onComplete(String path) {
        HProgressDialogUtils.cancel();

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast makes the saved file visible to gallery apps before the share page
        // opens.
        intent.setData(Uri.fromFile(FileUtils.getFileByPath(path)));
        fragment.getActivity().sendBroadcast(intent);

        JumpUtils.jumpShare(ShareChoosePlatformFragment.ShareContentEnum.IMAGE, path, true);
    }
}
