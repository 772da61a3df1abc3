/*
 * Binds one discount option of template 1001 into a horizontal list item and makes the list act as
 * a single choice. A click marks only the clicked entry as checked and refreshes the adapter. The
 * refresh re-runs initViews, which draws the checked entry in red with its own background and
 * icon.
 */
package com.allavio.android.app.goods.widget

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1001.ManyDiscountEntity

/**
 * 模板1001中折扣的展示方式
 */
internal class Template1001DiscountView(itemWidth: Int, itemHeight: Int) : MainHorizontalListView.ItemBinder<ManyDiscountEntity?>(itemWidth, itemHeight) {
    override fun initViews(helper: BaseViewHolder?, item: ManyDiscountEntity?) {
        helper?.setText(R.id.tipText, item?.subject_num)
        helper?.setText(R.id.moneyText, item?.subject_price)
        // With a null item the texts are set to null, and the colors, background and icon are left
        // as they were.
        if (null != item) {
            helper?.setTextColor(R.id.tipText, ContextCompat.getColor(helper.itemView.context, if (item.isCheck) R.color.base_color_red_badge else R.color.color_gray))
            helper?.setTextColor(R.id.moneyText, ContextCompat.getColor(helper.itemView.context, if (item.isCheck) R.color.base_color_red_badge else R.color.color_gray))
            helper?.setBackgroundResource(R.id.tipLayout, if (item.isCheck) R.drawable.shape_template_1001_discount_n else R.drawable.shape_template_1001_discount_f)
            helper?.setImageResource(R.id.tipIcon, if (item.isCheck) R.drawable.many_discoun_marketing_red_line else R.drawable.many_discoun_marketing_black_line)
            //                高亮显示
        }
    }

    override fun onItemClick(
            adapater: MainHorizontalListView.Adapater<*, *>?, view: View?, item: ManyDiscountEntity?,
            position: Int, data: List<BasicEntity>
    ) {
        // Clearing every other entry keeps at most one checked, e.g. three items and position 1
        // give false, true, false.
        for (i in data.indices) {
            data[i].isCheck = position == i
        }
        adapater?.notifyDataSetChanged()
    }
}
