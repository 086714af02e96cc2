/*
 * Builds a round arrow button in its bottom-end corner and stays hidden until setRecyclerView
 * links it to a list. Scrolling more than one list height down shows it, and a tap jumps to the
 * top and hides it again.
 */
package com.calnovo.mall.widget.smartrefresh;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.R;

/**
 * 返回顶部：列表滚过一屏后显示，点击回到顶部
 * （自身不接收点击，只有右侧的按钮接收，可铺满一行）
 */
public class BackTopView extends FrameLayout {

    private final ImageView button;

    public BackTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = getResources().getDimensionPixelSize(R.dimen.core_back_top_size);
        button = new ImageView(context);
        button.setImageResource(android.R.drawable.arrow_up_float);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setContentDescription(getResources().getString(R.string.core_back_top));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(getResources().getColor(R.color.core_back_top_bg));
        button.setBackground(bg);
        LayoutParams lp = new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        // A margin of a third of the button size on every side keeps the button off the layout's
        // edges.
        lp.setMargins(size / 3, size / 3, size / 3, size / 3);
        addView(button, lp);
        setVisibility(GONE);
    }

    public void setRecyclerView(final RecyclerView recyclerView) {
        button.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            setVisibility(GONE);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The offset is the total distance scrolled. For a 1,000 px tall list, the button
                // shows once more than 1,000 px have scrolled past and hides again on scrolling
                // back.
                setVisibility(rv.computeVerticalScrollOffset() > rv.getHeight() ? VISIBLE : GONE);
            }
        });
    }
}
