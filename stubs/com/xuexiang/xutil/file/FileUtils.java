// Stand-in for XUtil's FileUtils (the real library is not served): paths, existence, folder size
// and clearing.
package com.xuexiang.xutil.file;

import java.io.File;

public final class FileUtils {

    /** The path of name inside dir. */
    public static String getFilePath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    /** Deletes everything inside dir, keeping dir; true when all went. */
    public static boolean deleteAllInDir(File dir) {
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                ok &= (!f.isDirectory() || deleteAllInDir(f)) && f.delete();
            }
        }
        return ok;
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Total bytes of the files under dir. */
    public static long getDirLength(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getDirLength(f) : f.length();
            }
        }
        return size;
    }
}
