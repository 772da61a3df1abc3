/*
 * Declares four public string constants that serve as fixed keys; the class holds no logic or
 * state.
 */
package com.allavio.android.app.library.map;

public class Common {
    public static final String LOCATION = "location";
    public static final String ADDRESSEPET = "ADDRESSEPET";
    public static final String LOCATION_CITY = "locationCity";
    public static final String LOCATION_ACTION = "locationAction";
}
