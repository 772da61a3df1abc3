/*
 * Cart selection event that only forwards its type code to the base event.
 */
package com.allavio.android.app.ottoevent.cart;

import com.allavio.android.app.base.otto.BaseClickEvent;

//购物车选择的事件
public class OnCartListenerEvent extends BaseClickEvent {

    public OnCartListenerEvent(int type) {
        super(type);
    }
}
