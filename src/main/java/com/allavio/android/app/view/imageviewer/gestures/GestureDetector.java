/*
 * Consumes motion events, reports whether a scale gesture is active, and delivers gestures to a
 * registered listener.
 */
package com.allavio.android.app.view.imageviewer.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
    public boolean onTouchEvent(MotionEvent ev);
    public boolean isScaling();
    public void setOnGestureListener(OnGestureListener listener);

}
