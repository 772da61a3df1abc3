/*
 * Blends two colors channel by channel. Each int is turned into hex text, and each two-digit
 * channel is parsed and interpolated by the ratio. The result is rebuilt as "#AARRGGBB" text and
 * parsed back into a color int.
 */
package app.util;

import android.graphics.Color;

public class ColorUtils {
    public static int blendColor(int color1, int color2, float ratio) {
        String colorString1 = "#" + Integer.toHexString(color1);
        String colorString2 = "#" + Integer.toHexString(color2);
        String colorString = blendHex(colorString1, colorString2, ratio);
        return Color.parseColor(colorString);
    }

    // 按比例混合两个颜色的各个通道
    public static String blendHex(String colorString1, String colorString2, float ratio) {
        // Expects "#" plus eight hex digits: alpha at 1-3, red at 3-5, green at 5-7 and blue from
        // 7 to the end.
        int a1 = Integer.parseInt(colorString1.substring(1, 3), 16);
        int r1 = Integer.parseInt(colorString1.substring(3, 5), 16);
        int g1 = Integer.parseInt(colorString1.substring(5, 7), 16);
        int b1 = Integer.parseInt(colorString1.substring(7), 16);

        int a2 = Integer.parseInt(colorString2.substring(1, 3), 16);
        int r2 = Integer.parseInt(colorString2.substring(3, 5), 16);
        int g2 = Integer.parseInt(colorString2.substring(5, 7), 16);
        int b2 = Integer.parseInt(colorString2.substring(7), 16);

        // The int cast truncates, so blending 0x00 with 0xFF at ratio 0.5 gives 127.5, which
        // becomes 127.
        int newA = (int) (a1 + ((a2 - a1) * ratio));
        int newR = (int) (r1 + ((r2 - r1) * ratio));
        int newG = (int) (g1 + ((g2 - g1) * ratio));
        int newB = (int) (b1 + ((b2 - b1) * ratio));

        return "#" + toHexByte(newA) + toHexByte(newR) + toHexByte(newG) + toHexByte(newB);
    }

    public static String toHexByte(int c) {
        String hexString = Integer.toHexString(c);
        // Pads to two characters, for example 10 becomes "a" and then "0a", which keeps the
        // offsets that blendHex parses.
        if (hexString.length() == 1) {
            hexString = "0" + hexString;

        }
        return hexString;
    }
}
