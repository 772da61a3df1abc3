/*
 * A SeekBar that ignores all touch, so its progress changes only from code; the thumb can be
 * removed or replaced by a drawable resource.
 */
package com.widget.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

/**
 * 只显示进度、不能拖动的进度条
 */
@SuppressLint("AppCompatCustomView")
public class NoTouchSeekBar extends SeekBar {

    public NoTouchSeekBar(Context context) {
        super(context);
    }

    public NoTouchSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super means no drag or tap reaches the bar, and the
        // event is left for the parent.
        return false;
    }

    public void setThumbNone() {
        // A null thumb leaves only the track and progress drawn.
        setThumb(null);
    }

    public void setThumbImage(int resId) {
        setThumb(ContextCompat.getDrawable(getContext(), resId));
    }
}
