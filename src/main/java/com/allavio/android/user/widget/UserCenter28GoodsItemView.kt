/*
 * Binds one goods entry into a cell of a horizontal list: it loads the photo fit-centered, fills
 * the title and price texts, and on tap runs the base click handling and then calls Go on the
 * entry's target with the view's context.
 */
package com.allavio.android.user.widget

import android.view.View
import android.widget.ImageView
import app.image.GlideImageLoader2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.user.R
import com.allavio.android.user.entity.template.TemplateItemGoodsEntity28
import com.widget.library.widget.MyTextView

class UserCenter28GoodsItemView : MainHorizontalListView.ItemBinder<TemplateItemGoodsEntity28>(0, R.layout.template_user_center_28_goods) {


    override fun initViews(
        holder: BaseViewHolder?,
        entity: TemplateItemGoodsEntity28?
    ) {
        GlideImageLoader2.getInstance().displayWithScaleType(holder?.getView(R.id.photo),   entity?.photo?.img_url,ImageView.ScaleType.FIT_CENTER)
        // Both price strings come from string templates, so a null entity or field shows as
        // "¥null" rather than blank.
        holder?.setText(R.id.titleView,"¥${entity?.choose_pie}")
        holder?.setText(R.id.priceText,"¥${entity?.subscription_price}")
        val originalText = holder?.getView<MyTextView>(R.id.originalText)
        // sale_price is shown without the currency sign, unlike the two texts above, and isDelete
        // is set on the custom text view right after the text.
        originalText?.text = entity?.sale_price
        originalText?.isDelete = true
    }

    override fun onItemClick(
        adapater: MainHorizontalListView.Adapater<*, *>?,
        view: View?,
        entity: TemplateItemGoodsEntity28?,
        position: Int,
        list: MutableList<BasicEntity>?
    ) {
        super.onItemClick(adapater, view, entity, position, list)
        entity?.target?.Go(view?.context)
    }
}
