/*
 * Shows a user's cycle-delivery page: a paged vertical list of entities from the presenter, a
 * horizontal strip of delivery goods whose items send a cancel request when tapped, and a goods
 * bottom dialog that adds a subscription item to the cart. onCreateView inflates the layout once,
 * registers with the bus, runs initViews and asks for the first page. setRefresh sends cateId,
 * petType, petTypeChange and pageNum to the presenter, which answers through notifyDataSetChanged,
 * notifyDataMyDeliveryChanged and notifyDataTabChanged. pageNum and isLoadRefresh are shared by
 * the refresh and load-more callbacks and resolveData, which either replaces or appends to the
 * list the adapter shows. Requests are sent only while getUserVisibleHint() is true.
 */
package com.allavio.android.user.fragment.subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.goods.entity.bottomDialog.BottomDialogButtonEntity;
import com.allavio.android.app.goods.widget.bottomDialog.GoodsDetailsBottomDialog;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.list.MyCycleListAdapter;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsCateListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsDataItemView;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsDataListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsItemListEntity;
import com.allavio.android.user.entity.mycycle.MyCycleGoodsPetListEntity;
import com.allavio.android.user.listener.OnMyCycleDeliveryListener;
import com.allavio.android.user.mvp.presenter.MyCycleDeliveryListPresenter;
import com.allavio.android.user.mvp.view.IMyCycleDeliveryListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.LogUtils2;
import app.util.SensorsTracker;

import listener.ItemChildClickCallback;
import listener.OnItemClickListener;

import app.router.RouteNavigator;
import app.router.UrlParams;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的周期配送-周期配送列表
 */
