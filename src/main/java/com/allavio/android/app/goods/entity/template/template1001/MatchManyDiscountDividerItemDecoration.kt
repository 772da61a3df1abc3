/*
 * Spaces a horizontal list. The first item gets a 15sp-sized left edge, the last gets one on the
 * right, and neighbours meet with 3sp on each side. drawHorizontal draws nothing.
 */
package com.allavio.android.app.goods.entity.template.template1001

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.widget.library.recyclerview.DividerItemDecoration
import app.util.ViewUtils2

/**
 * 描述：多件优惠列表的分割线类
 */
class MatchManyDiscountDividerItemDecoration(context: Context, orientation: Int) :
    DividerItemDecoration(context, orientation) {
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val paddingEdge = ViewUtils2.sp2px(parent.context,15f)
        val paddingItem = ViewUtils2.sp2px(parent.context,3f)

        val adapter = parent.adapter
        var count = adapter?.itemCount ?: 0
        when {
            itemPosition == 0 -> outRect.set(paddingEdge, 0, paddingItem, 0)
            // For example, with 4 items, positions 1 and 2 get 3 on both sides and position 3
            // takes the else branch.
            itemPosition < count - 1 -> outRect.set(paddingItem, 0, paddingItem, 0)
            else -> outRect.set(paddingItem, 0, paddingEdge, 0)
        }
    }

    override fun drawHorizontal(c: Canvas?, parent: RecyclerView?) {
    }
}
