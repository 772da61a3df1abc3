/*
 * Binds the template-102 cell: a horizontal category menu above a data list. onBindViewHolder
 * casts mTempleteEntity to EntityTemplete102 and finds the HorizontalMenuList and the
 * AutoHeightRecyerView in the cell. It hands both views, plus this adapter, to a new
 * MenuListSection, which binds getData().getCategorys(). The public map and isRefresh fields are
 * state held on the adapter: setting isRefresh before a bind clears map and resets the menu's
 * currentPosition to -1, one time only.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete102;
import com.allavio.android.app.widget.AutoHeightRecyerView;
import com.allavio.android.app.widget.HorizontalMenuList;
import com.pay.library.R;

import java.util.HashMap;
import java.util.Map;

import app.home.section.MenuListSection;

public class Templete102ListMenuAdapter extends SubAdapter {
    public Templete102ListMenuAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete) {
        super(context, layoutHelper, count, entityBasicTemplete);
    }

    public Templete102ListMenuAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete102ListMenuAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete102ListMenuAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, entityBasicTemplete, layoutParams);
    }

    /**
     * Fixed view type that onCreateViewHolder checks to inflate the menu layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 102;
    }

    private RecyclerView mRecyclerView;

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 102) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.cell_main_index_templete_102, parent, false);
            return new MainViewHolder(v);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Map from string keys to integers, kept for as long as this adapter lives. This class only
     * clears it, on a refresh bind, and passes itself to MenuListSection along with it.
     */
    public Map<String, Integer> map = new HashMap<>();
    /**
     * One-shot flag: the next bind sets it back to false, so later binds keep the map and the menu
     * position.
     */
    public boolean isRefresh = false;

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final EntityTemplete102 info = (EntityTemplete102) mTempleteEntity;
        HorizontalMenuList menuListView = (HorizontalMenuList) holder.itemView.findViewById(R.id.listMenu);
        AutoHeightRecyerView mRecyclerView = (AutoHeightRecyerView) holder.itemView.findViewById(R.id.dataList);
        // The reset happens before the MenuListSection is built, so the new section starts from an
        // empty map and menu position -1.
        if (isRefresh) {
            isRefresh = false;
            map.clear();
            menuListView.currentPosition = -1;
        }

        // A new MenuListSection is created on each bind and wires the menu and the list to the
        // current categories.
        new MenuListSection(menuListView, mRecyclerView, mContext, this).bindCategories(info.getData().getCategorys());
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {

    }
}
