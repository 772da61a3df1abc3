/*
 * Template entity that holds a GoodsListTemplateInfoEntity1010 payload together with an adv_type
 * string and sensor data. Every field starts null and is stored by reference through plain
 * setters.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1010.GoodsListTemplateInfoEntity1010;

public class GoodsListTemplateEntity1010 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1010 data;
    private String adv_type;
    private SensorEntity sensor;

    public GoodsListTemplateEntity1010() {
        super();
    }
    public GoodsListTemplateInfoEntity1010 getData() {
        return data;
    }

    public void setData(GoodsListTemplateInfoEntity1010 data) {
        this.data = data;
    }

    public String getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public SensorEntity getSensor() {
        return sensor;
    }

    public void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }
}
