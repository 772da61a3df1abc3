/*
 * Supplies ViewPager tab titles by taking the entity at the same index as each page view.
 */
package com.allavio.android.app.goods.widget.authentic

import android.view.View
import com.allavio.android.app.goods.widget.addressdialog.AdapterViewPager

class AdapterAuthenticViewPager(
    var infoEntityList: List<AuthenticEntity>,
    infos: List<View>
) : AdapterViewPager(infos) {

    /**
     * A position past the end of the entity list gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (position < infoEntityList.size) infoEntityList[position].tabName else ""
    }
}
