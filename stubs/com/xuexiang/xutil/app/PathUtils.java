// Stand-in for XUtil's PathUtils (the real library is not served): storage folders.
package com.xuexiang.xutil.app;

import android.content.Context;
import android.os.Environment;

import com.xuexiang.xutil.XUtil;

import java.io.File;

public final class PathUtils {

    /** The shared pictures folder (DCIM). */
    public static String getExtDCIMPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /** The app's own files folder, on external storage when mounted. */
    public static String getAppExtFilePath() {
        Context ctx = XUtil.getContext();
        File dir = ctx.getExternalFilesDir(null);
        return (dir != null ? dir : ctx.getFilesDir()).getAbsolutePath();
    }
}
