/*
 * Binds one pet entry of a horizontal list to the item_time_main_pet_item_layout row. It loads the
 * pet photo center-cropped into imagePet, shows the name in petName and picks the bgLayout
 * background from the entity's isCheck flag. A null holder or a null item is tolerated at each
 * step.
 */
package com.allavio.android.user.widget.time;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.time.TimeMainPetEntity;

import app.image.GlideImageLoader2;

public final class TimeMainPetItemView extends MainHorizontalListView.ItemBinder<TimeMainPetEntity> {
    public TimeMainPetItemView() {
        super(0, R.layout.item_time_main_pet_item_layout);
    }

    @Override
    protected void initViews(BaseViewHolder helper, TimeMainPetEntity item) {
        GlideImageLoader2.getInstance().displayWithScaleType(helper == null ? null : helper.getView(R.id.imagePet), item == null ? null : item.getPhoto(), ImageView.ScaleType.CENTER_CROP);
        if (helper != null) {
            helper.setText(R.id.petName, item != null ? item.getPetName() : null);
        }
        if(helper != null){
            // A null item counts as unchecked, so it gets the f3f4f5 background rather than the
            // ffede5 one.
            helper.setBackgroundResource(R.id.bgLayout, item != null && item.isCheck ? R.drawable.bg_ffede5_circular_style_r17 : R.drawable.bg_f3f4f5_circular_style_r17);
        }
    }


}
