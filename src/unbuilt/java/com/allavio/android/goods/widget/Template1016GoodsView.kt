/*
 * Renders one matched-goods card in a horizontal list: a price with a styled ¥ and decimal point,
 * a photo, and a tag whose background depends on its character.
 */
package com.allavio.android.goods.widget

import com.chad.library.adapter.base.BaseViewHolder
import com.allavio.android.app.base.imageloader.ImageLoader
import com.allavio.android.app.base.utils.LogUtils
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.goods.R
import com.allavio.android.goods.entity.template.template1016.MatchGoodsEntity
import com.widget.library.widget.EpetPriceView

class Template1016GoodsView(res: Int, type: Int) : MainHorizontalListView.HorizontalItem<MatchGoodsEntity>(res,type) {

    override fun initViews(helper: BaseViewHolder, item: MatchGoodsEntity) {
        val priceView = helper.getView(R.id.goodsPrice) as EpetPriceView
        priceView.setSymbolStyle("¥", R.style.style_size_9sp, 0)
        priceView.setSymbolStyle(".", R.style.style_size_10sp, 2)
        priceView.setPriceText("¥${item.zprice}")
        // Logs the holder's positions and the goods id each time a card is bound.
        LogUtils.log("-------epet----- ${helper.layoutPosition} ${helper.oldPosition} ${helper.adapterPosition} ${item.gid}")
        ImageLoader.INSTANCE.loadImage(helper.getView(R.id.goodImage),item.photo)
        // The tag text is icon_text followed directly by icon_char.
        helper.setText(R.id.tipText, item.icon_text + item.icon_char)
        // The first background is used only when icon_char equals 折, and any other value,
        // including null, gets the second.
        helper.b(R.id.tipText,
                if ("折" == item.icon_char) R.drawable.bg_match_isdiscount_2 else R.drawable.bg_match_isdiscount)
    }

}
