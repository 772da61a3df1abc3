/*
 * Supplies each tab title by reading the tabName of the entity at the same index as the page view.
 */
package com.allavio.android.goods.widget.authentic

import android.view.View

import com.allavio.android.goods.widget.addressdialog.AdapterViewPager

class AdapterAuthenticViewPager(list: MutableList<View>) : AdapterViewPager(list) {
    // 设置ViewPager中 tab的选项卡名称
    var infoEntitys: List<AuthenticEntity>? = null

    override fun getPageTitle(position: Int): CharSequence {
        // With no list set, or an index past its end, the title is empty instead of failing.
        if (infoEntitys != null && position < infoEntitys!!.size) {
            return infoEntitys!![position].tabName
        }
        return ""
    }
}
