// Stand-in for XUI's SlideBack (the real library is not served). Edge-swipe back is not provided:
// registering and unregistering are accepted and do nothing; the back key still works.
package com.xuexiang.xui.widget.slideback;

import android.app.Activity;

public final class SlideBack {

    public interface SlideBackCallBack {
        void onSlideBack();
    }

    /** Starts a registration for the activity. */
    public static SlideBack with(Activity activity) {
        return new SlideBack();
    }

    /** Removes the activity's registration. */
    public static void unregister(Activity activity) {
    }

    /** Whether the page scrolls with the gesture. */
    public SlideBack haveScroll(boolean haveScroll) {
        return this;
    }

    /** Action run on a completed swipe. */
    public SlideBack callBack(SlideBackCallBack callBack) {
        return this;
    }

    /** Registers. */
    public void register() {
    }
}
