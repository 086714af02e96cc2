// Stand-in for Baidu map's marker Animation (plain stand-in: the map SDK is not served here).
// Nothing is drawn; the listener gets the animation's timeline on the main looper.
package com.baidu.mapapi.animation;

import android.os.Handler;
import android.os.Looper;

public abstract class Animation {
    public enum RepeatMode { RESTART }

    public interface AnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
        void onAnimationCancel();
        void onAnimationRepeat();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;
    private int repeatCount, left;
    private boolean running;
    private AnimationListener listener;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (left-- > 0) {
                listener.onAnimationRepeat();
                handler.postDelayed(this, duration);
            } else {
                running = false;
                listener.onAnimationEnd();
            }
        }
    };

    public void setDuration(long duration) { this.duration = duration; }
    public void setRepeatMode(RepeatMode mode) { }
    public void setRepeatCount(int count) { repeatCount = count; }
    public void setAnimationListener(AnimationListener listener) { this.listener = listener; }

    /** Run by Marker.startAnimation. */
    public void start() {
        cancel();
        running = true;
        left = repeatCount;
        listener.onAnimationStart();
        handler.postDelayed(step, duration);
    }

    /** Run by Marker.cancelAnimation. */
    public void cancel() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(step);
        listener.onAnimationCancel();
    }
}
