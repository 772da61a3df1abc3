/*
 * Template entity whose only added field is a GoodsListTemplateItemEntity1005 payload. Unlike the
 * other numbered templates, its accessors are named getGoodsListTemplateItemEntity1005 and
 * setGoodsListTemplateItemEntity1005 rather than getData and setData.
 */
package com.allavio.android.app.goods.list.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1005.GoodsListTemplateItemEntity1005;

public class GoodsListTemplateEntity1005 extends BasicTemplateEntity {
    private GoodsListTemplateItemEntity1005 data;//内容数据

    public GoodsListTemplateItemEntity1005 getGoodsListTemplateItemEntity1005() {
        return data;
    }

    public void setGoodsListTemplateItemEntity1005(GoodsListTemplateItemEntity1005 data) {
        this.data = data;
    }
}
