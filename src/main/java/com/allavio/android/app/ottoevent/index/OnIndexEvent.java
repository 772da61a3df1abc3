/*
 * Home page event that only forwards a type code to the base event.
 */
package com.allavio.android.app.ottoevent.index;

import com.allavio.android.app.base.otto.BaseClickEvent;

/**
 * 首页事件，主要负责各项数据的显示
 */
public class OnIndexEvent extends BaseClickEvent {


    public OnIndexEvent(int type) {
        super(type);
    }
}
