/*
 * Template entity whose payload is a single GoodsListTempItemlateEntity1001 in data, which stays
 * null until setData is called, since neither the constructor nor the field creates one.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;

public class GoodsListTemplateEntity1001 extends BasicTemplateEntity {
    private GoodsListTempItemlateEntity1001 data;

    public GoodsListTemplateEntity1001() {
        super();
    }
    public GoodsListTempItemlateEntity1001 getData() {
        return data;
    }

    public void setData(GoodsListTempItemlateEntity1001 data) {
        this.data = data;
    }
}
