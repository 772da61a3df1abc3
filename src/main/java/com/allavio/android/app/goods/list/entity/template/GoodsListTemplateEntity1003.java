/*
 * Template entity whose only added field is a GoodsListTemplateInfoEntity1003 payload. data starts
 * as null, and this class adds no parsing of its own.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1003.GoodsListTemplateInfoEntity1003;

// 品牌的模板品牌
public class GoodsListTemplateEntity1003 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1003 data;

    public GoodsListTemplateInfoEntity1003 getData() {
        return data;
    }

    public void setData(GoodsListTemplateInfoEntity1003 data) {
        this.data = data;
    }
}
