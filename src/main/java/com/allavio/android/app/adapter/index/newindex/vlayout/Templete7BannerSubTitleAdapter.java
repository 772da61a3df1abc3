/*
 * Shows the template-7 content images as a rotating banner, with a title and a subtitle below it,
 * in a row of type 7. Each bind sizes the pager from the image at this position, using its
 * getImageWidth value as the height. It then installs a new CreateBannerAdapter over the full
 * content image list and sets both texts, turning nulls into empty strings. Recycling clears the
 * inner ViewPager's adapter, so the next bind supplies a fresh one.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete7;
import com.allavio.android.user.R;
import com.jude.rollviewpager.RollPagerView;
import com.widget.library.viewpager.NavigaViewPager;

import java.util.ArrayList;

import app.util.StringUtils;

public class Templete7BannerSubTitleAdapter extends SubAdapter {
    public Templete7BannerSubTitleAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete mTempleteEntity) {
        super(mContext, layoutHelper, viewType, mTempleteEntity);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public Templete7BannerSubTitleAdapter(Context mContext, LayoutHelper layoutHelper, int viewType) {
        super(mContext, layoutHelper, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        // Type 7 is the value onCreateViewHolder checks before inflating the banner-and-title
        // layout.
        return 7;
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {

        // The pager is looked up again here rather than cached, and the adapter is cleared only
        // when the view is found.
        View bannerView = holder.itemView.findViewById(R.id.top_banner_view_pager);
        if (bannerView != null) {
            ((RollPagerView) bannerView).getViewPager().setAdapter(null);
        }
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // mTempleteEntity must be an EntityTemplete7, or this cast throws ClassCastException.
        EntityTemplete7 templete4 = (EntityTemplete7) mTempleteEntity;
        RollPagerView content_banner_images_view_pager = holder.itemView.findViewById(R.id.top_banner_view_pager);
        // The lookup returns null if the inflated layout has no pager with this id, in which case
        // the banner setup is skipped and only the texts are set.
        if (content_banner_images_view_pager != null) {
            content_banner_images_view_pager.setVisibility(View.VISIBLE);
            ArrayList<EntityImage> bannerImages = templete4.getContent_images();
            // Position indexes the content image list, so that list must be non-null and have an
            // entry at this position.
            EntityImage advImage = bannerImages.get(position);
            // FrameLayout params set the pager to full width, with a height equal to the chosen
            // image's getImageWidth value.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, advImage.getImageWidth());
            content_banner_images_view_pager.setLayoutParams(layoutParams);
            // The adapter receives the whole list, so the banner pages through every content
            // image, not only the one at this position.
            CreateBannerAdapter adapter = new CreateBannerAdapter(mContext, content_banner_images_view_pager, bannerImages);
            content_banner_images_view_pager.setAdapter(adapter.getAdatper());
        } else {

            if (content_banner_images_view_pager != null) {
                content_banner_images_view_pager.setVisibility(View.GONE);
            }
        }


        TextView txt_title = holder.itemView.findViewById(R.id.txt_title);
        TextView txt_sub_title = holder.itemView.findViewById(R.id.txt_sub_title);
        // nullToEmpty keeps a missing title or subtitle from reaching setText as null, so the view
        // shows empty text instead.
        txt_title.setText(StringUtils.nullToEmpty(templete4.getTitle()));
        txt_sub_title.setText(StringUtils.nullToEmpty(templete4.getSub_title()));

    }


    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 7 inflates this layout; any other type goes to SubAdapter.
        if (viewType == 7) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.column_7_index_banner_title_layout, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public Templete7BannerSubTitleAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, viewType, layoutParams);
    }
}
