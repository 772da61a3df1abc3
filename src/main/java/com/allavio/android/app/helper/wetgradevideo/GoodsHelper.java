/*
 * Shows a list of video goods in a vertical list. Tapping an item opens that item's goods detail
 * page, passing its gid and an empty string.
 */
package com.allavio.android.app.helper.wetgradevideo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allavio.android.app.adapter.index.wetgradevideo.VideoGoodAdapter;
import com.allavio.android.app.entity.video.EntityVideoGoods;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.widget.AutoHeightRecyerView;

import java.util.ArrayList;

public class GoodsHelper {
    AutoHeightRecyerView mRecyerView;

    private Context mContext;
    public GoodsHelper(Context context, AutoHeightRecyerView recyclerView)
    {
        mContext=context;
        mRecyerView=recyclerView;
    }

    VideoGoodAdapter adapater;
    /**
     * Each call installs a new layout manager and adapter, replacing whatever the view showed
     * before.
     */
    public void initDatas(final ArrayList<EntityVideoGoods> datas)
    {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        mRecyerView.setLayoutManager(manager);
        adapater = new VideoGoodAdapter(datas);
        mRecyerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // The adapter position indexes the same list that was handed to the adapter, so
                // positions and entries line up.
                EntityVideoGoods data = datas.get(i);
                GoActivity.goGoodsDetail(mContext, data.getGid(), "");
            }
        });
    }

}
