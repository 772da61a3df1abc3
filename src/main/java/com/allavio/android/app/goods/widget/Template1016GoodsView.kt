/*
 * Binds one matched goods entry into a horizontal list item: the price with a ¥ in front, the
 * photo, and a corner tip whose background depends on icon_char.
 */
package com.allavio.android.app.goods.widget

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1016.MatchGoodsEntity
import com.widget.library.widget.EpetPriceView
import app.image.GlideImageLoader2
import app.util.LogUtils2

class Template1016GoodsView constructor(itemWidth: Int, itemHeight: Int) : MainHorizontalListView.ItemBinder<MatchGoodsEntity>(itemWidth,itemHeight) {

    override fun initViews(helper: BaseViewHolder, item: MatchGoodsEntity) {
        val priceView: EpetPriceView = helper.getView(R.id.goodsPrice)
        priceView.addPriceStyle("¥",R.style.style_size_9sp,0)
        priceView.addPriceStyle(".",R.style.style_size_10sp,2)
        priceView.formatText("¥" + item.zprice)
        // Logs the holder's layout, old and adapter positions, with the goods id, on every bind.
        LogUtils2.logInfo("-------epet----- " + helper.layoutPosition + " " + helper.oldPosition + " " + helper.adapterPosition + " " + item.gid)
        GlideImageLoader2.instance.display(helper.getView(R.id.goodImage), item.photo)
        // icon_text and icon_char are joined with no separator. Only an icon_char of exactly 折
        // selects bg_match_isdiscount_2, e.g. 8.5 and 折 give 8.5折 on that background.
        helper.setText(R.id.tipText, item.icon_text + item.icon_char)
        helper.setBackgroundResource(
            R.id.tipText, if ("折" == item.icon_char) R.drawable.bg_match_isdiscount_2 else R.drawable
                .bg_match_isdiscount
        )
        //            折扣角标

    }
}