@Presenter(MyCycleDeliveryListPresenter.class)
public class MyCycleDeliveryListFragment extends BaseMvpFragment<IMyCycleDeliveryListView, MyCycleDeliveryListPresenter>
        implements OnItemClickListener, ItemChildClickCallback, IMyCycleDeliveryListView {

    /**
     * Both pull gestures end up disabled at the end of initViews; only dealLoadMoreControl, called
     * by the presenter, turns load-more back on.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Created on the first resolveData call and bound to subscribePurchaseList, so later pages
     * only need notifyDataSetChanged.
     */
    private MyCycleListAdapter subscribeGoodsListAdapter;             //商品列表适配器
    /**
     * Back-to-top button; the scroll listener shows it only while the list is scrolled away from
     * its top.
     */
    private View topImage = null;
    private View goodNoData = null;
    private View goodLayout = null;
    MainHorizontalListView horizontalListView = null;

    /**
     * Page sent with the next request: autoRefresh resets it to 1, load-more adds one, and
     * resolveData subtracts one after a refresh that returns fewer than three entities.
     */
    private int pageNum = 1;                  //第一页
    /**
     * True means the next response replaces the list, false means it is appended; set true by
     * autoRefresh and by the dialog's buttonEvent.
     */
    private boolean isLoadRefresh = true;     //是否为下拉刷新
    private boolean isRefreshTabTitle = true;
    /**
     * Set at the end of initViews so setUserVisibleHint cannot start a load before the views and
     * arguments are in place.
     */
    protected boolean isViewInitiated = false;
    private LinearLayout subscribeNoContent;

    private OnMyCycleDeliveryListener onMyCycleDeliveryListener = null;
    /**
     * Owned by the fragment and handed to the adapter; it is changed in place so the adapter keeps
     * seeing the same list.
     */
    private List<BasicEntity> subscribePurchaseList = new ArrayList<>();

    /**
     * cateId and petType come from the arguments in initViews; petTypeChange is stored in the
     * arguments by getInstance but changes here only through setPetTypeChange.
     */
    private String cateId = "";
    private String petType = "";
    private String petTypeChange = "";
    /**
     * Built on the first 1005 child click and reused for later clicks.
     */
    private GoodsDetailsBottomDialog goodsDetailsBottomDialog;
    /**
     * Period choices reported by the dialog, stored as strings and merged into the add-to-cart
     * request.
     */
    private Map<String,String> extendedParam = new HashMap<>();

    /**
     * Starts a full reload from page 1, replacing the list when the response arrives.
     */
    private void autoRefresh() {
        pageNum = 1;
        isLoadRefresh = true;
        setRefresh(true);
    }

    /**
     * Gives the list its own view pool that holds up to 20 recycled views of view type 0.
     */
    private void configRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 20);
    }

    /**
     * Stores the three values under the keys that initViews reads back.
     */
    public static MyCycleDeliveryListFragment getInstance(String cateId, String petType, String petTypeChange) {
        MyCycleDeliveryListFragment subscribeListPageFragment = new MyCycleDeliveryListFragment();
        Bundle args = new Bundle();
        args.putString("cateId", cateId);
        args.putString("petType", petType);
        args.putString("petTypeChange", petTypeChange);
        subscribeListPageFragment.setArguments(args);
        return subscribeListPageFragment;
    }

    @Override
    public void cancelLoading() {
        Cancel();
    }

    @Override
    public void dealLoadMoreControl(boolean b) {
        mSmartRefreshLayout.setEnableLoadMore(b);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() must not be null here, so the fragment should be created through
        // getInstance.
        cateId = getArguments().getString("cateId");
        petType = getArguments().getString("petType");

        topImage = contentView.findViewById(R.id.topImage);
        topImage.setOnClickListener(this);
        horizontalListView = (MainHorizontalListView) contentView.findViewById(R.id.listView);
        horizontalListView.setItemWidth(0);
        // Items of type 1002 in the horizontal strip use the goods item layout.
        horizontalListView.addItemBinder(new MyCycleGoodsDataItemView(1002, R.layout.item_my_cycle_goods_item_layout));
        goodNoData = contentView.findViewById(R.id.goodNoData);
        goodLayout = contentView.findViewById(R.id.goodLayout);

        contentView.findViewById(R.id.goOrder).setOnClickListener(this);

        mRecyclerView = contentView.findViewById(R.id.rv_subscribe_list_page);
        mSmartRefreshLayout = contentView.findViewById(R.id.smart_refresh);
        subscribeNoContent = contentView.findViewById(R.id.ll_subscribe_no_content_bg);

        configRecyclerView();

        // Pull-to-refresh reloads from page 1.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                autoRefresh();
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load-more asks for the next page and appends the result to the current list.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isLoadRefresh = false;
                setRefresh(true);
            }
        });
        // Pulling is switched off after the listeners are set; the presenter re-enables load-more
        // through dealLoadMoreControl.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);

        isViewInitiated = true;
        // canScrollVertically(-1) is true when the list is not at its top; visibility is changed
        // only when it differs from the wanted state.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils2.logInfo("--------->epet------ " + mRecyclerView.canScrollVertically(-1));
                if (mRecyclerView.canScrollVertically(-1) && topImage.getVisibility() != View.VISIBLE) {
                    topImage.setVisibility(View.VISIBLE);
                }
                if (!mRecyclerView.canScrollVertically(-1) && topImage.getVisibility() != View.GONE) {
                    topImage.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void notifyDataMyDeliveryChanged(MyCycleGoodsDataListEntity myCycleGoodsDataListEntity) {
        // A null entity switches to the empty goods view; otherwise the strip is filled and its
        // clicks are wired to on1002ItemClick.
        if (myCycleGoodsDataListEntity != null) {
            goodNoData.setVisibility(View.GONE);
            goodLayout.setVisibility(View.VISIBLE);
            horizontalListView.setOnRecyclerViewItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The click listener reads from the entity that was passed in, so the position
                    // is checked against its data size first.
                    if (myCycleGoodsDataListEntity.getData().size() > position)
                        on1002ItemClick(myCycleGoodsDataListEntity.getData().get(position));
                }
            });
            horizontalListView.initDatas(myCycleGoodsDataListEntity.getData());
        } else {
            goodNoData.setVisibility(View.VISIBLE);
            goodLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged(List<BasicEntity> datas) {
        resolveData(datas);
    }

    @Override
    public void notifyDataTabChanged(List<MyCycleGoodsCateListEntity> cateList) {
        // The tab change is dropped when no listener has been set.
        if (onMyCycleDeliveryListener != null) {
            onMyCycleDeliveryListener.changeTabLayout(cateList);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mSmartRefreshLayout != null) {
            // Both are finished because either a refresh or a load-more may be running.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void on1002ItemClick(MyCycleGoodsItemListEntity itemListEntity) {
        if (itemListEntity != null) {
            SensorsTracker.getInstance().trackClick("周期配送_我的宠物_我的周期配送操作",
                    "删除商品", "周期配送_我的宠物主页",
                    itemListEntity.getGid(), "", "");
            getMvpPresenter().httpdeliveryCancelData(context, cateId, petType, itemListEntity.getGid(), itemListEntity.getStatus() + "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Handles the empty-state button, back-to-top and checkout; every click is then passed to
        // the analytics helper.
        if (view.getId() == R.id.tv_no_content_button) {
            autoRefresh();
        } else if (view.getId() == R.id.topImage) {
            mRecyclerView.smoothScrollToPosition(0);
        } else if (view.getId() == R.id.goOrder) {
            RouteNavigator.open(context, "one_key_cycle", null);
            SensorsTracker.getInstance().trackClick("周期配送_我的宠物_我的周期配送操作",
                    "去结算", "周期配送_我的宠物主页", "", "", "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in contentView, so inflation, bus registration and the first load
        // happen once; later calls only detach it from an old parent, since a view can have just
        // one parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_subscribe_list_page, container, false);
            BusProvider.getInstance().register(this);   //注册消息事件
            initViews();
            setRefresh(true);                     //加载数据
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The entity is looked up by position in the presenter's model rather than in the
        // adapter's list.
        BasicEntity basicEntity = getMvpPresenter().getModel().getDataEntity(position);
        if (basicEntity != null) {
            switch (basicEntity.getItemType()) {
                // Type 1002 opens the one-key cycle checkout page, as the goOrder button does.
                case 1002:
                    RouteNavigator.open(context, "one_key_cycle", null);
                    SensorsTracker.getInstance().trackClick("周期配送_我的宠物_我的周期配送操作",
                            "去结算", "周期配送_我的宠物主页", "", "", "");
                    break;
                // Type 1005 opens the goods dialog in subscription mode for this goods id.
                case 1005:
                    MyCycleGoodsItemListEntity goodsData = (MyCycleGoodsItemListEntity) basicEntity;
                    if (goodsDetailsBottomDialog == null) {
                        goodsDetailsBottomDialog = new GoodsDetailsBottomDialog(getContext(),
                                new GoodsDetailsBottomDialog.BottomDialogListener() {
                                    @Override
                                    public void switchSpecifications(String imgSrc, String price) {
                                    }

                                    @Override
                                    public void notifyPeriodsInfo(int buySelectTimes, int subTimesIndex, int buyNumIndex) {
                                        // Each report overwrites the earlier choice, so only the
                                        // latest selection is sent.
                                        extendedParam.put("subtimes",String.valueOf(buySelectTimes));
                                        extendedParam.put("subcycle",String.valueOf(subTimesIndex));
                                        extendedParam.put("buynum",String.valueOf(buyNumIndex));
                                    }

                                    @Override
                                    public void notifyBuyNum(int buyNum, boolean reFreshView) {

                                    }

                                    @Override
                                    public void buttonEvent(BottomDialogButtonEntity bottomDialogButtonEntity) {
                                        // The cart request is sent only when extendedParam has
                                        // entries, that is, after notifyPeriodsInfo has run at
                                        // least once; each entry is copied into the button's
                                        // parameter JSON before sending.
                                        isLoadRefresh = true;
                                        JSONObject obj=  bottomDialogButtonEntity.getParamEqual();
                                        if(extendedParam!=null && !extendedParam.isEmpty()){
                                            Iterator iterator = extendedParam.entrySet().iterator();
                                            while (iterator.hasNext()){
                                                Map.Entry entry=(Map.Entry)iterator.next();
                                                obj.put(entry.getKey().toString(),entry.getValue());
                                            }
                                            getMvpPresenter().httpAddCar(context, obj.toJSONString(),extendedParam);
                                            SensorsTracker.getInstance().trackClick("周期配送_我的宠物_我的周期配送操作",
                                                    "加入购物车", "周期配送_我的宠物主页",
                                                    goodsData.getGid(), "", "");
                                        }
                                    }
                                });
                    }
                    // The dialog is shown and its data requested only when it is not already on
                    // screen.
                    if (!goodsDetailsBottomDialog.isShowing()) {
                        goodsDetailsBottomDialog.show();
                        // The goods id is inserted without quotes, so the JSON holds it as a raw
                        // value.
                        String jsonStr = "{\"gid\":" + goodsData.getGid()
                                + ",\"button_type\":\"subscribe\"," +
                                "\"buytype\":\"cart_subscription\"," +
                                "\"disable_buymode\":\"1\",\"renewsubscription\":\"1\"" +
                                "}";
                        goodsDetailsBottomDialog.httpInitData(jsonStr);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Type 1005 opens the goods detail page, type 1003 follows the pet entry's target when it
        // has one, and other types do nothing.
        BasicEntity basicEntity = getMvpPresenter().getModel().getDataEntity(position);
        if (basicEntity != null) {
            switch (basicEntity.getItemType()) {
                case 1005:                 //商品
                    MyCycleGoodsItemListEntity goodsData = (MyCycleGoodsItemListEntity) basicEntity;
                    RouteNavigator.open(context, "goods",
                            UrlParams.buildGoodsParams(goodsData.getGid(), 0, 0, ""));
                    SensorsTracker.getInstance().trackClick("周期配送_我的宠物_我的周期配送操作",
                            "商品详情页", "周期配送_我的宠物主页",
                            goodsData.getGid(), "", "");
                    break;
                case 1003:
                    MyCycleGoodsPetListEntity myCycleGoodsPetListEntity = (MyCycleGoodsPetListEntity) basicEntity;
                    EntityAdvInfo target = myCycleGoodsPetListEntity.getTarget();
                    if (target != null) {
                        target.Go(context);
                    }
                    break;
            }
        }
    }

    public void resolveData(List<BasicEntity> subscribeListModule) {
        // Fewer than three entities counts as no content: for example, a refresh returning two
        // entities moves pageNum from 1 to 0, shows the empty view, and still replaces the list
        // with those two.
        if (subscribeListModule == null
                || subscribeListModule.isEmpty()
                || subscribeListModule.size() < 3
        ) {
            if (isLoadRefresh) {
                pageNum--;
            }
            subscribeNoContent.setVisibility(View.VISIBLE);
        } else {
            subscribeNoContent.setVisibility(View.GONE);
        }
        // A refresh clears the old rows before the new page is added; a load-more keeps them.
        if (isLoadRefresh) {
            subscribePurchaseList.clear();
        }
        subscribePurchaseList.addAll(subscribeListModule);
        if (subscribeGoodsListAdapter == null) {
            subscribeGoodsListAdapter = new MyCycleListAdapter(getContext(), subscribePurchaseList);
            subscribeGoodsListAdapter.setOnItemChildClickListener(this);
            subscribeGoodsListAdapter.setOnItemClickListener(this);
            subscribeGoodsListAdapter.setiMyCycleDeliveryListView(this);
            mRecyclerView.setAdapter(subscribeGoodsListAdapter);
        } else {
            subscribeGoodsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resolveDialog() {
        // Dismisses the dialog and reloads the list only when the dialog is on screen.
        if (goodsDetailsBottomDialog != null && goodsDetailsBottomDialog.isShowing()) {
            goodsDetailsBottomDialog.dismiss();
            setRefresh(true);
        }
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setOnMyCycleDeliveryListener(OnMyCycleDeliveryListener onMyCycleDeliveryListener) {
        this.onMyCycleDeliveryListener = onMyCycleDeliveryListener;
    }

    public void setPetTypeChange(String petTypeChange) {
        this.petTypeChange = petTypeChange;
    }

    /**
     * 加载数据
     */
    @Override
    public void setRefresh(boolean refresh) {
        super.setRefresh(refresh);
        // The presenter is asked only while the fragment is marked visible; refresh true also
        // shows the loading text.
        if (getUserVisibleHint()) {
            if (refresh) {
                setLoading("请稍后 ....");
            }
            getMvpPresenter().httpRefreshListData(context, cateId, petType, petTypeChange, pageNum);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible after its views exist, the current page is
        // requested again.
        if (isViewInitiated && getUserVisibleHint()) {
            setRefresh(true);
        }
    }

    @Override
    public void showLoading() {
        // Shows the base class's default loading indicator.
        setLoading();
    }

}
