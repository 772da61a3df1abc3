/*
 * Fills a looping image pager with banner entries and opens an entry's target when its image is
 * tapped. The constructor copies the given list into its own field. It hides the pager when the
 * pager, the context or the list is missing or empty; otherwise it sets the height and installs
 * BannerAdapter. The adapter builds each page on demand as a full-size image view.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.viewpager.NavigaViewPager;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import java.util.ArrayList;

public class BannerHelper {
    private NavigaViewPager navigaViewPager;
    private Context context;
    private BannerAdapter adapater;
    private ArrayList<EntityImage> entityImages = new ArrayList<>();

    public BannerHelper(NavigaViewPager navigaViewPager, Context context, ArrayList<EntityImage> entityImages) {

        this.entityImages.clear();
        // Copying into a private list keeps later changes to the caller's list from reaching the
        // adapter; a null input becomes an empty list.
        this.entityImages.addAll(entityImages == null ? new ArrayList<EntityImage>() : entityImages);

        this.navigaViewPager = navigaViewPager;
        this.context = context;

        if (navigaViewPager == null || context == null || this.entityImages == null || this.entityImages.isEmpty()) {
            if (navigaViewPager != null) {
                navigaViewPager.setVisibility(View.GONE);
            }
            return;
        }

        //有效数据
        navigaViewPager.setVisibility(View.VISIBLE);
        // The pager height comes only from the first entry's getImageWidth value; later entries do
        // not change it.
        navigaViewPager.setHeight(this.entityImages.get(0).getImageWidth());

        adapater = new BannerAdapter(context, this.entityImages);
        this.navigaViewPager.setAdapter(adapater);

    }


    /**
     * 广告适配器
     */
    class BannerAdapter extends LoopViewPagerAdapter<EntityImage> {
        public BannerAdapter(Context context, ArrayList<EntityImage> datas) {
            super(context, datas);
        }

        @Override
        protected View getItemView(final EntityImage data, int position) {
            // A new view is made for each call using the helper's context, while the click below
            // takes the adapter's context.
            ImageView imageView = new ImageView(BannerHelper.this.context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(R.drawable.epet_photo_trans_bg);

            EpetBitmap.getInstance().DisPlay(imageView, data.getImage(), ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EntityAdvInfo(data.getTarget()).Go(getContext());

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return imageView;
        }
    }
}
