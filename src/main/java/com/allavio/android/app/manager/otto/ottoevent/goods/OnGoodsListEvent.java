/*
 * Adds nothing beyond BaseClickEvent's type; position stays 0 because only one constructor is
 * offered.
 */
package com.allavio.android.app.manager.otto.ottoevent.goods;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

/**
 * 商品列表与店铺的操作
 */
public class OnGoodsListEvent extends BaseClickEvent {
    public OnGoodsListEvent(int type) {
        super(type);
    }
}
