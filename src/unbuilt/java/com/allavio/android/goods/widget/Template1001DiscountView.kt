/*
 * Renders one item of a horizontal discount picker, and after a tap it leaves only the tapped item
 * checked. initViews picks colors and drawables from the item's isCheck flag. onItemClick rewrites
 * that flag across the whole list and then asks the holder to redraw.
 */
package com.allavio.android.goods.widget

import android.support.v4.content.ContextCompat
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.goods.R
import com.allavio.android.goods.entity.template.template1001.ManyDiscountEntity

class Template1001DiscountView(res: Int, type: Int) : MainHorizontalListView.HorizontalItem<ManyDiscountEntity>(res, type) {
    override fun initViews(helper: BaseViewHolder?, entity: ManyDiscountEntity?) {
        helper?.setText(R.id.tipText, entity?.subject_num)
        helper?.setText(R.id.moneyText, entity?.subject_price)
        // Both text views and the two drawable calls below switch between a checked set and an
        // unchecked set of resources.
        helper?.c(R.id.tipText, ContextCompat.getColor(helper.convertView.context, if (entity?.isCheck!!) R.color.base_color_red_badge else R.color.color_gray))
        helper?.c(R.id.moneyText, ContextCompat.getColor(helper.convertView.context, if (entity?.isCheck!!) R.color.base_color_red_badge else R.color.color_gray))
        helper?.b(R.id.tipLayout, if (entity?.isCheck!!) R.drawable.shape_template_1001_discount_n else R.drawable.shape_template_1001_discount_f)
        helper?.a(R.id.tipIcon, if (entity?.isCheck!!) R.drawable.many_discoun_marketing_red_line else R.drawable.many_discoun_marketing_black_line)
    }

    override fun onItemClick(holder: MainHorizontalListView.ItemHolder<*>?, view: View?, entity: ManyDiscountEntity?, position: Int, list: MutableList<BasicEntity>?) {
        // Every entry is reset, so a previously checked item is cleared; with three items and
        // position 1, the flags become false, true, false.
        for (info in 0 until list!!.size) {
            list[info].isCheck = (info == position)
        }
        holder?.notifyDataSetChanged()
    }

}
