/*
 * Template entity wrapping one GoodsListTemplateInfoEntity1004 in data; the field starts null and
 * only setData assigns it, with the reference stored as given.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1004.GoodsListTemplateInfoEntity1004;

public class GoodsListTemplateEntity1004 extends BasicTemplateEntity {
    private GoodsListTemplateInfoEntity1004 data;

    public GoodsListTemplateEntity1004() {
        super();
    }
    public GoodsListTemplateInfoEntity1004 getData() {
        return data;
    }

    public void setData(GoodsListTemplateInfoEntity1004 data) {
        this.data = data;
    }
}
