/*
 * RecyclerView subclass that adds a public slot for a DispatchTouchEventListener callback;
 * setListener stores it in mListener, and the three constructors just pass their arguments to
 * RecyclerView.
 */
package com.allavio.android.opgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerView extends RecyclerView {

    public StickyRecyclerView(Context context) {
        super(context);
    }

    /**
     * Null until setListener is called; the field is public, so callers may also assign it
     * directly.
     */
    public DispatchTouchEventListener mListener;

    //声明一个分发事件接口
    public interface  DispatchTouchEventListener{
        void dispatchTouchEvent(MotionEvent event);
    }

    //声明一个设置分发事件接口方法，向StickRecyclerView中提供设置被触摸后的自定义事件
    public void setListener(DispatchTouchEventListener _listener){
        this.mListener = _listener;
    }

    public StickyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public StickyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
