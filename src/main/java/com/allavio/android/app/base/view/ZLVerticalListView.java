/*
 * Shows a vertical list of mixed item types, where each item type is handled by a renderer that
 * gives its layout, fills its views and handles its clicks. Renderers sit in a map that the inner
 * adapter also reads. The adapter copies every renderer present when it is built, and renderers
 * added later are passed to it directly. Clicks go first to the item's renderer, then to any extra
 * listeners.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the adapter's item click listener in setData, so every item tap passes
 * through onItemClick below.
 */
public class ZLVerticalListView extends MyRecyclerView implements OnItemClickListener {
    /**
     * 数据适配者
     */
    Adapater adapter;

    /**
     * 渲染器
     */
    Map<Integer, ItemTypeRenderer> itemTypeRenderers = new HashMap<>();

    /**
     * 点击事件处理器
     */
    List<OnItemClickListener> itemClickListeners = null;

    public ZLVerticalListView(Context context) {
        super(context);
        init(context);
    }

    public ZLVerticalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ZLVerticalListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    public void registerItemTypeRenderer(ItemTypeRenderer renderer) {
        if (renderer != null) {
            // Keyed by item type, so registering a second renderer for the same type replaces the
            // first.
            itemTypeRenderers.put(renderer.itemType, renderer);
            // Once the adapter exists its constructor has already copied the map, so a new type's
            // layout must be added to it here; before that, the constructor picks it up.
            if (adapter != null) {
                adapter.registerItemType(renderer.itemType, renderer.itemLayout);
            }
        }
    }

    public void addItemClickListener(OnItemClickListener listener){
        // The list is created on first use and is null until then.
        if(null == itemClickListeners){
            itemClickListeners = new ArrayList<>();
        }
        itemClickListeners.add(listener);
    }

    public void setData(List data) {
        // The first call builds the adapter from the renderers registered so far. Later calls keep
        // that adapter, swap in the new list and redraw all items.
        if (adapter == null) {
            adapter = new Adapater(data);
            setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.setNewInstance(data);
            refreshAdapter();
        }
    }

    public void setDataWithRenderer(List data, ItemTypeRenderer renderer) {
        // A null renderer returns early, so the data is not set either.
        if (renderer == null) {
            return;
        }
        itemTypeRenderers.put(renderer.itemType, renderer);
        if (adapter != null) {
            adapter.registerItemType(renderer.itemType, renderer.itemLayout);
        }
        setData(data);
    }

    public void refreshAdapter(){
        if(null != adapter){
            adapter.notifyDataSetChanged();
        }
    }

    public Adapater getAdapater(){
        return adapter;
    }

    @Override
    public void init(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Indexes this view's own adapter rather than the adapter argument. An empty list stops
        // here before get(position).
        if(this.adapter.getData().size() <= 0) {
            return;
        }
        // Items must implement both MultiItemEntity and BasicEntity, because the same element is
        // cast to each. For example, a tap at position 2 on an item of type 1 goes to the renderer
        // registered for type 1.
        MultiItemEntity entity = (MultiItemEntity) this.adapter.getData().get(position);
        int viewType = entity.getItemType();
        ItemTypeRenderer itemRenderer = itemTypeRenderers.get(viewType);
        if(null != itemRenderer){
            itemRenderer.onItemClick(this.adapter,view,(BasicEntity) this.adapter.getData().get(position),position,this.adapter.getData());
            // Extra listeners run only after a renderer was found for the item's type. An item
            // with no renderer notifies no one.
            if(null!=itemClickListeners){
                for (OnItemClickListener listener:itemClickListeners){
                    listener.onItemClick(adapter,view,position);
                }
            }
        }
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener listener){
        // Clearing keeps the same list instance, so afterwards the given listener is the only one.
        if(null != itemClickListeners){
            itemClickListeners.clear();
        }
        addItemClickListener(listener);
    }

    /**
     * 数据适配器，按项目类型交给对应的渲染器填充
     */
    public class Adapater<T extends BasicEntity, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {

        public Adapater(List data) {
            super(data);
            // Adds the layout of each renderer registered before construction. addItemType is how
            // the library's multi-type adapter maps a type to its layout.
            for (Map.Entry<Integer, ItemTypeRenderer> entry : itemTypeRenderers.entrySet()) {
                addItemType(entry.getKey(), entry.getValue().itemLayout);
            }
        }

        private void registerItemType(int itemType, @LayoutRes int layoutResId) {
            addItemType(itemType, layoutResId);
        }

        @Override
        protected void convert(VH viewHolde, T entity) {
            ItemTypeRenderer itemRenderer = itemTypeRenderers.get(entity.getItemType());
            // Items whose type has no renderer are bound with nothing.
            if(null == itemRenderer){
                return;
            }
            itemRenderer.initViews(viewHolde,entity);
        }
    }

    /**
     * 某一项目类型对应的布局、填充与点击处理
     */
    public static abstract class ItemTypeRenderer<T extends BasicEntity> {
        /**
         * 当前渲染器对应的项目类型
         */
        private int itemType = 0;
        /**
         * 当前类型对应的布局文件
         */
        private int itemLayout = R.layout.item_brower_img_layout;

        public ItemTypeRenderer(int itemType, @LayoutRes int resId) {
            this.itemType = itemType;
            this.itemLayout = resId;
        }

        /**
         * 将指定节点的宽度初始化为指定的宽度
         *  其他属性可扩充
         */
        protected void params(BaseViewHolder holder, int width){
            View itemView = holder.itemView;
            // The cast depends on the item view holding RecyclerView.LayoutParams. Setting the
            // params back makes the view lay out again at the new width, while its other params
            // are kept.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.width = width;
            itemView.setLayoutParams(params);
        }

        /**
         * 实际的填充动作
         */
        protected abstract void initViews(BaseViewHolder holder, T entity);

        /**
         * 处理项目点击事件
         *
         * @param adapter 对应的适配器
         * @param view    对应的项目控件
         * @param entity  对应的项目数据对象
         * @param position  在当前列中对应数据的索引位置
         * @param entities  整体的数据对象列表
         */
        protected abstract void onItemClick(ZLVerticalListView.Adapater adapter,View view, T entity,int position,List<BasicEntity> entities);
    }
}
