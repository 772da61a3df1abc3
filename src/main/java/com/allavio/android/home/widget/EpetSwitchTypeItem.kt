/*
 * Renders one pet row in a vertical list and handles a tap on it. initViews fills the photo, name,
 * selection mark, highlight ring, sex icon and tags from a SwitchPetItemEntity. onItemClick first
 * saves the tapped pet's id, display name and photo in AppPrefs, then calls EpetTypeSwitchManager
 * from the current activity to switch to that pet's type.
 */
package com.allavio.android.home.widget

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.manager.MyActivityManager
import com.allavio.android.app.base.manager.petSwitch.EpetTypeSwitchManager
import com.allavio.android.app.base.view.ZLTagIconView
import com.allavio.android.app.base.view.ZLVerticalListView
import com.allavio.android.home.R
import com.allavio.android.home.entity.SwitchPetItemEntity
import app.image.GlideImageLoader2
import app.util.AppPrefs

class EpetSwitchTypeItem(resourceId: Int, itemType: Int) :
    ZLVerticalListView.ItemTypeRenderer<SwitchPetItemEntity>(
        resourceId,
        itemType
    ) {
    override fun initViews(helper: BaseViewHolder?, entity: SwitchPetItemEntity?) {
        if(entity != null){
            GlideImageLoader2.getInstance().display(helper?.getView(R.id.headView), entity.photo)
            helper?.setText(R.id.nameView, entity.name)
            helper?.setVisible(R.id.selectView, entity.isCheck)
            // A background of 0 clears the green ring on unchecked rows, so a row that was checked
            // before does not keep it.
            helper?.setBackgroundResource(R.id.headView, if(entity.isCheck) R.drawable.shape_green_circle_r20 else 0)
            // Any sex value other than "1", including null, gets the female icon.
            helper?.setBackgroundResource(R.id.sexView, if ("1" == entity?.sex) {
                R.drawable.pet_male_sel
            } else {
                R.drawable.pet_female_sel
            })

            val tagView = helper?.getView<ZLTagIconView>(R.id.tagIconView)
            tagView?.setTags(entity?.tag)
        }
    }

    override fun onItemClick(
        adapater: ZLVerticalListView.Adapater<*, *>,
        view: View,
        entity: SwitchPetItemEntity?,
        position: Int,
        list: MutableList<BasicEntity>
    ) {
        // The prefs are written first, so they already hold the new pet when switchEpetType runs.
        AppPrefs.getInstance().mainPetId = entity?.petId
        AppPrefs.getInstance().mainPetName = entity?.showName
        AppPrefs.getInstance().mainPetImg = entity?.photo

        val acitvity =
            MyActivityManager.getInstance().currentActivity
        // The pet id is passed only when type is "1"; every other type, null included, passes an
        // empty string.
        EpetTypeSwitchManager.getInstance().switchEpetType(
            acitvity, entity?.petType, if ("1" == entity?.type) {
                entity?.petId
            } else ""
        )
    }
}
