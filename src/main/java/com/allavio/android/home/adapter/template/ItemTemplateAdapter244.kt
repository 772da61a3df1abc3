/*
 * Binds one topic card in a BaseQuickAdapter list: the recommendation and topic name text, a
 * cropped cover image, and a tap on the root layout that opens the item's target.
 */
package com.allavio.android.home.adapter.template

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.home.R
import com.allavio.android.home.entity.template.TemplateDataEntity244.TemplateDataEntity244Content

import app.util.ImageLoadUtils

class ItemTemplateAdapter244(@LayoutRes layoutResId: Int, data: MutableList<TemplateDataEntity244Content>?)
    : BaseQuickAdapter<TemplateDataEntity244Content, BaseViewHolder>(layoutResId, data) {

    override fun convert(baseViewHolder: BaseViewHolder, item: TemplateDataEntity244Content) {
        // Setting the listener on each bind replaces the one left by the item this recycled row
        // showed before.
        baseViewHolder.getView<ConstraintLayout>(R.id.mClRoot).setOnClickListener {
            item.target?.Go(context)
        }

        baseViewHolder.setText(R.id.mTvRecommend, item.recommend)
                .setText(R.id.mTvTopic, item.topic_name)

        ImageLoadUtils.loadCroppedImageWithSize(baseViewHolder.getView(R.id.mIvImage), item.cover)
    }

}
