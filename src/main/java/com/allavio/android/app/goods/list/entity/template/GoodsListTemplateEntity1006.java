/*
 * Template entity whose only added field is a GoodsListTemplateInfoEntity1006 payload. data starts
 * as null, and this class adds no parsing of its own.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1006.GoodsListTemplateInfoEntity1006;

public class GoodsListTemplateEntity1006 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1006 data;

    public GoodsListTemplateInfoEntity1006 getData() {
        return data;
    }

    public void setData(GoodsListTemplateInfoEntity1006 data) {
        this.data = data;
    }
}
