/*
 * Shows ad banner images as fixed pages without looping, used for the one-image case: each page is
 * a full-size ImageView loaded through GlideImageLoader2, and a tap opens the image's target and
 * records the click.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.image.GlideImageLoader2;

/**
 * Description:单张图片的广告 adapter（不轮播）
 */

public class OneBannerAdapter extends StaticPagerAdapter
{
    /**
     * 当前的数据集合
     */
    ArrayList<EntityImage> mImages;
    private Context mContext;

    /**
     * The page count equals the list size directly, with no repetition, so the pager cannot wrap
     * around.
     */
    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        final EntityImage image = mImages.get(position);
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Uses the same background and center-crop loading as the looping banner, so a single
        // image looks like one page of the carousel.
        view.setBackgroundResource(R.drawable.epet_photo_trans_bg);

        GlideImageLoader2.getInstance().displayWithScaleType(view,image.getImage(), ImageView.ScaleType.CENTER_CROP);
        // 处理点击事件
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                // Builds the jump from the target of the image bound to this page, and the
                // SensorsData call logs the tap after navigation starts.
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(image.getTarget());
                entityAdvInfo.Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * No pager is passed in, unlike the looping adapter.
     */
    public OneBannerAdapter(Context context, ArrayList<EntityImage> entityImages){
        this.mImages = entityImages;
        this.mContext = context;
    }
}
