/*
 * Shows a horizontally scrolling RecyclerView in which every cell is forced to a set pixel width.
 * By default that width is the screen width divided by 3.5, so about three and a half cells fit on
 * screen. Callers register MainHorizontalListViewItem handlers keyed by item type, then call
 * initDatas to build the adapter. The adapter reads the handler map once, in its constructor, to
 * tie each type to a layout. Afterwards convert and onItemClick look up the handler by each
 * entity's item type to bind views and handle taps, so handlers must be registered before
 * initDatas for their layouts to be used.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import app.config.AppConfig;
import com.allavio.android.home.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnItemClickListener;

/**
 * ====================================================================================================================
 * 功能 : 按屏幕宽度计算Item宽度的横向RecyclerView
 * ====================================================================================================================
 */
public class MainHorizontalListView extends MyRecyclerView implements OnItemClickListener {
    /**
     * Maps an item type to its handler; registering a second handler with the same type replaces
     * the first.
     */
    Map<Integer, MainHorizontalListViewItem> viewItems = new HashMap<>();
    /**
     * Stays null until initDatas runs; each initDatas call replaces it with a new adapter.
     */
    Adapater adapater;
    /**
     * Cell width in pixels, written into every cell's layout params each time a cell is bound.
     */
    private int mWidth;

    public MainHorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public MainHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MainHorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // For example, a 1080-pixel-wide screen gives 1080 / 3.5 = 308.57, truncated to 308.
        mWidth = (int) (AppConfig.getScreenWidth() / 3.5);
    }

    public void initDatas(ArrayList data) {
        // The new adapter copies the layouts of the handlers registered so far, so handlers added
        // after this call get no layout.
        setAdapter(adapater = new Adapater(data));
        adapater.setOnItemClickListener(this);
    }

    public void initDatas(ArrayList data, MainHorizontalListViewItem vewItem) {
        // A null handler returns before any adapter is built, so the list stays without data.
        if (vewItem == null) {
            return;
        }
        viewItems.put(vewItem.itemType, vewItem);
        initDatas(data);
    }

    /**
     * Only affects layouts when called before initDatas; added later, the handler is still used
     * for binding and clicks.
     */
    public void addItemType(MainHorizontalListViewItem vewItem) {
        if (vewItem != null)
            viewItems.put(vewItem.itemType, vewItem);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The entity at the tapped position picks the handler, and a type with no handler ignores
        // the tap.
        if (adapater.getData().size() > 0) {
            MainHorizontalListViewItem tempData = viewItems.get(adapater.getData().get(position).getItemType());
            if (tempData != null) {
                tempData.onItemClick(view, adapater.getData().get(position));
            }
        }

    }

    /**
     * Pairs one item type with its layout resource, view binding and click handling; subclasses
     * supply the two callbacks.
     */
    public abstract static class MainHorizontalListViewItem {
        private int itemType = 0;
        private int itemLayout = R.layout.item_main_goods;

        public MainHorizontalListViewItem(int itemType, int itemLayout) {
            this.itemType = itemType;
            this.itemLayout = itemLayout;
        }

        protected abstract void initViews(BaseViewHolder baseViewHolder, BasicEntity basicEntity);

        protected abstract void onItemClick(View view, BasicEntity data);

    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            // Registers each known type's layout with the multi-type adapter, which uses the
            // entity's item type to choose the layout to inflate.
            for (Map.Entry<Integer, MainHorizontalListViewItem> viewItemEntry : viewItems.entrySet()) {
                addItemType(viewItemEntry.getKey(), viewItemEntry.getValue().itemLayout);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
            View view = baseViewHolder.itemView;
            // The cast relies on the cell view having been given RecyclerView.LayoutParams when it
            // was inflated into this list.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Written on every bind, so a width changed through the setters shows on cells bound
            // after the change.
            layoutParams.width = mWidth;
            view.setLayoutParams(layoutParams);

            // An entity whose type has no handler is shown with its layout but left unbound.
            MainHorizontalListViewItem itemData = viewItems.get(basicEntity.getItemType());
            if (itemData != null) {
                itemData.initViews(baseViewHolder, basicEntity);
            }

        }
    }

    /**
     * Takes a width in pixels; cells already on screen keep their old width until they are bound
     * again.
     */
    public void setmItemWidth(int mItemWidth) {
        this.mWidth = mItemWidth;
    }

    /**
     * The screen width is divided by num, so num 4 on a 1080-pixel screen gives 270 pixels per
     * cell.
     */
    public void setmItemWidthIndex(double num){
        this.mWidth=(int) (AppConfig.getScreenWidth() / num);
    }
}
