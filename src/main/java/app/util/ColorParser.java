/*
 * Parses colors with one shared, stateless instance: it trims the input and hands it to
 * Color.parseColor. Null, empty or unparsable values such as "red1" give transparent.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 服务器下发的颜色值解析，格式不对时为透明
 */
public final class ColorParser {

    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    public int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
