/*
 * Binds block 242: a horizontal RecyclerView of goods driven by ItemTemplateAdapter242, a "join
 * now" image loaded from data.left, and optional css background and bottom padding. Every bind
 * creates a fresh LinearLayoutManager and item adapter, so no list state carries over from an
 * earlier bind. The adapter registers itself for child clicks inside goods items, and those clicks
 * arrive at onItemChildClick, which does nothing.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoadUtils
import app.util.StringUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.basic.CssEntity
import com.allavio.android.home.entity.template.TemplateEntity242
import com.allavio.android.home.utils.ViewUtils
import listener.ItemChildClickCallback

/**
 * @full com.allavio.android.home.adapter.template.TemplateAdapter242
 */
class TemplateAdapter242(
    context: Context,
    layoutHelper: LayoutHelper,
    viewType: Int,
    entity: BasicEntity?
) : SubAdapter(context, layoutHelper, viewType, entity), ItemChildClickCallback {

    /**
     * Every position reports 242, so onCreateViewHolder always takes the 242 branch.
     */
    override fun getItemViewType(position: Int): Int {
        return 242
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return when(viewType){
            242 -> {
                MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_242, parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val rootView = holder.itemView.findViewById<View>(R.id.fl_template_main)
        val mIvJoinNow = holder.itemView.findViewById<ImageView>(R.id.mIvJoinNow)
        val mRvGoodsList: RecyclerView = holder.itemView.findViewById(R.id.mRvGoodsList)
        // This is an unchecked cast, so another entity subtype throws ClassCastException here.
        val rawData = mTemplateEntity as TemplateEntity242
        val data = rawData.data
        // The layout manager is horizontal and not reversed, so goods run left to right.
        mRvGoodsList.layoutManager = LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false)
        val mTemplateAdapter = ItemTemplateAdapter242(R.layout.template_main_index_242_goods,data.goods)
        // Child-view clicks inside goods rows are sent to onItemChildClick on this adapter.
        mTemplateAdapter.setOnItemChildClickListener(this)
        mRvGoodsList.adapter = mTemplateAdapter
        //立即加入图标
        ImageLoadUtils.loadCroppedImage(mIvJoinNow,data.left)

        // Without css, the background and padding are left untouched. Otherwise the bottom padding
        // is half of margin_bottom in pixels: if dpToPx returns 60, the padding is 30.
        val css: CssEntity = rawData.css ?: return
        //有背景颜色的情况下，改变它的背景颜色
        val backgroundColor = css.background_color
        // Only empty or null colours are skipped, and a malformed non-empty value makes
        // Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(backgroundColor)) {
            rootView.setBackgroundColor(Color.parseColor(backgroundColor))
        }
        //设置模板之间的margin还是有些不一样，这里增加一个额外的方法
        ViewUtils.setViewPaddingBottom(rootView, StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2)
    }

    /**
     * Child clicks from goods rows end here with no action.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }
}
