/*
 * Has no fields; a receiver can only react to its class.
 */
package com.allavio.android.app.manager.otto.ottoevent.goods;

/**
 * 下一个商品事件
 */
public class OnNextGoodsEvent {//跳到下一个商品事件
    public OnNextGoodsEvent() {
    }
}
