/*
 * Demo activity listing twenty rows that alternate between video and text through
 * ListRecyclerViewAdapter, while keeping the single current Jzvd player in step with scrolling. A
 * child attach/detach listener leaves tiny mode when the playing row comes back into view and
 * releases playback when that row scrolls away. onPause releases all videos.
 */
package com.allavio.android.goods.independent;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

import java.util.ArrayList;

public class TestVideoActivity extends Activity {

    private RecyclerView list;
    /**
     * Handed to the adapter in onCreate before initData fills it.
     */
    private ArrayList<BasicTemplateEntity> mData = new ArrayList<>();

    private ListRecyclerViewAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_videolist);
        list = (RecyclerView) findViewById(R.id.recyclerview);
        mAdapter = new ListRecyclerViewAdapter(this, mData);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // initData must run after mAdapter is created because it calls notifyDataSetChanged on it.
        initData();
        initEvent();
    }

    public void initEvent() {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_TINY
                        && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.backPress();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN
                        && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    private void initData() {
        // Even indices become video rows (type 1) and odd indices text rows (type 0), so row 0 is
        // a video and ten of the twenty rows are videos.
        for (int i = 0; i < 20; i++) {
            BasicTemplateEntity obj = new BasicTemplateEntity();
            if (i % 2 == 0) {
                obj.setItemType(1);
            } else {
                obj.setItemType(0);
            }
            mData.add(obj);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing video whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
