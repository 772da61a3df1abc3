/*
 * Divides two floats through BigDecimal, rounding half up to a number of decimal places clamped to
 * 0..5.
 */
package app.util;

import androidx.annotation.Size;

import java.math.BigDecimal;

/**
 * BigDecimal数学计算
 */

public class DecimalMath {
    /**
     * 除法，结果保留scale位小数(限制在0~5)，四舍五入
     */
    public static float divide(float a, float b,@Size(max = 5L, min = 0L)int scale) {
        // Float.toString gives the short decimal form, so 0.1f becomes exactly 0.1 rather than its
        // long binary expansion; divide(1f, 3f, 2) gives 0.33, and a zero divisor throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Float.toString(a));
        BigDecimal b2 = new BigDecimal(Float.toString(b));
        return divide(b1, b2, scale).floatValue();
    }
    private static BigDecimal divide(BigDecimal a, BigDecimal b,@Size(max = 5L, min = 0L)int scale) {
        // Out-of-range scales are clamped rather than rejected: -1 becomes 0 and 7 becomes 5.
        if(scale<=0){
            scale=0;
        }
        if(scale>5){
            scale=5;
        }
        return a.divide(b, scale, BigDecimal.ROUND_HALF_UP);
    }

}
