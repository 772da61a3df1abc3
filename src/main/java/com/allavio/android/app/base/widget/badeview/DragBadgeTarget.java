/*
 * Methods a host must offer a draggable badge: context, parent, global bounds, size, invalidation
 * and root view, plus handleTouch, which receives touch events. Their signatures match View's, so
 * a View subclass gets all but handleTouch by inheritance.
 */
package com.allavio.android.app.base.widget.badeview;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public interface DragBadgeTarget {

    Context getContext();

    ViewParent getParent();

    boolean getGlobalVisibleRect(Rect rect);

    int getWidth();

    int getHeight();

    void postInvalidate();

    View getRootView();

    boolean handleTouch(MotionEvent event);
}
