/*
 * ViewFlipper whose automatic flipping can be paused and resumed by calling its window-visibility
 * hook directly.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class ScalableViewFlipper extends ViewFlipper {
    public ScalableViewFlipper(Context context) {
        super(context);
    }

    public ScalableViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void inVisibleView() {
        // ViewFlipper stops its flipping when told its window is not visible; the view's own
        // visibility is left unchanged.
        onWindowVisibilityChanged(GONE);
    }

    public void visibleView() {
        // Reports the window as visible, so ViewFlipper may restart flipping if it was started
        // before.
        onWindowVisibilityChanged(VISIBLE);
    }


}
