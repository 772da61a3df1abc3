/*
 * Binds TemplateItemHeaderEntity25 items into a list that mixes three layouts chosen by itemType:
 * 0 is a title row, 1 is a tool cell with an image and two texts, and 2 is a line layout.
 */
package com.allavio.android.user.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.ImageLoadUtils
import com.allavio.android.user.R
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity25

class MoreToolAdapter(list: MutableList<TemplateItemHeaderEntity25>?) :
    BaseMultiItemQuickAdapter<TemplateItemHeaderEntity25, BaseViewHolder>(list) {
    init {
        addItemType(0, R.layout.item_more_tool_title_layout)
        addItemType(1, R.layout.item_template_user_center_25)
        addItemType(2, R.layout.item_more_tool_line_layout)
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        timeEntity: TemplateItemHeaderEntity25
    ) {
        // Type 2 has no branch, so its layout is inflated with nothing bound; type 0 writes
        // sub_title into dateText, and type 1 loads above_image through ImageLoadUtils before
        // setting sub_title and below_text.
        when (timeEntity.itemType) {
            0 -> {
                viewHolder.setText(R.id.dateText, timeEntity.sub_title)
            }
            1 -> {
                ImageLoadUtils.loadCroppedImageWithSize(viewHolder.getView(R.id.image_above), timeEntity.above_image)
                viewHolder.setText(R.id.sub_title, timeEntity.sub_title)
                    .setText(R.id.tv_below, timeEntity.below_text)
            }
        }
    }
}
