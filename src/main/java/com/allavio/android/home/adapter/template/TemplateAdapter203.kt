/*
 * Binds a view type 203 template whose ad images sit in column containers tagged "p1", "p2", and
 * so on. onBindViewHolder first hides the four column layouts. It then takes each list in
 * column_images, shows the container for that column and fills up to five image views in it. Each
 * image is sized from the screen width and the image's own width and height values against a 750
 * base. A later step applies the optional css block to the main section's background and bottom
 * padding.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.template.TemplateEntity203
import com.allavio.android.home.utils.ViewUtils
import com.allavio.android.user.widget.ImageViewSubClass
import app.config.AppConfig
import app.image.GlideImageLoader2
import app.util.ImageLoadUtils
import app.util.RandomColor
import app.util.StringUtils

class TemplateAdapter203 : SubAdapter {
    /**
     * 获取当前业务的页面类型
     *
     * @return 模板的具体ID
     */
    override fun getItemViewType(position: Int): Int {
        // Every position reports 203, so onCreateViewHolder below always takes the template layout
        // branch for this adapter's items.
        return 203
    }

    constructor(context: Context?, helper: LayoutHelper?, itemCount: Int, entity: BasicEntity?) : super(context, helper, itemCount, entity) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return if (viewType == 203) {
            MainViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_203, parent, false))
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: MainViewHolder) {

    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        //获取主页Main
        var p1 = holder.itemView.findViewById<LinearLayout>(R.id.layout_p1)
        var p2 = holder.itemView.findViewById<LinearLayout>(R.id.layout_p2)
        var p3 = holder.itemView.findViewById<LinearLayout>(R.id.layout_p3)
        var p4 = holder.itemView.findViewById<LinearLayout>(R.id.layout_p4)
        // All four columns start hidden so that a reused holder shows only the columns that have
        // data in the current bind.
        p1.visibility = View.GONE
        p2.visibility = View.GONE
        p3.visibility = View.GONE
        p4.visibility = View.GONE
        val entity = mTemplateEntity as TemplateEntity203
        //获取广告位的坐标数据
        val imageDatas = entity.data.column_images
        if (imageDatas != null && !imageDatas.isEmpty()) {
            // The list size marks the last column, which is given whatever width the earlier
            // columns leave.
            val remainingQuantity = imageDatas.size
            var currentColumn = 1
            var marginLeft = 0
            for (item in imageDatas) {
                //获取P数据
                val pView = holder.itemView.findViewWithTag<View>("p" + currentColumn)
                if (null == pView) {
                    continue
                }
                pView.visibility = View.VISIBLE
                for (i in 1..5) {
                    // Only views of type ImageViewSubClass with the tag "p<column>_<slot>" are
                    // touched. Slots beyond the item's list size stay hidden.
                    if (pView.findViewWithTag<View>("p" + currentColumn + "_" + i) is ImageViewSubClass) {
                        val imageView = pView.findViewWithTag<ImageViewSubClass>("p" + currentColumn + "_" + i)
                        imageView.visibility = View.GONE
                        if (i > item.size) {
                            continue
                        }
                        imageView.visibility = View.VISIBLE
                        val cdata = item[i - 1]
                        // The width is the screen width times imagePercentWidth / 750, and the
                        // height works out to screenWidth * imagePercentHeight / 750. For example,
                        // on a 1080 px screen with a 375 x 200 image, scale is 0.5, the width is
                        // 540 and the height is 1080 * 0.5 / 375 * 200 = 288.
                        val scale: Float = java.lang.Float.valueOf("" + cdata.imagePercentWidth) / 750
                        val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
                        var marginLeftC = AppConfig.getScreenWidth() * scale.toDouble()
                        marginLeftC /= java.lang.Float.valueOf(cdata.imagePercentWidth.toString() + "").toDouble()
                        marginLeftC *= cdata.imagePercentHeight
                        layoutParams.width = Math.floor(AppConfig.getScreenWidth() * scale.toDouble()).toInt()
                        //最后一列占满剩余宽度
                        if (remainingQuantity == currentColumn) {
                            layoutParams.width = AppConfig.getScreenWidth() - marginLeft
                        } else if (i == 1) {
                            marginLeft += Math.floor(AppConfig.getScreenWidth() * scale.toDouble()).toInt()
                        }
                        layoutParams.height = Math.floor(marginLeftC).toInt()
                        imageView.layoutParams = layoutParams
                        val url = cdata.img_url
                        if (!TextUtils.isEmpty(url)) {
                            // GIF URLs are loaded through ImageLoadUtils. Afterwards the view's
                            // tag is set back to its "p<column>_<slot>" string so later
                            // findViewWithTag lookups still find it. All other URLs, including
                            // empty ones, go to GlideImageLoader2 with FIT_XY.
                            if (url.contains(".gif") && url != imageView.tag) {
                                imageView.tag = null
                                imageView.scaleType = ImageView.ScaleType.FIT_XY
                                ImageLoadUtils.loadImageAutoGif(mContext, imageView, url)
                                imageView.tag = "p" + currentColumn + "_" + i
                            } else {
                                GlideImageLoader2.getInstance().displayWithScale(imageView, url, ImageView.ScaleType.FIT_XY)
                            }
                        } else {
                            GlideImageLoader2.getInstance().displayWithScale(imageView, url, ImageView.ScaleType.FIT_XY)
                        }
                        // A tap builds an EntityAdvInfo from this image's target and calls Go with
                        // the adapter context.
                        imageView.setOnClickListener {
                            val entityAdvInfo = EntityAdvInfo(cdata.target)
                            entityAdvInfo.Go(mContext)
                        }

                    }
                }
                currentColumn++
            }
        }

        //分块数据
        val cssEntity = entity.css ?: return
        //获取主页Main
        val section = holder.itemView.findViewById<LinearLayout>(R.id.ll_template203_main)
        val bgp = cssEntity.background_color
        if (!TextUtils.isEmpty(bgp)) {
            section.setBackgroundColor(RandomColor.safeParseColor(bgp))
        }

        //设置外部间距
        ViewUtils.setViewPaddingBottom(section, StringUtils.dpToPx(mContext, cssEntity.margin_bottom.toFloat()) / 2)

    }

}
