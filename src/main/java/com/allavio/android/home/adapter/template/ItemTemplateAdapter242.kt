/*
 * Binds one goods card in a BaseQuickAdapter list: the image, the title, a price sentence with the
 * price passed to setPartSize, an optional extra image, and a tap that opens the entity's target.
 */
package com.allavio.android.home.adapter.template

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.home.R
import com.allavio.android.home.entity.index.EntityGoodInfo242
import com.widget.library.StyleTextView

import app.image.GlideImageLoader2

import app.util.ImageLoadUtils

class ItemTemplateAdapter242(@LayoutRes layoutResId: Int, data: MutableList<EntityGoodInfo242>?)
    : BaseQuickAdapter<EntityGoodInfo242, BaseViewHolder>(layoutResId, data) {

    override fun convert(baseViewHolder: BaseViewHolder, entityGoodInfo242: EntityGoodInfo242) {
        val mLlRoot = baseViewHolder.getView<LinearLayout>(R.id.mLlGoods)
        val mTvPrice = baseViewHolder.getView<StyleTextView>(R.id.mTvPrice)
        val mIvMore = baseViewHolder.getView<ImageView>(R.id.mIvMore)

        GlideImageLoader2.getInstance().display(baseViewHolder.getView(R.id.img_goods),entityGoodInfo242.image)
        baseViewHolder.setText(R.id.mTvTitle, entityGoodInfo242.subject)
        // The price is placed inside a fixed sentence, and the same price text is passed again to
        // setPartSize with 11 to mark that part of the sentence.
        mTvPrice.setStyledText("可砍至${entityGoodInfo242.price}元").setPartSize(entityGoodInfo242.price, 11).apply()

        // Both branches set visibility because a recycled row would otherwise keep the previous
        // item's state.
        if (entityGoodInfo242.more != null) {
            mIvMore.visibility = View.VISIBLE
            ImageLoadUtils.loadAdBanner(context, mIvMore, entityGoodInfo242.more, false)
        } else {
            mIvMore.visibility = View.GONE
        }

        mLlRoot.setOnClickListener {
            entityGoodInfo242.target?.Go(context)
        }
    }

}
