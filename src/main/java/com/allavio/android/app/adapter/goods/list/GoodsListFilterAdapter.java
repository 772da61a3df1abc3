/*
 * Binds each filter group row to a GoodsListFilterItemView and acts as that view's listener,
 * relaying tag clicks, expand or collapse requests, price input and keyboard-close requests to the
 * single OnGoodsListFilterAdapterListener given at construction. It also keeps the current minimum
 * and maximum price strings, updates them on each price input, and hands them back to every row it
 * binds, so a typed range survives a full rebind. Only item type 101 is mapped to a layout and
 * bound.
 */
package com.allavio.android.app.adapter.goods.list;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.view.activity.goods.list.GoodsListFilterItemView;
import com.allavio.android.user.R;

import java.util.List;

/**
 * <h2>分类筛选项目的适配器</h2>
 *
 */
public class GoodsListFilterAdapter extends BaseMultiItemQuickAdapter<EntityGoodsListSelector, BaseViewHolder> implements GoodsListFilterItemView.onFilterViewListener {

    /**
     * 筛选列表的适配器模板
     */
    public static final int GOODS_LIST_FILTER_TEMPLATE_NORMAL = 101;

    /**
     * 最终筛选项目的监听表
     */
    private OnGoodsListFilterAdapterListener mFilterListAdapterListener;

    /**
     * 价格筛选区间的最小值
     */
    private String mMinPrice = "";

    /**
     * 价格筛选区间的最大值
     */
    private String mMaxPrice = "";


    /**
     * The listener may be null; every forwarding method below checks for null before calling it,
     * so events are then simply dropped.
     */
    public GoodsListFilterAdapter(List<EntityGoodsListSelector> data, OnGoodsListFilterAdapterListener filterListAdapterListener) {
        super(data);
        mFilterListAdapterListener = filterListAdapterListener;
        addItemType(GOODS_LIST_FILTER_TEMPLATE_NORMAL, R.layout.item_goods_list_select_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityGoodsListSelector item) {
        // Items reporting any other type get no binding here.
        if (item.getItemType() == GOODS_LIST_FILTER_TEMPLATE_NORMAL) {
            GoodsListFilterItemView mTemplate = helper.getView(R.id.glivGoodsListFilterView);
            // The row view reports its events back to this adapter, which relays them outward.
            mTemplate.setOnFilterListener(this);
            // The current layout position is passed with the item, so the row knows which group it
            // is showing.
            mTemplate.setSelectInfo(helper.getLayoutPosition(), item);
            // Every row receives the same stored range, and isPrice tells the row whether the
            // price section applies to it; both strings are empty until input or a setter changes
            // them.
            mTemplate.setPriceSection(item.isPrice(), mMinPrice, mMaxPrice);
        }
    }

    /**
     * Called by the row view; rebinding every row re-runs convert, which pushes the stored prices
     * back into the views.
     */
    @Override
    public void refreshAdapter() {
        notifyDataSetChanged();
    }

    @Override
    public void clickFilterItem(int groupIndex, int itemIndex) {
        if (null != mFilterListAdapterListener) {
            mFilterListAdapterListener.clickTagItems(groupIndex, itemIndex);
        }
    }

    @Override
    public void clickFilterMore(int groupIndex) {
        if (null != mFilterListAdapterListener) {
            mFilterListAdapterListener.clickMore(groupIndex);
        }
    }

    @Override
    public void hideInputWindow(View view) {
        if (null != mFilterListAdapterListener) {
            mFilterListAdapterListener.closeSoftInput(view);
        }
    }

    @Override
    public void inputFilterMaxPrice(int groupIndex, String text) {
        // The value is stored before the listener runs, so a rebind triggered from inside the
        // listener already sees the new maximum.
        setMaxPrice(text);
        if (null != mFilterListAdapterListener) {
            // true marks the input as the upper bound of the range.
            mFilterListAdapterListener.inputPrice(groupIndex, true, text);
        }
    }

    @Override
    public void inputFilterMinPrice(int groupIndex, String text) {
        setMinPrice(text);
        if (null != mFilterListAdapterListener) {
            // false marks the input as the lower bound of the range.
            mFilterListAdapterListener.inputPrice(groupIndex, false, text);
        }
    }

    /**
     * Changing a bound here does not touch any visible row; rows only see it at their next bind,
     * for example after refreshAdapter.
     */
    public void setMinPrice(String minPrice) {
        this.mMinPrice = minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.mMaxPrice = maxPrice;
    }

    /**
     * <h1>筛选最终结果的监听函数</h1>
     *
     */
    public interface OnGoodsListFilterAdapterListener {
        /**
         * <h3>用于处理当前筛选项目的点击项目</h3>
         *
         * @param groupIndex 筛选的分组索引表
         * @param itemIndex  筛选项目中对应的选项索引表
         */
        void clickTagItems(int groupIndex, int itemIndex);

        /**
         * <h3>筛选的时候的展开和收起</h3>
         *
         * @param groupIndex 被点击的项目信息
         */
        void clickMore(int groupIndex);

        /**
         * <h3>输入筛选区间的金额</h3>
         *
         * @param groupIndex 分组索引
         * @param maxPrice   是否为区间的最大值
         * @param text       输入的文字信息表
         */
        void inputPrice(int groupIndex, boolean maxPrice, String text);

        /**
         * <h3>关闭软键盘</h3>
         *
         * @param view 当前获得焦点的输入框
         */
        void closeSoftInput(View view);
    }

}
