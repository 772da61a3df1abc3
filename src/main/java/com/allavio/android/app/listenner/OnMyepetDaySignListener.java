/*
 * One parameterless notification; the implementer decides what to reload.
 */
package com.allavio.android.app.listenner;

public interface OnMyepetDaySignListener {
    /**
     *刷新签到数据
     */
    public void myepetDaySign();
}
