// Stand-in for EasyRefreshLayout (anzaizai, not served): callbacks of the refresh header view.
package com.ajguan.library;

public interface IRefreshHeader {
    void reset();

    /** The user started pulling. */
    void pull();

    void refreshing();

    /** currentPos/lastPos: header offset now and before; refreshPos: offset that triggers a refresh. */
    void onPositionChange(float currentPos, float lastPos, float refreshPos, boolean isTouch, State state);

    void complete();
}
