/*
 * Shows a single type-235 section with a title and a status line that gets animated trailing dots
 * when state is 1. Below them is a horizontal strip of goods sized four to a screen width, inside
 * a container styled and made clickable from the entity's css. jumpingBeans1 keeps the running dot
 * animation between binds, so a rebind stops the old one before starting another.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.manager.ManagerRoute
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.index.TemplatItemDataView235
import com.allavio.android.home.entity.template.TemplateEntity235
import com.allavio.android.home.utils.ViewUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.config.AppConfig
import app.melroro.JumpingBeans
import dimen.DimenUtils
import app.util.RandomColor
import app.util.StringUtils

class TemplateAdapter235(
    context: Context?,
    layoutHelper: LayoutHelper?,
    type: Int,
    entity: BasicEntity?
) : SubAdapter(context, layoutHelper, type, entity) {
    /**
     * Dot animation started by the last bind with state 1, kept so the next such bind can stop it.
     */
    private var jumpingBeans1: JumpingBeans? = null

    override fun getItemViewType(position: Int): Int {
        return 235
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return if (viewType == 235) {
            MainViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_235, parent, false)
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // For any other entity type only the base class binding runs.
        if (mTemplateEntity !is TemplateEntity235) return

        val templateEntity = mTemplateEntity as TemplateEntity235
        // A null data object stops the bind before any view is filled.
        if (templateEntity.getData() == null) return

        val data = templateEntity.getData()
        //主标题
        holder.itemView.findViewById<TextView>(R.id.leftTextView).text = data?.title
        val leftTxt2 = holder.itemView.findViewById<TextView>(R.id.leftTitle)

        val tags = holder.itemView.findViewById<TextView>(R.id.stateTextView)
        // Any state other than 1 leaves the status text, and any animation already running, as the
        // previous bind set them.
        if (templateEntity.getData().state == 1) {
            // The old animation is stopped before the text is replaced, so only one dot animation
            // runs on this TextView.
            jumpingBeans1?.stopJumping()
            tags.text = data?.stateTitle
            jumpingBeans1 = JumpingBeans.with(tags)
                .appendJumpingDots()
                .setAnimatedDutyCycle(0.5f)
                .build()
        }

        //商品
        val recyclerView = holder.itemView.findViewById<MainHorizontalListView>(R.id.recyclerview)
        recyclerView.setHasFixedSize(true)
        // Each goods item takes a quarter of the screen width minus 40 dp; for example, 1080 px
        // minus 120 px (40 dp at 3x density) gives 240 px.
        val itemWidth =
            (AppConfig.getScreenWidth() - DimenUtils.dpToPx(mContext, 40f)) / 4
        recyclerView.setItemWidth(itemWidth)
        // The goods list goes to the horizontal list with a TemplatItemDataView235 binder that
        // uses the goods item layout.
        recyclerView.addBinderAndInitDatas(
            data?.goods,
            TemplatItemDataView235(R.layout.template_main_index_235_goods)
        )

        //获取背景色
        val css = templateEntity.getCss() ?: return
        // Reached only when css is present, so with no css the container gets neither the click
        // handler nor the styling.
        val mLinLayout = holder.itemView.findViewById<LinearLayout>(R.id.ll_template235_main)
        // A click routes to "surprise" through ManagerRoute.jump with a null argument and an empty
        // string, then reports the click to Sensors analytics.
        mLinLayout.setOnClickListener { view: View? ->
            ManagerRoute.jump(mContext, "surprise", null, "")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val mainBackColor = css.getBackground_color()
        if (!TextUtils.isEmpty(mainBackColor)) {
            mLinLayout.setBackgroundColor(RandomColor.safeParseColor(mainBackColor))
        }
        // Bottom padding is half of margin_bottom after dp-to-px conversion, as in the other
        // templates.
        ViewUtils.setViewPaddingBottom(
            mLinLayout,
            StringUtils.dpToPx(mContext, css.getMargin_bottom().toFloat()) / 2
        )
    }
}
