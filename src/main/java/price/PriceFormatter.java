/*
 * Normalizes a price string through BigDecimal into a display form with a single leading currency
 * sign.
 */
package price;

import java.math.BigDecimal;

/**
 * 金额显示：去掉多余的零并加上"¥"，如 "10.00" → "¥10"，"9.50" → "¥9.5"；不是数字时原样加"¥"
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(String price) {
        // Null or blank input yields an empty string rather than a bare currency sign.
        if (price == null || price.trim().isEmpty()) {
            return "";
        }
        String value = price.trim();
        // Strips one leading half-width or full-width sign, so input such as "¥10.00" does not end
        // up with the sign twice.
        if (value.startsWith("¥") || value.startsWith("￥")) {
            value = value.substring(1);
        }
        try {
            // toPlainString avoids the exponent form that stripTrailingZeros can give, so "100"
            // stays "100" rather than "1E+2".
            value = new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException ignored) {
            // 原样显示
        }
        return "¥" + value;
    }
}
