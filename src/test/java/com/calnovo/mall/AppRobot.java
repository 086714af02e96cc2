package com.calnovo.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnovo.mall.constant.Api;
import com.calnovo.mall.manager.TokenManager;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.XHttpSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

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

    /** The first reply of one of the app's server calls, the main looper running meanwhile. */
    public static <T> T await(Observable<T> call) {
        List<T> reply = new ArrayList<>();
        Throwable[] error = new Throwable[1];
        call.subscribe(reply::add, e -> error[0] = e);
        for (int i = 0; i < 100 && reply.isEmpty() && error[0] == null; i++) {
            idle(50);
        }
        if (reply.isEmpty()) {
            throw new AssertionError("no reply", error[0]);
        }
        return reply.get(0);
    }

    /** Logs in through the app's password-login call and stores the token as the login page does. */
    public static void login(String mobile, String pwd) {
        TokenManager.getInstance().setToken(await(XHttpProxy.proxy(Api.IOauth.class).loginWithPassword(mobile, pwd)));
    }

    /** The newest page of the given class in the activity. */
    public static <T extends Fragment> T page(Activity activity, Class<T> cls) {
        List<Fragment> all = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (cls.isInstance(all.get(i))) {
                return cls.cast(all.get(i));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
    }

    /** Clicks the view and lets the looper run while the reply arrives. */
    public static void click(View view) {
        view.performClick();
        idle(1200);
    }
}
