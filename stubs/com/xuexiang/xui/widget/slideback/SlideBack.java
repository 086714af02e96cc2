// Stand-in for XUI's SlideBack (the real library is not served). Edge-swipe back is not provided:
// registering and unregistering are accepted and do nothing; the back key still works.
package com.xuexiang.xui.widget.slideback;

import android.app.Activity;

public final class SlideBack {

    public interface SlideBackCallBack {
        void onSlideBack();
    }

    /** Starts a registration for the activity. */
    public static SlideBack b(Activity activity) {
        return new SlideBack();
    }

    /** Removes the activity's registration. */
    public static void a(Activity activity) {
    }

    /** Whether the page scrolls with the gesture. */
    public SlideBack a(boolean haveScroll) {
        return this;
    }

    /** Action run on a completed swipe. */
    public SlideBack a(SlideBackCallBack callBack) {
        return this;
    }

    /** Registers. */
    public void a() {
    }
}
