/*
 * Grid cell binder for a time entry's photos: each cell can be forced to a square size and shows
 * its image center-cropped. Tapping a cell opens the image browser over the whole photos list
 * given at construction, with every photo tagged with this entry's id.
 */
package com.allavio.android.user.widget.time

import android.view.View
import android.widget.ImageView
import app.image.GlideImageLoader2
import app.util.ViewUtils2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.BrowserEntity
import com.allavio.android.app.base.entity.ImagesEntity
import com.allavio.android.app.base.manager.ManagerImageViewer
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.allavio.android.user.R

class TimeMainPhotoItemView constructor(private val id:String="",viewWith:Int?=0, photos:ArrayList<ImagesEntity>)
    : ZLGridRecyclerView.ItemBinder<ImagesEntity>(0, R.layout.item_time_main_photo_item_layout) {

    private val photos:ArrayList<ImagesEntity> = photos
    private val viewWith:Int ?= viewWith

    override fun initViews(holder: BaseViewHolder?, entity: ImagesEntity?) {
        val imageView = holder?.getView<ImageView>(R.id.imageView)

        // The default viewWith is 0, not null, so the size call still runs unless null is passed;
        // width and height both use viewWith, which makes the cell square.
        if (viewWith != null && imageView != null) {
            ViewUtils2.setSize(holder!!.itemView, this.viewWith, this.viewWith)
        }
        GlideImageLoader2.getInstance().displayWithScaleType(imageView,entity?.img_url,ImageView.ScaleType.CENTER_CROP)
    }

    override fun onItemClick(
        adapater: ZLGridRecyclerView.Adapater<*, *>?,
        view: View?,
        entity: ImagesEntity?,
        position: Int,
        dat1a: MutableList<BasicEntity>
    ) {

        val photo = ArrayList<String>()
        val wordId = ArrayList<String>()
        val photoComment = ArrayList<BrowserEntity>()

        // Builds three parallel lists in photos order (URLs, atid values, and browser entities
        // carrying atid plus this id), so index i in each list refers to the same photo.
        for(picPath in photos){
            photo.add(picPath.img_url)
            wordId.add(picPath.atid)

            val browserEntity = BrowserEntity()
            browserEntity.setContent(picPath.atid)
            browserEntity.setTimeId(id)

            photoComment.add(browserEntity)
        }

        // position is the start index into these lists, so it matches the tapped photo only when
        // the grid shows photos in the same order.
        ManagerImageViewer.GoImageBrowser(view?.context,position,photo,wordId,photoComment)

    }
}
