/*
 * Binds a pet entry of a horizontal list to the item_time_photo_put_pet_item_layout row, only
 * loading the pet photo center-cropped into imagePet; unlike TimeMainPetItemView it sets no name
 * and no check background.
 */
package com.allavio.android.user.widget.time;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.time.TimeMainPetEntity;

import app.image.GlideImageLoader2;

public final class TimePutPetItemView extends MainHorizontalListView.ItemBinder<TimeMainPetEntity> {
    public TimePutPetItemView() {
        super(0, R.layout.item_time_photo_put_pet_item_layout);
    }

    @Override
    protected void initViews(BaseViewHolder helper, TimeMainPetEntity item) {
        GlideImageLoader2.getInstance().displayWithScaleType(helper == null ? null : helper.getView(R.id.imagePet), item != null ? item.getPhoto() : null, ImageView.ScaleType.CENTER_CROP);
    }


}
