/*
 * Template entity wrapping one GoodsListTemplateInfoEntity1006 in data; nothing creates it here,
 * so getData returns null until setData assigns a reference.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1006.GoodsListTemplateInfoEntity1006;

public class GoodsListTemplateEntity1006 extends BasicTemplateEntity {

    private GoodsListTemplateInfoEntity1006 data;

    public GoodsListTemplateEntity1006() {
        super();
    }
    public GoodsListTemplateInfoEntity1006 getData() {
        return data;
    }

    public void setData(GoodsListTemplateInfoEntity1006 data) {
        this.data = data;
    }
}
