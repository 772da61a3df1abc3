/*
 * Binds TimeMainPetEntity items as single-type rows that show a pet photo, the pet name and a
 * selection icon.
 */
package com.allavio.android.user.adapter.time

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.GlideImageLoader2
import com.allavio.android.user.R
import com.allavio.android.user.entity.time.TimeMainPetEntity

class TimePetDalogAdapter(list: MutableList<TimeMainPetEntity>?) :
    BaseMultiItemQuickAdapter<TimeMainPetEntity, BaseViewHolder>(list) {

    init {
        addItemType(0, R.layout.item_time_dalog_pet_item_layout)
    }
    override fun convert(viewHolder: BaseViewHolder, timeEntity: TimeMainPetEntity) {
        GlideImageLoader2.getInstance().display(
            viewHolder.getView(R.id.imagePet),
            timeEntity.photo
        )
        // The icon is set in both states, ic_gf_done_3 when isCheck and ic_gf_done_2 otherwise, so
        // a recycled row never keeps the previous pet's mark.
        viewHolder.setText(R.id.petName, timeEntity.petName).
        setImageResource(R.id.selectIcon, if(timeEntity.isCheck) R.drawable.ic_gf_done_3 else R.drawable.ic_gf_done_2)
    }
}
