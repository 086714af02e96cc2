package com.calnovo.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnovo.mall.core.base.XPageTransferActivity;

import com.calnovo.mall.constant.Api;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.model.oauth.TokenBean;
import com.calnovo.mall.model.user.UserBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.XHttpSDK;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
        // Requests run as they are subscribed (their replies still arrive through the main looper), so
        // idle() sees every reply however long the first call's class loading takes on a busy machine.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        return url;
    }

    /**
     * Runs the steps with background work held until they call io.triggerActions(); answers what
     * the replies' callbacks threw meanwhile (on a device, a crash).
     */
    public static List<Throwable> thrownWhileIoWaits(Consumer<TestScheduler> steps) {
        TestScheduler io = new TestScheduler();
        List<Throwable> thrown = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            steps.accept(io);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
            RxJavaPlugins.setErrorHandler(null);
        }
        return thrown;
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
        XHttpProxy.proxy(Api.IMember.class).getMyInfo().subscribe(u -> user[0] = u);
        for (int i = 0; i < 100 && user[0] == null; i++) {
            idle(50);
        }
        return user[0];
    }

    /** The last added fragment of the class in the activity (the top page of that kind), or null. */
    public static <T extends Fragment> T page(Activity act, Class<T> cls) {
        return ((FragmentActivity) act).getSupportFragmentManager().getFragments().stream().filter(cls::isInstance)
                .map(cls::cast).reduce((a, b) -> b).orElse(null);
    }

    /** The latest toast's text: ToastUtil's own view, or a plain one's; null before any toast. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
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

    /** Lets the looper run until the condition holds (replies come in real time), for up to ~10 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(15);
        }
    }

    /**
     * Taps the middle of the view as a finger does: the touch goes to whatever the window shows
     * there, so a view that is hidden, covered, of no size or off the screen misses it.
     */
    public static void tap(View view) {
        touch(view, 0.5f, 0);
    }

    /** Drags a finger down from the top of the view, as a pull to refresh. */
    public static void pull(View view) {
        touch(view, 0.1f, 300);
    }

    private static void touch(View view, float fromHeight, int down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() * fromHeight;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("not on the screen: " + view + " shown=" + view.isShown() + " at=" + at[0] + "," + at[1] + " root=" + root + " " + root.getWidth() + "x" + root.getHeight());
        }
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10 && down > 0; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + down * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + down, 0));
        idle(down == 0 ? 300 : 1500);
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

    /** Starts a page by its name in its own activity, as XPage opens a page in a new activity. */
    public static FragmentActivity openPage(String name, android.os.Bundle args) throws Exception {
        return (FragmentActivity) start(new Intent(RuntimeEnvironment.getApplication(), XPageTransferActivity.class)
                .putExtras(args).putExtra("pageName", name));
    }

    /** The last fragment of the class in the activity, child fragments included, or null. */
    public static <F extends Fragment> F page(FragmentActivity activity, Class<F> cls) {
        return find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> cls) {
        F found = null;
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                found = cls.cast(f);
            } else if (f.isAdded() && found == null) {
                found = find(f.getChildFragmentManager().getFragments(), cls);
            }
        }
        return found;
    }

    /** The web view shown by the activity, or null. */
    public static WebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Clicks the view and lets the looper run while the reply arrives. */
    public static void click(View view) {
        view.performClick();
        idle(1200);
    }
}
