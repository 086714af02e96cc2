package com.calnovo.mall.core.base;

import com.calnovo.mall.utils.ToastUtil;
import com.calnovo.mall.utils.clipboard.ClipboardUtils;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xutil.common.ObjectUtils;

/**
 *
 * 支持复制内容到剪切板的Fragment基类
 */

public abstract class BaseClipBoardFragment extends XPageFragment {

    public void copyToClipboard(String content) {
        // Content that fails the ObjectUtils.isNotEmpty check is not copied, and the user gets the "cannot
        // be empty" toast instead.
        if (ObjectUtils.isNotEmpty(content)) {
            ClipboardUtils.getInstance().setCopyClipContent(content);
            ToastUtil.showShort("你已复制内容");
        } else {
            ToastUtil.showShort("复制内容不能为空");
        }
    }


}
