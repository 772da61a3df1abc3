/*
 * Template entity carrying a GoodsListTemplateInfoEntity1011 payload, an adv_type string and the
 * base-package SensorEntity. The class and every accessor are final, so it cannot be subclassed
 * and its getters and setters cannot be overridden. It adds no parsing of its own, so all three
 * fields start as null.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1011.GoodsListTemplateInfoEntity1011;

//品牌详情
public final  class GoodsListTemplateEntity1011 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1011 data;
    private String adv_type;
    private SensorEntity sensor;

    public final GoodsListTemplateInfoEntity1011 getData() {
        return data;
    }

    public final SensorEntity getSensor() {
        return sensor;
    }

    public final String getAdv_type() {
        return adv_type;
    }

    public final void setData(GoodsListTemplateInfoEntity1011 data) {
        this.data = data;
    }

    public final void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }

    public final void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }
}
