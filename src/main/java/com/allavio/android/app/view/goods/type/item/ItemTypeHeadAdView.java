/*
 * Wraps an image carousel for a head advertisement. initViews inflates view_home_ad and keeps its
 * pager. setInfos shows or hides the block and feeds the pager the ad list with a click listener,
 * and onDestroy releases the pager.
 */
package com.allavio.android.app.view.goods.type.item;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.ad.EntityIndexAdInfo;
import com.allavio.android.app.manager.index.IndexAdvsListener;
import com.allavio.android.app.view.viewpager.scroolimg.MyViewpagerImg;

import java.util.List;

import app.util.ViewUtils2;

public class ItemTypeHeadAdView extends BaseLinearLayout {
    private MyViewpagerImg viewpagerImg;
    public ItemTypeHeadAdView(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        inflater.inflate(R.layout.view_home_ad,this,true);
        viewpagerImg = findViewById(R.id.view_ad);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after destroying the carousel makes a second onDestroy call a no-op.
        if(null != viewpagerImg){
            viewpagerImg.onDestroy();
            viewpagerImg = null;
        }

    }

    public void setInfos(final List<EntityIndexAdInfo> infos) {
        // A null or empty list hides both the carousel and this view, so the block takes no space.
        if(infos == null || infos.isEmpty()){
            viewpagerImg.setVisibility(GONE);
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Waits 50 ms so the pager has been laid out and has a width. It then passes that width
        // and the first ad's img_size to setWidthAndRatio, so only the first image's proportions
        // decide the carousel's size.
        viewpagerImg.postDelayed(()->{
            ViewUtils2.setWidthAndRatio(viewpagerImg,infos.get(0).getImg_size(),true,viewpagerImg.getWidth());
        },50);
        viewpagerImg.setVisibility(VISIBLE);
        viewpagerImg.setOnPageItemClickListener(new IndexAdvsListener(context,infos));
        viewpagerImg.setInfos(infos);
    }

    public ItemTypeHeadAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemTypeHeadAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
