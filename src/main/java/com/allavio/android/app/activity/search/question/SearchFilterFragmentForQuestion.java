/*
 * A filter panel fragment for question search that edits the selector list held by the presenter's
 * model. Tag taps save the current selectors as temporary parameters and request a new count,
 * which arrives through an Otto bus event and is shown in the count label. Reset clears every
 * selector, redraws the list and requests a count again. Confirm writes the selectors back to the
 * model, saves them and notifies the presenter. The list adapter is rebuilt only when the model
 * flags its selectors as changed, and a one-shot global-layout listener then triggers one more
 * refresh.
 */
package com.allavio.android.app.activity.search.question;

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

public class SearchFilterFragmentForQuestion extends BaseFragment  implements
        GoodsListFilterAdapterForGoods.OnGoodsListFilterAdapterListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set through getInstance or setPresenter before the view is built. Most handlers check it for
     * null before reading selectors or requesting counts through it.
     */
    private SearchQuestionPresenter mPresenter;

    private MyRecyclerView myRecyclerView;
    /**
     * Set to true whenever a new adapter is attached, so that only the first layout pass after
     * that runs onGlobalLayout's refresh and removes the listener.
     */
    private boolean isFirstLoadRecyclerView = true;
    private GoodsListFilterAdapterForGoods mlistFilterAdapter;//列表
    /**
     * Taken from the model in initViews and stays null when there is no presenter. The tag, reset
     * and confirm handlers pass this same reference back to the model.
     */
    private ArrayList<EntityGoodsListSelectorForGoods> goodsListSelectors;

    /**
     * The no-arg constructor leaves the presenter unset, so a fragment created any other way has a
     * null mPresenter.
     */
    public static SearchFilterFragmentForQuestion getInstance(SearchQuestionPresenter presenter) {
        SearchFilterFragmentForQuestion fragmentForQuestion = new SearchFilterFragmentForQuestion();
        fragmentForQuestion.setPresenter(presenter);
        return fragmentForQuestion;
    }

    private AppCompatTextView mFilterGoodsCount;

    public SearchFilterFragmentForQuestion() {
        goodsListSelectors = null;
    }

    /**
     * 转成double
     */
    private double string2Double(String priceString) {
        try {
            return TextUtils.isEmpty(priceString) ? 0 : Double.parseDouble(priceString);
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    /**
     * 更多点击事件，针对品牌筛选
     *
     * @param position
     */
    @Override
    public void clickMore(int position) {
        // Runs only when the model has selectors, and the index is bounds-checked, so an
        // out-of-range position does nothing.
        if (!mPresenter.getModel().isEmptySelectors()) {
            List<EntityGoodsListSelectorForGoods> entityGoodsListSelectors = mPresenter.getModel().getMSelectInfos();
            if (entityGoodsListSelectors != null && position >= 0 && position < entityGoodsListSelectors.size()) {
                EntityGoodsListSelectorForGoods temp = entityGoodsListSelectors.get(position);
                if (temp.isBrand()) {
                    //如果是品牌，则进入品牌列表选择页面，通知改变fragment
                    if (getActivity() instanceof GoodsListActivity) {
                        ((GoodsListActivity) getActivity()).switchFragment(2);
                    }
                } else {
                    // Non-brand entries only refresh the list. The adapter is rebuilt if the model
                    // flags a change.
                    handleFilterList();
                }
            }
        }
    }

    @Override
    public void inputPrice(int position, boolean isMin, String priceString) {

    }

    @Override
    public void clickTagItems(int position, int tagIndex) {
        // Hides the keyboard first, so a tag tap also closes any open text input.
        closeSoftInput(null);
        if (mPresenter != null) {
            // The current selector state is stored in the model before the count request, so the
            // requested count reflects this tap.
            mPresenter.getModel().saveChoosedFilterTempParams(goodsListSelectors);
            mPresenter.httpGetCount();
        }
    }

    @Override
    public void closeSoftInput(View view) {
        // Only a BaseActivity host can hide the keyboard. The view argument is not used.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideInputWindow();
        }
    }

    /**
     * When the model's change flag is set, this clears the flag, attaches a new adapter over the
     * model's selectors and re-arms the layout listener. After that layout pass, onGlobalLayout
     * calls this again; the flag is now false, so the call only runs notifyDataSetChanged. With no
     * change flag, the existing adapter is simply notified.
     */
    public void handleFilterList() {
        if (mPresenter == null) return;
        //筛选项有变化时重建适配器，并启用GlobalLayout监听
        if (mPresenter.getModel().isChangedSelectorInfos()) {
            //重置
            mPresenter.getModel().setChangedSelectorInfos(false);
            isFirstLoadRecyclerView = true;
            mlistFilterAdapter = new GoodsListFilterAdapterForGoods(mPresenter.getModel().getMSelectInfos(), this);
            myRecyclerView.setAdapter(mlistFilterAdapter);
            myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            if (mlistFilterAdapter != null) {
                mlistFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        isFirstLoadRecyclerView = true;
        // Clicks on the root layout close the keyboard (see onClick).
        contentView.findViewById(R.id.glFilterListFragment).setOnClickListener(this);

        View bottomGroup = contentView.findViewById(R.id.llGoodsListFilterBottomGroup);
        bottomGroup.setBackgroundColor(Color.WHITE);
        // An alpha of 240 out of 255 leaves the white bottom bar about 94% opaque.
        bottomGroup.getBackground().setAlpha(240);
        mFilterGoodsCount = contentView.findViewById(R.id.btGoodsListSureCount);
        contentView.findViewById(R.id.btGoodsListReset).setOnClickListener(this);
        contentView.findViewById(R.id.btGoodsListSure).setOnClickListener(this);
        if (mPresenter != null) {
            //本地临时存储的筛选项，点击确定时才同步到外面的筛选项
            goodsListSelectors = mPresenter.getModel().getMSelectInfos();
            // Requests the count at once, so the label has a number when the panel first opens.
            mPresenter.httpGetCount();
        }
        // Without a presenter the adapter gets an empty list, so it is never given null.
        mlistFilterAdapter = new GoodsListFilterAdapterForGoods(goodsListSelectors == null ? new ArrayList<>() : goodsListSelectors, this);
        myRecyclerView = contentView.findViewById(R.id.rvGoodsListFilterList);
        // isFirstLoadRecyclerView is true here, so the first layout triggers one handleFilterList
        // call and then removes this listener.
        myRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myRecyclerView.setAdapter(mlistFilterAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.glFilterListFragment) {
            closeSoftInput(v);
        } else if (id == R.id.btGoodsListReset) {
            if (mPresenter != null) {
                // Order matters: clear the selectors, redraw the list, then save the cleared state
                // and request a count, so the count matches the reset panel.
                reSetAllTempFilter();
                handleFilterList();
                mPresenter.getModel().saveChoosedFilterTempParams(goodsListSelectors);
                mPresenter.httpGetCount();
            }
        } else if (id == R.id.btGoodsListSure) {
            // Selectors are written back only when non-empty; a null or empty list leaves the
            // model's list as it is. The parameters are saved and the presenter is notified either
            // way.
            boolean temp = (goodsListSelectors != null);
            temp = (temp && !goodsListSelectors.isEmpty());
            if (temp) {
                //有筛选项时，同步到外面的筛选项
                mPresenter.getModel().setMSelectInfos(goodsListSelectors);
            }
            mPresenter.getModel().saveChoosedFilterParams();
            mPresenter.clickSelectSure();
        }
        // Runs for every click, including ids that no branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across calls, so bus registration and initViews run only on the
        // first inflation.
        if (contentView == null) {
            BusProvider.getInstance().register(this);
            contentView = inflater.inflate(R.layout.fragment_goods_list_filter_layout_for_goods, container, false);
            initViews();
        }
        // A reused view may still be attached to its old parent. Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in the first onCreateView, so a destroyed fragment receives no
        // more count events.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        if (isFirstLoadRecyclerView) {
            //第一次加载之后，销毁GlobalLayout
            isFirstLoadRecyclerView = false;
            myRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            handleFilterList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the panel is shown again, the count is re-requested and the list refreshed.
        if (!hidden) {
            mPresenter.httpGetCount();
            handleFilterList();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        handleFilterList();
    }

    /**
     * 重置所有的选项
     */
    public void reSetAllTempFilter() {
        // A null or empty list is a no-op. Otherwise every selector gets setReset.
        if (goodsListSelectors != null && !goodsListSelectors.isEmpty()) {
            for (EntityGoodsListSelectorForGoods entityGoodsListSelector : goodsListSelectors) {
                entityGoodsListSelector.setReset();
            }
        }
    }

    /**
     * 显示当前问答数量
     *
     * @param goodsCount
     */
    public void setGoodsCount(int goodsCount) {
        if (mFilterGoodsCount != null) {
            mFilterGoodsCount.setVisibility(View.VISIBLE);
            // For example, a count of 12 is shown as "(12个问答)" and the label is made visible.
            mFilterGoodsCount.setText(String.format("(%s个问答)", String.valueOf(goodsCount)));
        }
    }

    /**
     * 隐藏数量显示
     */
    public void setGoodsCountGone() {
        if (mFilterGoodsCount != null) {
            mFilterGoodsCount.setVisibility(View.GONE);
            mFilterGoodsCount.setText("");
        }
    }

    public void setPresenter(SearchQuestionPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Subscribe
    public void updateFilterCount(UpdateGoodsListFilterCountEvent updateGoodsListFilterCountEvent) {
        // Otto bus handler. A null event is ignored.
        if (updateGoodsListFilterCountEvent != null) {
            setGoodsCount(updateGoodsListFilterCountEvent.getGoodsCount());
        }
    }

}
