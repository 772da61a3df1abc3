/*
 * One header menu entry of template 221, held in the menus list of TemplateHeadDataEntity221.
 */
package com.allavio.android.home.entity.template;

import app.tracking.ExposureItem;

/**
 *
 * TemplateMenuDataEntity
 * 菜单实体
 */
public class TemplateMenuDataEntity221 extends ExposureItem {

    private String name;

    /** 1 表示选中 */
    private int selected;

    private String type;

    private String filters;


    /**
     * Only 1 counts as selected, so 0, 2 or a missing key, which leaves the int at 0, all give
     * false.
     */
    public boolean getSelected() {
        return selected == 1;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }
}
