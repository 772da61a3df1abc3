/*
 * Serializable tab entry holding a name, request parameters, a default-selection flag and a login
 * flag.
 */
package com.allavio.android.opgc.model;

import java.io.Serializable;

/**
 * 内容页的一个栏目页签：名称、请求参数、是否默认选中（check 为 1）、是否需要登录，及神策页面标记（JSON 文本）
 */
public class ColumnModel implements Serializable {
    /**
     * Filled from each entry of the column array by fastjson, which sets private fields like this
     * through their setters.
     */
    private String name;
    private String param;
    private int check;
    private int isNeedLogin;
    /**
     * Public with no accessor, unlike the other fields, and kept as JSON text, not a parsed
     * object.
     */
    public String sensorEntity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getIsNeedLogin() {
        return isNeedLogin;
    }

    public void setIsNeedLogin(int isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }
}
