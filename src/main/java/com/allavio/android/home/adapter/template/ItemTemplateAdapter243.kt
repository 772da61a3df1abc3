/*
 * Binds one ranking entry in a BaseQuickAdapter list: the title and subtitle text, the goods image
 * loaded through loadAdBanner, and a tap on the root that opens the item's target.
 */
package com.allavio.android.home.adapter.template

import android.widget.LinearLayout

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.home.R
import com.allavio.android.home.entity.template.TemplateDataEntity243.TemplateDataEntity243Content

import app.util.ImageLoadUtils

class ItemTemplateAdapter243(@LayoutRes layoutResId: Int, data: MutableList<TemplateDataEntity243Content>?)
    : BaseQuickAdapter<TemplateDataEntity243Content, BaseViewHolder>(layoutResId, data) {

    override fun convert(baseViewHolder: BaseViewHolder, item: TemplateDataEntity243Content) {
        baseViewHolder.setText(R.id.mTvTitle, item.rank_name)
                .setText(R.id.mTvSubTitle, item.rank_sub_name)
        ImageLoadUtils.loadAdBanner(context, baseViewHolder.getView(R.id.mIvGoods), item.goods, false)
        // The listener is replaced on every bind, so a recycled row opens the target of the item
        // it now shows.
        baseViewHolder.getView<LinearLayout>(R.id.mLlRoot).setOnClickListener {
            item.target?.Go(context)
        }
    }

}
