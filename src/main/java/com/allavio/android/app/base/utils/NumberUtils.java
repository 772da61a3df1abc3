/*
 * Divides floats or doubles through BigDecimal built from their decimal string forms, clamping the
 * scale to 0 to 5 and rounding HALF_UP. For example, divide(10.0, 3.0, 2) gives 3.33, and a scale
 * of 8 is cut to 5, giving 3.33333.
 */
package com.allavio.android.app.base.utils;

import java.math.BigDecimal;

public class NumberUtils {

    public static double divide(double dividend, double divisor, int scale) {
        // Double.toString gives the short decimal form, so 0.1 becomes exactly 0.1 rather than its
        // longer binary expansion.
        return divide(  new BigDecimal(Double.toString(dividend)),  new BigDecimal(Double.toString(divisor)), scale).doubleValue();
    }

    public static float divide(float dividend, float divisor, int scale) {
        return divide(  new BigDecimal(Float.toString(dividend)),  new BigDecimal(Float.toString(divisor)), scale).floatValue();
    }

    /**
     * 两数相除
     * @param dividend 被除数
     * @param divisor 除数
     * @return
     */
    private static  BigDecimal divide(BigDecimal dividend, BigDecimal divisor, int scale) {
        BigDecimal result = null;
        if(scale<=0){
            scale = 0;
        }
        // A negative scale was raised to 0 above, and anything over 5 is capped here. A zero
        // divisor makes BigDecimal.divide throw ArithmeticException, which reaches the caller.
        result = dividend.divide(divisor,scale>5?5:scale, BigDecimal.ROUND_HALF_UP);
        return result;
    }
}
