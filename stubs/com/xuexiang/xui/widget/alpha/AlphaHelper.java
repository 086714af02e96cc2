// Part of the stand-in for XUI's alpha views (the real library is not served): half-transparent
// while pressed or disabled.
package com.xuexiang.xui.widget.alpha;

import android.view.View;

final class AlphaHelper {
    static void update(View v) {
        v.setAlpha(v.isEnabled() && !v.isPressed() ? 1f : 0.5f);
    }
}
