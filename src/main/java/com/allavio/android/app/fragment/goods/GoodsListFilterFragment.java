/*
 * Filter drawer for the goods list, showing the model's selector groups in a RecyclerView through
 * GoodsListFilterAdapter and receiving that adapter's callbacks. Typed prices stay in mMinPrice
 * and mMaxPrice and are written to the model only on confirm. Confirm then saves the params, calls
 * setDrawerStatus and refreshGoodsListData on the host, while tag taps and reset save the params
 * and request a new count. handleFilterList builds a new adapter only when the model flags that
 * its selector infos changed; otherwise it pushes the prices and notifies the existing adapter. A
 * one-shot global layout listener runs handleFilterList once after the RecyclerView has been laid
 * out.
 */
package com.allavio.android.app.fragment.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.activity.goods.ActivityGoodsList;
import com.allavio.android.app.adapter.goods.list.GoodsListFilterAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.user.R;
import com.widget.library.recyclerview.MyRecyclerView;

import com.allavio.android.app.mvp.model.goods_list.GoodsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 商品列表点击筛选弹框后的筛选布局
 * </pre>
 */
public class GoodsListFilterFragment extends BaseFragment implements GoodsListFilterAdapter.OnGoodsListFilterAdapterListener, ViewTreeObserver.OnGlobalLayoutListener {
    private AppCompatTextView mFilterGoodsCount;
    private MyRecyclerView myRecyclerView;
    private GoodsListFilterAdapter mlistFilterAdapter;
    private String mMinPrice;
    private String mMaxPrice;
    private GoodsListModel mModel;

    /**
     * True until the first onGlobalLayout after an adapter is installed. It makes the layout
     * listener run handleFilterList once and then unregister itself.
     */
    private boolean isFirstLoadRecyclerView = true;

    /**
     * The model is only assigned here. handleFilterList, clickMore and savePriceSection
     * dereference it without a null check.
     */
    public static GoodsListFilterFragment getInstance(GoodsListModel model) {
        GoodsListFilterFragment fragment = new GoodsListFilterFragment();
        fragment.setModel(model);
        return fragment;
    }

