/*
 * Event posted after an order payment succeeds; it forwards only a type code to the base event.
 */
package com.allavio.android.app.ottoevent.epet;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 订单支付成功后的事件
 */
public class OnOrderSucceedEvent extends BaseClickEvent {

    public OnOrderSucceedEvent(int type) {
        super(type);
    }
}
