/*
 * Holds one list of TemplateItemGoodEntity goods, null until it is set; the getter returns that
 * same list.
 */
package com.allavio.android.home.entity.template;

import java.util.ArrayList;

public class TemplateDataEntity205 {
    private ArrayList<TemplateItemGoodEntity> goods;

    public  ArrayList<TemplateItemGoodEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<TemplateItemGoodEntity> goods) {
        this.goods = goods;
    }
}
