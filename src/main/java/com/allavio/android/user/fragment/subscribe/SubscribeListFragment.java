/*
 * Shows one page-by-page list of subscription purchases, filtered by the status passed to
 * getInstance, with pull-to-refresh and load-more. A pull refresh sets pageNum to 1 and replace
 * mode; a load-more raises pageNum and sets append mode. Both paths go through setRefresh, which
 * asks the presenter for that page only while the fragment is visible to the user. The presenter
 * answers through notifyDataSetChanged into resolveData, which fills the one list the adapter
 * holds, or shows the empty view. Tab titles go to a listener until it returns false.
 */
package com.allavio.android.user.fragment.subscribe;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.goods.list.manager.GoodsManagerForGoods;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.list.SubscribeGoodsListAdapter;
import com.allavio.android.user.entity.subscribe.list.SubscribeListTipEntity;
import com.allavio.android.user.entity.subscribe.list.v485.SubscribePurchaseEntityV485;
import com.allavio.android.user.independent.subscribe.SubscribeListActivity;
import com.allavio.android.user.mvp.presenter.SubscribeListPresenter;
import com.allavio.android.user.mvp.view.ISubscribeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@Presenter(SubscribeListPresenter.class)
public class SubscribeListFragment extends BaseMvpFragment<ISubscribeListView, SubscribeListPresenter> implements ISubscribeListView {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * One-based page index: reset to 1 on refresh, raised on load-more, and lowered again when a
     * load-more page comes back empty.
     */
    private int pageNum = 1;
    /**
     * True means the next result replaces the list (refresh); false means it is appended
     * (load-more).
     */
    private boolean isLoadRefresh = true;
    /**
     * Stays true until the tab-title listener returns false; after that, notifyTabTitle ignores
     * any new titles.
     */
    private boolean isRefreshTabTitle = true;
    /**
     * Set only at the end of initViews, so setUserVisibleHint cannot start a load before the views
     * and listeners exist.
     */
    protected boolean isViewInitiated = false;

    private LinearLayout subscribeNoContent;
    private TextView tvNoContentButton;

    /**
     * Stays -1 until initViews reads the argument; it is sent to the presenter on every request as
     * the list filter.
     */
    private int status = -1;

    private SubscribeGoodsListAdapter subscribeGoodsListAdapter;
    /**
     * The adapter keeps this exact list, so resolveData changes it in place with clear and addAll
     * and never assigns a new list.
     */
    private List<SubscribePurchaseEntityV485> subscribePurchaseList = new ArrayList<>();

    private ChangeTabTitleListener changeTabTitleListener;

    /**
     * Stores the status under the key that initViews reads back, so the fragment must be created
     * here for getArguments to hold it.
     */
    public static SubscribeListFragment getInstance(int status) {
        SubscribeListFragment fragment = new SubscribeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subscribe_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView is kept across view recreation, so inflating, bus registration, view setup
        // and the first load happen only once.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_subscribe_list_page, container, false);
            BusProvider.getInstance().register(this);
            this.initViews();
            setRefresh(true);
        }
        // A kept view may still be attached to its old container, and ViewGroup refuses to add a
        // child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();

        status = getArguments().getInt("subscribe_status");
        mRecyclerView = contentView.findViewById(R.id.rv_subscribe_list_page);
        mSmartRefreshLayout = contentView.findViewById(R.id.smart_refresh);
        subscribeNoContent = contentView.findViewById(R.id.ll_subscribe_no_content_bg);
        tvNoContentButton = contentView.findViewById(R.id.tv_no_content_button);

