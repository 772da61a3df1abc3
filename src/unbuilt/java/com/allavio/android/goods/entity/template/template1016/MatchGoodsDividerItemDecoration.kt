/*
 * Spaces the items of a horizontal list: the two outer ends get 10dp and every inner side gets
 * 3dp, so neighbours sit 6dp apart. Horizontal divider drawing is overridden with an empty body.
 */
package com.allavio.android.goods.entity.template.template1016

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import com.allavio.android.app.base.utils.ImageSizeUtils
import com.widget.library.recyclerview.DividerItemDecoration

class MatchGoodsDividerItemDecoration(context: Context,
                                      orientation: Int) : DividerItemDecoration(context,
        orientation) {

    override fun drawHorizontal(c: Canvas?, parent: RecyclerView?) {

    }

    override fun getItemOffsets(outRect: Rect?, itemPosition: Int, parent: RecyclerView?) {
        val rightSpace = ImageSizeUtils.dipToPx(parent?.context, 10f)
        val leftSpace = ImageSizeUtils.dipToPx(parent?.context, 3f)
        when {
            itemPosition == 0 -> outRect?.set(rightSpace, 0, leftSpace, 0)
            // With three items, position 1 is below 2 and gets 3dp on both sides, and position 2
            // gets 3dp left and 10dp right. A single item only hits the first branch, giving 10dp
            // left and 3dp right.
            itemPosition < parent?.adapter?.itemCount?.minus(1)!! -> outRect?.set(leftSpace, 0, leftSpace, 0)
            else -> {
                outRect?.set(leftSpace, 0, rightSpace, 0)
            }
        }
    }


}
