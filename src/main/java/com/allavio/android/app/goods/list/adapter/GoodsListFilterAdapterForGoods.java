/*
 * RecyclerView adapter for the goods-list filter panel, built on BaseMultiItemQuickAdapter with a
 * single item type. Each row is bound to a filter item view, and the adapter registers itself as
 * that view's listener. Tag clicks, "more" clicks, price input and keyboard hiding are forwarded
 * to an optional outer listener. Typed minimum and maximum prices are stored here so that
 * rebinding a row shows the prices entered so far.
 */
package com.allavio.android.app.goods.list.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.widget.GoodsListFilterItemViewForGoods;

import java.util.List;

/**
 * 筛选主界面适配器  新
 */
public class GoodsListFilterAdapterForGoods extends BaseMultiItemQuickAdapter<EntityGoodsListSelectorForGoods, BaseViewHolder>
        implements GoodsListFilterItemViewForGoods.onFilterViewListener{

    /**
     * Item type for the normal filter row; entities must report this from getItemType to get the
     * layout registered in the constructor.
     */
    public static final int GOODS_LIST_FILTER_TEMPLATE_NORMAL   =101;

    /**
     * May be null; every forwarding method checks it before calling, so callbacks are then dropped
     * silently.
     */
    private OnGoodsListFilterAdapterListener mFilterListAdapterListener;


    /**
     * Callbacks to the owner; filterPosition is the adapter layout position passed to the row in
     * convert.
     */
    public interface OnGoodsListFilterAdapterListener{
        void clickTagItems(int filterPosition,int position);
        void clickMore(int filterPosition);

        void inputPrice(int filterPosition,boolean isMax,String price);
        void closeSoftInput(View view);
    }

    public GoodsListFilterAdapterForGoods(List<EntityGoodsListSelectorForGoods> data,OnGoodsListFilterAdapterListener filterListAdapterListener) {
        super(data);
        this.mFilterListAdapterListener = filterListAdapterListener;

        // Maps the normal item type to its row layout, which must contain the view with id
        // glivGoodsListFilterView.
        addItemType(GOODS_LIST_FILTER_TEMPLATE_NORMAL, R.layout.item_goods_list_filter_template1_layout_for_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityGoodsListSelectorForGoods item) {
        int itemType = item.getItemType();

        // Only the normal type is bound; an item with any other type gets no binding here.
        switch (itemType){
            case GOODS_LIST_FILTER_TEMPLATE_NORMAL:
                GoodsListFilterItemViewForGoods glivGoodsListFilterView = helper.getView(R.id.glivGoodsListFilterView);
                // Set on every bind so a recycled row view reports to this adapter with the
                // position set just below.
                glivGoodsListFilterView.setOnFilterListener(this);
                glivGoodsListFilterView.setSelectInfo(helper.getLayoutPosition(),item);

                // Passes the stored price strings so the entered range survives rebinding and
                // scrolling.
                glivGoodsListFilterView.setPriceSection(item.isPrice(),mMinPrice,mMaxPrice);

                break;
        }
    }

    @Override
    public void clickFilterItem(int positionFilter, int position) {
        if(mFilterListAdapterListener!=null){
            mFilterListAdapterListener.clickTagItems(positionFilter,position);
        }
    }

    @Override
    public void clickFilterMore(int positionFilter) {
        if(mFilterListAdapterListener!=null){
            mFilterListAdapterListener.clickMore(positionFilter);
        }
    }

    @Override
    public void refreshAdapter() {
        // Redraws every row, since the row view cannot tell which rows its change affects.
        notifyDataSetChanged();
    }

    @Override
    public void inputFilterMaxPrice(int positionFilter, String string) {
        // The price is stored before forwarding, so a refresh triggered by the listener already
        // binds the new value.
        setMaxPrice(string);

        if(mFilterListAdapterListener!=null){
            mFilterListAdapterListener.inputPrice(positionFilter,true,string);
        }
    }

    @Override
    public void inputFilterMinPrice(int positionFilter, String string) {
        setMinPrice(string);

        if(mFilterListAdapterListener!=null){
            mFilterListAdapterListener.inputPrice(positionFilter,false,string);
        }
    }

    @Override
    public void hideInputWindow(View view) {
        if(mFilterListAdapterListener!=null){
            mFilterListAdapterListener.closeSoftInput(view);
        }
    }

    /**
     * Start as empty strings, not null, so the first bind passes an empty price range.
     */
    private String mMinPrice ="";
    private String mMaxPrice = "";

    public void setMinPrice(String minPrice) {
        this.mMinPrice = minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.mMaxPrice = maxPrice;
    }
}
