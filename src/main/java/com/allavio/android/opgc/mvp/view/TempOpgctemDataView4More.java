/*
 * Binds the trailing "see more" entry of a horizontal list at the item width and height passed in:
 * nothing is drawn from the model, and a tap opens the model's target and then posts an
 * IsNeedRefreshPage event carrying false.
 */
package com.allavio.android.opgc.mvp.view;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.opgc.model.template.template4.VideoListMoreModel;

import java.util.List;

/**
 * 查看更多
 */
public class TempOpgctemDataView4More extends MainHorizontalListView.ItemBinder<VideoListMoreModel> {
    public TempOpgctemDataView4More(int itemW, int itemH) {
        super(itemW, itemH);
    }

    @Override
    protected void initViews(BaseViewHolder helper, VideoListMoreModel item) {

    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapter, View v, VideoListMoreModel o, int position, List<BasicEntity> datas) {
        VideoListMoreModel model = o;
        // The target's mode and param build an EntityAdvInfo that navigates from the tapped view's
        // context, so getTarget() must be non-null.
        new EntityAdvInfo(model.getTarget().getMode(), model.getTarget().getParam()).Go(v.getContext());
        BusProvider.getInstance().post(new IsNeedRefreshPage(false));
    }

    @Override
    protected void params(BaseViewHolder helper, int position, int lastIndex) {

    }
}
