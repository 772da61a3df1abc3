/*
 * Shows the template-25 sub-menu tab strip as a single vlayout row and reports tab choices to an
 * OnSubMenuListener. On the first bind it wraps the row's tab widget in a MenuTabView, fills it
 * from the template's menu list, and passes the first menu's cmid with the template's value list
 * to listener.initMenuData. After that, each tab selection sends only the chosen menu's cmid
 * through onCallBack. The helper is rebuilt only when a different widget instance is bound, so
 * ordinary rebinds keep the current tab state. View type 25001 links getItemViewType to
 * onCreateViewHolder.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityMenusList;
import com.allavio.android.app.entity.templeteindex.EntityTemplete25;
import com.allavio.android.app.listenner.OnSubMenuListener;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;

import event.MenuClickEvent;

import java.util.ArrayList;

import app.widget.menutab.MenuTabView;

public class Templete25MenuAdapter extends SubAdapter {
    public Templete25MenuAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete mTempleteEntity, OnSubMenuListener listener) {
        super(mContext, layoutHelper, viewType, mTempleteEntity);
        // Only this constructor stores a listener, and both callbacks check it for null before
        // use.
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public Templete25MenuAdapter(Context mContext, LayoutHelper layoutHelper, int viewType) {
        super(mContext, layoutHelper, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the 25001 that onCreateViewHolder tests for, or the menu layout is never
        // inflated.
        return 25001;
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

    private RecyclerView mRecyclerView;

    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        // The list's layout manager is cast to VirtualLayoutManager, so calling this with any
        // other manager throws ClassCastException.
        final VirtualLayoutManager layoutManager = (VirtualLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

    }

    private OnSubMenuListener listener;
    /**
     * Stays null until the first bind, and its nullness serves as the first-bind test in
     * onBindViewHolder.
     */
    MenuTabView tabLayoutHelper;
    /**
     * The tab widget the current helper wraps, compared by identity to detect that a new view
     * holder was bound.
     */
    private MainIndexSlideSubTabView tabLayoutView;


    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EntityTemplete25 templete25 = (EntityTemplete25) mTempleteEntity;
        MainIndexSlideSubTabView main_index_slide_sub_tab_view = holder.itemView.findViewById(R.id.main_index_slide_sub_tab_view);
        boolean firstBind = tabLayoutHelper == null;
        // A new widget instance causes the tabs to be rebuilt and a new listener to be set, but
        // the initial data callback fires only on the very first build.
        if (firstBind || tabLayoutView != main_index_slide_sub_tab_view) {
            // The captured list is what tab positions index into, so tab i always maps to
            // menus.get(i).
            final ArrayList<EntityMenusList> menus = templete25.getMenus().getList();
            tabLayoutView = main_index_slide_sub_tab_view;
            tabLayoutHelper = new MenuTabView(main_index_slide_sub_tab_view, mContext);
            tabLayoutHelper.populate(templete25.getMenus().getList());
            if (firstBind && listener != null) {
                // menus.get(0) requires at least one menu entry; an empty list throws
                // IndexOutOfBoundsException here.
                listener.initMenuData(new MenuClickEvent("article", "", menus.get(0).getCmid()), templete25.getValue());
            }
            tabLayoutHelper.setListener(new MenuTabView.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    String cmid = menus.get(position).getCmid();
                    //点击子菜单时回调
                    if (listener != null) {
                        // Each selection sends the same "article" kind with an empty second field,
                        // varying only the cmid.
                        listener.onCallBack(new MenuClickEvent("article", "", cmid));
                    }

                }
            });
        }


    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 25001 inflates the menu row; other types use SubAdapter's default holder.
        if (viewType == 25001) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.column_25_index_explant_office_menu, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public Templete25MenuAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, viewType, layoutParams);
    }

    public Templete25MenuAdapter(Context mContext, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete mTempleteEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, viewType, mTempleteEntity, layoutParams);
    }
}
