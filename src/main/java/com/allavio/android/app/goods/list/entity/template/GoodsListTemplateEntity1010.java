/*
 * Template entity carrying a GoodsListTemplateInfoEntity1010 payload, an adv_type string and a
 * SensorEntity. These are the same three fields as the 1011 template, but this class and its
 * accessors are not final.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1010.GoodsListTemplateInfoEntity1010;

public class GoodsListTemplateEntity1010 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1010 data;
    private String adv_type;
    /**
     * This is the base-package SensorEntity, not the goods-list one that has search_keywords and
     * search_result_number.
     */
    private SensorEntity sensor;

    public String getAdv_type() {
        return adv_type;
    }

    public GoodsListTemplateInfoEntity1010 getData() {
        return data;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public void setData(GoodsListTemplateInfoEntity1010 data) {
        this.data = data;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }
}
