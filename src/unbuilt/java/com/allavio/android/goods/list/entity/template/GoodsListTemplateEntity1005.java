/*
 * Template entity holding one GoodsListTemplateItemEntity1005, which starts null and is stored as
 * given.
 */
package com.allavio.android.goods.list.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1005.GoodsListTemplateItemEntity1005;

public class GoodsListTemplateEntity1005 extends BasicTemplateEntity {
    private GoodsListTemplateItemEntity1005 data;

    public GoodsListTemplateEntity1005() {
        super();
    }
    /**
     * The accessors are named after the payload type instead of getData and setData, so callers
     * must use these names.
     */
    public GoodsListTemplateItemEntity1005 getGoodsListTemplateItemEntity1005() {
        return data;
    }

    public void setGoodsListTemplateItemEntity1005(GoodsListTemplateItemEntity1005 data) {
        this.data = data;
    }
}
