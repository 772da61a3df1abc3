/*
 * Binds a single-image item in a horizontal home list: it sizes the image from the entity's size
 * string and the item's width, loads it, and opens the image's target on click.
 */
package com.allavio.android.home.entity.index;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.widget.MainHorizontalListView;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 单个图片信息
 */
public class TemplatItemDataView215 extends MainHorizontalListView.MainHorizontalListViewItem {
    public TemplatItemDataView215(int parentHeight) {
        // TemplatItemDataView210 passes (height, width) to this same superclass constructor, while
        // this one passes 0 and then parentHeight.
        super(0, parentHeight);
    }

    @Override
    protected void initViews(BaseViewHolder helper, BasicEntity item) {
        final ImagesEntity itemObj = (ImagesEntity) item;
        ImageView mPetIconImageView = helper.getView(R.id.iv_template_215_1);
        // Height is set from img_size at the item's layout width, so the item view must already
        // have layout params with a width when this runs.
        ViewUtils2.setHeightByRatio(mPetIconImageView, itemObj.getImg_size(), helper.itemView.getLayoutParams().width);
        GlideImageLoader2.getInstance().display(mPetIconImageView, StringUtils.nullToEmpty(itemObj.getImg_url()));
    }

    @Override
    protected void onItemClick(View view, BasicEntity object) {
        final ImagesEntity itemObj = (ImagesEntity) object;
        new EntityAdvInfo(itemObj.getTarget()).Go(view.getContext());
    }
}
