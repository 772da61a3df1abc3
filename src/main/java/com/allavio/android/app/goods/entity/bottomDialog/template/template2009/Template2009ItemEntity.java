/*
 * Holds one choice button of the spec dialog and is shared by template 2002 and template 2009.
 * Every field, the flags included, is a string filled through setters.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2009;

import com.allavio.android.app.base.basic.BasicEntity;

/** 规格弹窗中的二选一按钮：is_selected/can_select 为 "1" 表示选中/可选，param 为切换时重新初始化的参数 */
public class Template2009ItemEntity extends BasicEntity {
    private String name;
    private String font_color;
    private String is_selected;
    private String can_select;
    private String param;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    /**
     * The flags are text, so callers compare them with "1" rather than test a boolean. A null, "0"
     * or any other text counts as not selected (is_selected) or not selectable (can_select).
     */
    public String getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public String getCan_select() {
        return can_select;
    }

    public void setCan_select(String can_select) {
        this.can_select = can_select;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
