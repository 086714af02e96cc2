package com.calnovo.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnovo.mall.constant.Api;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.model.oauth.TokenBean;
import com.calnovo.mall.model.user.UserBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.XHttpSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/**
 * Drives the app as Android would under Robolectric: starts the backend stand-in, launches the
 * manifest's launcher activity and the activities it starts, and reads what is on screen.
 */
public final class AppRobot {

    private AppRobot() {
    }

    /** Starts the backend stand-in on the given port (0: a free one) and points the app at it. */
    public static String startServer(int port) throws Exception {
        String url = Server.start(port);
        XHttpSDK.setBaseUrl(url);
        return url;
    }

    /** Logs the server's account in and stores its token as the app does (TokenManager). */
    public static TokenBean login(String mobile) {
        TokenBean token = new TokenBean();
        synchronized (Server.db()) {
            token.setAccess_token(Server.db().login(Server.db().accounts.get(mobile)));
        }
        TokenManager.getInstance().setToken(token);
        token.setUserInfo(me());
        TokenManager.getInstance().setToken(token);
        return token;
    }

    /** The logged-in user as the server now holds it (getMyInfo). */
    public static UserBean me() {
        UserBean[] user = new UserBean[1];
        XHttpProxy.a(Api.IMember.class).getMyInfo().subscribe(u -> user[0] = u);
        for (int i = 0; i < 100 && user[0] == null; i++) {
            idle(50);
        }
        return user[0];
    }

    /** The last added fragment of the class in the activity (the top page of that kind). */
    public static <T extends Fragment> T page(Activity act, Class<T> cls) {
        return ((FragmentActivity) act).getSupportFragmentManager().getFragments().stream().filter(cls::isInstance)
                .map(cls::cast).reduce((a, b) -> b).get();
    }

    /** The latest toast's text: ToastUtil's own view, or a plain one's. */
    public static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(R.id.tv_info)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks the view and lets replies arrive. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(500);
    }

    /**
     * Taps the view that opens PictureSelector and answers the picker with a new photo, as
     * PictureSelector returns it. PictureSelector drops a start within 800 ms of the last one by
     * the clock, which Robolectric sets back for each test: that mark is cleared first.
     */
    public static void pick(Activity act, View root, int id, String name) throws Exception {
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(root, id);
        Intent picker = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).clearNextStartedActivities(); // the picker (and its permission ask) is not followed
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        idle(1000);
    }

    /** Lets the main looper run for the given time, with background replies arriving meanwhile. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity of the manifest, started as the launcher starts it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts each activity that was asked for since the last call; answers the last, or the given one. */
    public static Activity follow(Activity current) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            current = start(next);
            idle(100);
        }
        return current;
    }

    /** The shown texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
