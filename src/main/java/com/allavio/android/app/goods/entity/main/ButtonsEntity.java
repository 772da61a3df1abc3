/*
 * Describes one bottom-bar button of the details page: the action type, title and subtitle, two
 * colors, an enable flag, whether the buy dialog shows, and the parameters to submit. All fields
 * are filled through setters, since there is no parsing code here.
 */
package com.allavio.android.app.goods.entity.main;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.basic.BasicEntity;

/** 底部栏按钮：type 为按钮动作，params 为提交参数 */
public class ButtonsEntity extends BasicEntity {
    private String type;
    private String title;
    private String sub_title;
    private String font_color;
    private String background_color;
    /**
     * enable is a string rather than a boolean, so callers compare its text; null means it was
     * never set.
     */
    private String enable;
    /**
     * buy_dialog_show is the only boolean field and defaults to false.
     */
    private boolean buy_dialog_show;
    /**
     * params is fastjson's JSONObject, not org.json's, so it can go to fastjson code without
     * conversion. The setter keeps the reference, so later changes to that object show up here.
     */
    private JSONObject params;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public boolean getBuy_dialog_show() {
        return buy_dialog_show;
    }

    public void setBuy_dialog_show(boolean buy_dialog_show) {
        this.buy_dialog_show = buy_dialog_show;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
