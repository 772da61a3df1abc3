/*
 * Load-more footer for the adapter library. getRootView builds a FrameLayout that holds four state
 * children, and each state getter returns the child at that state's index.
 */
package com.allavio.android.app.widget.refresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * BRVAH 3 load-more footer made of the app's own footers: MyLoadMoreLayout while loading,
 * MyLoadMoreEndLayout once there is no more data (what BRVAH 1.x's setLoadingView swapped in).
 */
public class MyLoadMoreView extends BaseLoadMoreView {
    /**
     * These constants are both the add order in getRootView and the lookup index in child, so they
     * must stay 0 to 3 and match each other.
     */
    private static final int LOADING = 0;
    private static final int COMPLETE = 1;
    private static final int END = 2;
    private static final int FAIL = 3;

    @Override
    public View getRootView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The complete and fail slots hold bare Views with no content.
        root.addView(new MyLoadMoreLayout(parent.getContext()), LOADING);
        root.addView(new View(parent.getContext()), COMPLETE);
        root.addView(new MyLoadMoreEndLayout(parent.getContext()), END);
        root.addView(new View(parent.getContext()), FAIL);
        return root;
    }

    /**
     * This expects holder.itemView to be the FrameLayout from getRootView; any root that is not a
     * ViewGroup makes the cast fail.
     */
    private static View child(BaseViewHolder holder, int index) {
        return ((ViewGroup) holder.itemView).getChildAt(index);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return child(holder, LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return child(holder, COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return child(holder, END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return child(holder, FAIL);
    }
}
