/*
 * Reports a picked time as a millisecond value plus its display text.
 */
package com.allavio.android.app.listenner;

/**
 * 生日选择接口
 *
 */
public interface TimerPickSelectComplate {
    public void complate(long timeMillions, String strDisplay);
}
