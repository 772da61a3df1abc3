/*
 * Grid cell binder for a selectable photo: it shows the check state, loads the photo from its
 * local path and forces the cell to a square a quarter of the screen wide. The check view and the
 * photo use the item only when it is non-null, while the size is set regardless.
 */
package com.allavio.android.user.widget.time;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.time.TimePhotoItemEntity;

import app.config.AppConfig;

import app.util.ViewUtils2;

import app.image.GlideImageLoader2;

import java.util.List;

public final class TimePhotoListItemView extends ZLGridRecyclerView.ItemBinder<TimePhotoItemEntity> {
    public TimePhotoListItemView(int layoutResId, int spanCount) {
        super(layoutResId, spanCount);
    }

    @Override
    protected void initViews(BaseViewHolder helper, TimePhotoItemEntity item) {
        if (item != null) {
            final boolean isCheck = item.isCheck;
            if (helper != null) {
                helper.setBackgroundResource(R.id.iv_check, isCheck ? R.drawable.ic_gf_done_1 : R.drawable.ic_gf_done_2);
            }
            if (helper != null) {
                // When checked, the check view gets both the done_1 drawable and a "√" text; when
                // unchecked the text is cleared, so only the done_2 background shows.
                helper.setText(R.id.iv_check, item.isCheck ? "√" : "");
            }
        }
        GlideImageLoader2.getInstance().displayWithScaleType(helper == null ? null : helper.getView(R.id.imageView), item == null ? null : item.getPhotoPath(), ImageView.ScaleType.CENTER_CROP);
        // Width and height both use screen width / 4, so a 1080 px screen gives 270 x 270 px
        // cells, independent of the span count passed to the constructor.
        ViewUtils2.setSize(
                helper != null ? helper.itemView : null,
                AppConfig.getScreenWidth() / 4,
                AppConfig.getScreenWidth() / 4
        );
    }

    @Override
    protected void onItemClick(ZLGridRecyclerView.Adapater adapter, View view, TimePhotoItemEntity entity, int position, List<BasicEntity> data) {

    }


}
