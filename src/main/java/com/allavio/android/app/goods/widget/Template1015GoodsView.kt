/*
 * Shows recommended goods for template 1015 in a horizontal RecyclerView. When the view is
 * constructed, initViews inflates the layout and sets a horizontal LinearLayoutManager. setData
 * then wraps the given list in AdapterGoods, which binds the image, title and price of each entry.
 */
package com.allavio.android.app.goods.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.ui.BaseLinearLayout
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1015.RecommendationGoodsEntity
import com.widget.library.recyclerview.MyRecyclerView
import com.widget.library.widget.EpetPriceView
import app.image.GlideImageLoader2

class Template1015GoodsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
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
     * Each call builds a fresh adapter, and the click handler looks up the clicked position in the
     * same mData passed here, then calls Go on that entry's target.
     */
    fun setData(mData: MutableList<RecommendationGoodsEntity>) {
        val adapter = AdapterGoods(mData)
        adapter.setOnItemClickListener { _, _, position ->
            mData[position].target?.Go(context)
        }
        recyclerView?.adapter = adapter
    }

    /**
     * 横向展示推荐商品的适配器
     */
    internal class AdapterGoods(data: MutableList<RecommendationGoodsEntity>) : BaseMultiItemQuickAdapter<RecommendationGoodsEntity, BaseViewHolder>(data) {
        init {
            // Only item type 0 is given a layout here.
            addItemType(0, R.layout.template_commodity_details_1015_goods)
        }

        override fun convert(viewHolder: BaseViewHolder, item: RecommendationGoodsEntity) {
            GlideImageLoader2.instance.display(viewHolder.getView(R.id.good_image), item.img?.img_url)
            viewHolder.setText(R.id.goods_title, item.title)
            val priceView: EpetPriceView = viewHolder.getView(R.id.goods_price)
            // The price text is ¥ followed by item.price, e.g. a price of 12.5 gives ¥12.5. The .
            // and ¥ styles are added before formatText is called.
            priceView.addPriceStyle(".", R.style.style_currency_symbol_default_10, 2).addPriceStyle("¥", R.style.style_currency_symbol_default_10, 0).formatText("¥" + item.price)
        }
    }
}
