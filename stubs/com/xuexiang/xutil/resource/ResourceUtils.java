// Stand-in for XUtil's ResourceUtils (the real library is not served): reads text assets.
package com.xuexiang.xutil.resource;

import com.xuexiang.xutil.XUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResourceUtils {

    /** The asset at path as UTF-8 text, "" when it cannot be read. */
    public static String readStringFromAssert(String path) {
        try (InputStream in = XUtil.getContext().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

}
