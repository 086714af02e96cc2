// Stand-in for XUI's PhotoEditorView (the real library is not served): the canvas a PhotoEditor
// draws brush strokes on.
package com.xuexiang.xui.widget.imageview.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a single full-size stroke layer and no source image view, unlike the library's
 * PhotoEditorView, which also holds the edited photo beneath the strokes.
 */
public class PhotoEditorView extends FrameLayout {
    final BrushView mBrush;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBrush = new BrushView(context);
        addView(mBrush, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Records finger strokes, each with the paint current when it began. */
    static class BrushView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean enabled;
        private final List<Path> mPaths = new ArrayList<>();
        private final List<Paint> mPaints = new ArrayList<>();

        BrushView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void clear() {
            mPaths.clear();
            mPaints.clear();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!enabled) return false;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                getParent().requestDisallowInterceptTouchEvent(true);
                Path path = new Path();
                path.moveTo(e.getX(), e.getY());
                mPaths.add(path);
                mPaints.add(new Paint(paint));
            } else if (!mPaths.isEmpty()) {
                mPaths.get(mPaths.size() - 1).lineTo(e.getX(), e.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < mPaths.size(); i++) canvas.drawPath(mPaths.get(i), mPaints.get(i));
        }
    }
}
