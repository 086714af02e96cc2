/*
 * Reads the clipboard once, when the views are set up, and shows its trimmed text, or a
 * placeholder when it is empty. The search link is shown only for non-empty text and opens the
 * mall search with source tb and that text.
 */
package com.calnovo.mall.fragment.clipboard;

import android.view.View;
import android.widget.TextView;

import com.calnovo.mall.R;
import com.calnovo.mall.core.base.BaseLazyFragment;
import com.calnovo.mall.utils.assist.JumpUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xutil.system.ClipboardUtils;

/**
 * 剪切板首页: the copied text, with the offer to search it.
 */
@Page(anim = CoreAnim.none, name = "剪切板首页")
public class ClipboardIndexFragment extends BaseLazyFragment {

    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clipboard_index;
    }

    @Override
    protected void initViews() {
        CharSequence text = ClipboardUtils.getText();
        // Null becomes "", so the checks below need no null test; text made only of spaces counts
        // as empty.
        content = text == null ? "" : text.toString().trim();
        ((TextView) findViewById(R.id.mTvContent)).setText(content.isEmpty() ? getString(R.string.clipboard_empty) : content);
        findViewById(R.id.mTvSearch).setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        // content is read at tap time; nothing else changes it after initViews.
        findViewById(R.id.mTvSearch).setOnClickListener(v -> JumpUtils.jumpMallSearchByRouter("tb", content));
    }
}
