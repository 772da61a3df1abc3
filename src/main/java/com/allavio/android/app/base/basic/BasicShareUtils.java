/*
 * Wraps one named, private SharedPreferences file with typed get and put methods. One editor is
 * created in the constructor and reused for every write. Each put commits synchronously and
 * returns whether the write reached storage. A getter without a default returns a fixed value for
 * a missing key.
 */
package com.allavio.android.app.base.basic;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * 存储基本类，主要实现各类数据的存储和读取
 */
public abstract class BasicShareUtils {

    //首先是需要使用的提交者和生成者
    protected SharedPreferences.Editor editor;
    @NonNull
    protected SharedPreferences preferences;

    public BasicShareUtils(@NonNull Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    //下面是设置数据，获取数据，自动设置！
    public long getLongDate(String key) {
        // A missing key reads as -1 here. The other getters without a default return false for
        // booleans, "" for strings and 0 for ints.
        return preferences.getLong(key, -1);
    }

    public boolean putLongDate(String key, long value) {
        editor.putLong(key, value);
        return editor.commit();
    }

    public boolean getBoolearnDate(String key) {
        return preferences.getBoolean(key, false);
    }

    //这个是获取布尔类型数据
    public boolean getBoolearnDate(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean putBoolearnDate(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public String getStringDate(String key) {
        return preferences.getString(key, "");
    }

    public String getStringDate(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean putStringDate(@NonNull String key, @NonNull String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    public int getIntDate(String key) {
        return preferences.getInt(key, 0);
    }

    public int getIntDate(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean putIntDate(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    //这里的功能是让Boolean自动取反！
    public boolean putBoolearnAuto(String key) {
        // A missing key reads as false, so the first call stores true and the next stores false.
        boolean value = getBoolearnDate(key);
        return putBoolearnDate(key, !value);
    }
}
