/*
 * Shows a looping image banner in a NavigaViewPager. The constructor copies the given images into
 * its own list, treating null as empty, and hides the pager when the pager, context or list is
 * missing. Otherwise it makes the pager visible, sets its height from the first image and attaches
 * a BannerPagerAdapter, whose getItemView builds a new center-cropped, clickable ImageView for an
 * image.
 */
package app.home.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.pay.library.R;
import com.widget.library.viewpager.NavigaViewPager;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import app.image.GlideImageLoader2;

import java.util.ArrayList;

public class BannerSection {
    private ArrayList<EntityImage> images = new ArrayList<>();
    private NavigaViewPager viewPager;
    private Context context;
    private BannerPagerAdapter adapter;

    public BannerSection(NavigaViewPager viewPager, Context context, ArrayList<EntityImage> images) {
        this.images.clear();
        this.images.addAll(images == null ? new ArrayList<>() : images);
        this.viewPager = viewPager;
        this.context = context;

        if (this.viewPager == null || context == null || this.images == null || this.images.isEmpty()) {
            // The null check keeps the hide step from failing when no pager was passed in.
            if (this.viewPager != null) {
                this.viewPager.setVisibility(View.GONE);
            }
            return;
        } else {
            this.viewPager.setVisibility(View.VISIBLE);
        }

        // Only the first image's getImageWidth value is passed to setHeight, so the banner height
        // follows that one image.
        this.viewPager.setHeight(this.images.get(0).getImageWidth());
        adapter = new BannerPagerAdapter(context, this.images);
        this.viewPager.setAdapter(adapter);
    }

    class BannerPagerAdapter extends LoopViewPagerAdapter<EntityImage> {
        public BannerPagerAdapter(Context context, ArrayList<EntityImage> data) {
            super(context, data);
        }

        @Override
        protected View getItemView(final EntityImage item, final int index) {
            ImageView imageView = new ImageView(BannerSection.this.context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(R.drawable.epet_photo_trans_bg);
            GlideImageLoader2.getInstance().displayWithScaleType(imageView, item.getImage(), ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntityAdvInfo target = new EntityAdvInfo(item.getTarget());
                    target.Go(getContext());
                }
            });
            return imageView;
        }
    }
}
