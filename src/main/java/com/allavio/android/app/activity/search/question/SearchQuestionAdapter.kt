/*
 * Renders the mixed rows of the question search list by item type. Type 1002 rows are cast to
 * QuestionBean and show text, avatar and pet tags. Type 1010 rows are cast to AdvBean and show one
 * image at full width, sized by its aspect ratio. Tapping either kind calls its target's Go. An
 * entity whose itemType does not match its class fails at the cast in convert.
 */
package com.allavio.android.app.activity.search.question

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.activity.search.AdvBean
import com.allavio.android.app.activity.search.TagBean
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.widget.tag.TagsView
import com.allavio.android.user.R
import app.config.AppConfig
import app.util.ImageLoadUtils
import app.util.ViewUtils2
import tag.TagStyle

class SearchQuestionAdapter : BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    constructor(list: MutableList<BasicEntity>) : super(list) {
        // Each branch of convert looks up view ids that exist only in the layout registered here
        // for its type.
        addItemType(1002, R.layout.item_search_question)
        addItemType(1010, R.layout.item_search_content_question)
    }

    override fun convert(holder: BaseViewHolder, item: BasicEntity) {
        if (item.itemType == 1002) {
            val bean = item as QuestionBean
            val tagsView = holder.getView<TagsView<TagBean>>(R.id.mTags)
            tagsView.setUnifiedTheme(false)
            val beans = ArrayList<TagBean>()
            // Visibility is set in both branches because holders are recycled; INVISIBLE rather
            // than GONE keeps the tag area's space when a row has no labels.
            if (bean.list.size == 0) {
                tagsView.setVisibility(View.INVISIBLE)
            } else {
                tagsView.setVisibility(View.VISIBLE)
                // A new TagBean with its own TagStyle is built per label, giving each tag a light
                // grey background and grey 10sp text.
                for (str in bean.list) {
                    val bean = TagBean()
                    bean.content = str
                    bean.style = TagStyle()
                    bean.style?.setContext(context)
                    bean.style?.setBackgroundColor(Color.parseColor("#F3F4F5"))
                    bean.style?.setTextColor(Color.parseColor("#999999"))
                    bean.style?.setTextSize(ViewUtils2.sp2px(context, 10f))
                    beans.add(bean)
                }
                tagsView.setTags(beans)
            }
            holder.setText(R.id.mTvContent, bean.detail).setText(R.id.mTvName, bean.username).setText(
                R.id.mTvTime,
                bean.right_top_text
            )
            ImageLoadUtils.loadUrlImage(
                context,
                holder.getView<View>(R.id.mIvHead) as ImageView?,
                bean.userPhoto
            )
            holder.getView<ConstraintLayout>(R.id.mRlQuestionItem).setOnClickListener {
                // The click listener is reattached on every bind, so a recycled row always opens
                // the target of the bean it currently shows.
                bean.target?.Go(context)
            }
        }
        if (item.itemType == 1010) {
            val bean = item as AdvBean
            val imageView = holder.getView<View>(R.id.mItemImageView) as ImageView
            // The width is the cached screen width minus 20dp. The height is width divided by
            // imagePercentWidth/imagePercentHeight, with a missing value counting as 1. For
            // example, width 1000 with 2 and 1 gives 1000 / 2.0 = 500, and with both missing the
            // image is square. The factor 1.0f makes the ratio a float division.
            val width = AppConfig.screenWidthCache - ViewUtils2.dp2px(context, 20f)
            ViewUtils2.setSize(
                imageView, width, (width * (1 / (1.0f * (bean.background?.imagePercentWidth
                    ?: 1) / ((bean.background?.imagePercentHeight ?: 1))))).toInt()
            )
            ImageLoadUtils.loadCroppedImage(imageView, bean.background)
            imageView.setOnClickListener {
                bean.target?.Go(context)
            }

        }
    }
}
