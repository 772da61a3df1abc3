/*
 * Maps mode strings to constants, and toString gives the same string back. Matching is exact and
 * case-sensitive. Any string with no match, including "other" itself, falls through to UNNOMAL.
 */
package com.allavio.android.app.base.entity.http;

public enum JSONModeInfo {
    SUCCEED_ALERT("succeed_alert")
    , TOAST("toast")
    , ALERT("alert")
    , NOT_LOGIN("not_login")    //没有登录
    , SUCCEED("succeed")    //接口请求成功
    , SUCCEED_TOAST("succeed_toast")
    , CONFIRM("confirm")
    , BACK("back")
    , UNNOMAL("other");


    private final String value;

    JSONModeInfo(String value) {
        this.value = value;
    }

    /**
     * value.equals is called on the argument, so a null value throws NullPointerException. An
     * unknown value such as "Toast" returns UNNOMAL.
     */
    public static JSONModeInfo transFormationToJsonMode(String value) {
        if (value.equals(SUCCEED_ALERT.value))
            return SUCCEED_ALERT;
        if (value.equals(TOAST.value))
            return TOAST;
        if (value.equals(ALERT.value))
            return ALERT;
        if (value.equals(NOT_LOGIN.value))
            return NOT_LOGIN;
        if (value.equals(SUCCEED.value))
            return SUCCEED;
        if (value.equals(CONFIRM.value))
            return CONFIRM;
        if (value.equals(BACK.value))
            return BACK;
        if (value.equals(SUCCEED_TOAST.value))
            return SUCCEED_TOAST;
        return UNNOMAL;
    }

    @Override
    public String toString() {
        return value;
    }
}
