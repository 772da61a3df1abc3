/*
 * Renders one group of template 1023 entries as a row with two fixed slots. Entry 0 of listData
 * fills the _1_ views and entry 1 fills the _2_ views, each with a name, icon and value. Each slot
 * has its own click, which calls Go on that entry's target and then records the click for
 * tracking. Entries past index 1 are not shown. The row-level onItemClick does nothing, so only
 * the slot layouts handle clicks.
 */
package com.allavio.android.app.goods.widget

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.ZLVerticalListView
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1023.IngredientsGroupEntity
import com.allavio.android.app.goods.entity.template.template1023.IngredientsItemEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.image.GlideImageLoader2

class Template1023EfficacyItemView(itemType: Int, layoutId: Int) : ZLVerticalListView.ItemTypeRenderer<IngredientsGroupEntity>(itemType, layoutId) {

    override fun initViews(helper: BaseViewHolder, item: IngredientsGroupEntity) {
        if (item.listData.size > 0) {
            // Entries are cast to IngredientsItemEntity, so a listData holding any other type
            // fails here.
            val itemEntity = item.listData[0] as IngredientsItemEntity
            helper.setText(R.id.name_1_view, itemEntity.name)
            GlideImageLoader2.getInstance().display(helper.getView(R.id.icon_1_view), itemEntity.icon.img_url)
            helper.setText(R.id.tip_1_view, itemEntity.value)
            helper.getView<View>(R.id.layout_1_view).setOnClickListener { view: View? ->
                itemEntity.target.Go(helper.itemView.context)
                SensorsDataAutoTrackHelper . trackViewOnClick (view)
            }
        }
        // With a single entry only slot 1 is filled, and slot 2 is left as it was.
        if (item.listData.size > 1) {
            val itemEntity = item.listData[1] as IngredientsItemEntity
            helper.setText(R.id.name_2_view, itemEntity.name)
            GlideImageLoader2.getInstance().display(helper.getView(R.id.icon_2_view), itemEntity.icon.img_url)
            helper.setText(R.id.tip_2_view, itemEntity.value)
            helper.getView<View>(R.id.layout_2_view).setOnClickListener { view: View? ->
                itemEntity.target.Go(helper.itemView.context)
                SensorsDataAutoTrackHelper . trackViewOnClick (view)
            }
        }
    }

    override fun onItemClick(
        adapater: ZLVerticalListView.Adapater<*, *>,
        view: View,
        item: IngredientsGroupEntity,
        position: Int,
        data: List<BasicEntity>
    ) {
    }

}
