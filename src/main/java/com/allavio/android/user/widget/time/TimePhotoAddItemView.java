/*
 * Grid cell binder that draws a fixed add tile: every item, whatever its data, gets the jia_2
 * image on a rounded f0f1f1 background, so no entity field is read. The layout and span count come
 * from the caller.
 */
package com.allavio.android.user.widget.time;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.time.TimePhotoItemEntity;

import java.util.List;

public final class TimePhotoAddItemView extends ZLGridRecyclerView.ItemBinder<TimePhotoItemEntity> {
    public TimePhotoAddItemView(int layoutResId, int spanCount) {
        super(layoutResId, spanCount);
    }

    @Override
    protected void initViews(BaseViewHolder helper, TimePhotoItemEntity item) {
        if (helper != null) {
            helper.setImageResource(R.id.imageView, R.drawable.jia_2);
        }
        if (helper != null) {
            helper.setBackgroundResource(R.id.imageView, R.drawable.bg_f0f1f1_circular_style_r5);
        }
    }

    /**
     * The click hook has an empty body, so a click on this cell starts nothing from this class.
     */
    @Override
    protected void onItemClick(ZLGridRecyclerView.Adapater adapter, View view, TimePhotoItemEntity entity, int position, List<BasicEntity> data) {

    }
}
