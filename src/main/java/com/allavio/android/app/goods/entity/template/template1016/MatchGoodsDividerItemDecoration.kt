/*
 * Item decoration for the match-goods list that paints no divider and only spaces the items. The
 * first item gets a wide leading gap, the last gets a wide trailing gap, and the items in between
 * get narrow gaps on both sides.
 */
package com.allavio.android.app.goods.entity.template.template1016

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.widget.library.recyclerview.DividerItemDecoration

import app.util.ViewUtils2

/**
 * Describe:用于设置搭配列表子项间距的装饰，不绘制分割线
 */
class MatchGoodsDividerItemDecoration constructor(context: Context, orientation:Int):DividerItemDecoration(context, orientation){
    /**
     * The empty body means nothing is painted in the horizontal case.
     */
    override fun drawHorizontal(canvas: Canvas?, view: RecyclerView?) {}

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, position, parent)
        //处理子项的间距信息
        val leftGap:Int = ViewUtils2.sp2px(parent.context, 10f)
        val rightGap:Int = ViewUtils2.sp2px(parent.context, 3f)

        // With five items, position 0 gets 10sp left and 3sp right, positions 1 to 3 get 3sp on
        // each side, and position 4 gets 3sp left and 10sp right. A single-item list takes only
        // this branch, so it gets no wide trailing gap.
        if (position == 0) {
            outRect.set(leftGap, 0, rightGap, 0)
        } else {
            // With no adapter the count is 0, so every position after the first falls into the
            // last-item branch.
            val cNum = parent.adapter?.itemCount ?: 0
            if (position < cNum - 1) {
                outRect.set(rightGap, 0, rightGap, 0)
            } else {
                outRect.set(rightGap, 0, leftGap, 0)
            }
        }
    }
}
