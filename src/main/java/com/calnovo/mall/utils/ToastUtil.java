/*
 * Shows text messages in a custom toast layout through one Toast and one TextView kept in static
 * fields, so each call updates and reshows the same toast rather than stacking new ones. show
 * builds the pair lazily through createToast, then positions and displays it; showShort and
 * showLong only pick the duration.
 */
package com.calnovo.mall.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovo.mall.R;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.display.DensityUtils;

public class ToastUtil {
    private static Toast mToast;
    private static TextView mTvMessage;
    private ToastUtil(){
        throw new UnsupportedOperationException("u can't fuck me...");
    }
    /**
     * Inflates the layout and binds the message view only while no toast exists; later calls just
     * reset the text, background alpha and duration on the shared objects. Alpha 100 of 255 leaves
     * the message background about 39% opaque.
     */
    private static void createToast(Context context , CharSequence text, int duration){
        if (mToast == null){
            View mView=LayoutInflater.from(context).inflate(R.layout.xutil_layout_toast,null);
            mToast=new Toast(context);
            mToast.setView(mView);
            mTvMessage=mView.findViewById(R.id.tv_info);
        }
        if (mTvMessage != null) {
            mTvMessage.setText(text);
            if (mTvMessage.getBackground() != null) {
                mTvMessage.getBackground().setAlpha(100);
            }
        }
        mToast.setDuration(duration);
    }
    public static void show(CharSequence text, int duration){
        // On Android O and later every call goes through createToast, so the duration is refreshed
        // each time. On older versions an existing toast only gets new text. If the message view
        // is missing, the toast is dropped so that the recursive call builds it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createToast(XUtil.getContext(), text, duration);
        } else {
            if (mToast == null){
                createToast(XUtil.getContext(), text, duration);
            }else {
                if (mTvMessage != null){
                    mTvMessage.setText(text);
                }else {
                    mToast=null;
                    show(text,duration);
                }
            }
        }
        // Anchors the toast at bottom centre, lifted by 80 dp; at a density of 2.0 that is an
        // offset of 160 px.
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, DensityUtils.dp2px(80.0F));
        mToast.show();
    }
    public static void showShort(String text){
        show(text,Toast.LENGTH_SHORT);
    }
    public static void showLong(String text){
        show(text,Toast.LENGTH_LONG);
    }
}
