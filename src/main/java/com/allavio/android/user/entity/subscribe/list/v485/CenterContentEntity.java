/*
 * Holds the middle of a subscription card, the goods list and its display style, filled only
 * through setters.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.List;

/**
 * 订阅卡片中间内容：商品列表及显示样式（1 单本，其他多本）
 */
public class CenterContentEntity extends BasicEntity {
    /**
     * Null until setGoods_list is called.
     */
    private List<GoodsListEntity> goods_list;
    /**
     * Defaults to 0, which falls under the multi-item style.
     */
    private int style;

    public List<GoodsListEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListEntity> goods_list) {
        this.goods_list = goods_list;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
