/*
 * Renders the sub-navigation tab strip for the type-16 template under view type 16001 and keeps
 * its tab helper across binds. The adapter holds the MenuTabView it built and the tab view that
 * helper was built on. A bind rebuilds them only the first time or when the holder brings a
 * different tab view, and then fills the tabs from the template's menu list. On the very first
 * bind it reports the first menu's type and the template's list through the listener's
 * initMenuData, and each later tab selection goes to onCallBack as a "knowledge" MenuClickEvent
 * carrying the chosen menu's type.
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
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;
import com.allavio.android.app.listenner.OnSubMenuListener;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;

import event.MenuClickEvent;

import java.util.ArrayList;

import app.widget.menutab.MenuTabView;

public class Templete16MenuAdapter extends SubAdapter {


    private MenuTabView tabLayoutHelper;//导航的view
    /**
     * The tab view the current helper was built on, compared by reference to tell whether a bind
     * brings a new view.
     */
    private MainIndexSlideSubTabView tabLayoutView;
    private OnSubMenuListener listener;  //外部信息传递至内部的接口对象

    public Templete16MenuAdapter(final Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete16MenuAdapter(final Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete16MenuAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete) {
        super(context, layoutHelper, count, templete);
    }

    public Templete16MenuAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, templete, layoutParams);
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
        return 16001;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final EntityTemplete16 mTempleteEntity = (EntityTemplete16) this.mTempleteEntity;

        MainIndexSlideSubTabView subTabV = holder.itemView.findViewById(R.id.menu_tabview);
        // No helper yet means this is the adapter's first bind.
        boolean firstBind = tabLayoutHelper == null;
        // Binding the same tab view again skips the rebuild, so the tabs are populated and the
        // listener is set once per view.
        if (firstBind || tabLayoutView != subTabV) {
            tabLayoutView = subTabV;
            tabLayoutHelper = new MenuTabView(subTabV, mContext);
            final ArrayList<EntityMenusList> menus = mTempleteEntity.getMenus().getList();

            tabLayoutHelper.populate(mTempleteEntity.getMenus().getList());  //设置导航的信息

            //用第一个菜单的类型回调初始化数据
            if (firstBind && listener != null) {
                // This runs only on the first bind, not when a new view is picked up later, and it
                // reads menus.get(0), so the menu list must not be empty at that point.
                listener.initMenuData(new MenuClickEvent("knowledge", "", menus.get(0).getType()), mTempleteEntity.getList());
            }

            tabLayoutHelper.setListener(new MenuTabView.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {

                    // position indexes the menu list captured when this helper was built.
                    String item = menus.get(position).getType();
                    if (listener != null) {
                        listener.onCallBack(new MenuClickEvent("knowledge", "", item));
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
        if (viewType == 16001) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_new_index_subnav, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }


    /**
     * This is the only constructor that sets the listener; with the others it stays null and both
     * callbacks are skipped.
     */
    public Templete16MenuAdapter(final Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templete, OnSubMenuListener onSubMenuListener) {
        super(context, layoutHelper, count, templete);
        this.listener = onSubMenuListener;
    }

    private RecyclerView mRecyclerView;

    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

}
