/*
 * Template entity whose only added field is a GoodsListTemplateInfoEntity1004 payload. data starts
 * as null, and this class adds no parsing of its own.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1004.GoodsListTemplateInfoEntity1004;

//小编推荐
public class GoodsListTemplateEntity1004 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1004 data;

    public GoodsListTemplateInfoEntity1004 getData() {
        return data;
    }

    public void setData(GoodsListTemplateInfoEntity1004 data) {
        this.data = data;
    }
}
