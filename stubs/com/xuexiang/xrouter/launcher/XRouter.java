package com.xuexiang.xrouter.launcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xrouter.facade.Postcard;
import com.xuexiang.xrouter.facade.template.ISyringe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for XRouter (the real library is not served). init(app, services...) routes every activity
// of the app's manifest by its @Router path and keeps the given services (e.g. the app's
// SerializationService); build(path).navigation() starts the routed activity, navigation(ServiceType.class) gives the
// service, inject(target) runs the target's <Class>$$XRouter$$AutoWired.
public class XRouter {
    private static final XRouter INSTANCE = new XRouter();
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();
    private static Application app;
    private static List<Object> services;

    public static void init(Application application, Object... providers) {
        app = application;
        services = Arrays.asList(providers);
        ActivityInfo[] activities;
        try {
            activities = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
            try {
                Class<?> cls = Class.forName(info.name, false, app.getClassLoader());
                Router router = cls.getAnnotation(Router.class);
                if (router != null) {
                    ROUTES.put(router.path(), cls);
                }
            } catch (ClassNotFoundException e) {
                // a manifest entry of an SDK that is not on the class path routes nothing
            }
        }
    }

    /** getInstance */
    public static XRouter getInstance() {
        return INSTANCE;
    }

    /** build */
    public Postcard build(String path) {
        return new Postcard(app, ROUTES.get(path), path);
    }

    /** navigation(service type): the service given at init, or null. */
    public <T> T navigation(Class<T> service) {
        for (Object provider : services) {
            if (service.isInstance(provider)) {
                return service.cast(provider);
            }
        }
        return null;
    }

    /** inject */
    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$XRouter$$AutoWired")
                    .getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