        configRecyclerView();

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                autoRefresh();
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page in append mode; resolveData lowers pageNum
                // again if that page is empty.
                pageNum++;
                isLoadRefresh = false;
                setRefresh(true);
            }
        });

        // Set last so that a visibility change arriving earlier does not use views that are still
        // null.
        isViewInitiated = true;
    }

    private void configRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //增大缓存池大小
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // This fragment gets its own pool, which keeps up to 20 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 20);
    }

    private void autoRefresh() {
        pageNum = 1;
        isLoadRefresh = true;
        setRefresh(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 只有在view初始化完毕且该Fragment被选中才进行刷新数据
        if (isViewInitiated && getUserVisibleHint()) {
            autoRefresh();
        }
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        super.setRefresh(isRefresh);
        // Only the fragment the user can see fetches data; hidden tabs load later, when
        // setUserVisibleHint calls autoRefresh.
        if (getUserVisibleHint()) {
            if (isRefresh) {
                setLoading("请稍后 ....");
            }
            // The result comes back asynchronously through notifyDataSetChanged, and
            // onRefreshComplete ends the pull or load-more animation.
            getMvpPresenter().httpRefreshListData(context, status, pageNum);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_no_content_button) {
            // The empty-state button opens the goods list; its click listener is attached only
            // while the empty view is shown.
            GoodsManagerForGoods.GoGoodsList(context, "", "周期配送", true, 1);
        }
    }

    @Override
    public void cancelLoading() {
        this.Cancel();
    }

    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void notifyDataSetChanged(List<SubscribePurchaseEntityV485> subscribePurchaseList) {
        resolveData(subscribePurchaseList);
    }

    @Override
    public void notifyTabTitle(List<String> titleList) {
        if (null != titleList && !titleList.isEmpty()) {
            if (isRefreshTabTitle && null != changeTabTitleListener) {
                // The listener's return value decides whether later title lists are passed on to
                // it.
                isRefreshTabTitle = changeTabTitleListener.obtainTabTitle(titleList);
            }
        }
    }

    @Override
    public void dealLoadMoreControl(boolean enabledLoadMore) {
        mSmartRefreshLayout.setEnableLoadMore(enabledLoadMore);
    }

    public void resolveData(List<SubscribePurchaseEntityV485> subscribePurchaseList) {
        if (null != subscribePurchaseList && !subscribePurchaseList.isEmpty()) {
            subscribeNoContent.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            tvNoContentButton.setOnClickListener(null);
            mSmartRefreshLayout.setEnableLoadMore(true);
            mSmartRefreshLayout.setEnableRefresh(true);
            // For example, after 10 items a load-more page of 10 makes 20, while a refresh clears
            // the list and leaves only the new 10.
            if (isLoadRefresh) {
                this.subscribePurchaseList.clear();
            }
            this.subscribePurchaseList.addAll(subscribePurchaseList);

            // The adapter is made the first time data arrives and wraps the shared list; later
            // results only notify it.
            if (null == subscribeGoodsListAdapter) {
                subscribeGoodsListAdapter = new SubscribeGoodsListAdapter(getContext(), this.subscribePurchaseList);
                mRecyclerView.setAdapter(subscribeGoodsListAdapter);
            } else {
                subscribeGoodsListAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty load-more page undoes the page step, for example pageNum 3 goes back to 2,
            // so the next load-more asks for page 3 again.
            if (!isLoadRefresh) {
                --pageNum;
            }
            // Only an empty first page swaps the list for the empty view and turns off pull
            // refresh; an empty load-more keeps the current items visible.
            if (isLoadRefresh) {
                tvNoContentButton.setOnClickListener(this);
                subscribeNoContent.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setVisibility(View.GONE);
                mSmartRefreshLayout.setEnableRefresh(false);
            }
            // Load-more is turned off after any empty result; the next non-empty result turns it
            // back on.
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Guards against a call that arrives before initViews has found the refresh layout.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handledTipView(SubscribeListTipEntity subscribeListTipEntity) {
        // Tip data is passed on only when the host is SubscribeListActivity; under any other host
        // it is dropped.
        if (getActivity() instanceof SubscribeListActivity) {
            ((SubscribeListActivity) getActivity()).handledTipView(subscribeListTipEntity);
        }
    }

    public void setChangeTabTitleListener(ChangeTabTitleListener changeTabTitleListener) {
        this.changeTabTitleListener = changeTabTitleListener;
    }

    /**
     * Returning true from obtainTabTitle keeps titles coming; returning false stops all later
     * title updates for this fragment.
     */
    public interface ChangeTabTitleListener {
        boolean obtainTabTitle(List<String> titleList);
    }
}
