/*
 * Drives a grouped year and month list: each TimeMainDateYearEntity in infos is one group whose
 * header shows its year, and each entry of its monthList is a child row showing a month. Counts
 * come from infos and monthList, with null counted as zero, so an adapter built with the
 * one-argument constructor shows nothing. Headers and children share one layout, and every bind
 * resets text size and color from the isCheck flags so recycled rows never keep old styling.
 */
package com.allavio.android.user.adapter.time

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import com.allavio.android.app.base.view.grouped.BaseViewHolder
import com.allavio.android.app.base.view.grouped.GroupedRecyclerViewAdapter
import com.allavio.android.user.R
import com.allavio.android.user.entity.time.TimeMainDateYearEntity

class TimeDatePopAdapter : GroupedRecyclerViewAdapter {
    /**
     * Holds the caller's list itself rather than a copy, so any later change the caller makes to
     * it or to its isCheck flags is what the next bind reads.
     */
    private var infos: MutableList<TimeMainDateYearEntity>? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orderInfos: MutableList<TimeMainDateYearEntity>):this(context){
        infos = orderInfos
    }

    override fun getChildLayout(groupPosition: Int): Int {
        return R.layout.item_time_date_month_pop
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val entity = infos?.get(groupPosition)
        return entity?.monthList?.size ?: 0
    }

    override fun getGroupCount(): Int {
        return infos?.size ?: 0
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_time_date_month_pop
    }

    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    /**
     * Header row: the year with a 年 suffix, both at 12sp, and both texts colored from the year's
     * isCheck, with either branch setting both colors.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val entity = infos?.get(groupPosition)
        val textView = holder.getView<TextView>(R.id.textView)
        textView.setText(entity?.year)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val textView2 = holder.getView<TextView>(R.id.textView2)
        textView2.setText("年")
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        if (entity?.isCheck == true){
            textView.setTextColor(Color.parseColor("#FF844B"))
            textView2.setTextColor(Color.parseColor("#FF844B"))
        }else{
            textView.setTextColor(Color.parseColor("#666666"))
            textView2.setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val entity = infos?.get(groupPosition)
        val monthEntity = entity?.monthList?.get(childPosition)
        val textView = holder.getView<TextView>(R.id.textView)
        textView.setText(monthEntity?.text)
        // Size is reset to 20sp before the check so a view recycled from a checked month shrinks
        // back; for example, a checked month shows its number at 35sp and others at 20sp, while
        // the 月 suffix stays at 12sp either way.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        val textView2 = holder.getView<TextView>(R.id.textView2)
        textView2.setText("月")
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        if (monthEntity?.isCheck == true){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35f)
            textView.setTextColor(Color.parseColor("#FF844B"))
            textView2.setTextColor(Color.parseColor("#FF844B"))
        }else{
            textView.setTextColor(Color.parseColor("#666666"))
            textView2.setTextColor(Color.parseColor("#666666"))
        }
    }
}
