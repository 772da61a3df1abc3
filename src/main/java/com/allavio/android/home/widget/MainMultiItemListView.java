/*
 * Shows typed items in a grid whose column count the caller sets. It works the same way as the
 * horizontal list, except that cell widths are left as the layouts define them. Callers register
 * MainVerticaLListViewItem handlers by item type and then call initDatas. The adapter reads the
 * handler map once, in its constructor, to register layouts; after that, binding and clicks look
 * up the handler by each entity's item type. init only stores the context and sets no layout
 * manager, so setListColumns has to be called for the grid to lay out anything.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnItemClickListener;

public class MainMultiItemListView extends MyRecyclerView implements OnItemClickListener {
    /**
     * Maps an item type to its handler; a handler with a repeated type replaces the earlier one.
     */
    Map<Integer, MainVerticaLListViewItem> viewItems = new HashMap<>();
    /**
     * Set by initDatas; each call builds a fresh adapter from the handlers registered at that
     * moment.
     */
    Adapater adapater;
    /**
     * Kept so that setListColumns can build its GridLayoutManager later.
     */
    private Context mContext;

    public MainMultiItemListView(Context context) {
        super(context);
        init(context);
    }

    public MainMultiItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MainMultiItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void init(Context context) {
        mContext=context;
    }

    /**
     * 设置展示列数
     *
     * @param num 列数
     */
    public void setListColumns(int num) {
        // Each call installs a new layout manager, where num is the span count; for example, 2
        // puts two cells in each row.
        setLayoutManager(new GridLayoutManager(mContext, num));
    }

    public void initDatas(ArrayList data) {
        setAdapter(adapater = new Adapater(data));
        adapater.setOnItemClickListener(this);
    }

    public void initDatas(ArrayList data, MainVerticaLListViewItem vewItem) {
        // A null handler returns early, and no adapter is created.
        if (vewItem == null) {
            return;
        }
        viewItems.put(vewItem.itemType, vewItem);
        initDatas(data);
    }

    /**
     * Has to come before initDatas for the handler's layout to be registered with the adapter.
     */
    public void addItemType(MainVerticaLListViewItem vewItem) {
        if (vewItem != null)
            viewItems.put(vewItem.itemType, vewItem);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The handler is chosen by the tapped entity's item type; a type without a handler ignores
        // the tap.
        if (adapater.getData().size() > 0) {
            MainVerticaLListViewItem tempData = viewItems.get(adapater.getData().get(position).getItemType());
            if (tempData != null) {
                tempData.onItemClick(view, adapater.getData().get(position));
            }
        }
    }

    /**
     * Ties one item type to a layout, a view binder and a click callback, with
     * R.layout.item_main_goods as the field default.
     */
    public abstract static class MainVerticaLListViewItem {
        private int itemType = 0;
        private int itemLayout = R.layout.item_main_goods;

        public MainVerticaLListViewItem(int itemType, int itemLayout) {
            this.itemType = itemType;
            this.itemLayout = itemLayout;
        }

        protected abstract void initViews(BaseViewHolder baseViewHolder, BasicEntity basicEntity);

        protected abstract void onItemClick(View view, BasicEntity data);

    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            // The layouts are copied here once, so the type-to-layout table is fixed for the
            // adapter's lifetime.
            for (Map.Entry<Integer, MainVerticaLListViewItem> viewItemEntry : viewItems.entrySet()) {
                addItemType(viewItemEntry.getKey(), viewItemEntry.getValue().itemLayout);
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
            View view = baseViewHolder.itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The params are set back unchanged, so each cell keeps the width and height its
            // layout declares.
            view.setLayoutParams(layoutParams);

            // Entities with no registered handler are inflated but left unbound.
            MainVerticaLListViewItem itemData = viewItems.get(basicEntity.getItemType());
            if (itemData != null) {
                itemData.initViews(baseViewHolder, basicEntity);
            }

        }
    }

}
