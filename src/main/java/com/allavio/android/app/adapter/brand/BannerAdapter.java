/*
 * Builds the pages of a looping image banner. getItemView creates a full-size, center-cropped
 * ImageView for each EntityImage and loads its image through ImageLoader. A tap passes the page's
 * data index to an optional AdapterView.OnItemClickListener and is then reported to Sensors
 * analytics.
 */
package com.allavio.android.app.adapter.brand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.pay.library.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import java.util.ArrayList;

public class BannerAdapter extends LoopViewPagerAdapter<EntityImage> {


    /**
     * Null until setOnItemClickListener is called. Until then, taps are only tracked.
     */
    AdapterView.OnItemClickListener onItemClickListener = null;

    public BannerAdapter(Context context, ArrayList<EntityImage> datas) {

        super(context, datas);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View getItemView(EntityImage data, final int index) {
        ImageView view = new ImageView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background stays visible while the image loads or if loading fails.
        view.setBackgroundResource(R.drawable.epet_photo_trans_bg);
        ImageLoader.getInstance().display(view, data.getImage());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The click has no parent AdapterView and no row id, so it passes null and 0.
                    // index is the position passed to getItemView.
                    onItemClickListener.onItemClick(null, v, index, 0l);
                }
                // Runs whether or not a listener is set, so every tap is counted.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }
}
