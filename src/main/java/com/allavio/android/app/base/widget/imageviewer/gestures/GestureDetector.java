/*
 * Contract for a touch detector that takes MotionEvents, reports whether a scale is in progress,
 * and passes gestures to an OnGestureListener.
 */
package com.allavio.android.app.base.widget.imageviewer.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
