/*
 * Holds a sub-category block: a column setting and an ArrayList of TemplateItemMenusInfoEntity213
 * menus.
 */
package com.allavio.android.home.entity.template;

import java.util.ArrayList;

/**
 * 子分类信息-分栏
 */

public class TemplateItemSmallCateEntity213 {
    /**
     * 子分类-分栏
     */
    private String menu_column;
    /**
     * 子分类数据源
     */
    private ArrayList<TemplateItemMenusInfoEntity213> menus;

    /**
     * The column setting is text, so a caller using it as a column count must parse it and handle
     * null.
     */
    public String getMenu_column() {
        return menu_column;
    }

    public ArrayList<TemplateItemMenusInfoEntity213> getMenus() {
        return menus;
    }

    public void setMenu_column(String menu_column) {
        this.menu_column = menu_column;
    }

    public void setMenus(ArrayList<TemplateItemMenusInfoEntity213> menus) {
        this.menus = menus;
    }
}
