/*
 * Same shape as the base class with position left at 0, since only the one-argument constructor
 * exists.
 */
package com.allavio.android.app.manager.otto.ottoevent.cart;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

/**
 *刷新购物车数量
 */
public class OnRefreshCartNumEvent extends BaseClickEvent {
    public OnRefreshCartNumEvent(int type) {
        super(type);
    }
}
