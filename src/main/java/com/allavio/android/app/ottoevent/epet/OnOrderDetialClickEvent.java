/*
 * Order detail click event, built from a type code alone or from a type plus an item position,
 * both passed to the base event.
 */
package com.allavio.android.app.ottoevent.epet;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 订单详细信息点击事件
 */
public class OnOrderDetialClickEvent extends BaseClickEvent {

    public OnOrderDetialClickEvent(int type) {
        super(type);
    }

    public OnOrderDetialClickEvent(int type, int position) {
        super(type, position);
    }
}
