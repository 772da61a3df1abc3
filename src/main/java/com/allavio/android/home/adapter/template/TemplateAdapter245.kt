/*
 * Binds one home-feed card showing a pet's background, avatar, age and birthday, a notice
 * paragraph and up to three notice rows, all read from TemplateEntity245's data. onBindViewHolder
 * first defers to SubAdapter, then looks up each child view and fills it, wiring clicks to the
 * target objects found next to that content. The notice arrow is decided after layout, so it
 * reflects the view's real width. Css styling runs last and may return early. getItemViewType
 * always answers 245, which is the value onCreateViewHolder turns into this card's layout.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.template.TemplateEntity245
import com.allavio.android.home.utils.ViewUtils
import com.allavio.android.home.widget.ImageTextView
import com.widget.library.StyleTextView
import app.util.ImageLoadUtils
import app.util.StringUtils

/**
 * 首页模板245：宠物信息、生日与提醒
 */
class TemplateAdapter245(context: Context, layoutHelper: LayoutHelper, viewType: Int, templateEntity: BasicEntity) : SubAdapter(context, layoutHelper, viewType, templateEntity) {
    /**
     * Views are looked up again on every bind, so each bind overwrites whatever a recycled holder
     * showed before.
     */
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val templateEntity = mTemplateEntity as TemplateEntity245
        val mIvBg: ImageView = holder.itemView.findViewById(R.id.mIvBg)
        val mIvPetAvatar: ImageView = holder.itemView.findViewById(R.id.mIvPetAvatar)
        val mTvAge: TextView = holder.itemView.findViewById(R.id.mTvAge)
        val mTvBirthday: TextView = holder.itemView.findViewById(R.id.mTvBirthday)
        val mIvEditBirthday: ImageView = holder.itemView.findViewById(R.id.mIvEditBirthday)
        val mTvNotice: StyleTextView = holder.itemView.findViewById(R.id.mTvNotice)
        val mIvRightImg: ImageView = holder.itemView.findViewById(R.id.mIvRightImg)
        val mNotice1: ImageTextView = holder.itemView.findViewById(R.id.mNotice1)
        val mNotice2: ImageTextView = holder.itemView.findViewById(R.id.mNotice2)
        val mNotice3: ImageTextView = holder.itemView.findViewById(R.id.mNotice3)
        val data = templateEntity.data
        val title = data?.petNotice?.title
        ImageLoadUtils.loadCroppedImageWithSize(mIvBg, data?.backgroundImg)
        ImageLoadUtils.loadAdBanner(mContext, mIvRightImg, templateEntity.data?.petInfo?.right_img, true)
        ImageLoadUtils.loadCroppedImageWithSize(mIvPetAvatar, templateEntity.data?.petImage)
        mTvAge.text = templateEntity.data?.petInfo?.age_text
        mTvBirthday.text = templateEntity.data?.petInfo?.birth_date
        // Literal backslash-n sequences in the description become real line breaks before title
        // and description are joined into one text, and only the title part is then restyled at
        // size 12 in black.
        val builder = mTvNotice.setFullText(templateEntity.data?.petNotice?.title + templateEntity.data?.petNotice?.description?.replace("\\n", "\n"))
        builder.setPartStyle(title, 12, ContextCompat.getColor(mContext, R.color.text_black_color)).commit()
        // Posted so the measurement runs after layout, when the view's width is known.
        mTvNotice.post {
            //将当前TextView的字体大小转换成当前设备的像素值
            val textPaint = mTvNotice.paint
            // The paint takes the view's text size, which is already in pixels, so the measured
            // width matches what is drawn.
            textPaint.textSize = mTvNotice.textSize
            //文本宽度超过两行时在右侧显示箭头
            if (textPaint.measureText("${templateEntity.data?.petNotice?.title}${templateEntity.data?.petNotice?.description}").toInt() > mTvNotice.width * 2) {
                mTvNotice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_home_goods_list_arrow), null)
            } else {
                mTvNotice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        mTvNotice.setOnClickListener {
            templateEntity.data?.petNotice?.target?.Go(mContext)
        }
        // The birthday text and the edit icon share the same petInfo target, so both open the same
        // place.
        mTvBirthday.setOnClickListener {
            templateEntity.data?.petInfo?.target?.Go(mContext)
        }
        mIvEditBirthday.setOnClickListener {
            templateEntity.data?.petInfo?.target?.Go(mContext)
        }
        // A missing list counts as zero; with two notices, rows one and two show and row three is
        // hidden.
        val size = templateEntity.data?.noticeList?.size ?: 0
        mNotice1.visibility = if (size > 0) View.VISIBLE else View.GONE
        mNotice2.visibility = if (size > 1) View.VISIBLE else View.GONE
        mNotice3.visibility = if (size > 2) View.VISIBLE else View.GONE
        // setData runs only for notices that exist, so a hidden row keeps its earlier data.
        templateEntity.data?.noticeList?.getOrNull(0)?.let { mNotice1.setData(it) }
        templateEntity.data?.noticeList?.getOrNull(1)?.let { mNotice2.setData(it) }
        templateEntity.data?.noticeList?.getOrNull(2)?.let { mNotice3.setData(it) }
        val viewMain = holder.itemView.findViewById<View>(R.id.ll_template_main)
        // Without css the bind stops here, leaving the background and padding a recycled view
        // already had.
        val css = templateEntity.css ?: return
        val backgroundColor = css.background_color
        if (!TextUtils.isEmpty(backgroundColor)) {
            // The color string must be in a form Color.parseColor accepts, such as #RRGGBB.
            viewMain.setBackgroundColor(Color.parseColor(backgroundColor))
        }
        // 控制上下间距的代码
        ViewUtils.setViewPaddingBottom(viewMain, StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2)
    }

    /**
     * Always 245, so onCreateViewHolder always takes its 245 branch for this adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return 245
    }

    /**
     * Any other view type is handed to SubAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return when (viewType) {
            245 -> {
                MainViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.template_main_index_245, parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
