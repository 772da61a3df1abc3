/*
 * Lets a TextView handle links while optionally swallowing drags: ACTION_MOVE events are consumed
 * while the static canScroll flag is false, and other events get LinkMovementMethod's usual
 * handling.
 */
package com.allavio.android.opgc.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {
    private static OverLinkMovementMethod sInstance;
    /**
     * Lazily creates one shared instance on the first call.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();

        return sInstance;
    }

    private static Object FROM_BELOW = new NoCopySpan.Concrete();

    /**
     * Shared by all widgets; it starts false, so moves are swallowed until it is set true.
     */
    public static boolean canScroll = false;  //在这标记是不是收了向下的滑动事件

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll) {
            return true;
        }
        return super.onTouchEvent(widget,buffer,event);
    }
}
