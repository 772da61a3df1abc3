/*
 * Sizes a LinearLayout to the system status bar height so content can sit below a translucent
 * status bar. Every constructor runs init, which looks up the platform status bar height and reads
 * the use_type attribute. In type 0 the view measures itself to exactly that height. In type 1 it
 * lays out normally but, on Android N and later, takes that height as its top padding.
 */
package com.allavio.andrpid.app.statusbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 沉浸式 View
 */

public class StatusBarHeightView extends LinearLayout {
    private int statusBarHeight;
    private int type;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // getIdentifier returns 0 when the platform has no such dimen, so statusBarHeight then
        // keeps its default of 0.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int SDK_INT = Build.VERSION.SDK_INT;
        // Below KitKat the height is forced to 0, so type 0 collapses to nothing there.
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (statusBarHeightId > 0)
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        } else {
            statusBarHeight = 0;
        }
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // A missing use_type gives 0, and type also stays 0 when attrs is null, so plain
            // construction gets the fixed-height mode.
            type = arr.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            arr.recycle();
        }
        if (type == 1 && SDK_INT >= Build.VERSION_CODES.N) {
            // Only the top padding is replaced, so any top padding from XML is lost while the
            // left, right and bottom values are kept.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Width follows the normal spec rules, but height ignores heightMeasureSpec entirely,
            // and children are not measured in this mode.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
