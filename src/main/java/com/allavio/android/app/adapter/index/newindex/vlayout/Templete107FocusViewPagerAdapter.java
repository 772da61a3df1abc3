/*
 * Shows one focus-banner cell whose ViewPager is sized from the first entry's image and then
 * filled by Templete107Helper. The bound template entity must be an EntityTemplete107Item.
 * onBindViewHolder reads its value list, scales the pager's layout params to 48 percent of the
 * image's width and height converted from dp, and passes the whole list to a new helper. View type
 * 107 links getItemViewType to the layout that onCreateViewHolder inflates.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete107Item;
import com.allavio.android.app.helper.indextemplete.Templete107Helper;
import com.pay.library.R;
import com.widget.library.CommonUtils;

import app.util.LogUtils2;

/**
 * Description:    107广告焦点图adapter
 */
public class Templete107FocusViewPagerAdapter extends SubAdapter{

    public Templete107FocusViewPagerAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public Templete107FocusViewPagerAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete) {
        super(context, layoutHelper, viewType, templete);
    }

    public Templete107FocusViewPagerAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public Templete107FocusViewPagerAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, templete, layoutParams);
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
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast throws ClassCastException if the adapter was built with any other kind of
        // template entity.
        EntityTemplete107Item mTemplete107Item = (EntityTemplete107Item) mTempleteEntity;
        ViewPager viewPager = (ViewPager) holder.itemView.findViewById(R.id.viewPager);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();

        // Only the first entry of the value list sets the size, and an empty list throws
        // IndexOutOfBoundsException before anything is bound.
        int formatWidth = CommonUtils.dpToPx(mContext, mTemplete107Item.getValue().get(0).getImage_obj().getImagePercentWidth());
        int formatHeight = CommonUtils.dpToPx(mContext, mTemplete107Item.getValue().get(0).getImage_obj().getImagePercentHeight());

        // Multiplying before dividing keeps integer precision: a 375 px width gives 375 * 48 / 100
        // = 180, whereas 375 / 100 * 48 would give 144.
        params.width = formatWidth * 48 /100;
        params.height = formatHeight * 48 /100;
        LogUtils2.logInfo("paramsparamsparams,,params.width = "+params.width+",params.height = "+params.height);
        // Reassigning the params makes the pager lay out again with the new size.
        viewPager.setLayoutParams(params);
        // A fresh helper is built on every bind and not kept, so nothing from an earlier bind of
        // this holder is reused.
        Templete107Helper helper = new Templete107Helper(viewPager, mContext);
        helper.bindData(mTemplete107Item.getValue());
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 107, the only type onCreateViewHolder inflates itself; other
        // types go to the superclass.
        return 107;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 107) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.cell_main_index_templete_107,
                    parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Left empty, so nothing is released when the cell is recycled.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
    }

}
