/*
 * Formats a price for display by delegating to StringUtils.formatDecimal.
 */
package com.allavio.android.app.util.format;

import app.util.StringUtils;

/**
 * 金额的显示格式
 */
public class StringSplitter {

    /**
     * 两位小数，如 12.5 显示为 "12.50"
     */
    public static String formatPrice(float price) {
        return StringUtils.formatDecimal(price);
    }
}
