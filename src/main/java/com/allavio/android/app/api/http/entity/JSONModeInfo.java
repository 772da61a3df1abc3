/*
 * Maps the code string from a server JSON response to a fixed set of constants, each holding its
 * wire string, which toString returns. The lookup compares the code against each constant's string
 * in turn and falls back to UNNOMAL, so every non-null input yields a constant.
 */
package com.allavio.android.app.api.http.entity;

/**
 * 强制定义与基类协议返回json中code的实体关系
 */
public enum JSONModeInfo {
    SUCCEED_ALERT("succeed_alert"),
    TOAST("toast"),
    ALERT("alert"),
    NOT_LOGIN("not_login"),
    SUCCEED("succeed"),
    SUCCEED_TOAST("succeed_toast"),
    CONFIRM("confirm"),
    BACK("back"),
    /**
     * The wire string "other" needs no branch of its own in the lookup, because the UNNOMAL
     * fallback already covers it.
     */
    UNNOMAL("other");

    /**
     * Set once per constant and never changed, so toString always returns the same code.
     */
    private final String value;

    JSONModeInfo(String value) {
        this.value = value;
    }

    /**
     * 功能描述: 返回协议中的code值
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. A null code throws a NullPointerException.
     * Any unrecognised code returns UNNOMAL.
     */
    public static JSONModeInfo transFormationToJsonMode(String code) {
        return code.equals(SUCCEED_ALERT.toString()) ? SUCCEED_ALERT
                : code.equals(TOAST.toString()) ? TOAST
                : code.equals(ALERT.toString()) ? ALERT
                : code.equals(NOT_LOGIN.toString()) ? NOT_LOGIN
                : code.equals(SUCCEED.toString()) ? SUCCEED
                : code.equals(SUCCEED_TOAST.toString()) ? SUCCEED_TOAST
                : code.equals(CONFIRM.toString()) ? CONFIRM
                : code.equals(BACK.toString()) ? BACK
                : UNNOMAL;
    }
}
