/*
 * Hands a local file to the system share sheet and then closes at once, so the page works only as
 * a launcher with an empty layout and no title bar. onViewCreated reads the content kind from
 * _object and the file path from _value. It turns the path into a content URI through the app's
 * FileProvider and starts a chooser.
 */
package com.calnovo.mall.fragment.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;

/**
 * 分享选择平台页面: no share SDK is in the app, so the file in _value (of the kind in _object) goes to
 * Android's share sheet, where the platform is chosen; the page closes behind it.
 */
@Page(name = "分享选择平台页面", anim = CoreAnim.none)
public class ShareChoosePlatformFragment extends BaseFragment {

    /**
     * Kinds of shareable content. Each carries the MIME type set on the send intent, so the
     * chooser offers only apps that accept images or videos.
     */
    public enum ShareContentEnum {
        IMAGE("image/*"), VIDEO("video/*");

        final String mimeType;

        ShareContentEnum(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_view;
    }

    @Override
    protected TitleBar createTitleBar() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShareContentEnum type = (ShareContentEnum) getArguments().getSerializable("_object");
        File file = new File(getArguments().getString("_value"));
        // The authority is the package name plus ".fileprovider" and has to match the provider
        // declared for the app. getUriForFile throws IllegalArgumentException when the file lies
        // outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(type.mimeType)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.share_choose_platform)));
        // popToBack runs right after startActivity, so when the user returns from the chooser they
        // land on the page that opened this one.
        popToBack();
    }
}
