/*
 * A filter panel fragment that lists selector entities from the presenter's model and offers reset
 * and confirm buttons plus a count of matching content. A tag click or a reset saves the working
 * selectors as temporary params and asks the presenter for a new count, and the count comes back
 * through an Otto bus event to setGoodsCount. Confirm writes the selectors into the model, saves
 * the final params and calls clickSelectSure. The list is rebuilt when the model flags changed
 * selectors and only redrawn otherwise; a one-shot global layout listener runs that check after
 * the first layout. The presenter must be set through getInstance or setPresenter before the view
 * is built, otherwise most actions do nothing.
 */
package com.allavio.android.app.activity.search.content;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.list.GoodsListActivity;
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

public class SearchFilterFragmentFoContent extends BaseFragment implements GoodsListFilterAdapterForGoods.OnGoodsListFilterAdapterListener, ViewTreeObserver.OnGlobalLayoutListener {


    private AppCompatTextView mFilterGoodsCount;
    private GoodsListFilterAdapterForGoods mlistFilterAdapter;
    /**
     * True while a one-shot layout refresh is pending; initViews and an adapter rebuild set it,
     * and onGlobalLayout clears it.
     */
    private boolean isFirstLoadRecyclerView = true;
    private MyRecyclerView myRecyclerView;
    /***
     * 暂存选中项
     */
    private ArrayList<EntityGoodsListSelectorForGoods> goodsListSelectors = null;
    private SearchContentPresenter mPresenter;

    /**
     * A null, empty or unparsable string gives 0; for example, "12.5" gives 12.5 and "abc" gives
     * 0.
     */
    private double string2Double(String price) {
        if (TextUtils.isEmpty(price)) {
            return 0;
        }
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    @Override
    public void inputPrice(int type, boolean isLowerPrice, String priceInput) {
    }

    @Override
    public void clickTagItems(int selectType, int position) {
        // Hides the keyboard first, then saves the current selectors as temporary params so that
        // the count request reflects them.
        closeSoftInput(null);
        if (null != mPresenter) {
            mPresenter.getModel().saveChoosedFilterTempParams(goodsListSelectors);
            mPresenter.httpGetCount();
        }
    }


    @Override
    public void clickMore(int type) {
        // Returns when there is no presenter, the model has no selectors, or type is outside the
        // list.
        if (null == mPresenter || mPresenter.getModel().isEmptySelectors()) {
            return;
        }
        final List<EntityGoodsListSelectorForGoods> selectList = mPresenter.getModel().getMSelectInfos();
        if (selectList == null || type < 0 || type >= selectList.size()) {
            return;
        }
        // A brand entry switches the host to fragment index 2, but only when the host is
        // GoodsListActivity; any other entry refreshes this list in place.
        if (selectList.get(type).isBrand()) {
            if (getActivity() instanceof GoodsListActivity) {
                ((GoodsListActivity) getActivity()).switchFragment(2);
            }
        } else {
            handleFilterList();
        }
    }

    @Override
    public void closeSoftInput(View v) {
        //关闭
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideInputWindow();
        }
    }

