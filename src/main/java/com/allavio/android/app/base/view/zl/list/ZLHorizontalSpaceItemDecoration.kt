/*
 * Gives every item half the spacing on each side, so neighbours are a full spacing apart, while
 * the first item's left edge uses firstOffset and the last item's right edge uses lastOffset. For
 * example, with spacing 10 and offsets 16 across three items, the left/right pairs are 16/5, 5/5
 * and 5/16. A single item gets both offsets. Odd spacing rounds down, so 11 gives 5 per side.
 */
package com.allavio.android.app.base.view.zl.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.LogUtils2

class ZLHorizontalSpaceItemDecoration(
    private val firstOffset :Int ,
    private val spacing :Int,
    private val lastOffset :Int ) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing / 2
        outRect.right = spacing / 2
        LogUtils2.logInfo(
            "--parent.getChildLayoutPosition(view):" + parent.getChildLayoutPosition(
                view
            ) + " parent.childCount:" + parent.adapter?.itemCount
        )
        //第一项的左侧间距
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = firstOffset
        } else {
            outRect.left = spacing / 2
        }
        //最后一项的右侧间距
        if (parent.getChildLayoutPosition(view) == parent.adapter?.itemCount?.minus(1)) {
            outRect.right = lastOffset
        } else {
            outRect.right = spacing / 2
        }
    }
}
