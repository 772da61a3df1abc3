/*
 * Holds a notification's id, title, description, icon resource and current progress value. The id
 * and progress have getters but no setters, so only subclasses or same-package code can set them.
 * The icon defaults to the platform's info-dialog drawable.
 */
package com.allavio.android.app.base.entity;

/**
 * 通知栏消息：id、标题、描述、图标、进度(0-100)
 */
public class EntityNotifyInfo {

    protected int id;
    protected String title = "";
    protected String desc = "";
    protected int icon = android.R.drawable.ic_dialog_info;
    protected int current;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int current() {
        return current;
    }
}
