/*
 * Holds one page's display data: the page name, color strings for the search bar, nav icons and
 * page background, a navigation entity, and the ordered list of template entities that make up the
 * page body. It is a plain holder with no logic, so values come in only through its setters. The
 * color strings start as empty strings, but navs and list start as null, so readers must handle
 * null for those two.
 */
package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.menu.NavsEntity;

import java.util.ArrayList;

public class DatasEntity extends BasicEntity {
    //当前页面的名称
    private String current_page_name = "";
    private String searchFontColor = "";//搜索栏字体颜色
    private String searchBgColor = "";//搜索栏背景色
    private String iconColor = "";//导航栏图标颜色
    private String bgColor = "";//整个页面背景颜色
    private String petFontColor = "";

    //导航栏
    private NavsEntity navs;
    //整个页面内容
    private ArrayList<BasicTemplateEntity> list;

    /**
     * Writes the same list field as setList. The two pairs are aliases, so a value set through
     * either pair is seen by both getters.
     */
    public void setTemplateListEntity(ArrayList<BasicTemplateEntity> arrayList) {
        this.list = arrayList;
    }

    public ArrayList<BasicTemplateEntity> getTemplateListEntity() {
        return this.list;
    }

    public String getCurrent_page_name() {
        return this.current_page_name;
    }

    public void setCurrent_page_name(String str) {
        this.current_page_name = str;
    }

    public NavsEntity getNavs() {
        return this.navs;
    }

    public void setNavs(NavsEntity navsEntity) {
        this.navs = navsEntity;
    }

    /**
     * Alias of setTemplateListEntity, writing the same field.
     */
    public void setList(ArrayList<BasicTemplateEntity> arrayList) {
        this.list = arrayList;
    }

    public ArrayList<BasicTemplateEntity> getList() {
        return this.list;
    }

    public String getSearchFontColor() {
        return searchFontColor;
    }

    public void setSearchFontColor(String searchFontColor) {
        this.searchFontColor = searchFontColor;
    }

    public String getSearchBgColor() {
        return searchBgColor;
    }

    public void setSearchBgColor(String searchBgColor) {
        this.searchBgColor = searchBgColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getPetFontColor() {
        return petFontColor;
    }

    public void setPetFontColor(String petFontColor) {
        this.petFontColor = petFontColor;
    }
}
