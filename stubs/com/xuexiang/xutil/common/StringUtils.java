// Stand-in for XUtil's StringUtils (the real library is not served): text checks and number
// conversions.
package com.xuexiang.xutil.common;

import java.math.BigDecimal;

public final class StringUtils {

    /** Whether s is null or empty. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** o as text; null gives "". */
    public static String toString(Object o) {
        return o == null ? "" : o.toString();
    }

    public static String toString(long v) {
        return String.valueOf(v);
    }

    /** v as plain text without trailing zeros: 2.50 gives "2.5", 3.0 gives "3". */
    public static String toPlainString(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** s as an int, 0 when it is not one. */
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** s as a double, 0 when it is not one. */
    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Whether s is only digits. */
    public static boolean isInteger(String s) {
        return s != null && s.matches("\\d+");
    }

    /** Whether s is a decimal number, such as "-12.5". */
    public static boolean isNumber(String s) {
        return s != null && s.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)");
    }
}
