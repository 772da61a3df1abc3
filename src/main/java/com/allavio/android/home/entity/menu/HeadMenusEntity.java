/*
 * Holds the menu entries of a header together with two colour sets, default_color and float_color.
 * Callers read the list and pick one of the two MenuColorEntity values themselves; nothing here
 * chooses between them.
 */
package com.allavio.android.home.entity.menu;

import com.allavio.android.home.entity.basic.MenuColorEntity;

import java.util.ArrayList;

public class HeadMenusEntity {
    /**
     * May be null when no list was set; getData returns this same list, not a copy.
     */
    private ArrayList<MenuDataEntity> data;
    private MenuColorEntity default_color;
    private MenuColorEntity float_color;

    public ArrayList<MenuDataEntity> getData() {
        return data;
    }

    public MenuColorEntity getDefault_color() {
        return default_color;
    }

    public MenuColorEntity getFloat_color() {
        return float_color;
    }

    public void setData(ArrayList<MenuDataEntity> data) {
        this.data = data;
    }

    public void setDefault_color(MenuColorEntity defaultcolor) {
        default_color=defaultcolor;
    }

    public void setFloat_color(MenuColorEntity floatcolor) {
        float_color=floatcolor;
    }
}
