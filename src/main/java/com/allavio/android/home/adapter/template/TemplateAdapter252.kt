/*
 * Binds view type 252, a quick-menu strip. The menus of TemplateEntity252 fill a horizontally
 * scrolling grid of one or two rows, and a RecyclerViewSlidingBar attached to that grid is
 * coloured from the entity's bgColor and color. The css background and bottom padding follow, and
 * they are skipped when css is null.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.RecyclerViewSlidingBar
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.index.TemplateItemDataView252Menu
import com.allavio.android.home.entity.template.TemplateEntity252
import com.allavio.android.home.utils.ViewUtils

import app.util.StringUtils

/**
 * 快捷菜单
 */
class TemplateAdapter252 constructor(
    context: Context, layoutHelper: LayoutHelper,
    viewType: Int, templateEntity: BasicEntity
) : SubAdapter(context, layoutHelper, viewType, templateEntity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // getItemViewType always returns 252, so only this branch inflates the menu layout.
        return if (viewType == 252) {
            MainViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_252, parent, false)
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 252
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val templateEntity: TemplateEntity252 = mTemplateEntity as TemplateEntity252
        val root = holder.itemView.findViewById<View>(R.id.ll_template_main)
        val gridView = holder.itemView.findViewById<ZLGridRecyclerView>(R.id.gridView)
        //grid的行数,菜单不超过5个时一行,否则两行
        val rows = if (templateEntity.data?.menus?.size ?: 0 <= 5) 1 else 2
        // With HORIZONTAL orientation the span count is the number of rows, and the grid scrolls
        // sideways through columns.
        gridView.layoutManager = GridLayoutManager(mContext, rows, GridLayoutManager.HORIZONTAL, false)
        gridView.addItemBinder(TemplateItemDataView252Menu(0, R.layout.template_main_index_252_menu))
        gridView.initDatas(templateEntity.data?.menus)
        val barView = holder.itemView.findViewById<RecyclerViewSlidingBar>(R.id.barView)
        barView.setAllPaintColor(templateEntity.data?.bgColor)
        barView.setInPaintColor(templateEntity.data?.color)
        barView.attachRecyclerView(gridView)
        //设置模板的样式
        val css = templateEntity.css
        if (null == css) {
            return
        }
        val bgColor = css.background_color
        if (!TextUtils.isEmpty(bgColor)) {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            root.setBackgroundColor(Color.parseColor(bgColor))
        }
        //设置模板的margin_bottom样式
        ViewUtils.setViewPaddingBottom(
            root,
            StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2
        )
    }
}
