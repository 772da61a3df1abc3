/*
 * Builds a template-1 banner pager. Binding gives a RollPagerView dot indicators through
 * EpetHintView and 8dp hint padding. If the EntityTemplete1 image list is null or empty, the pager
 * is hidden. Otherwise the pager is shown, sized from an entry of the list, and given a
 * CreateBannerAdapter over the whole list. View creation inflates the banner layout for type 1 and
 * falls back to SubAdapter if inflation throws.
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

import java.util.ArrayList;

import dimen.DimenUtils;

public class Templete1BannerAdapter extends SubAdapter {
    /**
     * Indicator drawables in order: focused dot first, unfocused second, as EpetHintView receives
     * them.
     */
    private final int[] default_icos = {R.mipmap.widget_navigation_point_foucs,R.mipmap.widget_navigation_point_unfoucs};

    public Templete1BannerAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity) {
        super(context, layoutHelper, count, templeteEntity);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RollPagerView mRollPagerView = (RollPagerView) holder.itemView.findViewById(com.allavio.android.app.R.id.mRollPagerView);

        EntityTemplete1 entityTemplete1 = (EntityTemplete1) mTempleteEntity;
        mRollPagerView.setHintView(new EpetHintView(mContext, default_icos[0], default_icos[1]));
        // 8dp converted to pixels by DimenUtils for the current display, then applied to all four
        // sides of the hint area.
        int padding = DimenUtils.dip2px(mContext, 8.0F);
        mRollPagerView.setHintPadding(padding,padding,padding,padding);
        ArrayList<EntityImage> imageArrayList = entityTemplete1.getValue();
        // A null or empty list hides the pager with GONE so it takes no space. The hint view and
        // padding set above stay on it.
        if(imageArrayList != null && !imageArrayList.isEmpty()) {
            mRollPagerView.setVisibility(View.VISIBLE);
            // The entry at the adapter position supplies the size for the pager's layout params,
            // while the banner adapter below receives the full list.
            EntityImage entityImage = imageArrayList.get(position);
            mRollPagerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, entityImage.getImageWidth()));
            ArrayList<EntityImage> bannerArray = ((EntityTemplete1) mTempleteEntity).getValue();
            // CreateBannerAdapter wraps the pager and the list; what the pager shows is the
            // adapter returned by getAdatper().
            CreateBannerAdapter adapter = new CreateBannerAdapter(mContext, mRollPagerView, bannerArray);
            mRollPagerView.setAdapter(adapter.getAdatper());
        } else {
            mRollPagerView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindViewHolderWithOffset(SubAdapter.MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);

    }

    /**
     * Type 1 for every position; onCreateViewHolder keys the banner layout on this value.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation sits in a try/catch. If it throws, the stack trace is printed and the call
        // goes on to SubAdapter's onCreateViewHolder instead of passing the exception up.
        if(viewType == 1) {
            try{
                return  new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(com.allavio.android.app.R.layout.layout_templete_1_banner, parent, false));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Empty override: recycling does not stop or reset the pager.
     */
    @Override
    public void onViewRecycled(SubAdapter.MainViewHolder holder) {

    }

    public Templete1BannerAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }


    public Templete1BannerAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count,layoutParams);
    }
}
