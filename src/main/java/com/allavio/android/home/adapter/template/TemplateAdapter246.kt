/*
 * Lays out a grid of menu images from TemplateEntity246, menu_column per row, each cell a square
 * whose side is the screen width divided by the column count. Each bind clears the menu container
 * and builds one horizontal row per group of items. A tap on a cell opens that item's target,
 * passing the tapped view. Css then sets the root background and a bottom padding.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.template.TemplateEntity246
import com.allavio.android.home.utils.ViewUtils
import app.config.AppConfig
import app.util.ImageLoadUtils
import app.util.StringUtils

class TemplateAdapter246(context: Context, layoutHelper: LayoutHelper, viewType: Int, templateEntity: BasicEntity) : SubAdapter(context, layoutHelper, viewType, templateEntity) {

    override fun getItemViewType(position: Int): Int {
        return 246
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return when (viewType) {
            246 -> {
                MainViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.template_main_index_246, parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * The grid is rebuilt from scratch on each bind; removeAllViews keeps rows from piling up on a
     * recycled holder.
     */
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val entity = mTemplateEntity as TemplateEntity246
        val mLlRoot: LinearLayout = holder.itemView.findViewById(R.id.mLlRoot)
        val mLlMenu: LinearLayout = holder.itemView.findViewById(R.id.mLlMenu)
        // Five columns are used when the data gives no count.
        val column = entity.data?.menu_column ?: 5
        // Rounded-up division: 7 menus in 5 columns gives (7 + 4) / 5 = 2 rows.
        val row: Int = ((entity.data?.menus?.size ?: 0) + column - 1) / column
        mLlMenu.removeAllViews()
        for (i in 0 until row) {
            val llRow = LinearLayout(mContext)
            llRow.orientation = LinearLayout.HORIZONTAL
            // j is 1-based and the last row is cut at the list size; with 7 menus, row i = 1 runs
            // j = 6..7, reading indices 5 and 6.
            for (j in i * column + 1..minOf(i * column + column, entity.data?.menus?.size ?: 0)) {
                val ivMenu = ImageView(mContext)
                ivMenu.setOnClickListener {
                    // The item is read from the list when the tap happens, not when the row is
                    // built.
                    entity.data?.menus?.get(j - 1)?.target?.Go(mContext, ivMenu)
                }
                // For example, a 1080 px screen with 5 columns gives 216 px square cells.
                ivMenu.layoutParams = LinearLayout.LayoutParams(AppConfig.screenWidth / column, AppConfig.screenWidth / column)
                val item: ImagesEntity? = entity.data?.menus?.get(j - 1)
                ImageLoadUtils.loadCroppedImageWithSize(ivMenu, item)
                llRow.addView(ivMenu)
            }
            mLlMenu.addView(llRow)
        }
        // Without css the bind stops here, leaving the background and padding a recycled view
        // already had.
        val css = entity.css ?: return
        val backgroundColor = css.background_color
        if (!TextUtils.isEmpty(backgroundColor)) {
            mLlRoot.setBackgroundColor(Color.parseColor(backgroundColor))
        }
        // 控制上下间距的代码
        ViewUtils.setViewPaddingBottom(mLlRoot, StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2)
    }
}
