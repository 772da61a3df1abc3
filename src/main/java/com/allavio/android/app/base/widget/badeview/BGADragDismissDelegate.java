/*
 * Callback interface notified with the badgeable when a drag dismisses it.
 */
package com.allavio.android.app.base.widget.badeview;

public interface BGADragDismissDelegate {
    public void onDismiss(BGABadgeable badgeable);
}
