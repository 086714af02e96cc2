/*
 * Launch screen that shows the splash image and asks for privacy consent until it is stored. After
 * consent it requests the storage and location permission groups through the XAOP permission
 * aspect. The aspect is called directly from requestPermission with a closure that leads back into
 * requestPermissionBody. That body waits 500 ms, starts the guide or the main screen, and finishes
 * this activity.
 */
package com.calnovo.mall.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.utils.MMKVUtils;
import com.calnovo.mall.utils.assist.AppAssistUtils;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xaop.aspectj.PermissionAspectJ;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 启动页
 *
 */
public class SplashActivity extends BaseSplashActivity implements CancelAdapt {

    /**
     * Describes the execution of requestPermission; it is built once in the static block below and
     * reused by each call that makes a join point.
     */
    private static final JoinPoint.StaticPart requestPermissionStaticPart;

    static {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        requestPermissionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "requestPermission",
                "com.calnovo.mall.activity.start.SplashActivity", "", "", "", "void"), 83);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher MAIN intent reaching an activity that is not its task's root means the app's
        // task already exists, so this extra splash instance finishes instead of stacking on top.
        if (!isTaskRoot()) {
            //判断当前activity是不是所在任务栈的根
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }

    /**
     * 显示启动图；未同意隐私政策时先弹出隐私对话框
     */
    @Override
    protected void onCreateActivity() {
        initSplashView(R.drawable.xui_config_bg_splash);

        // A missing key reads as false, so a fresh install always sees the privacy dialog before
        // any permission request.
        if (MMKVUtils.getBoolean("key_agree_privacy", false)) {
            requestPermission();
        } else {
            AppAssistUtils.showPrivacyDialog(SplashActivity.this, this::onPrivacyAgreed);
        }
    }

    private void onPrivacyAgreed(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // Consent is stored before permissions are requested, so a later launch skips the dialog
        // even if this one is left during the permission prompt.
        MMKVUtils.put("key_agree_privacy", true);
        requestPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onSplashFinished() {

    }

    /**
     * 跳转到下一界面
     */
    @Permission(value = {"android.permission-group.STORAGE", "android.permission-group.LOCATION"})
    private void requestPermission() {
        // Woven by hand: the permission aspect runs requestPermissionBody once they are granted.
        JoinPoint joinPoint = Factory.makeJP(requestPermissionStaticPart, this, this);
        try {
            // The closure's state holds this activity and the join point. The annotation is read
            // by reflection from the private no-arg requestPermission method, so renaming that
            // method without updating the string makes the lookup throw, and onCreateActivity then
            // fails with IllegalStateException.
            PermissionAspectJ.aspectOf().aroundJoinPoint(new RequestPermissionClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648),
                    SplashActivity.class.getDeclaredMethod("requestPermission").getAnnotation(Permission.class));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    void requestPermissionBody() {
        // new Handler() uses the calling thread's looper; the 500 ms delay keeps the splash
        // visible briefly before the next screen starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first start after consent goes through the guide, which clears the flag.
                ActivityUtils.startActivity(MMKVUtils.getBoolean("key_first_launch", true) ? GuideActivity.class : MainActivity.class);
                // Finishing takes the splash off the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because of the short-circuit, super.onKeyDown runs only when onDisableBackKeyDown
        // returns true; otherwise false is returned and default key handling is skipped.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

    static class RequestPermissionClosure extends AroundClosure {
        public RequestPermissionClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // state is {activity, joinPoint}, as requestPermission built it.
            ((SplashActivity) this.state[0]).requestPermissionBody();
            return null;
        }
    }
}
