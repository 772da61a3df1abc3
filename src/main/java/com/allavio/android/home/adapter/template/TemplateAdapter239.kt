/*
 * Binds one home-page block of type 239. The block shows a title and a horizontal goods list, and
 * a tap on the container is handed to the data's target. Background colour and bottom padding are
 * applied when the entity carries css. getItemViewType reports 239 for every position, so
 * onCreateViewHolder always inflates the 239 layout, and the superclass fallback only runs for
 * other view types.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.StringUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.basic.CssEntity
import com.allavio.android.home.entity.index.TempLatItemDataView239
import com.allavio.android.home.entity.template.TemplateDataEntity239
import com.allavio.android.home.entity.template.TemplateEntity239
import com.allavio.android.home.utils.ViewUtils

/**
 * @full com.allavio.android.home.adapter.template.TemplateAdapter239
 */
class TemplateAdapter239(
    context: Context,
    layoutHelper: LayoutHelper,
    viewType: Int,
    templateEntity: BasicEntity
) : SubAdapter(context, layoutHelper, viewType, templateEntity) {
    /**
     * A constant type means every row this adapter produces goes through the 239 branch of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 239
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return when (viewType) {
            239 -> MainViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_239, parent, false)
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This is an unchecked cast, so an entity of any other BasicEntity subtype makes binding
        // throw ClassCastException.
        val templateEntity =mTemplateEntity as TemplateEntity239
        val entity: TemplateDataEntity239 = templateEntity.data
        (holder.itemView.findViewById<View>(R.id.title) as TextView)
            .text = entity.title
        val mRvDataView =
            holder.itemView.findViewById<View>(R.id.recyclerview) as MainHorizontalListView
        mRvDataView.setHasFixedSize(true)
        mRvDataView.setItemWidthIndex(4.5)
        // The goods are copied into a new ArrayList before being handed to the list view, so the
        // list view never holds the entity's own list object.
        mRvDataView.addBinderAndInitDatas(
            ArrayList(entity.goods),
            TempLatItemDataView239(0, R.layout.template_main_index_239_goods)
        )
        val mLlContent = holder.itemView.findViewById<View>(R.id.ll_template_main)
        // If target is null, the safe call makes the tap do nothing.
        mLlContent.setOnClickListener { v ->
            entity.target?.Go(mContext)
        }
        // Without css the method returns here, and neither background nor padding is set. With
        // css, the bottom padding is half of margin_bottom in pixels: if dpToPx turns 20 into 60,
        // the padding is 30.
        val css: CssEntity = templateEntity.css ?: return
        val backgroundColor = css.background_color
        // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse,
        // so only empty or null values are skipped safely.
        if (!TextUtils.isEmpty(backgroundColor)) {
            mLlContent.setBackgroundColor(Color.parseColor(backgroundColor))
        }
        //设置模板之间的margin还是有些不一样，这里增加一个额外的方法
        ViewUtils.setViewPaddingBottom(
            mLlContent,
            StringUtils.dpToPx(mContext, css.getMargin_bottom().toFloat()) /2
        )
    }
}
