// Stand-in for FlowLayoutManager's NestedRecyclerView (com.library.flowlayout, not served): a RecyclerView meant to sit inside another scrolling list.
package com.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        this(context, null);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The outer list does the scrolling.
        setNestedScrollingEnabled(false);
    }
}
