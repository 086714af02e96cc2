/*
 * Asks the Bugly Beta upgrade module to check for a newer app version.
 */
package com.calnovo.mall.utils.sdkinit;

import com.tencent.bugly.beta.Beta;

/**
 * 腾讯SDK: 版本更新
 */
public final class TencentInit {

    private TencentInit() {
    }

    /**
     * 检查版本更新
     */
    public static void checkUpgrade() {
        Beta.checkUpgrade();
    }
}
