/*
 * Goods list event that only forwards a type code to the base event.
 */
package com.allavio.android.app.ottoevent.goods;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 商品列表事件
 */
public class OnGoodsListEvent extends BaseClickEvent {

    public OnGoodsListEvent(int type) {
        super(type);
    }
}
