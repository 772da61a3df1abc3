/*
 * Picks the pager adapter for a banner by image count: exactly one image gets a static single page
 * with the indicator hidden and auto-play paused, and any other count, including zero, gets the
 * looping BannerAdapter.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;

import com.allavio.android.app.base.entity.EntityImage;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;

/**
 * Description:根据图片数量生成对应的轮播 adapter
 */

public class CreateBannerAdapter
{
    private ArrayList<EntityImage> mImages;
    private Context mContext;
    private RollPagerView mViewPager;

    public CreateBannerAdapter(Context context, RollPagerView viewPager, ArrayList<EntityImage> images){
        this.mImages = images;
        this.mContext = context;
        this.mViewPager = viewPager;
    }

    /**
     * 获取对应的 adapter，只有一张图时不轮播
     * @return 轮播用的 adapter
     */
    public PagerAdapter getAdatper(){
        // Only a size of exactly 1 takes this branch; the hint and pause calls change the shared
        // RollPagerView itself as a side effect.
        if(this.mImages.size() == 1){
            // 设置指示器不可见
            mViewPager.setHintView(null);
            mViewPager.pause();
            return new OneBannerAdapter(mContext,mImages);
        }else{
            return new BannerAdapter(mContext,mViewPager,mImages);
        }
    }
}