    /**
     * The presenter is set before onCreateView, so initViews can read the selectors and request a
     * count.
     */
    public static SearchFilterFragmentFoContent getInstance(SearchContentPresenter mPresenter) {
        SearchFilterFragmentFoContent fragment = new SearchFilterFragmentFoContent();
        fragment.setPresenter(mPresenter);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Re-armed so that the listener added below refreshes the list once after the first
        // layout.
        isFirstLoadRecyclerView = true;
        contentView.findViewById(R.id.glFilterListFragment).setOnClickListener(this);
        View llGoodsListFilterBottomGroup = contentView.findViewById(R.id.llGoodsListFilterBottomGroup);
        llGoodsListFilterBottomGroup.setBackgroundColor(Color.WHITE);
        // Alpha 240 out of 255 leaves the bottom bar mostly opaque white.
        llGoodsListFilterBottomGroup.getBackground().setAlpha(240);

        mFilterGoodsCount = (AppCompatTextView) contentView.findViewById(R.id.btGoodsListSureCount);
        contentView.findViewById(R.id.btGoodsListReset).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListSure).setOnClickListener(this);
        if (null != mPresenter) {
            goodsListSelectors = mPresenter.getModel().getMSelectInfos();
            mPresenter.httpGetCount();
        }
        // Without a presenter or its selectors, the adapter starts with an empty list.
        mlistFilterAdapter = new GoodsListFilterAdapterForGoods(goodsListSelectors == null ? new ArrayList<EntityGoodsListSelectorForGoods>() : goodsListSelectors, this);
        myRecyclerView = (MyRecyclerView) contentView.findViewById(R.id.rvGoodsListFilterList);
        // The listener is added before the adapter, so the first layout with content triggers
        // handleFilterList.
        myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myRecyclerView.setAdapter(mlistFilterAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.glFilterListFragment) {
            closeSoftInput(v);
        } else if (i == R.id.btGoodsListReset) {
            if (null != mPresenter) {
                // Clears each selector, redraws, and only then saves temporary params and counts,
                // so the count matches the reset state.
                reSetAllTempFilter();
                handleFilterList();
                //设置暂存参数
                mPresenter.getModel().saveChoosedFilterTempParams(goodsListSelectors);
                mPresenter.httpGetCount();
            }
        } else if (i == R.id.btGoodsListSure && null != mPresenter) {
            // Only a non-empty working list replaces the model's selectors; a null or empty one
            // keeps the model's existing selectors.
            boolean hasSelectors = goodsListSelectors != null;
            if (hasSelectors && !goodsListSelectors.isEmpty()) {
                mPresenter.getModel().setMSelectInfos(goodsListSelectors);

            }
            mPresenter.getModel().saveChoosedFilterParams();
            mPresenter.clickSelectSure();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, and the bus registered, only once per fragment instance; a reused
        // view is detached from its old parent because Android lets a view have only one parent.
        if (null == contentView) {
            BusProvider.getInstance().register(this);
            contentView = inflater.inflate(R.layout.fragment_goods_list_filter_layout_for_goods, container, false);
            initViews();
        }
        ViewGroup group = (ViewGroup) contentView.getParent();
        if (null != group) {
            group.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single bus registration made in onCreateView.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void updateFilterCount(UpdateGoodsListFilterCountEvent event) {
        if (event != null) {
            setGoodsCount(event.getGoodsCount());
        }
    }

    /**
     * 筛选项变更时重建适配器,否则只刷新列表
     */
    public void handleFilterList() {
        if (null == mPresenter) {
            return;
        }
        // The flag is cleared first, so the layout pass triggered by the rebuild calls back in
        // here and only notifies. The new adapter uses the model's current list, not
        // goodsListSelectors.
        if (mPresenter.getModel().isChangedSelectorInfos()) {
            mPresenter.getModel().setChangedSelectorInfos(false);
            isFirstLoadRecyclerView = true;
            mlistFilterAdapter = new GoodsListFilterAdapterForGoods(mPresenter.getModel().getMSelectInfos(), this);
            myRecyclerView.setAdapter(mlistFilterAdapter);
            myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        } else {
            if (null != mlistFilterAdapter) {
                mlistFilterAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 重置赛选条件
     */
    public void reSetAllTempFilter() {
        // A null or empty list leaves everything unchanged.
        if (goodsListSelectors != null && !goodsListSelectors.isEmpty()) {
            for (EntityGoodsListSelectorForGoods selector : goodsListSelectors) {
                selector.setReset();
            }
        }
    }


    @Override
    public void onGlobalLayout() {
        // The flag and the removal together make this run once for each time the listener is
        // registered.
        if (isFirstLoadRecyclerView) {
            isFirstLoadRecyclerView = false;
            myRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            handleFilterList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the panel again re-requests the count and refreshes the list; hiding it does
        // nothing extra.
        if (!hidden && null != mPresenter) {
            mPresenter.httpGetCount();
            handleFilterList();
        }
    }

    public void setPresenter(SearchContentPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setGoodsCount(int count) {
        if (null != mFilterGoodsCount) {
            mFilterGoodsCount.setVisibility(View.VISIBLE);
            // For example, a count of 12 shows "(12条内容)".
            mFilterGoodsCount.setText(String.format("(%s条内容)", String.valueOf(count)));
        }
    }

    public void setGoodsCountGone() {
        if (null != mFilterGoodsCount) {
            mFilterGoodsCount.setVisibility(View.GONE);
            // Hides the count and clears its text, so a stale number does not flash when it is
            // shown again.
            mFilterGoodsCount.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which rebuilds the adapter if the model's selectors changed while
        // the fragment was away.
        handleFilterList();
    }
}
