/*
 * ScrollView that forwards each scroll offset change to any number of registered listeners. The
 * listener list is created lazily on the first add, and a listener already in it is not added
 * again. onScrollChanged passes the new and old offsets to each listener in the order they were
 * registered.
 */
package com.allavio.android.app.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class CUObservableScrollView extends ScrollView {
    public CUObservableScrollView(Context context) {
        super(context);
    }
    public CUObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CUObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollChangedListener {
        void onScrollChange(CUObservableScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Stays null until the first addScrollChangeListener call; onScrollChanged and removal both
     * handle the null case.
     */
    public ArrayList<OnScrollChangedListener> onScrollChangedListeners;

    public void addScrollChangeListener(OnScrollChangedListener onScrollChangedListener) {
        if (onScrollChangedListeners == null)
            onScrollChangedListeners = new ArrayList<>();
        // contains relies on equals, so registering the same listener twice keeps a single entry
        // and it is called once per scroll.
        if (onScrollChangedListeners.contains(onScrollChangedListener))
            return;
        onScrollChangedListeners.add(onScrollChangedListener);
    }

    public void removeScrollChangedListeners(OnScrollChangedListener onScrollChangedListener) {
        if (onScrollChangedListeners == null || onScrollChangedListeners.isEmpty())
            return;
        onScrollChangedListeners.remove(onScrollChangedListener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListeners == null)
            return;
        // Uses a for-each over an ArrayList, so a listener that adds or removes listeners from
        // inside its callback would trigger a ConcurrentModificationException.
        for (OnScrollChangedListener listener : onScrollChangedListeners)
            listener.onScrollChange(this, l, t, oldl, oldt);
    }

}
