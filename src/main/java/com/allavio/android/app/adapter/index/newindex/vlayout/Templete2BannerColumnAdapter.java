/*
 * Shows the template-1 banner images as a rotating pager in a single vlayout row of type 2. Each
 * bind sets a two-icon page indicator with 8 dp of padding on every side. It sizes the pager
 * height from one image's getImageWidth value and gives the pager a new adapter built by
 * CreateBannerAdapter over the whole image list. The pager is hidden when the list is null or
 * empty. On recycle the inner ViewPager's adapter is cleared, and the next bind installs a fresh
 * one.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete1;
import com.allavio.android.app.widget.EpetHintView;
import com.jude.rollviewpager.RollPagerView;
import com.pay.library.R;
import com.widget.library.viewpager.NavigaViewPager;

import java.util.ArrayList;

import dimen.DimenUtils;

public class Templete2BannerColumnAdapter extends SubAdapter {
    public Templete2BannerColumnAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete mTempleteEntity) {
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

    public Templete2BannerColumnAdapter(Context mContext, LayoutHelper layoutHelper, int viewType) {
        super(mContext, layoutHelper, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is what onCreateViewHolder checks to inflate the banner layout.
        return 2;
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {

        // findViewById returns null when the holder does not contain the banner, so the adapter is
        // cleared only when the pager exists.
        View viewById = holder.itemView.findViewById(R.id.top_banner_view_pager);
        if (viewById != null) {
            ((RollPagerView) viewById).getViewPager().setAdapter(null);
        }
    }
    /**
     * Index 0 is the focused dot and index 1 the unfocused dot, passed to EpetHintView in that
     * order.
     */
    private final int[] default_icos = {
            R.mipmap.widget_navigation_point_foucs, R.mipmap.widget_navigation_point_unfoucs
    };

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RollPagerView top_banner_view_pager = holder.itemView.findViewById(R.id.top_banner_view_pager);
        // A new indicator is built on every bind, replacing the one set on the recycled view.
        EpetHintView view = new EpetHintView(mContext, default_icos[0], default_icos[1]);
        top_banner_view_pager.setHintView(view);
        // 8 dp is converted to pixels once and used for all four indicator paddings.
        int size = DimenUtils.dp2px(mContext, 8.0F);
        top_banner_view_pager.setHintPadding(size, size, size, size);
        // mTempleteEntity must be an EntityTemplete1, or this cast throws ClassCastException.
        EntityTemplete1 templete1 = (EntityTemplete1) this.mTempleteEntity;
        ArrayList<EntityImage> bannerImages = templete1.getValue();
        if (bannerImages != null && !bannerImages.isEmpty()) {
            top_banner_view_pager.setVisibility(View.VISIBLE);
            // Position indexes the image list, so the list needs an entry at this position even
            // though the pager shows every image.
            EntityImage advImage = bannerImages.get(position);
            // The pager's height is taken from the chosen image's getImageWidth value, and its
            // width fills the parent.
            top_banner_view_pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, advImage.getImageWidth()));
            bannerImages = templete1.getValue();
            CreateBannerAdapter adapter = new CreateBannerAdapter(mContext, top_banner_view_pager, bannerImages);
            top_banner_view_pager.setAdapter(adapter.getAdatper());
        } else {
            top_banner_view_pager.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 inflates the banner layout; other types fall back to SubAdapter.
        if (viewType == 2) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.column_2_index_top_banner_layout, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public Templete2BannerColumnAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, viewType, layoutParams);
    }
}
