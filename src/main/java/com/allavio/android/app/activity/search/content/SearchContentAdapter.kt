/*
 * Binds a mixed search result list in which item type 1002 rows are ContentBean posts and 1010
 * rows are AdvBean ads, each in its own layout. Both kinds size their image to half of the screen
 * width minus 30dp and set the height from the image's stored width and height, then send taps to
 * the item's target.
 */
package com.allavio.android.app.activity.search.content

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.activity.search.AdvBean
import com.allavio.android.app.base.basic.BasicEntity
import app.config.AppConfig
import app.util.ImageLoadUtils
import app.util.ViewUtils2
import com.pay.library.R

class SearchContentAdapter(list: MutableList<BasicEntity>) : BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder>(list) {
    init {
        addItemType(1010, R.layout.item_adv)
        addItemType(1002, R.layout.item_search_content)
    }

    override fun convert(viewHolder: BaseViewHolder, item: BasicEntity) {
        if (item.itemType == 1002) {
            // The cast relies on only ContentBean items carrying type 1002.
            val contentBean = item as ContentBean
            viewHolder.setText(R.id.mTvTitle, contentBean.title)
                    .setText(com.allavio.android.user.R.id.mTvName, contentBean.user?.username)
                    .setText(R.id.mTvViewCount, contentBean.viewnums)
            ImageLoadUtils.loadCircleImage(context, viewHolder.getView(com.allavio.android.user.R.id.mIvAvatar), contentBean.user?.avatar)
            viewHolder.setVisible(R.id.mIvVideoTag, contentBean.is_video == 1)
            viewHolder.setVisible(R.id.video_mark, contentBean.is_essence.equals("1"));
            val coverImageView = viewHolder.getView<ImageView>(R.id.mIvCover)
            val width = (AppConfig.screenWidthCache - ViewUtils2.dp2px(context, 30f)) / 2
            // Height equals width times imagePercentHeight over imagePercentWidth; a zero or null
            // width falls back to the height, giving a square. For a 1080px screen at density 3,
            // width is (1080 - 90) / 2 = 495, and a 3:4 cover gets height 660.
            ViewUtils2.setSize(coverImageView, width, (width * (1/(1.0f * (contentBean.cover?.imagePercentWidth?.takeIf { it > 0 } ?: contentBean.cover?.imagePercentHeight ?: 1) / (contentBean.cover?.imagePercentHeight ?: 1)))).toInt())
            ImageLoadUtils.loadCroppedImage(coverImageView, contentBean.cover)
            coverImageView.setOnClickListener {
                contentBean.target?.Go(context)
            }
            // Avatar taps open the author's own target, separate from the cover's target.
            viewHolder.getView<ImageView>(com.allavio.android.user.R.id.mIvAvatar).setOnClickListener {
                contentBean.user?.target?.Go(context)
            }
        }
        if(item.itemType == 1010){
            val adv = item as AdvBean
            val coverImageView = viewHolder.getView<ImageView>(R.id.mItemImageView)
            val width = (AppConfig.screenWidthCache - ViewUtils2.dp2px(context, 30f)) / 2
            // Ad backgrounds use the same aspect rule as content covers.
            ViewUtils2.setSize(coverImageView, width, (width * (1/(1.0f * (adv.background?.imagePercentWidth?.takeIf { it > 0 } ?: adv.background?.imagePercentHeight ?: 1) / (adv.background?.imagePercentHeight ?: 1)))).toInt())
            ImageLoadUtils.loadCroppedImage(coverImageView, adv.background)
            coverImageView.setOnClickListener {
                adv.target?.Go(context)
            }
        }
    }
}
