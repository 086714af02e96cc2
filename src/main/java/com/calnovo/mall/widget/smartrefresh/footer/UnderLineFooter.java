/*
 * Provides a load-more footer for a SmartRefresh layout that shows a circular progress spinner
 * while loading and swaps it for a no-more-data text. The constructor inflates the layout, wraps
 * the spinner in a one-element array, builds an animator for it through AnimatorUtils and starts
 * it at once. onFinish cancels that animator after a load, and onStateChanged starts it again when
 * the layout returns to None or PullUpToLoad. setNoMoreData toggles which view is visible and
 * drops or rebuilds the animator. While mNoMoreData is true, both onFinish and onStateChanged
 * leave the animator alone.
 */
package com.calnovo.mall.widget.smartrefresh.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.mall.R;
import com.calnovo.mall.utils.anim.AnimatorUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

/**
 * description:   下拉刷新底部样式 UnderLine
 */
public class UnderLineFooter extends LinearLayout implements RefreshFooter {

    private MaterialProgressBar mMaterialProgressBar;
    private ValueAnimator mAnim;
    private ProgressBar[] mProgressBars;
    /**
     * When true, onFinish and onStateChanged skip all animator handling.
     */
    protected boolean mNoMoreData = false;
    private TextView mTvNoMoreData;

    public UnderLineFooter(Context context) {
        this(context, null);
    }

    public UnderLineFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public UnderLineFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化布局
        View view = View.inflate(context, R.layout.layout_recyclerview_underline_footer, this);
        mMaterialProgressBar = view.findViewById(R.id.mMaterialProgressBar);
        mTvNoMoreData = view.findViewById(R.id.mTvNoMoreData);
        // On a new instance both fields are still null here, so the array and animator are built
        // in the constructor.
        if (mProgressBars == null) {
            mProgressBars = new ProgressBar[]{mMaterialProgressBar};
        }
        // 启动动画
        if (mAnim == null) {
            mAnim = AnimatorUtils.makeDeterminateCircularPrimaryProgressAnimator(mProgressBars);
        }
        // The spinner animates as soon as the footer is created, before any load has begun.
        mAnim.start();
    }

    // 刷新完成
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Cancels the running animator, so the spinner stops once loading has finished.
        if (!mNoMoreData) {
            if (mAnim != null && mAnim.isStarted()) {
                // 取消动画
                if (mAnim.isRunning()) {
                    mMaterialProgressBar.clearAnimation();
                    mAnim.cancel();
                }
            }
        }
        // Returns 0, so the layout waits no extra time before closing the footer.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change does anything; a repeated call with the same value leaves the views
        // and animator as they are but still returns true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            // 设置没有更多数据状态
            mTvNoMoreData.setText(ResUtils.getString(R.string.data_no_more));
            if (noMoreData) {
                mTvNoMoreData.setVisibility(View.VISIBLE);
                mMaterialProgressBar.setVisibility(View.GONE);
                // The array and animator are dropped; switching back to false builds them again,
                // so later state changes restart the spinner.
                if (mProgressBars != null) {
                    mProgressBars = null;
                }
                if (mAnim != null) {
                    mAnim.end();
                    mAnim = null;
                }
            } else {
                mTvNoMoreData.setVisibility(View.GONE);
                mMaterialProgressBar.setVisibility(View.VISIBLE);
                // The rebuilt animator is not started here; onStateChanged starts it at the next
                // None or PullUpToLoad state.
                if (mAnim == null) {
                    mProgressBars = new ProgressBar[]{mMaterialProgressBar};
                    mAnim = AnimatorUtils.makeDeterminateCircularPrimaryProgressAnimator(mProgressBars);
                }
            }
        }
        // Returning true tells the layout that the footer handles the no-more-data state itself.
        return true;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style makes the footer move together with the content as it is dragged.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Left empty, so any theme colours passed in by the layout are ignored.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Keeps the footer following the content after no more data is set, so the no-more-data
        // text stays in view.
        kernel.getRefreshLayout().setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // After setNoMoreData(true), mAnim is null and the spinner is GONE, so this guard and the
        // checks below keep start from being called.
        if (!mNoMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    // Restarts the spinner only while it is shown and an animator exists.
                    if (mMaterialProgressBar.getVisibility() == View.VISIBLE) {
                        if (mAnim != null) {
                            mAnim.start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
