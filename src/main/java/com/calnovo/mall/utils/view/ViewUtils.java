/*
 * Static helpers for TextView decoration (strike-through, underline) and for scaling a bitmap to
 * an ImageView's width.
 */
package com.calnovo.mall.utils.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 视图工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 中划线（原价）
     */
    public static void addStrikeLine(TextView textView) {
        // OR-ing keeps the existing paint flags; anti-aliasing is added along with the
        // strike-through.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 整段文字加下划线
     */
    public static void addUnderLineBySpan(TextView textView) {
        addUnderLineBySpanLength(textView, 0);
    }

    /**
     * 从第 start 个字符到末尾加下划线
     */
    public static void addUnderLineBySpanLength(TextView textView, int start) {
        SpannableString text = new SpannableString(textView.getText());
        // start is capped at the text length, so start 10 on a 4-character text gives an empty
        // span instead of an out-of-range error.
        text.setSpan(new UnderlineSpan(), Math.min(start, text.length()), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * 按控件宽度等比缩放图片（控件未测量时用原宽），以 config 重绘后显示
     */
    public static void setBitmapToImg(ImageView imageView, Bitmap bitmap, Bitmap.Config config) {
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : bitmap.getWidth();
        // The height keeps the aspect ratio in integer math and is at least 1. For example, a
        // 200×100 bitmap in a 540-wide view becomes 540×270.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap out = Bitmap.createBitmap(width, height, config);
        new Canvas(out).drawBitmap(bitmap, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        imageView.setImageBitmap(out);
    }
}
