/*
 * Supplies the looping pages of an ad banner carousel: each EntityImage becomes a full-size
 * ImageView whose picture loads through GlideImageLoader2, and a tap opens the image's target
 * through EntityAdvInfo and records the click with SensorsData.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

/**
 * Description:广告轮播器 adapter
 */

public class BannerAdapter extends LoopPagerAdapter
{
    /**
     * 当前的数据集合
     */
    ArrayList<EntityImage> mImages;
    private Context mContext;

    /**
     * Leaves the image list and context unset; the three-argument constructor below sets both.
     */
    public BannerAdapter(RollPagerView viewPager)
    {
        super(viewPager);
    }
    /**
     * Reports the number of real images; the looping base adapter repeats them, so getView
     * receives an index below this count.
     */
    @Override
    public int getRealCount()
    {
        return mImages.size();
    }


    @Override
    public View getView(ViewGroup container, int position)
    {
        final EntityImage image = mImages.get(position);
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The background drawable sits behind the loaded picture and stays visible until the
        // picture arrives.
        view.setBackgroundResource(R.drawable.epet_photo_trans_bg);

        GlideImageLoader2.getInstance().displayWithScaleType(view,image.getImage(), ImageView.ScaleType.CENTER_CROP);
        // 处理点击事件
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                // The target comes from the image captured when this page was built, so each page
                // opens its own link.
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(image.getTarget());
                entityAdvInfo.Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * Keeps the caller's list by reference, along with the context used to build views and open
     * targets.
     */
    public BannerAdapter(Context context,RollPagerView viewPager,  ArrayList<EntityImage> entityImages){
        super(viewPager);
        this.mImages = entityImages;
        this.mContext = context;

    }
}
