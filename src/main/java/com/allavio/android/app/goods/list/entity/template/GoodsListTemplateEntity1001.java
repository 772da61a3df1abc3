/*
 * Template entity whose payload is a GoodsListTempItemlateEntity1001 held in data. data starts as
 * null, and unlike the 1002 template, this class adds no parsing of its own.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempItemlateEntity1001;

/**
 * 品牌商品模板
 */
public class GoodsListTemplateEntity1001 extends BasicTemplateEntity {
    private GoodsListTempItemlateEntity1001 data;

    public GoodsListTempItemlateEntity1001 getData() {
        return data;
    }

    public void setData(GoodsListTempItemlateEntity1001 data) {
        this.data = data;
    }
}
