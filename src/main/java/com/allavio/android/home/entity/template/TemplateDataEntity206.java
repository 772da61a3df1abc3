/*
 * Same shape as TemplateDataEntity205: a single TemplateItemGoodEntity goods list that is null
 * until it is set.
 */
package com.allavio.android.home.entity.template;

import java.util.ArrayList;

/**
 * 创建点的数据
 */
public class TemplateDataEntity206 {
    private  ArrayList<TemplateItemGoodEntity> goods;

    public ArrayList<TemplateItemGoodEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<TemplateItemGoodEntity> goods) {
        this.goods = goods;
    }
}
