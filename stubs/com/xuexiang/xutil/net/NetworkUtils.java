// Stand-in for XUtil's NetworkUtils (the real library is not served): connection state and the
// system's network settings.
package com.xuexiang.xutil.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.xuexiang.xutil.XUtil;

public final class NetworkUtils {

    /** Opens the system's wireless settings. */
    public static void openWirelessSettings() {
        XUtil.getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Whether a network is connected. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) XUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the network can be used; here the same as a connection. */
    public static boolean isHaveInternet() {
        return isNetworkAvailable();
    }
}
