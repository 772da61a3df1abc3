/*
 * Small number helpers: parsing a float with a fallback, and comparisons for bytes, ints, longs
 * and shorts.
 */
package app.util3;

public class NumberUtils {

    public static float parseFloatOrDefault(String num, float defaultNum) {
        float result = defaultNum;
        // A null input returns the default without attempting a parse.
        if(num==null){
            return defaultNum;
        }
        try {
            // For example, "2.5" gives 2.5f, while "abc" throws NumberFormatException and leaves
            // result at the default.
            result = Float.parseFloat(num);
        } catch (NumberFormatException e) {

        }
        return result;
    }


    public static int compareBytes(byte x, byte y) {
        // Returns the raw difference, not -1/0/1. For example, compareBytes(5, 2) is 3; with bytes
        // the difference stays within -255..255, so the int cannot overflow.
        return x - y;
    }


    public static int compareInts(int x, int y) {
        // Explicit comparisons avoid the overflow that subtracting ints can cause, and the result
        // is -1, 0 or 1.
        return (x == y) ? 0 : ((x < y) ? -1 : 1);
    }


    public static int compareLongs(long x, long y) {
        return (x == y) ? 0 : ((x < y) ? -1 : 1);
    }

    public static int compareShorts(short x, short y) {
        return (x == y) ? 0 : ((x < y) ? -1 : 1);
    }
}
