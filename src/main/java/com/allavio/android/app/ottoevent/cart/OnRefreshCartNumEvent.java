/*
 * Event for refreshing the cart count; it only forwards a type code to the base event.
 */
package com.allavio.android.app.ottoevent.cart;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 点击购物车图标刷新通知消息
 */
public class OnRefreshCartNumEvent extends BaseClickEvent {
    public OnRefreshCartNumEvent(int type) {
        super(type);
    }
}
