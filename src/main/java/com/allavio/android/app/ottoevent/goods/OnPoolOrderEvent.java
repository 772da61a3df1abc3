/*
 * Pool order event taking a type code and an optional position, both forwarded to the base event.
 */
package com.allavio.android.app.ottoevent.goods;

import com.allavio.android.app.base.otto.BaseClickEvent;

public class OnPoolOrderEvent extends BaseClickEvent {

    public OnPoolOrderEvent(int type) {
        super(type);
    }

    public OnPoolOrderEvent(int type, int position) {
        super(type, position);
    }
}
