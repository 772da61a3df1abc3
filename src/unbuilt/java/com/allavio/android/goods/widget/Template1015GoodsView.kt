/*
 * Shows recommended goods as a horizontal scrolling row. At construction the view inflates its
 * layout and sets a horizontal LinearLayoutManager. setData then wraps the given list in an
 * AdapterGoods and installs it, and a tap on a card opens that card's target. Each card shows an
 * image, a title and a formatted price.
 */
package com.allavio.android.goods.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allavio.android.app.base.imageloader.ImageLoader
import com.allavio.android.app.base.ui.BaseLinearLayout
import com.allavio.android.goods.R
import com.allavio.android.goods.entity.template.template1015.RecommendationGoodsEntity
import com.widget.library.recyclerview.MyRecyclerView
import com.widget.library.widget.EpetPriceView

class Template1015GoodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {
    var recyclerView: MyRecyclerView? = null

    init {
        initViews(context)
    }

    override fun initViews(context: Context?) {
        inflater.inflate(R.layout.template_commodity_details_1015_goods_layout, this, true)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Each call builds and installs a new adapter, replacing any earlier one.
     */
    fun setData(mData: MutableList<RecommendationGoodsEntity>) {
        val adapter = AdapterGoods(mData)
        // Entries without a target ignore the tap.
        adapter.setOnRecyclerViewItemClickListener { _, i ->
            if (mData[i].target != null)
                mData[i].target!!.Go(context)
        }
        recyclerView?.adapter = adapter
    }

    class AdapterGoods(data: MutableList<RecommendationGoodsEntity>) : BaseMultiItemQuickAdapter<RecommendationGoodsEntity>(data) {
        init {
            // Registers the card layout for item type 0.
            addItemType(0, R.layout.template_commodity_details_1015_goods)
        }

        override fun convert(viewHolder: BaseViewHolder, entity: RecommendationGoodsEntity) {
            ImageLoader.INSTANCE.loadImage(viewHolder.getView(R.id.good_image), entity.img?.img_url)
            viewHolder.setText(R.id.goods_title, entity.title)
            val priceView = viewHolder.getView(R.id.goods_price) as EpetPriceView
            // The ¥ and . symbols both get the 10 style, and the price text gets a ¥ prefix, so a
            // price of 9.90 is shown as ¥9.90.
            priceView.setSymbolStyle(".", R.style.style_currency_symbol_default_10, 2)
                    .setSymbolStyle("¥", R.style.style_currency_symbol_default_10, 0)
                    .setPriceText("¥${entity.price}")
        }
    }
}
