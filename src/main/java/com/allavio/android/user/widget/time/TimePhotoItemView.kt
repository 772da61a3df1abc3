/*
 * Grid cell binder for photos being edited: a delete icon is always shown, and tapping it reports
 * the cell's current adapter position to the listener. The image is loaded center-cropped with a
 * transform sized 5sp converted to pixels. Taps on the cell itself do nothing.
 */
package com.allavio.android.user.widget.time

import android.view.View
import android.widget.ImageView
import app.image.GlideImageLoader2
import app.util.ViewUtils2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.allavio.android.user.R
import com.allavio.android.user.entity.time.TimePhotoItemEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TimePhotoItemView constructor(viewType:Int, layout:Int, val listener:TimePhotoOnItemChildClickListener) :

    ZLGridRecyclerView.ItemBinder<TimePhotoItemEntity>(viewType, layout) {


    override fun initViews(holder: BaseViewHolder?, entity: TimePhotoItemEntity?) {

        holder?.setVisible(R.id.delIcon, true)
        holder?.getView<View>(R.id.delIcon)?.setOnClickListener { v ->
            if (holder!=null) {
                // adapterPosition is read at tap time, so it follows moves and removals;
                // RecyclerView returns NO_POSITION (-1) while the holder has no adapter position.
                listener.onItemChildClick(v,holder.adapterPosition)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


        GlideImageLoader2.getInstance().displayWithTransform(
            holder?.getView(R.id.imageView),
            entity?.photoPath,
            ImageView.ScaleType.CENTER_CROP,
            ViewUtils2.sp2px(holder?.itemView?.context, 5f)
        )



    }

    override fun onItemClick(
        adapater: ZLGridRecyclerView.Adapater<*, *>?,
        view: View?,
        entity: TimePhotoItemEntity?,
        position: Int,
        list: MutableList<BasicEntity>?
    ) {

    }
}
