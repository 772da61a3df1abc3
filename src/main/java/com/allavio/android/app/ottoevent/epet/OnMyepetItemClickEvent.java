/*
 * Item click event that holds its own public type and position fields, both zero by default,
 * instead of extending the base click event.
 */
package com.allavio.android.app.ottoevent.epet;

/**
 * 我的宠物的客观点击事件
 */
public class OnMyepetItemClickEvent {

    public int type=0;
    /**
     * 当前活动的position
     */
    public int position=0;

    public OnMyepetItemClickEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
