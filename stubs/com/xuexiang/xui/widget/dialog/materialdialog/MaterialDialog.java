// Stand-in for XUI's MaterialDialog (the real library is not served): an AlertDialog with a title,
// a scrollable text content and positive/negative buttons whose callbacks decide on dismissing.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

/**
 * Builds a platform AlertDialog with a custom title view and scrolling text, and its buttons do
 * not close it on their own. XUI's MaterialDialog dismisses by default after a button's callback
 * runs. Here a callback must call dismiss() itself, and only a button with no callback closes the
 * dialog.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final TextView mContent;
    private final Builder mBuilder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        Context context = builder.context;
        int p = DensityUtils.dp2px(20);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setGravity(builder.titleGravity.gravity | Gravity.CENTER_VERTICAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(p, p, p, 0);
        setCustomTitle(title);
        mContent = new TextView(context);
        mContent.setGravity(builder.contentGravity.gravity);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setPadding(p, p / 2, p, 0);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(mContent);
        setView(scroll);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.positive != null) setButton(BUTTON_POSITIVE, builder.positive, (DialogInterface.OnClickListener) null);
        if (builder.negative != null) setButton(BUTTON_NEGATIVE, builder.negative, (DialogInterface.OnClickListener) null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaces the auto-dismissing button handlers: a callback decides itself whether to dismiss.
        bind(BUTTON_POSITIVE, DialogAction.POSITIVE, mBuilder.onPositive);
        bind(BUTTON_NEGATIVE, DialogAction.NEGATIVE, mBuilder.onNegative);
    }

    private void bind(int which, DialogAction action, SingleButtonCallback callback) {
        Button button = getButton(which);
        if (button != null) button.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this, action);
            else dismiss();
        });
    }

    /** Sets the content text. */
    public void setContent(CharSequence content) {
        mContent.setText(content);
    }

    /** The content text view. */
    public TextView getContentView() {
        return mContent;
    }

    public static class Builder {
        final Context context;
        CharSequence title, positive, negative;
        GravityEnum titleGravity = GravityEnum.START, contentGravity = GravityEnum.START;
        boolean cancelable = true, canceledOnTouchOutside = true;
        SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title text. */
        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        /** Title alignment. */
        public Builder titleGravity(GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        /** Content alignment. */
        public Builder contentGravity(GravityEnum gravity) {
            contentGravity = gravity;
            return this;
        }

        /** Cancelable by back. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Cancelable by a touch outside. */
        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Positive button text. */
        public Builder positiveText(int textRes) {
            positive = context.getText(textRes);
            return this;
        }

        /** Negative button text. */
        public Builder negativeText(int textRes) {
            negative = context.getText(textRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public Builder onNegative(SingleButtonCallback onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        /** Builds the dialog without showing it. */
        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
