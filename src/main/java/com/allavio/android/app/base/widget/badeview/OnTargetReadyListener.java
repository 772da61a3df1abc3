/*
 * Callback that receives a DragBadgeTarget when it becomes ready for use.
 */
package com.allavio.android.app.base.widget.badeview;

public interface OnTargetReadyListener {

    void onTargetReady(DragBadgeTarget target);
}
