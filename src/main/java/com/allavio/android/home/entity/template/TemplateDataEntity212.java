package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.index.EntityGoodInfo212;

import java.util.ArrayList;

/**
 * Holds the EntityGoodInfo212 goods list; the getter returns the stored list itself, which is null
 * until it is set.
 */
public class TemplateDataEntity212 {
    private  ArrayList<EntityGoodInfo212> goods;

    public ArrayList<EntityGoodInfo212> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<EntityGoodInfo212> goods) {
        this.goods = goods;
    }
}
