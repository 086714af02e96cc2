package com.xuexiang.xrouter.facade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

// Stand-in for XRouter's Postcard (the real library is not served): a route's target activity and
// extras; navigation() starts it.
public class Postcard {
    private final Context context;
    private final Class<?> target;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context context, Class<?> target, String path) {
        this.context = context;
        this.target = target;
        this.path = path;
    }

    /** with(bundle) */
    public Postcard with(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    /** navigation */
    public void navigation() {
        if (target == null) {
            Log.w("XRouter", "No route for " + path);
            return;
        }
        context.startActivity(new Intent(context, target).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
