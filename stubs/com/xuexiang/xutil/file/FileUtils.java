// Stand-in for XUtil's FileUtils (the real library is not served): paths, existence, folder size
// and clearing.
package com.xuexiang.xutil.file;

import java.io.File;

public final class FileUtils {

    /** The path of name inside dir. */
    public static String a(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    public static File b(String path) {
        return getFileByPath(path);
    }

    /** Deletes everything inside dir, keeping dir; true when all went. */
    public static boolean b(File dir) {
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                ok &= (!f.isDirectory() || b(f)) && f.delete();
            }
        }
        return ok;
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean c(String path) {
        return isFileExists(path);
    }

    /** Total bytes of the files under dir. */
    public static long e(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? e(f) : f.length();
            }
        }
        return size;
    }
}
