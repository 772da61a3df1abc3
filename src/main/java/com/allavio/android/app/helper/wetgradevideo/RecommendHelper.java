/*
 * Shows recommended videos either as a horizontal row or as a two-column grid, as chosen by the
 * style given to the constructor. Tapping an item hands that video's target to TargetUtil.targetGo
 * for navigation.
 */
package com.allavio.android.app.helper.wetgradevideo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allavio.android.app.adapter.index.wetgradevideo.VideoRecommendAdapter;
import com.allavio.android.app.entity.video.EntityVideo;
import com.allavio.android.app.util.TargetUtil;
import com.allavio.android.app.widget.AutoHeightRecyerView;

import java.util.ArrayList;

public class RecommendHelper {

    AutoHeightRecyerView mRecyerView;

    private Context mContext;
    public RecommendHelper(Context context, AutoHeightRecyerView recyclerView,int recommend_style)
    {
        mContext=context;
        mRecyerView=recyclerView;
        mRecommend_style = recommend_style;
    }

    /**
     * A value of 1 selects the horizontal row, and any other value, including 0, selects the grid.
     */
    private int mRecommend_style;
    VideoRecommendAdapter adapater;
    /**
     * Each call replaces the layout manager and adapter, so the chosen style applies to every
     * later call as well.
     */
    public void initDatas(final ArrayList<EntityVideo> datas)
    {
        if(mRecommend_style==1)
        {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
            mRecyerView.setLayoutManager(manager);
        }else {
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            mRecyerView.setLayoutManager(manager);
        }

        adapater = new VideoRecommendAdapter(datas);
        mRecyerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position indexes the list given to the adapter; the click uses only the
                // entry's target, not the rest of the video data.
                EntityVideo data = datas.get(i);
                TargetUtil.targetGo(mContext, data.getTarget());
            }
        });
    }

}
