package com.allavio.android.app.ottoevent.goods;

/**
 * 下一个宠物的事件的按钮
 */
public class OnNextGoodsEvent {
}
