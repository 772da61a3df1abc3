/*
 * Renders the type-15 inquiry template. After the base bind, a new InquirySection is built around
 * the wrapping view pager and handed the whole template, the center-left image is bound through
 * AdvImageBinder, and the center title is shown. onCreateViewHolder inflates the template layout
 * only for view type 15, which getItemViewType returns for every position, and hands any other
 * type to the base adapter.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete15;
import com.widget.library.viewpager.WrapContentNavigaViewPager;

import app.analytics.AdvImageBinder;

import app.util.StringUtils;

import app.home.section.InquirySection;

public class Templete15ViewPagerColumsAdapter extends SubAdapter {


    public Templete15ViewPagerColumsAdapter(final Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete15ViewPagerColumsAdapter(final Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete15ViewPagerColumsAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete) {
        super(context, layoutHelper, count, templete);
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
    public int getItemViewType(int position) {
        // This type must match the check in onCreateViewHolder; any other value falls through to
        // the base adapter's holder.
        return 15;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WrapContentNavigaViewPager pager = holder.itemView.findViewById(R.id.wrapcontent_viewpager);
        // The section is created afresh on every bind, so each bind passes the current template to
        // a new section around this holder's pager.
        InquirySection section = new InquirySection(pager, mContext);
        final EntityTemplete15 mTempleteEntity = (EntityTemplete15) this.mTempleteEntity;
        section.bindData(mTempleteEntity);
        ImageView iv03 = holder.itemView.findViewById(R.id.iv03);
        AdvImageBinder.bindAdvImage(mContext, mTempleteEntity.getCenter_left_img(), iv03);
        TextView mTvOneTxt4 = holder.itemView.findViewById(R.id.textfour);
        // The title passes through StringUtils.nullToEmpty before setText, so a recycled view's
        // title is replaced on each bind.
        mTvOneTxt4.setText(StringUtils.nullToEmpty(mTempleteEntity.getCenter_title()));

    }


    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 15) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.new_templete_15_layout, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

}
