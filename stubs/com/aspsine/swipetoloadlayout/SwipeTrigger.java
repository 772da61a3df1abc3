// Stand-in for SwipeToLoadLayout (Aspsine, not served): what a header or footer view hears while it is pulled.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    /** y: how far it is pulled out; isComplete: moving back after the action ended; automatic: moved by code. */
    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
