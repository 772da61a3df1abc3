/*
 * Declares the adapter-side query for which view types should pin; the decoration itself overrides
 * no drawing method.
 */
package com.allavio.android.app.view.listview.pinned;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶效果的ItemDecoration：适配器实现 PinnedHeaderAdapter，说明哪种条目类型需要吸顶
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderAdapter {
        /**
         * 该条目类型是否吸顶
         */
        boolean isPinnedViewType(int viewType);
    }
}
