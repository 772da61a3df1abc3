/*
 * Binds the template-108 menu strip, a single cell whose SubTabViewGroupNew receives the entity's
 * menus and list along with an OnSubMenuListener. The adapter remembers whether it has bound and
 * which tab view it bound. A repeated bind of the same view does nothing. A different view
 * instance gets the listener wrapped by Templete12MenuAdapter.tapsOnly instead of the raw one. The
 * listener comes from the six-argument constructor or from setListener, and it may be null.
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
import com.allavio.android.app.entity.templeteindex.EntityTemplete108;
import com.allavio.android.app.listenner.OnSubMenuListener;
import com.allavio.android.app.widget.SubTabViewGroupNew;

public class Templete108MenuAdapter extends SubAdapter{
    private RecyclerView mRecyclerView;
    private OnSubMenuListener listener;
    /**
     * False until the first real bind. It is read before being set, so only that first bind passes
     * the unwrapped listener.
     */
    private boolean init;
    /**
     * Compared by reference, so a different SubTabViewGroupNew instance, such as one from a newly
     * created holder, triggers another bindMenu call.
     */
    private SubTabViewGroupNew mBoundTabViewGroup;

    public Templete108MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    public Templete108MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete) {
        super(context, layoutHelper, viewType, templete);
    }

    public Templete108MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public Templete108MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, templete, layoutParams);
    }

    public Templete108MenuAdapter(Context context, LayoutHelper layoutHelper, int viewType, EntityBasicTemplete templete, @NonNull VirtualLayoutManager.LayoutParams layoutParams, OnSubMenuListener listener) {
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

    /**
     * Affects only binds that happen after the call; a tab view already bound keeps the listener
     * reference it was given.
     */
    public void setListener(OnSubMenuListener listener) {
        this.listener = listener;
    }

    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final EntityTemplete108 mTemplete108 = (EntityTemplete108) mTempleteEntity;
        SubTabViewGroupNew mTabViewGroup = (SubTabViewGroupNew) holder.itemView.findViewById(R.id.group_tabs);
        // the menu is bound once per tab view; a new tab view keeps the page's chosen menu, so only the first bind inits the menu data
        if(!init || mBoundTabViewGroup != mTabViewGroup){
            // Trace: the first bind with view A gives rebind false and the full listener. A later
            // bind with A is skipped. A bind with view B gives rebind true and the taps-only
            // wrapper. Switching back to A binds again, also with the wrapper.
            boolean rebind = init;
            init = true;
            mBoundTabViewGroup = mTabViewGroup;
            mTabViewGroup.bindMenu(mTemplete108.getMenus(), mContext, rebind ? Templete12MenuAdapter.tapsOnly(listener) : listener, mTemplete108.getList(), "wetgrades");
        }
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemViewType(int position) {
        // 108001 keeps this cell apart from the template-108 list cells, which use 108002.
        return 108001;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 108001) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.cell_main_index_vlayout_menu,
                    parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Nothing is reset here, so mBoundTabViewGroup still points at a recycled view and a later
     * bind of that same view is skipped.
     */
    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
    }

}
