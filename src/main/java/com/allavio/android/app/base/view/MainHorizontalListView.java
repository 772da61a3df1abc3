/*
 * A horizontally scrolling RecyclerView that shows a mixed list of entities, where each item type
 * is drawn and handled by its registered ItemBinder. Binders are kept in a map keyed by item type,
 * and the adapter built in initDatas reads that map once to register each type's layout, so
 * binders must be added before data is set. On bind, the adapter sizes each item from this view's
 * itemWidth and itemHeight and then hands the holder to the binder. Clicks are routed to the
 * binder for the clicked item's type, and plain item clicks are then passed on to any extra
 * listeners.
 */
package com.allavio.android.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.widget.library.recyclerview.MyRecyclerView;

import app.config.AppConfig;
import app.item.ItemTyped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ItemChildClickCallback;
import listener.OnItemClickListener;

/**
 * 首页的横向滚动列表
 */
public class MainHorizontalListView extends MyRecyclerView implements OnItemClickListener, ItemChildClickCallback {

    /**
     * The current adapter, replaced each time initDatas runs; it is null until then, which refresh
     * and refreshItem check for.
     */
    Adapater adapter;
    /**
     * Binders keyed by item type; adding a second binder with the same type replaces the first.
     */
    Map<Integer,ItemBinder>itemBinders=new HashMap<>();

    /**
     * Width passed to each binder's params on bind; init sets it to screen width / 3.5, e.g. 1080
     * / 3.5 = 308.57, truncated to 308.
     */
    private int itemWidth;//控件的宽度

    /**
     * 0 means params keeps the height already set in the item's layout params.
     */
    private int itemHeight = 0;//控件的高度，此高度是RecycleView的item的高度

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

    /**
     * Call before initDatas, because the adapter constructor reads itemBinders to register
     * layouts; a null binder is ignored.
     */
    public void addItemBinder(ItemBinder item){
        if(item!=null){
            itemBinders.put(item.itemType,item);
        }
    }
    /**
     * Created on the first add and null until then, in which case the click handler skips it.
     */
    List<OnItemClickListener> listeners=null;
    public void addItemClickListener(OnItemClickListener listener){
        if(this.listeners==null){
            this.listeners=new ArrayList<>();
        }
        this.listeners.add(listener);
    }
    /**
     * Registers the binder and builds the adapter in one call, which keeps the required order;
     * with a null binder nothing happens, and the data is not loaded either.
     */
    public void addBinderAndInitDatas(ArrayList datas,ItemBinder binder){
        if(binder==null){
            return;
        }
        itemBinders.put(binder.itemType,binder);
        initDatas(datas);
    }
    public void refresh(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    public void refreshItem(int position){
        if(adapter!=null){
            adapter.notifyItemChanged(position);
        }
    }
    @Override
    public void init(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(linearLayoutManager);
        // The default width fits three and a half items across the screen.
        itemWidth=(int)(AppConfig.getScreenWidth()/3.5);
    }

    /**
     * Each call makes a fresh adapter holding the given list and attaches both click callbacks to
     * this view, so the handlers always read from the newest adapter.
     */
    public void initDatas(ArrayList datas) {
        setAdapter(adapter = new Adapater(datas));
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against an empty list; the element at position is cast to ItemTyped to find its
        // binder.
        if(this.adapter.getData().size()>0){
            ItemBinder binder= itemBinders.get(((ItemTyped) this.adapter.getData().get(position)).getItemType());
            if(binder!=null){
                // Child clicks go only to the binder and never reach the extra listeners.
                binder.onItemChildClick(this.adapter,view,position,this.adapter.getData());
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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
                    listener.onItemClick(adapter,view,position);
                }
            }
        }
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }
    public void setItemWidth(int width) {
        itemWidth=width;
    }

    /**
     * Width as a fraction of the screen width, e.g. index 4 on a 1080 px screen gives 270.
     */
    public void setItemWidthIndex(double index) {
        itemWidth=(int)(AppConfig.getScreenWidth()/index);
    }

    /**
     * Replaces every registered listener with this one.
     */
    public void setOnRecyclerViewItemClickListener(OnItemClickListener onRecyclerViewItemClickListener) {
        if(this.listeners!=null){
            this.listeners.clear();
        }
        addItemClickListener(onRecyclerViewItemClickListener);
    }

   public class Adapater<T extends BasicEntity,VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T,VH>{

       public Adapater(List<T> data) {
           super(data);
           // Only the types present in itemBinders at this moment get a layout; binders added
           // after the adapter is built are not registered here.
           for (Map.Entry<Integer, ItemBinder> binder : itemBinders.entrySet()) {
               addItemType(binder.getKey(),binder.getValue().itemLayout);
           }
       }

       @Override
       protected void convert(VH holder, T view) {
           ItemBinder itemBinder = itemBinders.get(view.getItemType());
           if( itemBinder!= null){
               // Sizing runs before both initViews overloads so binders work on the final layout
               // params; the three-argument overload also receives the current data size.
               itemBinder.params(holder,itemWidth,itemHeight);
               itemBinder.initViews(holder,view);
               itemBinder.initViews(holder,view,getData().size());
           }
       }
   }
   //用于定义不同类型的条目展示类，方便处理资源的跳转和定义,此类定义与BaseMultiItemQuickAdapter的定义子条目的结构类似
    public static abstract class ItemBinder<T extends BasicEntity>{
        /**
         * Key under which this binder is stored and later found through each entity's getItemType.
         */
        private int itemType=0;//条目IItemTyped的类型
        private int itemLayout= R.layout.item_brower_img_layout;//条目的布局是
        //定义所占用的控件的尺寸大小
        protected int itemWidth=0;
        /**
         *
         * @param itemType 条目的类型
         * @param itemLayout 条目的布局Layout
         */
        public ItemBinder(int itemType, int itemLayout) {
            this.itemType = itemType;
            this.itemLayout = itemLayout;
        }

        protected void onItemClick(Adapater adapter, View view, T item, int position, List<BasicEntity> data){

        }

        protected abstract void initViews(BaseViewHolder holder, T view);
        protected void initViews(BaseViewHolder holder, T view,int count){

        }
        protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position, List<BasicEntity> data){

        }
        /**
         * Stores the width for subclasses, then overrides the layout params only for positive
         * sizes; e.g. width 308 with height 0 sets the width to 308 and keeps the layout's own
         * height.
         */
        protected void params(BaseViewHolder holder, int width, int height){
            this.itemWidth=width;
            View container = holder.itemView;
            // The cast relies on the item view's params being RecyclerView.LayoutParams, which
            // RecyclerView gives to the views it attaches.
            RecyclerView.LayoutParams params =(RecyclerView.LayoutParams) container.getLayoutParams();
            params.width=width<=0?params.width: width;
            params.height=height<=0?params.height:height;
            container.setLayoutParams(params);

        }
    }
}
