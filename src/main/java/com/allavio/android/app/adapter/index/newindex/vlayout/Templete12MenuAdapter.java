/*
 * Binds the template-12 goods menu, a single cell whose SubTabViewGroupNew receives the entity's
 * menus and list along with an OnSubMenuListener. The adapter records the last tab view and the
 * menu and list objects it bound, and a bind that changes none of them is skipped. When only the
 * view changed, the listener is wrapped by tapsOnly, so the tab view's menu-data init call does
 * nothing. New data, or the first bind, passes the listener unwrapped. The static tapsOnly is also
 * used by Templete108MenuAdapter.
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
import com.allavio.android.app.entity.templeteindex.EntityTempleteNew12;
import com.allavio.android.app.listenner.OnSubMenuListener;
import com.allavio.android.app.widget.SubTabViewGroupNew;

import event.MenuClickEvent;

public class Templete12MenuAdapter extends SubAdapter{
    private RecyclerView mRecyclerView;
    private OnSubMenuListener listener;
    /**
     * False until the first bind. While it is false, sameData is false, so the first bind always
     * gets the unwrapped listener.
     */
    private boolean init;
    private SubTabViewGroupNew mBoundTabViewGroup;
    /**
     * Held only for reference comparison with the entity's current menus and list. A list changed
     * in place keeps the same reference and does not trigger a rebind.
     */
    private Object mBoundMenus;
    private Object mBoundList;

    public Templete12MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public Templete12MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete) {
        super(context, layoutHelper, viewType, templete);
    }

    public Templete12MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public Templete12MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, templete, layoutParams);
    }

    public Templete12MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete, @NonNull VirtualLayoutManager.LayoutParams layoutParams, OnSubMenuListener listener) {
        super(context, layoutHelper, viewType, templete, layoutParams);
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

    public void setListener(OnSubMenuListener listener) {
        this.listener = listener;
    }

    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final EntityTempleteNew12 mTemplete12 = (EntityTempleteNew12) mTempleteEntity;
        SubTabViewGroupNew mTabViewGroup = (SubTabViewGroupNew) holder.itemView.findViewById(R.id.group_tabs);
        // the menu is bound once per tab group view and menu data
        if(!init || mBoundTabViewGroup != mTabViewGroup || mBoundMenus != mTemplete12.getMenus() || mBoundList != mTemplete12.getList()){
            // a new tab view for the same data keeps the page's chosen menu: only the first bind inits the menu data
            boolean sameData = init && mBoundMenus == mTemplete12.getMenus() && mBoundList == mTemplete12.getList();
            // Trace: the first bind with view A gives the full listener. Binding A again with the
            // same objects is skipped. View B with the same objects gives sameData true and the
            // wrapper. A new menus object on either view gives sameData false and the full
            // listener, so menu data is initialised again.
            init = true;
            mBoundTabViewGroup = mTabViewGroup;
            mBoundMenus = mTemplete12.getMenus();
            mBoundList = mTemplete12.getList();
            mTabViewGroup.bindMenu(mTemplete12.getMenus(), mContext, sameData ? tapsOnly(listener) : listener, mTemplete12.getList(), "goods");
        }
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        return 12001;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 12001) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.cell_main_index_vlayout_menu,
                    parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Empty, so the stored view and data references survive recycling, and a rebind of that view
     * with unchanged data is skipped.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
    }

    /** Passes a new tab view's taps on without initing the menu data again (the page keeps its chosen menu). */
    static OnSubMenuListener tapsOnly(final OnSubMenuListener listener) {
        // Each call builds a new wrapper around the listener reference given at that moment, so a
        // later setListener does not reach it.
        return new OnSubMenuListener() {
            @Override
            public void onCallBack(MenuClickEvent menuClickEvent) {
                // A null listener, as left by the constructors that take none, makes taps do
                // nothing instead of throwing.
                if (listener != null) {
                    listener.onCallBack(menuClickEvent);
                }
            }

            @Override
            public void initMenuData(MenuClickEvent menuClickEvent, Object type) {
            }
        };
    }
}
