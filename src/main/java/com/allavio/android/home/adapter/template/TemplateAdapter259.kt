/*
 * Binds a card of product slots drawn on a two-colour gradient whose colours come from the data.
 * It walks the direct children of `contentLayout`, treats each `LinearLayoutCompat` child as a
 * slot, and maps child index i to `goodList[i / 2]`, which fits a layout where slots alternate
 * with other views. A slot with a matching product is filled in, recoloured and made clickable,
 * while a slot without one is hidden but keeps its space. Colour strings go through
 * `ColorHelper.parseColor`, and `css` background and padding are applied last, skipped when `css`
 * is null.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.util.ColorHelper
import app.util.StringUtils
import app.util.parseColor
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.widget.EpetImageView
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.template.TemplateDataEntity259
import com.allavio.android.home.entity.template.TemplateEntity259
import com.allavio.android.home.utils.ViewUtils
import com.widget.library.widget.MyTextView

class TemplateAdapter259(context: Context?, layoutHelper: LayoutHelper?, i: Int, entity: BasicEntity?): SubAdapter(context, layoutHelper, i, entity) {
    //设置view的背景色
    fun setBackgroundColor(view: View, color: String) {
        val background = view.background
        background.setTint(ColorHelper.parseColor(color))
        view.background = background
    }

    fun setTextColor(view: TextView, color: String) {
        view.setTextColor(ColorHelper.parseColor(color))
    }

    override fun onBindViewHolder(holder: MainViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)

        //根布局
        val flRoot = holder.itemView.findViewById<FrameLayout>(R.id.mFlRoot)

        val templateEntity259: TemplateEntity259 = mTemplateEntity as TemplateEntity259
        // `data` is declared non-null, so its colour fields and `goodList` are read without null
        // checks below.
        val data: TemplateDataEntity259 = templateEntity259.data
        val contentLayout: View = holder.itemView.findViewById(R.id.contentLayout)
        val contentlayout = contentLayout as ViewGroup
        // The layout's background must be a `GradientDrawable`, or this cast throws; the colours
        // run from `bgStartColor` to `bgEndColor`.
        val gradientDrawable = contentlayout.background as GradientDrawable
        gradientDrawable.colors = intArrayOf(
            ColorHelper.parseColor(data.bgStartColor),
            ColorHelper.parseColor(
                data.bgEndColor
            )
        )
        contentlayout.background = gradientDrawable
        var childIndex = 0
        while (childIndex < contentlayout.childCount) {
            val container: View = contentlayout.getChildAt(childIndex)
            if (container is LinearLayoutCompat) {
                // Children 0, 2 and 4 map to products 0, 1 and 2. A `LinearLayoutCompat` at child
                // 1 would also map to product 0.
                val index = childIndex / 2
                // When there are fewer products than slots, the spare slots are set `INVISIBLE`
                // below, so the row spacing stays fixed.
                if (index < data.goodList.size) {
                    container.visibility = View.VISIBLE
                    // `goods` is the same element as `data.goodList[index]`, and the click
                    // listener captures it for this slot.
                    data.goodList[index].let { goods ->
                        //容器右上方文案
                        val topTextView: TextView = container.findViewById(R.id.topTextView)
                        topTextView.text = data.goodList[index].mark
                        setBackgroundColor(topTextView, data.angleMarkBgColor)
                        setTextColor(topTextView, data.angleMarkTextColor)
                        // An empty or null mark leaves the corner label's space reserved but hides
                        // it.
                        topTextView.visibility = if (TextUtils.isEmpty(data.goodList[index].mark)) View.INVISIBLE else View.VISIBLE
                        //图片
                        val imageView: EpetImageView = container.findViewById(R.id.imageView)
                        imageView.setImageUrl(data.goodList[index].imgUrl)
                        //商品信息的背景
                        val goodsLayout: View = container.findViewById(R.id.goodsLayout)
                        setBackgroundColor(goodsLayout, data.goodsBgColor)
                        //商品标题
                        val titleTextView: TextView = container.findViewById(R.id.titleTextView)
                        titleTextView.text = data.goodList[index].title
                        setTextColor(titleTextView, data.titleTextColor)
                        //商品价格的背景
                        val priceLayout: View = container.findViewById(R.id.priceLayout)
                        setBackgroundColor(priceLayout, data.priceBgColor)
                        //商品如今价格
                        val priceTextView: TextView = container.findViewById(R.id.priceTextView)
                        // The sale price string is shown as is, after the "¥" sign, with no
                        // formatting.
                        priceTextView.text = "¥" + data.goodList[index].salePrice
                        setTextColor(priceTextView, data.priceTextColor)
                        //商品原价
                        val ePetPriceTextView: MyTextView = container.findViewById(R.id.ePetPriceTextView)
                        ePetPriceTextView.setDelete(true)
                        // The market price is shown after "¥" in the same way as the sale price.
                        ePetPriceTextView.text = "¥" + data.goodList[index].marketPrice
                        setTextColor(ePetPriceTextView, data.underLinePriceColor)
                        //商品点击事件
                        container.setOnClickListener { v ->
                            goods.target.Go(container.context)
                        }
                    }
                } else {
                    container.visibility = View.INVISIBLE
                }
            }
            childIndex++
        }

        // With no `css`, the root keeps its current background and padding.
        val css = templateEntity259.css ?: return
        val background_color = css.background_color
        if (!TextUtils.isEmpty(background_color)) {
            flRoot.setBackgroundColor(ColorHelper.parseColor(background_color))
        }
        // The padding is half of `margin_bottom`, taken in dp, so 20 gives 10dp worth of pixels.
        ViewUtils.setViewPaddingBottom(flRoot, StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2)

    }

    /**
     * Only view type 259 inflates this card's layout; other types go to `SubAdapter`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MainViewHolder {
        val holder: MainViewHolder =
            if (i == 259) {
                MainViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.template_main_index_259, parent, false)
                )
            } else {
                super.onCreateViewHolder(parent, i)
            }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports 259, so `onCreateViewHolder` always inflates
        // `template_main_index_259`.
        return 259
    }
}
