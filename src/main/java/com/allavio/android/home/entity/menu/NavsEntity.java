/*
 * A BasicEntity that gathers the navigation header data: a background colour string, a
 * HeadMenusEntity with the menus and their colours, a SearchEntity, and a list of SearchItemBean.
 * It only stores these values.
 */
package com.allavio.android.home.entity.menu;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

public class NavsEntity extends BasicEntity {
    /**
     * Kept as the raw string; no colour parsing happens in this class.
     */
    private  String bg_color;
    private HeadMenusEntity menus;
    private SearchEntity search;
    private ArrayList<SearchItemBean> searchList;

    public String getBg_color() {
        return bg_color;
    }

    public HeadMenusEntity getMenus() {
        return menus;
    }

    public SearchEntity getSearch() {
        return search;
    }

    public ArrayList<SearchItemBean> getSearchList() {
        return searchList;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setMenus(HeadMenusEntity menus) {
        this.menus = menus;
    }

    public void setSearch(SearchEntity search) {
        this.search = search;
    }

    public void setSearchList(ArrayList<SearchItemBean> searchList) {
        this.searchList = searchList;
    }
}
