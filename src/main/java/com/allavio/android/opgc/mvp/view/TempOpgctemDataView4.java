/*
 * Binds one video card in a horizontal list: the cover image, time and title come from a
 * VideoListModel, and a tap opens the model's target and posts a refresh-flag event on the bus.
 */
package com.allavio.android.opgc.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.opgc.R;
import com.allavio.android.opgc.model.template.template4.VideoListModel;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 模板4 横滑子项
 */
public class TempOpgctemDataView4 extends MainHorizontalListView.ItemBinder {
    public TempOpgctemDataView4(int itemW, int itemH) {
        super(itemW, itemH);
    }

    @Override
    protected void initViews(BaseViewHolder holder, BasicEntity item) {
        // Every entity bound here must be a VideoListModel, since any other type throws
        // ClassCastException on this cast; the same holds for the cast in onItemClick.
        VideoListModel model = (VideoListModel) item;
        ImageView image = holder.itemView.findViewById(R.id.image);
        TextView timeName = holder.itemView.findViewById(R.id.time);
        TextView nameTv = holder.itemView.findViewById(R.id.title);

        timeName.setText(model.getTimes());
        nameTv.setText(model.getTitle());

        // The cover is center-cropped to fill the image view, and getCover() must return non-null
        // for this line to run.
        GlideImageLoader2.getInstance().displayWithScaleType(image, model.getCover().getImg_url(), ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapter, View v, BasicEntity o, int position, List datas) {
        VideoListModel model = (VideoListModel) o;
        new EntityAdvInfo(model.getTarget().getMode(), model.getTarget().getParam()).Go(v.getContext());
        // Posted after navigation starts, carrying false to subscribers of IsNeedRefreshPage.
        BusProvider.getInstance().post(new IsNeedRefreshPage(false));
    }
}
