/*
 * Binds each pet variety to a cell image. It sizes the image so that two cells fit across the
 * screen and loads the entity's image through GlideImageLoader2.
 */
package com.allavio.android.app.activity.myepet.pet.add

import app.image.GlideImageLoader2
import app.util.ViewUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.R
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo
import com.widget.library.widget.MyImageView
import dimen.DimenUtils

class PetTypeAdapter(layoutResId: Int, data: MutableList<EntityPetVarietyInfo>?) : BaseQuickAdapter<EntityPetVarietyInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: EntityPetVarietyInfo) {
        val view = helper.getView<MyImageView>(R.id.iv_variety)
        // Half of the screen width left after removing 60dp; for example, a 1080px screen where
        // 60dp is 180px gives w = 450.
        val w: Int = (DimenUtils.getScreenWidth(context) - DimenUtils.dp2px(context, 60f)) / 2
        // keep the 145:84 aspect ratio
        val h: Int = w * 84 / 145
        // Integer division truncates, so w = 450 gives h = 37800 / 145 = 260.
        ViewUtils2.setSize(view, w, h)

        // The safe call passes null when item.image is null.
        GlideImageLoader2.getInstance().display(view, item.image?.image)
    }

}
