// Stand-in for XUtil's RegexUtils (the real library is not served): mainland mobile numbers and
// free patterns.
package com.xuexiang.xutil.common;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** A loose mobile number check: 1 and ten more digits. */
    public static boolean isMobileSimple(CharSequence mobile) {
        return isMatch("^1\\d{10}$", mobile);
    }

    /** A strict mobile number check: 13x to 19x and nine more digits. */
    public static boolean isMobileExact(CharSequence mobile) {
        return isMatch("^1[3-9]\\d{9}$", mobile);
    }

    /** Whether input matches regex as a whole. */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}
