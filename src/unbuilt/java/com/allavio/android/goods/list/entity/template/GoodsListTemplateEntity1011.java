package com.allavio.android.goods.list.entity.template;

import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1011.GoodsListTemplateInfoEntity1011;

/**
 * Template entity with the same three fields as the 1010 template: payload, adv_type string and
 * sensor. Here the class and every accessor are final, so no subclass can change how they are
 * stored or returned.
 */
public final class GoodsListTemplateEntity1011 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1011 data;
    private String adv_type;
    private SensorEntity sensor;

    public GoodsListTemplateEntity1011() {
        super();
    }

    public final GoodsListTemplateInfoEntity1011 getData() {
        return data;
    }

    public final void setData(GoodsListTemplateInfoEntity1011 data) {
        this.data = data;
    }

    public final String getAdv_type() {
        return adv_type;
    }

    public final void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public final SensorEntity getSensor() {
        return sensor;
    }

    public final void setSensor(SensorEntity sensor) {
        this.sensor = sensor;
    }
}
