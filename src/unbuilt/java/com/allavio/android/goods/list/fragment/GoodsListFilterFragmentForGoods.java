/*
 * Main filter page: it shows every selector group from the model in a recycler list, keeps the
 * working selector list and the typed min and max prices, and shows the matching-goods count on
 * the confirm button. Choices in the list are saved as temporary params and counted through
 * httpSelectItemTempGetCount. Confirm copies the selectors back to the model, writes positive
 * prices into the params, saves, and tells the host to update the drawer and reload goods. Counts
 * arrive as UpdateGoodsListFilterCountEvent over the Otto bus. The fragment registers on first
 * view creation and unregisters in onDestroy.
 */
package com.allavio.android.goods.list.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.GoodsListActivity;
import com.allavio.android.goods.list.GoodsListWithSearchActivity;
import com.allavio.android.goods.list.adapter.GoodsListFilterAdapterForGoods;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.goods.list.mvp.model.GoodsListModelForGoods;
import com.allavio.android.goods.otto.UpdateGoodsListFilterCountEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表筛选器之列表界面
 */
public class GoodsListFilterFragmentForGoods extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener,
        GoodsListFilterAdapterForGoods.OnGoodsListFilterAdapterListener {
    private MyRecyclerView myRecyclerView;
    /**
     * Gates onGlobalLayout so handleFilterList runs once after layout. It is set to true again
     * each time a new adapter is attached.
     */
    private boolean isFirstLoadRecyclerView = true;
    private GoodsListModelForGoods mModel;

    //临时数据存储选中的各版块Selector
    private List<EntityGoodsListSelectorForGoods> goodsListSelectors = null;

    private GoodsListFilterAdapterForGoods mlistFilterAdapter;
    private AppCompatTextView mFilterGoodsCount;
    /**
     * Raw text typed into the price fields, null until typed. It is kept here, not in the adapter,
     * so it survives the adapter being rebuilt.
     */
    private String mMinPrice, mMaxPrice;

    public GoodsListFilterFragmentForGoods() {
    }

    public void setModel(GoodsListModelForGoods model) {
        mModel = model;
    }

    public static GoodsListFilterFragmentForGoods getInstance(GoodsListModelForGoods model) {
        GoodsListFilterFragmentForGoods f = new GoodsListFilterFragmentForGoods();
        f.setModel(model);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (null == contentView) {

            // Registration sits inside the cached-view check, so it happens once per instance and
            // is matched by the unregister in onDestroy.
            BusProvider.getInstance().register(this);

            contentView = inflater.inflate(
                    R.layout.fragment_goods_list_filter_layout_for_goods, container, false);
            initViews();
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        isFirstLoadRecyclerView = true;
        contentView.findViewById(R.id.glFilterListFragment).setOnClickListener(this);

        View view = contentView.findViewById(R.id.llGoodsListFilterBottomGroup);
        view.setBackgroundColor(Color.WHITE);
        view.getBackground().setAlpha(240);
        mFilterGoodsCount = (AppCompatTextView) contentView.findViewById(R.id.btGoodsListSureCount);
        // 重置
        contentView.findViewById(R.id.btGoodsListReset).setOnClickListener(this);
        // 确定
        contentView.findViewById(R.id.btGoodsListSure).setOnClickListener(this);

        if (mModel != null) {
            // Holds whatever list object the model returns. The count request then starts as the
            // page is built.
            goodsListSelectors = mModel.getSelectInfos();
            mModel.httpGetCount();
        }

        // Falls back to an empty list so the adapter never receives null.
        mlistFilterAdapter = new GoodsListFilterAdapterForGoods(goodsListSelectors != null ? goodsListSelectors : new ArrayList<EntityGoodsListSelectorForGoods>(),
                this);
        myRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.rvGoodsListFilterList);

        // The listener is added before the adapter. The first layout pass then calls
        // handleFilterList.
        myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myRecyclerView.setAdapter(mlistFilterAdapter);
    }

    @Override
    public void onGlobalLayout() {
        if (isFirstLoadRecyclerView) {
            isFirstLoadRecyclerView = false;
            // The listener is removed inside its own callback, so it fires once each time it is
            // added.
            myRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            handleFilterList();
        }
    }

    public void handleFilterList() {
        if (mModel == null)
            return;
        // Trace of a reset: the flag is cleared, a new adapter is built from the model's selectors
        // and prices, and the listener is added again with isFirstLoadRecyclerView true. The next
        // layout calls handleFilterList once more, and it now takes the else branch because the
        // flag is false.
        if (mModel.isChangedSelectorInfos()) {
            //如果是重置选择筛选器
            mModel.setChangedSelectorInfos(false);
            isFirstLoadRecyclerView = true;
            mlistFilterAdapter = new GoodsListFilterAdapterForGoods(mModel.getSelectInfos(), this);
            mlistFilterAdapter.setMinPrice(mMinPrice);
            mlistFilterAdapter.setMaxPrice(mMaxPrice);
            myRecyclerView.setAdapter(mlistFilterAdapter);
            myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            if (mlistFilterAdapter != null) {
                mlistFilterAdapter.setMinPrice(mMinPrice);
                mlistFilterAdapter.setMaxPrice(mMaxPrice);
                mlistFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleFilterList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 显示的时候获取统计数量
            mModel.httpGetCount();
            handleFilterList();
        }
    }

    /**
     * Called from updateFilterCount whenever a count event arrives.
     */
    public void setGoodsCount(int goodscount) {
        if (mFilterGoodsCount != null) {
            mFilterGoodsCount.setVisibility(View.VISIBLE);
            mFilterGoodsCount.setText(String.format("", String.valueOf
                    (goodscount)));
        }
    }

    public void setGoodsCountGone() {
        if (mFilterGoodsCount != null) {
            mFilterGoodsCount.setVisibility(View.GONE);
            mFilterGoodsCount.setText("");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.glFilterListFragment:
                // 下面是筛选按钮的部分区域，为了 不让焦点能传递下面，阻断一下
                closeSoftInput(v);
                break;
            case R.id.btGoodsListReset:
                // 重置
                if (mModel != null) {
                    // Order of the reset: clear the working selectors, clear the model's price,
                    // clear the local prices, redraw with empty prices, then save the temporary
                    // params and fetch the temporary count.
                    reSetAllTempFilter();
                    mModel.reSetPrice();
                    mMinPrice = "";
                    mMaxPrice = "";
                    handleFilterList();
                    mModel.saveChoosedFilterTempParams(goodsListSelectors);
                    mModel.httpSelectItemTempGetCount();
                }
                break;
            case R.id.btGoodsListSure:
                // 确定
                if (getActivity() instanceof GoodsListActivity) {
                    // Selectors are copied back only when the working list is non-empty. A null or
                    // empty list leaves the model's selectors as they are.
                    if (goodsListSelectors != null && !goodsListSelectors.isEmpty()) {
                        mModel.setSelectInfos(goodsListSelectors);
                    }
                    // Prices are written into the params before the filters are saved.
                    savePriceSection();
                    mModel.saveChoosedFilterParams();
                    ((GoodsListActivity) getActivity()).setDrawerStatus();
                    ((GoodsListActivity) getActivity()).refreshGoodsListData();
                }
                if (getActivity() instanceof GoodsListWithSearchActivity) {
                    if (goodsListSelectors != null && !goodsListSelectors.isEmpty()) {
                        mModel.setSelectInfos(goodsListSelectors);
                    }
                    savePriceSection();
                    mModel.saveChoosedFilterParams();
                    ((GoodsListWithSearchActivity) getActivity()).setDrawerStatus();
                    ((GoodsListWithSearchActivity) getActivity()).refreshGoodsListData();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void reSetAllTempFilter() {
        if (goodsListSelectors != null && !goodsListSelectors.isEmpty()) {
            for (EntityGoodsListSelectorForGoods entity : goodsListSelectors) {
                entity.setReset();
            }
        }
    }

    @Override
    public void closeSoftInput(View v) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideInputWindow();
        }
    }

    @Override
    public void clickMore(int position) {
        // Returns early when the model has no selectors, the list is null or position is out of
        // range. For example, position 5 on a list of 5 groups is ignored.
        if(mModel.isEmptySelectors()){
            return;
        }
        List<EntityGoodsListSelectorForGoods> selectInfos = mModel.getSelectInfos();
        if (selectInfos == null || position < 0 || position >= selectInfos.size()) {
            return;
        }
        // A brand group opens the brand page, fragment 2, but only under GoodsListActivity. Any
        // other group just redraws the list.
        if (selectInfos.get(position).isBrand()) {
            if (getActivity() instanceof GoodsListActivity) {
                ((GoodsListActivity) getActivity()).switchFragment(2);
            }
        } else {
            handleFilterList();
        }
    }

    @Override
    public void clickTagItems(int groupPosition, int tagPosition) {
        // The method ignores its argument, so passing null is fine.
        closeSoftInput(null);
        if (mModel != null) {
            mModel.saveChoosedFilterTempParams(goodsListSelectors);
            mModel.httpSelectItemTempGetCount();
        }
    }

    @Override
    public void inputPrice(int position, boolean isMax, String price) {
        // position is not used; isMax alone picks the field. The value only reaches the params on
        // confirm, through savePriceSection.
        if (isMax) {
            mMaxPrice = price;
        } else {
            mMinPrice = price;
        }
    }

    /**
     * Only values above 0 are written to the params. "12.5" sets 12.5, while "0" or "abc" parse to
     * 0 and leave the params' current price unchanged.
     */
    private void savePriceSection() {
        if (!TextUtils.isEmpty(mMinPrice)) {
            double dMinprice = string2Double(mMinPrice);
            if (dMinprice > 0) {
                mModel.getParams().setMin_price(dMinprice);
            }
        }
        if (!TextUtils.isEmpty(mMaxPrice)) {
            double dMaxprice = string2Double(mMaxPrice);
            if (dMaxprice > 0) {
                mModel.getParams().setMax_price(dMaxprice);
            }
        }
    }

    /**
     * Returns 0 for empty or unparsable text, so a bad entry never throws. For example, "1e2"
     * parses to 100.
     */
    private double string2Double(String numberString) {
        if (TextUtils.isEmpty(numberString)) {
            return 0;
        }
        try {
            return Double.parseDouble(numberString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void updateFilterCount(UpdateGoodsListFilterCountEvent updatePriceEvent) {
        if (updatePriceEvent != null) {
            setGoodsCount(updatePriceEvent.getGoodsCount());
        }
    }
}
