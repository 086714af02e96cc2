package com.xuexiang.xpage;

import android.app.Activity;
import android.app.Application;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.model.PageInfo;

import java.util.Collections;
import java.util.List;

// Stand-in for XPage's PageConfig (the real library is not served): the registered pages and the
// activity that hosts a page opened in a new activity. The Application calls
// PageConfig.getInstance().setPageConfiguration(c -> AppPageConfig.getInstance().getPageInfos())
//         .setContainActivityClazz(XPageTransferActivity.class).init(this);
public class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();
    private PageConfiguration configuration;
    private Class<? extends Activity> containActivityClazz;
    private List<PageInfo> pages = Collections.emptyList();

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public PageConfig setPageConfiguration(PageConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** The activity started for a page opened in a new activity; it gets the extra "pageName". */
    public PageConfig setContainActivityClazz(Class<? extends Activity> clazz) {
        containActivityClazz = clazz;
        return this;
    }

    public void init(Application app) {
        pages = configuration.registerPages(app);
    }

    public Class<? extends Activity> getContainActivityClazz() {
        return containActivityClazz;
    }

    /** The class registered under the name, or null when there is none or it is missing. */
    public Class<?> classOf(String name) {
        for (PageInfo info : pages) {
            if (info.getName().equals(name)) {
                try {
                    return Class.forName(info.getClassPath());
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** A page class's name: its @Page name, else its simple name. */
    public static String nameOf(Class<?> cls) {
        Page page = cls.getAnnotation(Page.class);
        return page != null ? page.name() : cls.getSimpleName();
    }
}
