// Stand-in for XOrmlite's DBLog (the real library is not served): database log lines.
package com.xuexiang.xormlite.logs;

import android.util.Log;

public final class DBLog {

    public static void e(Throwable e) {
        Log.e("DBLog", "", e);
    }

    public static void i(String msg) {
        Log.i("DBLog", msg);
    }
}
