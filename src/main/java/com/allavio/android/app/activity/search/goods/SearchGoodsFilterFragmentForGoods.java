/*
 * Shows the general goods filter panel: a RecyclerView of selector groups with price inputs,
 * backed by the shared SearchGoodsModel. Tag taps and reset save temporary params and request a
 * temporary count. Confirm copies the selectors and the parsed prices into the model, saves them
 * and notifies the OnSelectListener. handleFilterList rebuilds the adapter when the model flags
 * changed selectors, and refreshes it otherwise. A one-shot global layout listener runs that
 * refresh again after the list is laid out. A bus subscription, registered on first inflate and
 * removed in onDestroy, updates the count label.
 */
package com.allavio.android.app.activity.search.goods;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.activity.search.OnSelectListener;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.list.adapter.GoodsListFilterAdapterForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.otto.UpdateGoodsListFilterCountEvent;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsFilterFragmentForGoods extends BaseFragment implements GoodsListFilterAdapterForGoods.OnGoodsListFilterAdapterListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 数据模型
     */
    private SearchGoodsModel mModel;
    /**
     * 列表内容的适配器
     */
    private GoodsListFilterAdapterForGoods mlistFilterAdapter;
    private MyRecyclerView myRecyclerView;
    /**
     * 商品数量
     */
    private AppCompatTextView mFilterGoodsCount;
    /**
     * When true, the next global layout runs handleFilterList once; it is set back to true
     * whenever the adapter is rebuilt.
     */
    private boolean isFirstLoadRecyclerView = true;
    /**
     * Captured from the model only in initViews; tag clicks, reset and confirm all work on this
     * list.
     */
    private ArrayList<EntityGoodsListSelectorForGoods> goodsListSelectors = null;
    private OnSelectListener onSelectListener;
    /**
     * 筛选之后的最小价格
     */
    private String mMinPrice;
    /**
     * 筛选之后的最大价格
     */
    private String mMaxPrice;

    public static SearchGoodsFilterFragmentForGoods getInstance(SearchGoodsModel model) {
        SearchGoodsFilterFragmentForGoods f = new SearchGoodsFilterFragmentForGoods();
        f.setModel(model);
        return f;
    }

    /**
     * The model price is cleared first, then each bound is set only if it parses above zero. For
     * example, min "50" and max "" give a min of 50 and leave max reset, while "0" or "abc" parse
     * to 0 and are skipped.
     */
    private void savePriceSection() {
        mModel.reSetPrice();
        if (!TextUtils.isEmpty(mMinPrice)) {
            double min = string2Double(mMinPrice);
            if (min > 0) {
                mModel.getParams().setMin_price(min);
            }
        }
        if (!TextUtils.isEmpty(mMaxPrice)) {
            double max = string2Double(mMaxPrice);
            if (max > 0) {
                mModel.getParams().setMax_price(max);
            }
        }
    }
    /**
     * Both empty text and unparsable text yield 0, which savePriceSection treats as no bound.
     */
    private double string2Double(String test){
        if(TextUtils.isEmpty(test)){
            return 0;
        }
        try {
            return Double.parseDouble(test);
        }catch (NumberFormatException e){
        }
        return 0;
    }
    /**
     * The position indexes the model's selector list, and out-of-range values are ignored. A brand
     * group hands off to the listener to open the brand screen, while any other group only
     * refreshes this list.
     */
    @Override
    public void clickMore(int position) {
        if (mModel.isEmptySelectors()) {
            return;
        }
        List<EntityGoodsListSelectorForGoods> filterList = mModel.getSelectInfos();
        if (null == filterList || position < 0 || position >= filterList.size()) {
            return;
        }
        EntityGoodsListSelectorForGoods entityGoodsListSelector = filterList.get(position);
        boolean isBrand = entityGoodsListSelector.isBrand();
        //品牌，按热度，从A~Z
        if (isBrand) {
            if (onSelectListener != null) {
                onSelectListener.onClickMoreBrand();
            }
        } else {
            handleFilterList();
        }
    }

    @Override
    public void clickTagItems(int tag, int position) {
        // Selections are saved as temporary params with a temporary count, so nothing is committed
        // until confirm.
        closeSoftInput(null);
        if (null != mModel) {
            mModel.saveChoosedFilterTempParams(goodsListSelectors);
            mModel.httpSelectItemTempGetCount();
        }
    }

    @Override
    public void closeSoftInput(View view) {

        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideInputWindow();
        }
    }


    public void handleFilterList() {
        if (null == mModel) {
            return;
        }
        // The changed flag is cleared before rebuilding, and the layout listener is added again,
        // so one more refresh runs after the new adapter lays out. That second pass takes the else
        // branch.
        if (mModel.isChangedSelectorInfos()) {
            mModel.setChangedSelectorInfos(false);
            isFirstLoadRecyclerView = true;
            mlistFilterAdapter = new GoodsListFilterAdapterForGoods(mModel.getSelectInfos(), this);
            mlistFilterAdapter.setMinPrice(mMinPrice);
            mlistFilterAdapter.setMaxPrice(mMaxPrice);
            myRecyclerView.setAdapter(mlistFilterAdapter);
            myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            if (null != mlistFilterAdapter) {
                mlistFilterAdapter.setMinPrice(mMinPrice);
                mlistFilterAdapter.setMaxPrice(mMaxPrice);
                mlistFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The listener is registered before the adapter is set, so the first layout triggers a
        // refresh.
        isFirstLoadRecyclerView = true;
        View rootView = contentView.findViewById(R.id.glFilterListFragment);
        rootView.setOnClickListener(this);
        View contentGroup = contentView.findViewById(R.id.llGoodsListFilterBottomGroup);
        contentGroup.setBackgroundColor(Color.WHITE);
        contentGroup.getBackground().setAlpha(240);

        mFilterGoodsCount = (AppCompatTextView) contentView.findViewById(R.id.btGoodsListSureCount);

        contentView.findViewById(R.id.btGoodsListReset).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListSure).setOnClickListener(this);
        if(null != mModel){
            goodsListSelectors = mModel.getSelectInfos();
            mModel.httpGetCount();
        }
        // Without a model, the adapter starts with an empty list.
        mlistFilterAdapter = new GoodsListFilterAdapterForGoods(goodsListSelectors==null ? new ArrayList<EntityGoodsListSelectorForGoods>():goodsListSelectors,this);
        myRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.rvGoodsListFilterList);
        myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myRecyclerView.setAdapter(mlistFilterAdapter);
    }

    @Override
    public void inputPrice(int tag, boolean isMax, String price) {
        if (isMax) {
            mMaxPrice = price;
        } else {
            mMinPrice = price;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.glFilterListFragment) {//点击透明区域，关闭键盘
            closeSoftInput(view);
        } else if (id == R.id.btGoodsListReset) {
            // Reset clears the selectors, the model price and the local price text, and redraws
            // before saving the temporary params and requesting the temporary count.
            if (null != mModel) {
                reSetAllTempFilter();
                mModel.reSetPrice();
                mMinPrice = "";
                mMaxPrice = "";
                handleFilterList();
                mModel.saveChoosedFilterTempParams(goodsListSelectors);
                mModel.httpSelectItemTempGetCount();
            }
        } else if (id == R.id.btGoodsListSure) {
            // The selectors are copied into the model only when the list is non-empty, but prices
            // and params are saved regardless.
            boolean sure1 = goodsListSelectors != null;
            boolean sure2 = sure1 && !goodsListSelectors.isEmpty();

            if (sure1 & sure2) {
                mModel.setSelectInfos(goodsListSelectors);
            }
            savePriceSection();
            mModel.saveChoosedFilterParams();
            if (null != onSelectListener) {
                onSelectListener.onClickSure();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == contentView) {
            // The bus is registered only when the view is first inflated, so reusing the cached
            // view does not register twice.
            BusProvider.getInstance().register(this);
            contentView = (ViewGroup) inflater.inflate(R.layout.fragment_goods_list_filter_layout_for_goods, container, false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (null != parent) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs once per arming; the listener removes itself before refreshing.
        if (isFirstLoadRecyclerView) {
            isFirstLoadRecyclerView = false;
            myRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            handleFilterList();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the panel again requests a fresh count and refreshes the list.
            mModel.httpGetCount();
            handleFilterList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleFilterList();
    }

    public void reSetAllTempFilter() {
        if (goodsListSelectors != null && !goodsListSelectors.isEmpty()) {
            for (EntityGoodsListSelectorForGoods tmp : goodsListSelectors) {
                tmp.setReset();
            }
        }
    }

    public void setGoodsCount(int count) {
        if (null != mFilterGoodsCount) {
            mFilterGoodsCount.setVisibility(View.VISIBLE);
            mFilterGoodsCount.setText(String.format("(%s件商品)", String.valueOf(count)));
        }
    }

    /**
     * 设置数量不可见
     */
    public void setGoodsCountGone() {
        if (null != mFilterGoodsCount) {
            mFilterGoodsCount.setVisibility(View.GONE);
            mFilterGoodsCount.setText("");
        }
    }

    public void setModel(SearchGoodsModel mModel) {
        this.mModel = mModel;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Subscribe
    public void updateFilterCount(UpdateGoodsListFilterCountEvent event) {
        if (event == null) {
            return;
        }
        setGoodsCount(event.getGoodsCount());
    }

}