    public void handleFilterList() {
        if (mModel.isChangedSelectorInfos()) {
            // The flag is cleared first, so the handleFilterList call that fires from the re-added
            // layout listener takes the notify path instead of building another adapter.
            mModel.setChangedSelectorInfos(false);
            isFirstLoadRecyclerView = true;
            mlistFilterAdapter = new GoodsListFilterAdapter(mModel.getSelectInfos(), this);
            // The new adapter receives the typed price strings, so text already entered survives
            // the rebuild.
            mlistFilterAdapter.setMinPrice(mMinPrice);
            mlistFilterAdapter.setMaxPrice(mMaxPrice);
            myRecyclerView.setAdapter(mlistFilterAdapter);
            myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            // Only a notify is needed here; with no adapter there is nothing to update.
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
        isFirstLoadRecyclerView = true;
        contentView.findViewById(R.id.glFilterListFragment).setOnClickListener(this);
        View mFilterBottomGroup = contentView.findViewById(R.id.llGoodsListFilterBottomGroup);
        mFilterBottomGroup.setBackgroundColor(Color.WHITE);
        mFilterBottomGroup.getBackground().setAlpha(240);
        mFilterGoodsCount = (AppCompatTextView) contentView.findViewById(R.id.btGoodsListSureCount);
        contentView.findViewById(R.id.btGoodsListReset).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListSure).setOnClickListener(this);
        List<EntityGoodsListSelector> selectInfos = null;
        if (null != mModel) {
            selectInfos = mModel.getSelectInfos();
        }
        // Falls back to an empty list when the model is missing or returns null, so the adapter
        // never receives null.
        if (null == selectInfos) {
            selectInfos = new ArrayList<>();
        }
        mlistFilterAdapter = new GoodsListFilterAdapter(selectInfos, this);
        myRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.rvGoodsListFilterList);
        // Registered before setAdapter. After the first layout it calls handleFilterList once.
        myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myRecyclerView.setAdapter(mlistFilterAdapter);

    }

    @Override
    public void clickTagItems(int mPosition, int mSubPosition) {
        closeSoftInput(null);
        if (null != mModel) {
            // Skipped when no model is set; the soft keyboard is closed either way.
            mModel.saveChoosedFilterParams();
            mModel.httpGetCount();
        }

    }

    @Override
    public void clickMore(int mPosition) {
        // Returns without action when the selectors are empty, the list is null or the position is
        // outside the list. A brand group opens host fragment 2; any other group only refreshes
        // this list.
        if (mModel.isEmptySelectors()) return;
        List<EntityGoodsListSelector> selectInfos = mModel.getSelectInfos();
        if (null == selectInfos) return;
        if (mPosition < 0 || mPosition >= selectInfos.size()) return;
        if (selectInfos.get(mPosition).isBrand()) {
            if (getActivity() instanceof ActivityGoodsList) {
                ((ActivityGoodsList) getActivity()).switchFragment(2);
            }
        } else {
            handleFilterList();
        }
    }

    @Override
    public void closeSoftInput(View view) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideInputWindow();
        }
    }

    @Override
    public void inputPrice(int mPosition, boolean isMax, String sPrice) {
        // Only the raw text is kept here. Nothing reaches the model until confirm calls
        // savePriceSection.
        if (isMax) {
            mMaxPrice = sPrice;
        } else {
            mMinPrice = sPrice;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.glFilterListFragment) {
            closeSoftInput(v);
        } else if (id == R.id.btGoodsListSure) {
            if (getActivity() instanceof ActivityGoodsList) {
                // The prices are written into the model params before saveChoosedFilterParams, so
                // the saved params include them. Nothing happens when the host is not
                // ActivityGoodsList.
                savePriceSection();
                mModel.saveChoosedFilterParams();
                ((ActivityGoodsList) getActivity()).setDrawerStatus();
                ((ActivityGoodsList) (getActivity())).refreshGoodsListData();
            }
        } else if (id == R.id.btGoodsListReset) {
            if (null != mModel) {
                mModel.reSetAllFilter();
                mModel.reSetPrice();
                // Empty strings are cleared locally too, so handleFilterList pushes blank prices
                // into the adapter.
                mMinPrice = "";
                mMaxPrice = "";
                handleFilterList();
                mModel.saveChoosedFilterParams();
                mModel.httpGetCount();
            }
        }

    }

    /**
     * 把输入的价格区间保存在模型中
     */
    private void savePriceSection() {
        // Clearing first means blank or invalid input leaves no earlier bound in place. For
        // example, min "abc" gives 0 and is skipped, min "0" is skipped because it is not greater
        // than 0, and max "200" is stored as 200.0.
        mModel.reSetPrice();
        if (!TextUtils.isEmpty(mMinPrice)) {
            double minPrice = string2Double(mMinPrice);
            if (minPrice > 0)
                mModel.getParams().setMin_price(minPrice);
        }
        if (!TextUtils.isEmpty(mMaxPrice)) {
            double maxPrice = string2Double(mMaxPrice);
            if (maxPrice > 0)
                mModel.getParams().setMax_price(maxPrice);
        }
    }

    private double string2Double(String numStr) {
        // Empty or unparsable text gives 0.0, which savePriceSection treats as no bound.
        if (TextUtils.isEmpty(numStr)) return 0.0;
        try {
            return Double.parseDouble(numStr);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and initialised once. Later calls detach the cached view from its previous
        // parent before returning it.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_goods_list_filter_layout, container, false);
            initViews();
        }
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onGlobalLayout() {
        // Runs only on the first layout after an adapter is installed. The listener is removed
        // before handleFilterList runs.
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
            // Becoming visible again picks up selector changes or pushes the current prices.
            handleFilterList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleFilterList();
    }

    public void setGoodsCount(int count) {
        if (null != mFilterGoodsCount) {
            mFilterGoodsCount.setVisibility(View.VISIBLE);
            // For example, a count of 5 shows "(5件商品)". Nothing happens before initViews has run.
            mFilterGoodsCount.setText(String.format("(%s件商品)", String.valueOf(count)));
        }

    }

    public void setGoodsCountGone() {
        if (null != mFilterGoodsCount) {
            // Hides the count and also clears its text.
            mFilterGoodsCount.setVisibility(View.GONE);
            mFilterGoodsCount.setText("");
        }

    }

    public void setModel(GoodsListModel model) {
        mModel = model;
    }
}
