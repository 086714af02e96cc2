package com.calnovo.mall.fragment.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.calnovo.mall.core.base.BaseFragment;
import com.calnovo.mall.core.http.subscriber.TipProgressLoadingSubscriber;
import com.calnovo.mall.model.base.UploadBean;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.rxutil2.lifecycle.RxLifecycle;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xutil.common.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Photos for the head, ID card and feedback pages: picked with PictureSelector (camera or album),
 * then uploaded one by one to the upload path, which answers the file's URL.
 */
public final class PhotoUploader {

    private PhotoUploader() {
    }

    public static void choose(BaseFragment fragment, int max, int requestCode) {
        // (requestCode, enter and exit animation): forResult(int) needs androidx.activity 1.2+.
        AppAssistUtils.getCameraAndPictureSelector(fragment, max, 1).forResult(requestCode, 0, 0);
    }

    /** The paths of the photos a picker result carries; none when it was cancelled. */
    public static List<String> paths(int resultCode, Intent data) {
        List<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                paths.add(media.isCompressed() ? media.getCompressPath()
                        : ObjectUtils.isNotEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath());
            }
        }
        return paths;
    }

    /** Uploads the file with the loader shown; its URL goes to done. */
    @SuppressLint("CheckResult")
    public static void upload(BaseFragment fragment, String path, int bussType, Consumer<String> done) {
        XHttp.post("/comm/openapi/oss/uploadFile/").params("type", 1).params("bussType", bussType)
                .uploadFile("files", new File(path), (currentSize, totalSize, finished) -> {
                })
                .execute(UploadBean.class)
                .compose(RxLifecycle.with(fragment).bindToLifecycle())
                .subscribeWith(new TipProgressLoadingSubscriber<UploadBean>(fragment) {
                    @Override
                    protected void onSuccess(UploadBean bean) {
                        done.accept(bean.getImg());
                    }
                });
    }
}
