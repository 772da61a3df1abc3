/*
 * Binds TimeMainPhotoItemEntity posts into a feed where type 0 shows pet tags, text, date, photos
 * and a share button, and type 1 uses an end layout that convert leaves unbound. A post with
 * exactly one photo uses a single ImageView that opens ManagerImageViewer on tap, and any other
 * count switches to a three-column ZLGridRecyclerView fed by getShowPhoto. Both sizes depend on
 * viewLayoutWith, which the owner sets; while it is 0, the single-photo resize is skipped.
 */
package com.allavio.android.user.adapter.time

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.entity.BrowserEntity
import com.allavio.android.app.base.manager.ManagerImageViewer
import com.allavio.android.app.base.view.ZLGridRecyclerView
import com.allavio.android.app.base.view.ZLTagIconView
import app.image.GlideImageLoader2
import app.util.ViewUtils2
import com.allavio.android.user.R
import com.allavio.android.user.entity.time.TimeMainPhotoItemEntity
import com.allavio.android.user.widget.time.TimeMainPhotoItemView

class TimeMainAdapter(list: MutableList<TimeMainPhotoItemEntity>?) :
    BaseMultiItemQuickAdapter<TimeMainPhotoItemEntity, BaseViewHolder>(list) {

    /**
     * Width in pixels that the photo sizes are taken from; it starts at 0 and is set from outside.
     */
    var viewLayoutWith = 0
    init {
        addItemType(0, R.layout.item_time_photo_album_layout)
        addItemType(1, R.layout.item_time_photo_album_end_layout)
    }
    override fun convert(
        viewHolder: BaseViewHolder,
        timeEntity: TimeMainPhotoItemEntity
    ) {
        when (timeEntity.itemType) {
            0 -> {
                viewHolder.getView<ZLTagIconView>(R.id.iconsView)?.setTags(timeEntity.pets)
                viewHolder.setText(R.id.textView, timeEntity.content).
                setText(R.id.dateText, timeEntity.notesDate)
                if (timeEntity.photos.size == 1){
                    if (viewLayoutWith > 0) {
                        // Passes two-thirds of the width together with the photo's img_size, so a
                        // width of 900 gives 600.
                        ViewUtils2.setWidthAndRatio(
                            viewHolder.getView(R.id.imageView),
                            timeEntity.photos[0].img_size,
                            true,
                            (viewLayoutWith/1.5).toInt()
                        )
                    }
                    GlideImageLoader2.getInstance().displayWithScaleType(
                        viewHolder.getView(R.id.imageView),
                        timeEntity.photos[0].img_url,
                        ImageView.ScaleType.CENTER_CROP
                    )
                    viewHolder.setVisible(R.id.imageView, true)
                    viewHolder.setVisible(R.id.photoList, false)
                    // Builds three parallel lists with one entry per photo, each titled with the
                    // post content and tagged with the post id, then opens the browser at index 0;
                    // since this branch runs only for one photo, each list holds a single entry.
                    viewHolder.getView<View>(R.id.imageView).setOnClickListener {view: View? ->
                        val imageList = ArrayList<String>()
                        val titleList = ArrayList<String>()
                        val browserList = ArrayList<BrowserEntity>()
                        for (entity in timeEntity.photos) {
                            imageList.add(entity.img_url)
                            titleList.add(timeEntity.content)
                            val browserEntity = BrowserEntity()
                            browserEntity.content = timeEntity.content
                            browserEntity.timeId = timeEntity.id
                            browserList.add(browserEntity)
                        }
                        ManagerImageViewer.GoImageBrowser(
                            view?.context,
                            0,
                            imageList,
                            titleList,
                            browserList
                        )
                    }
                }else{
                    // A post with zero photos also lands here and gets the grid.
                    viewHolder.setVisible(R.id.imageView, false)
                    val recyclerPhoto =  viewHolder.getView<ZLGridRecyclerView>(R.id.photoList)
                    viewHolder.setVisible(R.id.photoList, true)
                    val photoSize = timeEntity.photos.size
                    //设置图片网格
                    recyclerPhoto?.addItemBinder(
                        TimeMainPhotoItemView(
                            timeEntity.id,
                            viewLayoutWith/3- ViewUtils2.sp2px(context, 15f),
                            timeEntity.photos
                        )
                    )
                    // Each cell is one third of viewLayoutWith minus 15sp in pixels; with a width
                    // of 900 and 15sp at 45px, that gives 255.
                    recyclerPhoto?.setSpanCount(3)
                    recyclerPhoto?.initDatas(timeEntity.getShowPhoto())
                    // The text is set for every count but shown only when there are more than nine
                    // photos, by the visibility line after this branch; for example, 12 photos
                    // gives "+3".
                    viewHolder.setText(R.id.photoTip, "+" + (photoSize-9))
                }
                viewHolder.setVisible(R.id.photoTip, timeEntity.photos.size>9)

                viewHolder.getView<View>(R.id.shareIcon).setOnClickListener { view: View? ->
                    timeEntity.share.Go(context)
                }
            }
        }
    }
}
