/*
 * Holds a name and an icon for a customer-service entry; both start as empty strings, and the
 * setters store any value, null included.
 */
package com.allavio.android.app.base.entity;

/**
 * 客服入口：名称和图标
 */
public class CustomerKeyEntity {

    private String name = "";
    private String icon = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
