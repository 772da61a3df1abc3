/*
 * Integer percentage helpers; percentString fixes the scale at 100.
 */
package app.format;

/**
 * 百分比计算工具类
 */
public class PercentUtils {


    /**
     * 百分比计算方法
     *
     * @param change
     * @param total
     * @param mul
     * @return
     */
    public static int percentOf(long change, long total,int mul) {
        // Zero or negative total returns 0 before any division.
        if (total <= 0) return 0;
        long t = mul;
        long num = change * t;
        // E.g. 1 of 3 at mul 100: 100/3 truncates to 33.
        return Integer.parseInt(String.valueOf(num / (total)));
    }
    public static String percentString(long pay, long total){
        return String.valueOf(percentOf(pay,total,100));
    }
}
