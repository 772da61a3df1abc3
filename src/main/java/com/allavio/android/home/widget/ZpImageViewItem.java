/*
 * Binds an image cell for a horizontal list: it loads the entity's picture and sizes the view from
 * the entity's size value. A tap parses the entity's target as a JSON object and opens it through
 * EntityAdvInfo.
 */
package com.allavio.android.home.widget;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.view.MainHorizontalListView;
import app.image.GlideImageLoader2;
import app.util.ViewUtils2;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZpImageViewItem extends MainHorizontalListView.ItemBinder<ImagesEntity> {

    public ZpImageViewItem(int itemType, int itemLayout) {
        super(itemType, itemLayout);
    }

    @Override
    protected void initViews(BaseViewHolder helper, ImagesEntity data) {
        // A null holder gives a null image view, which is passed on to the loader and the sizing
        // helper as is.
        ImageView img = helper == null ? null : helper.getView(R.id.image);

        // A null entity passes a null address to the loader.
        GlideImageLoader2.getInstance().displayWithFlag(img, data == null ? null : data.getImg_url(), true);
        // Sizes the image view from the entity's img_size value, or from null when there is no
        // entity.
        ViewUtils2.setSizeByRatio(img, data != null ? data.getImg_size() : null, true);
    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapater, View view, ImagesEntity data, int position, List<BasicEntity> dataList) {
        // Nulls return here, so the parse below always receives a non-null target.
        if (data == null || data.getTarget() == null) {
            return;
        }
        try {
            // Malformed target JSON throws a JSONException, which is caught and printed, and no
            // navigation happens.
            new EntityAdvInfo(new JSONObject(data == null ? null : data.getTarget())).Go((view != null ? view.getContext() : null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
