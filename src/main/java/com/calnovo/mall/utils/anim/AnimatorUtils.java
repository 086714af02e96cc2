/*
 * Builds looping ValueAnimators that move the progress of a group of ProgressBars in step; the
 * caller starts and cancels the returned animator. The combined variant reuses the primary
 * animator and adds a second listener, so each animation frame sets both primary and secondary
 * progress on every bar.
 */
package com.calnovo.mall.utils.anim;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class AnimatorUtils {
    public static ValueAnimator makeDeterminateCircularPrimaryProgressAnimator(final ProgressBar[] progressBars) {
        // Counts from 0 to 150 linearly over 6 seconds and restarts forever, so progress rises by
        // 25 per second; ProgressBar clamps any value above its max.
        ValueAnimator determinateCircularProgressAnimator = ValueAnimator.ofInt(0, 150);
        determinateCircularProgressAnimator.setDuration(6000L);
        determinateCircularProgressAnimator.setInterpolator(new LinearInterpolator());
        determinateCircularProgressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        determinateCircularProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                for (ProgressBar progressBar : progressBars) {
                    progressBar.setProgress(value);
                }
            }
        });
        return determinateCircularProgressAnimator;
    }
    public static ValueAnimator makeDeterminateCircularPrimaryAndSecondaryProgressAnimator(final ProgressBar[] progressBars) {
        ValueAnimator determinateCircularProgressAnimator = makeDeterminateCircularPrimaryProgressAnimator(progressBars);
        determinateCircularProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Secondary progress runs 25% ahead of primary from the same frame value: at 120
                // the bars get 120 and 150, and at 150 they get 150 and Math.round(187.5) = 188.
                int value = Math.round((Integer) animation.getAnimatedValue() * 1.25f);
                for (ProgressBar progressBar : progressBars) {
                    progressBar.setSecondaryProgress(value);
                }
            }
        });
        return determinateCircularProgressAnimator;
    }
}
