/*
 * Template entity whose payload is a single GoodsListTemplateInfoEntity1003 in data, which stays
 * null until setData is called, because nothing here creates one.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1003.GoodsListTemplateInfoEntity1003;

public class GoodsListTemplateEntity1003 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1003 data;

    public GoodsListTemplateEntity1003() {
        super();
    }
    public GoodsListTemplateInfoEntity1003 getData() {
        return data;
    }

    public void setData(GoodsListTemplateInfoEntity1003 data) {
        this.data = data;
    }
}
