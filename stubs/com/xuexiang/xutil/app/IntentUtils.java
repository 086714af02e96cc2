// Stand-in for XUtil's IntentUtils (the real library is not served).
package com.xuexiang.xutil.app;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    /** An intent that opens the dialer with phone filled in. */
    public static Intent getDialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }
}
