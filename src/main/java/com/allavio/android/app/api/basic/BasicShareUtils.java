/*
 * Stores and reads ints, strings, longs and booleans in one private SharedPreferences file named
 * by the constructor argument. Each put writes through a single shared editor and commits
 * synchronously, returning whether the commit succeeded. Missing keys read as 0, an empty string,
 * -1 or false unless a default is passed.
 */
package com.allavio.android.app.api.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public abstract class BasicShareUtils {
    @NonNull
    protected SharedPreferences preferences;
    protected SharedPreferences.Editor editor;

    public BasicShareUtils(@NonNull Context mContext, String dateNmae) {
        preferences = mContext.getSharedPreferences(dateNmae, Context.MODE_PRIVATE);
        // One editor is created here and reused by every put method, and each put commits at once.
        editor = preferences.edit();
    }

    public boolean putIntDate(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    public int getIntDate(String key) {
        return preferences.getInt(key, 0);
    }

    public int getIntDate(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean putStringDate(@NonNull String key, @NonNull String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    public String getStringDate(String key) {
        return preferences.getString(key, "");
    }

    public String getStringDate(String key, String value) {
        return preferences.getString(key, value);
    }

    public boolean putLongDate(String key, long value) {
        editor.putLong(key, value);
        return editor.commit();
    }

    public long getLongDate(String key) {
        // A missing long reads as -1, where a missing int in getIntDate reads as 0.
        return preferences.getLong(key, -1);
    }

    public boolean putBoolearnDate(String key, boolean boolearntrue) {
        editor.putBoolean(key, boolearntrue);
        return editor.commit();
    }

    public boolean getBoolearnDate(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolearnDate(String key, boolean istrue) {
        return preferences.getBoolean(key, istrue);
    }

    /**
     * Flips the stored flag and returns the commit result. A missing key reads as false, so the
     * first call stores true.
     */
    public boolean putBoolearnAuto(String key) {
        boolean istrue = getBoolearnDate(key);
        return putBoolearnDate(key, !istrue);
    }
}
