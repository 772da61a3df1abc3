/*
 * A RecyclerView that lays out a mixed list of entities in a grid, with each item type drawn and
 * clicked through its registered ItemBinder. Binders live in a map keyed by item type, and the
 * adapter created in initDatas reads that map once to register layouts, so binders must be added
 * first. Item clicks are routed to the binder for the clicked item's type and then passed on to
 * any extra listeners. Optional spacing comes from an item decoration that uses the current
 * spanCount to leave the outer edges and the first row without gaps.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.widget.library.recyclerview.MyRecyclerView;

import app.item.ItemTyped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnItemClickListener;

/**
 * 使用BaseMultiItemQuickAdapter实现的多类型网格列表
 */
public class ZLGridRecyclerView extends MyRecyclerView implements OnItemClickListener {

    Adapater adapter;
    Map<Integer, ItemBinder> itemBinders = new HashMap<>();
    /**
     * Column count read by SpaceItemDecoration; it starts at 3 to match the GridLayoutManager made
     * in init, and setSpanCount updates both.
     */
    private int spanCount=3;
    public ZLGridRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public ZLGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZLGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Call before initDatas so the adapter registers this type's layout; a null binder is ignored,
     * and a repeated type replaces the earlier binder.
     */
    public void addItemBinder(ItemBinder item) {
        if (item != null) {
            itemBinders.put(item.itemType, item);
        }
    }

    /**
     * Created on the first add; the click handler skips it while it is null.
     */
    List<OnItemClickListener> listeners = null;

    public void addItemClickListener(OnItemClickListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init(Context context) {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(linearLayoutManager);
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Builds a new adapter for the given list and attaches the item click callback; child clicks
     * are not wired here.
     */
    public void initDatas(ArrayList<?> datas) {
        setAdapter(adapter = new Adapater(datas));
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (this.adapter.getData().size() <= 0) {
            return;
        }
        //根据条目类型获取对应的ItemBinder
        ItemBinder binder = itemBinders.get(((ItemTyped) this.adapter.getData().get(position)).getItemType());
        if (binder != null) {
            binder.onItemClick(this.adapter, view, (BasicEntity) this.adapter.getData().get(position), position, this.adapter.getData());
            //如果外部有其他的监听事件，也需要进行处理的话，则将事件传递出去
            if(listeners!=null){
                for(OnItemClickListener listener:listeners){
                    listener.onItemClick(this.adapter,view,position);
                }
            }
        }
    }

    public void setMaxCountHeight(int height) {
    }

    /**
     * Each call adds another decoration rather than replacing the previous one.
     */
    public void setSpace(int space){
        addItemDecoration(new SpaceItemDecoration(space));
    }

    /**
     * Casts the layout manager to GridLayoutManager, as set in init; the decoration picks up the
     * new count the next time it computes offsets.
     */
    public void setSpanCount(int column){
        this.spanCount=column;
        ((GridLayoutManager)getLayoutManager()).setSpanCount(this.spanCount);
    }
    /**
     * Spacing between grid cells, with offsets derived from each child's layout position and the
     * outer spanCount.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Example with spacing 10 and spanCount 3: position 0 gets left 0, right 10, top 0;
            // position 4 gets left 10, right 10, top 20; position 5 gets left 10, right 0, top 20.
            outRect.left = spacing;
            outRect.right = spacing;
            // Vertical gaps come only from the top offset, at twice the side spacing; no bottom
            // offset is set.
            outRect.top = spacing*2;
            // Positions 0 to spanCount-1 form the first row.
            if(parent.getChildLayoutPosition(view)<=spanCount-1){
                //说明是第一排
                outRect.top  = 0;
            }
            if(parent.getChildLayoutPosition(view)%spanCount==0){
                //至左向右的第一项
                outRect.left = 0;
            }
            if(parent.getChildLayoutPosition(view)%spanCount==spanCount-1){
                //至左向右的最后一项
                outRect.right = 0;
            }
        }
    }
    public class Adapater<T extends BasicEntity, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {

        public Adapater(List<T> data) {
            super(data);
            // Only the types present in itemBinders when the adapter is built get a layout.
            for (Map.Entry<Integer, ItemBinder> binder : itemBinders.entrySet()) {
                addItemType(binder.getKey(), binder.getValue().itemLayout);
            }
        }

        @Override
        protected void convert(VH holder, T view) {
            ItemBinder itemBinder = itemBinders.get(view.getItemType());
            if (itemBinder != null) {
                // Only initViews is called, with no params call, so an item keeps its layout's
                // size unless the binder sizes it itself.
                itemBinder.initViews(holder, view);
            }
        }
    }

    //用于定义不同类型的条目展示类，方便处理资源的跳转和定义,此类定义与BaseMultiItemQuickAdapter的定义子条目的结构类似
    public static abstract class ItemBinder<T extends BasicEntity> {
        /**
         * Key under which this binder is stored and later found through each entity's getItemType.
         */
        private int itemType = 0;//条目IItemTyped的类型
        private int itemLayout = R.layout.item_brower_img_layout;//条目的布局是

        /**
         * @param itemType   条目的类型
         * @param itemLayout 条目的布局Layout
         */
        public ItemBinder(int itemType, int itemLayout) {
            this.itemType = itemType;
            this.itemLayout = itemLayout;
        }

        /**
         * Abstract here, so every grid binder must implement click handling.
         */
        protected abstract void onItemClick(ZLGridRecyclerView.Adapater adapter, View view, T item, int positon, List<BasicEntity> data);

        protected abstract void initViews(BaseViewHolder holder, T view);

        /**
         * Sets the width without the positive-value check used in the horizontal list, so 0 or a
         * negative value is applied as given.
         */
        protected void params(BaseViewHolder holder, int width) {
            View container = holder.itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
            params.width = width;
            container.setLayoutParams(params);

        }
    }
}
