/*
 * A multi-item adapter for filter groups. For each item of the normal type it binds a filter item
 * view and registers itself as that view's listener. Tag clicks and "more" clicks are forwarded
 * with their positions to an outer listener. Price edits are first stored in the adapter, so later
 * rebinds show them, then forwarded with a max or min flag. The item view can also ask for a full
 * refresh or for the keyboard to be hidden.
 */
package com.allavio.android.goods.list.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.goods.list.widget.GoodsListFilterItemViewForGoods;

import java.util.List;

public class GoodsListFilterAdapterForGoods extends BaseMultiItemQuickAdapter<EntityGoodsListSelectorForGoods> implements GoodsListFilterItemViewForGoods.onFilterViewListener {

    /**
     * The only type with a registered layout; convert binds nothing for items of any other type.
     */
    public final static int GOODS_LIST_FILTER_TEMPLATE_NORMAL = 101; //普通模板

    private OnGoodsListFilterAdapterListener mFilterListAdapterListener;

    /**
     * One price range is shared by the whole adapter: every rebind passes the same min and max to
     * each row's view, together with that item's isPrice flag.
     */
    private String mMinPrice = "";
    private String mMaxPrice = "";

    public GoodsListFilterAdapterForGoods(List<EntityGoodsListSelectorForGoods> data, OnGoodsListFilterAdapterListener mFilterListAdapterListener) {
        super(data);
        this.mFilterListAdapterListener = mFilterListAdapterListener;
        //普通模板
        addItemType(GOODS_LIST_FILTER_TEMPLATE_NORMAL, R.layout.item_goods_list_filter_template1_layout_for_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityGoodsListSelectorForGoods item) {
        if (item.getItemType() == GOODS_LIST_FILTER_TEMPLATE_NORMAL) {

            final GoodsListFilterItemViewForGoods mFilterItemView = (GoodsListFilterItemViewForGoods) helper.getView(R.id.glivGoodsListFilterView);

            //设置事件刷新回调
            mFilterItemView.setOnFilterListener(this);

            // The layout position is passed so that callbacks from the view can name their row, as
            // in clickFilterItem's parentPosition.
            mFilterItemView.setSelectInfo(helper.getLayoutPosition(), item);

            mFilterItemView.setPriceSection(item.isPrice(), mMinPrice, mMaxPrice);
        }
    }


    @Override
    public void refreshAdapter() {
        // Rebinds every row, which also pushes the stored price range back into the views.
        notifyDataSetChanged();
    }

    public void setMinPrice(String mMinPrice) {
        this.mMinPrice = mMinPrice;
    }

    public void setMaxPrice(String mMaxPrice) {
        this.mMaxPrice = mMaxPrice;
    }

    public interface OnGoodsListFilterAdapterListener {

        /**
         * 点击了pic标签
         *
         * @param groupPosition  main position
         * @param selectPosition 次一级元素position
         */
        void clickTagItems(int groupPosition, int selectPosition);

        /**
         * 点击了L标签
         */
        void clickMore(int position);

        /**
         * 价格输入的回调
         *
         * @param isMax    是否是最大值
         * @param value    输入的结果值
         */
        void inputPrice(int position, boolean isMax, String value);

        /**
         * 隐藏输入框
         */
        void closeSoftInput(View view);

    }

    @Override
    public void clickFilterItem(int parentPosition, int selectPosition) {
        // When no outer listener was given, the click is dropped.
        if (mFilterListAdapterListener != null) {
            mFilterListAdapterListener.clickTagItems(parentPosition, selectPosition);
        }
    }

    @Override
    public void clickFilterMore(int currentPosition) {
        if (mFilterListAdapterListener != null) {
            mFilterListAdapterListener.clickMore(currentPosition);
        }
    }


    @Override
    public void inputFilterMinPrice(int position, String value) {
        // The value is stored before it is forwarded, so any rebind from here on, including one
        // the outer listener triggers, shows it.
        setMinPrice(value);
        if (mFilterListAdapterListener != null) {
            // false marks the minimum; inputFilterMaxPrice passes true for the same callback.
            mFilterListAdapterListener.inputPrice(position, false, value);
        }
    }

    @Override
    public void inputFilterMaxPrice(int position, String value) {
        setMaxPrice(value);
        if (mFilterListAdapterListener != null) {
            mFilterListAdapterListener.inputPrice(position, true, value);
        }
    }

    @Override
    public void hideInputWindow(View v) {
        if (mFilterListAdapterListener != null) {
            mFilterListAdapterListener.closeSoftInput(v);
        }
    }
}
