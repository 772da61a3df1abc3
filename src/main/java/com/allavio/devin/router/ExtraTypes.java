package com.allavio.devin.router;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The types of a route's query parameters. A key with no declared type is passed on as a String,
 * and so is a value that does not parse as its declared type.
 */
public class ExtraTypes {
    public static final int STRING = 0;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int BOOLEAN = 3;
    public static final int FLOAT = 4;
    public static final int DOUBLE = 5;

    private final Map<String, Integer> types = new HashMap<>();

    public ExtraTypes set(int type, String... keys) {
        for (String key : keys) {
            types.put(key, type);
        }
        return this;
    }

    void putExtra(Bundle extras, String key, String value) {
        Integer type = types.get(key);
        try {
            switch (type == null ? STRING : type) {
                case INT:
                    extras.putInt(key, Integer.parseInt(value.trim()));
                    return;
                case LONG:
                    extras.putLong(key, Long.parseLong(value.trim()));
                    return;
                case BOOLEAN:
                    extras.putBoolean(key, Boolean.parseBoolean(value.trim()));
                    return;
                case FLOAT:
                    extras.putFloat(key, Float.parseFloat(value.trim()));
                    return;
                case DOUBLE:
                    extras.putDouble(key, Double.parseDouble(value.trim()));
                    return;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            // falls through to the plain string
        }
        extras.putString(key, value);
    }
}
