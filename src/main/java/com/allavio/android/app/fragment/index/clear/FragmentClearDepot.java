/*
 * A fragment that shows a paged list of clearance goods held in a `ManagerClearGoods` given by the
 * caller, with a bottom-only load-more refresh view. The page number starts at 1 and `setRefresh`
 * resets it to 1. Load-more either advances the page and builds the request itself, or hands
 * paging to an outer listener when one is set. The fragment registers on the bus in `initViews`
 * and unregisters in `onDestroy`.
 */
package com.allavio.android.app.fragment.index.clear;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.adapter.sales.clear.AdapterClearPortRv;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.listenner.GoodsBrandsTypeListener;
import com.allavio.android.app.listenner.OnLoadGoodsMoreListener;
import com.allavio.android.app.manager.sale.clear.ManagerClearGoods;
import com.pay.library.R;
import com.lornenor.library.RefreshView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;

import app.refresh2.OnLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONObject;

import listener.OnItemClickListener;

@SuppressLint("ValidFragment")
public class FragmentClearDepot extends BaseFragment implements OnItemClickListener, GoodsBrandsTypeListener, OnLoadGoodsMoreListener {
    /**
     * Comes from the two-argument constructor and stays null with the no-arg one. A null manager
     * gives the adapter a null list.
     */
    private ManagerClearGoods manager = null;
    private final int BRAND_DETIAL_RESOURCE = 0x00;
    private AdapterClearPortRv adapterClearPortRv;
    boolean isVisible;
    /**
     * 当前页码
     */
    private int pageNum = 1;
    /**
     * Sent as the "param" request parameter along with the page.
     */
    private String param = "";

    MyRecyclerView recyclerView = null;


    RefreshView refreshView = null;

    LinearLayout main_back_nocontent_bg;

    /**
     * Runs the no-arg constructor first, so `isLoaded` starts true before the parameter and shared
     * manager are stored.
     */
    public FragmentClearDepot(String param, ManagerClearGoods depotsManager) {
        this();
        this.param = param;
        manager = depotsManager;
    }

    @SuppressLint("ValidFragment")
    public FragmentClearDepot() {
        super();
        // Starts true and is set to false when the view is first inflated in `onCreateView`.
        isLoaded = true;
    }

    /**
     * With no outer listener, load-more adds one to the page (for example 1 to 2) and builds the
     * request. With an outer listener, it starts the refresh animation and leaves `pageNum`
     * unchanged.
     */
    private OnLoadmoreListener onRefreshListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore() {
            if (onOuterRefreshListener == null) {
                pageNum++;
                httpInitData();
            } else {
                refreshView.startRefresh();
                onOuterRefreshListener.onLoadmore();
            }
        }
    };

    /**
     * Set through `setOnRefreshListener`, and checked on each load-more.
     */
    private OnLoadmoreListener onOuterRefreshListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 避免重复加载
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_clear_list_layout, container, false);
            isLoaded = false;
            initViews();
        }
        // Detaches the cached view from any earlier parent, because Android will not add a view
        // that already has one.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void initViews() {
        super.initViews();
        //上拉加载更多注册
        refreshView = contentView.findViewById(R.id.refreshView);
        refreshView.setMode(RefreshView.RefreshMode.BOTTOM);
        refreshView.setOnModeRefreshListener(context, RefreshView.RefreshMode.BOTTOM, onRefreshListener);

        // Runs once per inflated view, matching the single `unregister` in `onDestroy`.
        BusProvider.getInstance().register(this);
        recyclerView = contentView.findViewById(R.id.id_stickynavlayout_innerscrollview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        main_back_nocontent_bg = contentView.findViewById(R.id.main_back_nocontent_bg);
        recyclerView.setHasFixedSize(true);
        adapterClearPortRv = new AdapterClearPortRv(manager == null ? null : manager.getInfos(), null);
        recyclerView.setAdapter(adapterClearPortRv);
        adapterClearPortRv.setOnItemClickListener(this);

        // A page of 1 means nothing has been loaded yet, so a full refresh starts. After `setData`
        // (page 2), the view only redraws the existing data.
        if (pageNum == 1) {
            setRefresh(true);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void httpInitData() {
        // Builds the request under mark `BRAND_DETIAL_RESOURCE`, which `ResultSucceed` checks. The
        // page goes as text, for example page 3 becomes "3".
        XHttpUtils xHttpUtils = new XHttpUtils(BRAND_DETIAL_RESOURCE, context, this);
        xHttpUtils.addPara("param", param);
        xHttpUtils.addPara("page", String.valueOf(pageNum));

    }


    @Override
    public void ResultSucceed(JSONObject result, int mark, Object... o) {
        super.ResultSucceed(result, mark, o);
        // Only replies under this fragment's own mark redraw the list.
        if (mark == BRAND_DETIAL_RESOURCE) {
            notifyDataChanged();
        }
    }

    @Override
    public void callBack(int error, String msg, String data) {

    }

    @Override
    public void loadComplete(boolean canLoadMore) {
        // Starts the refresh animation when a goods load reports completion, whatever the value of
        // `canLoadMore`.
        refreshView.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void resultFirst(int mark, Object... datas) {
        refreshView.startRefresh();
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        if (adapterClearPortRv != null) {
            adapterClearPortRv.notifyDataSetChanged();
        }
    }

    public void notifyDataChanged(JSONObject result) {
    }

    public void setData(JSONArray result) {
        // The argument is not read. Moving the page to 2 keeps `initViews` from starting a page-1
        // refresh.
        pageNum = 2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnRefreshListener(OnLoadmoreListener onRefreshListener) {
        onOuterRefreshListener = onRefreshListener;
    }

    @Override
    public void setRefresh(boolean update_other) {
        super.setRefresh(update_other);
        // Resets to the first page before building the request, so a refresh always starts from
        // page 1.
        pageNum = 1;
        httpInitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
