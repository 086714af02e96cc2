package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.enums.CoreAnim;

import java.util.ArrayList;
import java.util.List;

// Stand-in for XPage's XPageActivity (the real library is not served): an activity whose content is a
// page container (unless getLayoutId() gives its own layout), holding pages (XPageFragment) on the
// fragment back stack; back pops the top page and the last one finishes the activity.
public class XPageActivity extends AppCompatActivity {
    static final int CONTAINER_ID = View.generateViewId();
    private static final List<XPageActivity> ACTIVITIES = new ArrayList<>();

    /** The most recently created activity still alive. */
    public static XPageActivity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER_ID);
            setContentView(container);
        }
    }

    /** Release hook, run on destroy. */
    protected void onRelease() {
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        onRelease();
        super.onDestroy();
    }

    public <T extends XPageFragment> T openPage(Class<T> cls) {
        return openPage(cls, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends XPageFragment> T openPage(Class<T> cls, Bundle args) {
        return (T) open(this, null, cls, null, args, true, false, -1);
    }

    public <T extends XPageFragment> T openFragment(Class<T> cls) {
        return openPage(cls);
    }

    /** Opens the page registered under the name here; null when there is none. */
    public Fragment openPage(String name, Bundle args) {
        return open(this, null, null, name, args, true, false, -1);
    }

    public Fragment openPage(String name, Bundle args, CoreAnim anim) {
        return openPage(name, args);
    }

    /** Pops the top page (handing its result to the page that opened it for one), or finishes. */
    public void popPage() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() < 2) {
            finish();
            return;
        }
        Fragment top = fm.findFragmentById(CONTAINER_ID);
        fm.popBackStackImmediate();
        if (top instanceof XPageFragment) {
            ((XPageFragment) top).sendResult();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        popPage();
        return true;
    }

    @Override
    public void onBackPressed() {
        popPage();
    }

    /**
     * Opens a page, given by class or registered name, from act: on top of act's pages, or, when a new
     * activity is asked for or act has no page container, in a new PageConfig container activity
     * (extras: the arguments, "pageName" and "SwitchBean"; then null is returned). Null too when the
     * name is not registered. A page named that is already open in act is returned to instead.
     */
    public static Fragment open(FragmentActivity act, XPageFragment opener, Class<?> cls, String name, Bundle args,
                                boolean addToBackStack, boolean newActivity, int requestCode) {
        if (cls == null) {
            cls = PageConfig.getInstance().classOf(name);
            if (cls == null) {
                return null;
            }
            // a page named here that is already open below: back to it
            Fragment open = act.getSupportFragmentManager().findFragmentByTag(name);
            if (!newActivity && open != null) {
                act.getSupportFragmentManager().popBackStackImmediate(name, 0);
                return open;
            }
        }
        if (name == null) {
            name = PageConfig.nameOf(cls);
        }
        if (newActivity || act.findViewById(CONTAINER_ID) == null) {
            Bundle extras = args == null ? new Bundle() : args;
            act.startActivity(new Intent(act, PageConfig.getInstance().getContainActivityClazz()).putExtras(extras)
                    .putExtra("pageName", name).putExtra("SwitchBean", new CoreSwitchBean(extras)));
            return null;
        }
        XPageFragment page;
        try {
            page = (XPageFragment) cls.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        page.setArguments(args);
        page.opener = opener;
        page.requestCode = requestCode;
        FragmentManager fm = act.getSupportFragmentManager();
        if (!addToBackStack && fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
        Fragment top = fm.findFragmentById(CONTAINER_ID);
        FragmentTransaction transaction = fm.beginTransaction();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(CONTAINER_ID, page, name).addToBackStack(name).commitAllowingStateLoss();
        return page;
    }
}
