/*
 * Adds nothing to BaseClickEvent; only the type constructor is offered, so position stays 0.
 */
package com.allavio.android.app.manager.otto.ottoevent.cart;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

/**
 *购物车
 */
public class OnCartListenerEvent extends BaseClickEvent {
    public OnCartListenerEvent(int type) {
        super(type);
    }
}
