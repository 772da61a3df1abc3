/*
 * A LinearLayoutManager whose layout pass catches and logs IndexOutOfBoundsException instead of
 * letting it propagate.
 */
package com.widget.library.recyclerview;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据在布局过程中被替换时，RecyclerView 会抛 IndexOutOfBoundsException；这里吞掉异常，等下一次布局
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only logged: this pass ends early and the adapter and recycler are left as they are;
            // any other exception still propagates.
            Log.w("WrapContentLinearLayout", "inconsistent adapter data during layout", e);
        }
    }
}
