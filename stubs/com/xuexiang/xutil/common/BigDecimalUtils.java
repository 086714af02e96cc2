// Stand-in for XUtil's BigDecimalUtils (the real library is not served): exact decimal arithmetic.
package com.xuexiang.xutil.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BigDecimalUtils {

    /** v1 * v2. */
    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** v1 / v2, rounded half up to scale decimals. */
    public static double divide(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** v rounded half up to scale decimals. */
    public static double round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
