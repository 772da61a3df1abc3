/*
 * Swaps the vertical layout manager set by the base constructor for a horizontal one, and setSpace
 * adds item spacing through ZLHorizontalSpaceItemDecoration.
 */
package com.allavio.android.app.base.view.zl.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class ZLHorizontalRecyclerView : ZLBaseRecyclerView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 用于设置每一个Item之间间距的处理，只在还没有ItemDecoration时添加
     */
    fun setSpace(firstOffset: Int, spacing: Int, lastOffset: Int) {
        // The count check stops repeated calls from stacking several spacing decorations.
        if (itemDecorationCount == 0) {
            addItemDecoration(ZLHorizontalSpaceItemDecoration(firstOffset, spacing, lastOffset))
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
