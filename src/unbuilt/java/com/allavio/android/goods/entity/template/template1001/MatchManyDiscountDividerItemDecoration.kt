/*
 * Spaces horizontal goods cards in a RecyclerView by giving the outer edges 15dp and each side of
 * an inner gap 3dp. drawHorizontal is left empty, so no divider is drawn.
 */
package com.allavio.android.goods.entity.template.template1001

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v7.widget.RecyclerView

import com.allavio.android.app.base.utils.ImageSizeUtils
import com.widget.library.recyclerview.DividerItemDecoration

/**
 * 横向商品搭配多件优惠间距设计
 */
class MatchManyDiscountDividerItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    override fun drawHorizontal(c: Canvas?, parent: RecyclerView?) {
    }

    override fun getItemOffsets(outRect: Rect?, position: Int, parent: RecyclerView?) {
        val offset = ImageSizeUtils.dp2px(parent?.context, 15f)
        val offset2 = ImageSizeUtils.dp2px(parent?.context, 3f)
        if (position == 0) {
            outRect?.set(offset, 0, offset2, 0)
        } else if (position < parent?.adapter?.let { it.itemCount - 1 } ?: throw NullPointerException()) {
            outRect?.set(offset2, 0, offset2, 0)
        } else {
            outRect?.set(offset2, 0, offset, 0)
        }
    }
}
