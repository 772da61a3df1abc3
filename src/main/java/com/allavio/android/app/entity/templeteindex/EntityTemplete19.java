/*
 * Pairs a list of EntityGoodInfo items with an is_show_sold flag for one template block.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.home.entity.index.EntityGoodInfo;

import java.util.ArrayList;

/**
 * 限时折扣
 */
public class EntityTemplete19 extends EntityBasicTemplete{

    /**
     * This is a string, not a boolean; it is stored as given, and the meaning of its values is
     * left to the code that reads it.
     */
    private String is_show_sold;
    private ArrayList<EntityGoodInfo> value;

    public String getIs_show_sold() {
        return is_show_sold;
    }

    public ArrayList<EntityGoodInfo> getValue() {
        return value;
    }

    public void setIs_show_sold(String is_show_sold) {
        this.is_show_sold = is_show_sold;
    }

    public void setValue(ArrayList<EntityGoodInfo> value) {
        this.value = value;
    }
}
