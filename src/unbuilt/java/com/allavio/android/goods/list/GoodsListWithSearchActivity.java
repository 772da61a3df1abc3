/*
 * Runs a goods list screen with a keyword search bar, sort tabs, quick-filter tabs, a side filter
 * drawer, pull-to-refresh with load-more, a cart badge and cart bar, a page indicator and a
 * fly-to-cart animation. The activity acts as the view for a presenter that owns the model and the
 * network calls. The presenter drives the screen by calling back into the handle* and notify*
 * methods, which read the model's params and lists and update widgets. The activity keeps only UI
 * state of its own: search mode, drawer open state, the fragment shown in the drawer, and the
 * first-page size and margin used for the bottom view. onCreate must let the presenter initialise
 * its data before the views are built, and the first list load waits for the first onResume.
 */
package com.allavio.android.goods.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.android.app.base.basic.BaseMvpActivitiy;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.app.base.utils.router.ActivityRouter;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.list.adapter.GoodsListRecyclerAdapterForGoods;
import com.allavio.android.goods.list.entity.EntityGoodsListCart;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.allavio.android.goods.list.entity_old.EntitySortRankInfoForGoods;
import com.allavio.android.goods.list.mvp.presenter.GoodsListPresenterForGoods;
import com.allavio.android.goods.list.mvp.view.IGoodsListViewForGoods;
import com.allavio.android.goods.list.popup.PopupGoodsListForGoods;
import com.allavio.android.goods.list.widget.GoodsListPaginationTextView;
import com.allavio.android.goods.list.widget.GoodsListScreenViewForGoods;
import com.allavio.android.goods.list.widget.GoodsListTabViewForGoods;
import com.allavio.android.goods.list.widget.GoodsLoadingView;
import com.allavio.android.goods.list.widget.ListNodataBottomViewForGoods;
import com.allavio.android.goods.list.widget.PopupGoodsListQuickFilterForGoods;
import com.allavio.android.goods.widget.GoodsListCartView;
import com.allavio.android.goods.widget.SearchLabelView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.menus.ListDrawerLayout;
import com.widget.library.recyclerview.WrapContentLinearLayoutManager;
import com.widget.library.widget.MyEditText;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen reachable through the router path above; it implements the presenter's view contract plus
 * the listeners for the drawer, sort tabs, quick-filter tabs and search labels, and routes most
 * user input straight to the presenter or its model.
 */
@Route(path = "coupon_goods_list_search_v4")
@Presenter(GoodsListPresenterForGoods.class)
public class GoodsListWithSearchActivity extends BaseMvpActivitiy<IGoodsListViewForGoods, GoodsListPresenterForGoods>
        implements DrawerLayout.DrawerListener, IGoodsListViewForGoods, GoodsListScreenViewForGoods.OnScreenChoosedListener,
        GoodsListTabViewForGoods.OnGoodsListTabSelectedListener, SearchLabelView.SearchLabelEvent {
    /**
     * True between onDrawerOpened and onDrawerClosed; back handling, setDrawerStatus and
     * clickFilterView read it to decide whether to open or close.
     */
    private boolean isDrawerExpan = false;
    /**
     * Cleared after the first onResume so the initial load runs once, not on every return to the
     * screen.
     */
    private boolean initRefresh = true;
    /**
     * Written only by switchMode; true while the text input bar replaces the label bar and top
     * view.
     */
    private boolean isSearch = false;

    /*-------------------------------------------------------------------*/
    private MyEditText mEtContent;
    /**
     * Text input bar shown in search mode; it holds mEtContent.
     */
    private LinearLayout mRealSearchView;
    /**
     * Label-style search bar container shown outside search mode and hidden while typing.
     */
    private View viewSearchLayout;
    /**
     * Shows the current keyword as labels; taps on it or its items come back through
     * onSearchBarOnclick and onItemOnclick.
     */
    private SearchLabelView mSearchView;
    /*-------------------------------------------------------------------*/
    private FrameLayout mTopView;
    /**
     * 综合、上新、价格
     */
    private GoodsListTabViewForGoods mGoodsListTabView;
    /**
     * 快速筛选TAB视图
     */
    private GoodsListScreenViewForGoods mGoodsListQuickTab;
    /**
     * 侧边栏视图
     */
    private ListDrawerLayout mDrawerLayout;
    /**
     * Drawer panel and also the container that switchFragment adds filter fragments into, since
     * both use the same layout id.
     */
    private FrameLayout mFilterFrameParent;
    /*-------------------------------------------------------------------*/
    /**
     * 主界面商品列表的父视图
     */
    private SmartRefreshLayout mRefreshView;
    /**
     * 主界面View对象
     */
    private LinearLayout goodsListLlMainInterface;
    /**
     * Vertical goods list; the scroll listener and the layout-manager position queries in
     * handlePageStatus and showAddCartAnim depend on its LinearLayoutManager.
     */
    private RecyclerView mGoodsListView;
    /**
     * 如果没有数据
     */
    private GoodsLoadingView mLLNoContentGroupView;
    /**
     * Side frame whose bottom margin handleBroadsideFrame moves between 20dp and 60dp depending on
     * the bottom view.
     */
    private LinearLayout llBroadsideFrame;
    /**
     * Built once over the model's own info list, so model changes show only after a notify or a
     * fresh setAdapter.
     */
    private GoodsListRecyclerAdapterForGoods recyclerAdapter;
    /**
     * 购物车按钮startView
     */
    private AppCompatImageView ivGoodsListCart;
    /*-------------------------------------------------------------------*/
    private AppCompatImageView ivBlankIcon;
    /**
     * Page indicator text shown once the user has scrolled past the first screenful.
     */
    private GoodsListPaginationTextView tvPagination;
    /**
     * Host layout for the temporary image used by the add-to-cart animation.
     */
    private FrameLayout flGoodsListMain;
    /**
     * Sort popup for tab 0; a new one is built on every tap of that tab.
     */
    private PopupGoodsListForGoods popupGoodsList;
    /**
     * Quick-filter popup; null until the first quick tab is chosen, then replaced on each choice
     * and kept after dismissal.
     */
    private PopupGoodsListQuickFilterForGoods mGoodsListQuickPop;
    /**
     * Cart count badge driven by notifyMainCartnumber.
     */
    private BGABadgeTextView bgaBadgeTextView;
    /**
     * Cart summary bar filled by notifyGoodsListCart and hidden in search mode.
     */
    private GoodsListCartView cartView;
    /**
     * Outer cart container whose visibility depends only on whether the model has an atid.
     */
    private View cartLayout;
    /**
     * Bottom view that handleWhat fills; noDataBottomHandle shows or hides it while scrolling.
     */
    private ListNodataBottomViewForGoods noDataBottomView;
    private View goTopLayout;

    /**
     * After a login the list reloads through autoRefresh so results reflect the logged-in state.
     */
    @Override
    public void LoginSucceed(String action, String msg) {
        super.LoginSucceed(action, msg);
        refreshGoodsListData();
    }

    /**
     * Order matters: the presenter's initData runs before initViews because initViews reads the
     * model's info list and params.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list_with_search_layout1_for_goods);
        setTitle(getPageName());
        setAcTitle(getPageName());
        // Registered for bus events here and unregistered in onDestroy.
        BusProvider.getInstance().register(this);
        //数据处理
        getMvpPresenter().initData(this);
        initViews();
    }

    /**
     * Handles a new launch that reuses this activity: it rewrites the search params from the
     * extras and reloads page one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Extend parameters may carry a JSON object; the keyword extra is plain text.
            final String epet_pams = intent.getStringExtra("GOODS_EXTEND_PAM");
            final String epet_keyword = intent.getStringExtra("GOODS_KEYWORD_NAME");
            if (!TextUtils.isEmpty(epet_pams)) {
                getMvpPresenter().getModel().getParams().setExtend_pam(epet_pams);
                // The keyword is taken from the extend parameter when it is a JSON object holding
                // search_keyword; other text or a missing key leaves the keyword as it is.
                try {
                    JsonObject asJsonObject = new JsonParser().parse(epet_pams).getAsJsonObject();
                    String value = asJsonObject.get("search_keyword").getAsString();
                    getMvpPresenter().getModel().getParams().setKey_word(value);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            // A direct keyword extra is applied after the one from the extend parameter, so it
            // wins when both are given.
            if (!TextUtils.isEmpty(epet_keyword)) {
                getMvpPresenter().getModel().getParams().setKey_word(epet_keyword);
            }
            //如果关键字不为空,则单独筛选掉 其他已经选中的conds
            if (!TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getKey_word())) {
                getMvpPresenter().getModel().clearSearchParamsNotKeyWords();
            }
            // Concatenation turns null into "null", so this is never empty and a reload runs on
            // every non-null intent.
            if (!TextUtils.isEmpty(epet_pams + epet_keyword)) {
                getMvpPresenter().httpInitData(true);
            }
        }
    }

    /**
     * Binds every widget and wires its listeners, mostly to the presenter; it must run after the
     * presenter has its model.
     */
    @Override
    public void initViews() {
        // Both back arrows go to onClick and from there to BackListener, so back leaves search
        // mode before it leaves the screen.
        final AppCompatImageView aivSearchViewBack = (AppCompatImageView) findViewById(R.id.aivSearchViewBack);
        final AppCompatImageView mIvSearchViewBack = (AppCompatImageView) findViewById(R.id.mIvSearchViewBack);

        aivSearchViewBack.setOnClickListener(this);
        mIvSearchViewBack.setOnClickListener(this);

        mEtContent = (MyEditText) findViewById(R.id.index_search_edit);
        mRealSearchView = (LinearLayout) findViewById(R.id.redlSearchBar);
        viewSearchLayout = findViewById(R.id.searchBar);
        mSearchView = (SearchLabelView) findViewById(R.id.slv_search_bar);
        // Label clicks come back to this activity through the SearchLabelEvent methods.
        mSearchView.setSearchLabelOnClick(this);
        mTopView = (FrameLayout) findViewById(R.id.flTopView);
        mGoodsListTabView = (GoodsListTabViewForGoods) findViewById(R.id.lyGoodsListTabView);
        // Sort tab taps arrive in GoodsListTabSelected.
        mGoodsListTabView.setOnTabSelectListener(this);
        mGoodsListQuickTab = (GoodsListScreenViewForGoods) findViewById(R.id.gltSelectView);
        // Quick-filter tab taps arrive in ScreenChoosed.
        mGoodsListQuickTab.setOnScreenChoosedListener(this);
        mDrawerLayout = (ListDrawerLayout) findViewById(R.id.dlGoodsListFilterGroup);
        // Drawer open and close callbacks keep isDrawerExpan and the filter fragment in step.
        mDrawerLayout.addDrawerListener(this);
        mFilterFrameParent = (FrameLayout) findViewById(R.id.flGoodsListFilterFrame);

        // Clicks on the drawer panel reach onClick, which has no branch for this id beyond the
        // base handling and tracking.
        mFilterFrameParent.setOnClickListener(this);

        mRefreshView = (SmartRefreshLayout) findViewById(R.id.sflGoodsListRefresh);
        // The presenter is registered both as the refresh listener and as the load-more listener
        // of the refresh layout.
        mRefreshView.setOnRefreshListener((OnRefreshListener) getMvpPresenter());
        mRefreshView.setOnLoadMoreListener((OnLoadMoreListener) getMvpPresenter());

        goodsListLlMainInterface = (LinearLayout) findViewById(R.id.goods_list_Ll_main_interface);
        mGoodsListView = (RecyclerView) findViewById(R.id.rcvGoodsListView);
        // The presenter's scroll listener watches list scrolling.
        mGoodsListView.addOnScrollListener(getMvpPresenter().onScrollListener);
        mGoodsListView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets the presenter as a collaborator and, below, as its item and search-key
        // click listener.
        recyclerAdapter = new GoodsListRecyclerAdapterForGoods(getMvpPresenter().getModel().getInfos(), getMvpPresenter());
        recyclerAdapter.setOnRecyclerViewItemClickListener(getMvpPresenter());
        recyclerAdapter.setSearchKeyClickListener(getMvpPresenter());
        mGoodsListView.setAdapter(recyclerAdapter);
        llBroadsideFrame = (LinearLayout) findViewById(R.id.ll_broadside_frame);

        ivGoodsListCart = (AppCompatImageView) findViewById(R.id.ivGoodsListGoCartView);
        ivGoodsListCart.setOnClickListener(this);

        // A tap on the label bar also reaches onClick with the base handling.
        mSearchView.setOnClickListener(this);
        ivBlankIcon = (AppCompatImageView) findViewById(R.id.iv_blank_icon);
        tvPagination = (GoodsListPaginationTextView) findViewById(R.id.tv_pagination);
        //无内容显示界面
        mLLNoContentGroupView = (GoodsLoadingView) findViewById(R.id.llGoodsListNoContentView);
        // Buttons in the empty or error view report to the presenter, for example to retry.
        mLLNoContentGroupView.setLoadingListener(getMvpPresenter());
        /*底部界面*/
        noDataBottomView = (ListNodataBottomViewForGoods) findViewById(R.id.llNoDataBottomView);
        // Actions in the bottom view are handled by the presenter.
        noDataBottomView.setOnNodataBottomListener(getMvpPresenter());
        flGoodsListMain = (FrameLayout) findViewById(R.id.fl_goods_list_main);
        bgaBadgeTextView = (BGABadgeTextView) findViewById(R.id.btv_goods_text);
        cartView = (GoodsListCartView) findViewById(R.id.cartView);
        cartLayout = findViewById(R.id.cartLayout);
        //回到顶部父视图
        goTopLayout = findViewById(R.id.goTopLayout);

        // The soft keyboard's search key runs the same path as the search button.
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchGoods();
                    // Returns false in both cases, leaving further handling of the action to the
                    // system.
                    return false;
                }
                return false;
            }
        });
        // Reports the starting keyword as the analytics page parameter before any data loads.
        upSensorsPagePam(getMvpPresenter().getModel().getParams().getKey_word());
        // Start in browse mode: search bar hidden, list and tabs visible.
        switchMode(false);
    }

    /**
     * Besides the one-time first load, each resume refreshes the badge and restores a parked
     * label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The first data load happens on the first resume rather than in onCreate, and only once.
        if (initRefresh) {
            getMvpPresenter().httpInitData(initRefresh);
            initRefresh = false;
        }
        // The badge is refreshed only when the cart icon is visible, so a hidden icon costs no
        // update.
        if (ivGoodsListCart.getVisibility() == View.VISIBLE) {
            notifyMainCartnumber();
        }
        //输入内容为空且存在暂存标签时,恢复该标签
        if (mSearchView != null && TextUtils.isEmpty(mSearchView.getSearchBarText()) && !TextUtils.isEmpty(mSearchView.getLastLabelTemp())) {
            mSearchView.clearAddLabelItem(mSearchView.getLastLabelTemp());
            mSearchView.clearLabelTemp();
        }
    }

    /**
     * Cart data is fetched again on every start, so it is current after returning from other
     * screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getMvpPresenter().httpInitCartData();
    }

    /**
     * autoRefresh shows the refresh header and fires the refresh listener, which is the presenter,
     * so the reload goes through the same path as a pull.
     */
    @Override
    public void refreshGoodsListData() {
        if (mRefreshView != null) {
            mRefreshView.autoRefresh();
        }
    }

    /**
     * Both finish calls are made because the view does not track whether a refresh or a load-more
     * is pending.
     */
    @Override
    public void onRefreshComplete() {
        if (mRefreshView != null) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }
    }

    /**
     * Back arrow handler: in search mode it only returns to the list; otherwise it uses the full
     * back order.
     */
    @Override
    public void BackListener(View pView) {
        if (isSearch) {
            switchMode(false);
        } else {
            onBackPressed();
        }
    }

    /**
     * Back order: leave search mode first, then close the filter drawer, and only then finish.
     */
    @Override
    public void onBackPressed() {
        // Back first leaves search mode, then closes the filter drawer, and only then finishes.
        if (isSearch) {
            switchMode(false);
        } else if (isDrawerExpan) {
            closeDrawer();
        } else {
            finish();
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, @FloatRange(from = 0, to = 1) float slideOffset) {

    }

    /**
     * Marks the drawer open, tells the presenter, then shows the filter fragment.
     */
    @Override
    @SensorsDataInstrumented
    public void onDrawerOpened(@NonNull View drawerView) {
        isDrawerExpan = true;
        getMvpPresenter().openDrawerView();
        // Opening the drawer always shows the normal filter fragment, not the brand one.
        switchFragment(1);
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }

    /**
     * Closing order: mark closed, tell the presenter, hide the keyboard, hide the fragment, then
     * reset the model's filter status.
     */
    @Override
    @SensorsDataInstrumented
    public void onDrawerClosed(@NonNull View drawerView) {
        isDrawerExpan = false;
        getMvpPresenter().closeDrawerView();
        hideInputWindow();
        if (mCurrentFragment != null) {
            // State-loss commit lets this run even if the drawer closes after state is saved.
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
            // Cleared so the next switchFragment shows a fragment even if it is the same one.
            mCurrentFragment = null;
        }
        // The model resets its filter status after every close.
        getMvpPresenter().getModel().reSetStatus();
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Toggles the drawer from the current flag; the flag itself changes only when the drawer
     * callbacks fire.
     */
    public void setDrawerStatus() {
        if (mFilterFrameParent != null) {
            if (isDrawerExpan) {
                mDrawerLayout.closeDrawer(mFilterFrameParent);
            } else {
                mDrawerLayout.openDrawer(mFilterFrameParent);
            }
        }
    }

    /**
     * Does nothing unless the drawer is marked open.
     */
    public void closeDrawer() {
        if (isDrawerExpan && mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFilterFrameParent);
        }
    }

    /**
     * The fragment now shown in the drawer, or null after the drawer closes.
     */
    private Fragment mCurrentFragment;

    // Fragment切换,2:Brand,其他:Normal
    public final void switchFragment(int showMode) {
        // Mode 2 picks the brand filter fragment from the presenter; any other value picks the
        // normal one.
        Fragment showFragment;
        if (showMode == 2) {
            showFragment = getMvpPresenter().getFilterFragmentBrand();
        } else {
            showFragment = getMvpPresenter().getFilterFragment();
        }
        // Asking for the fragment already shown does nothing, so no empty transaction is
        // committed.
        if (mCurrentFragment == showFragment) {
            return;
        }
        // One transaction hides the old fragment and adds or shows the new one, so they swap in a
        // single commit.
        final FragmentTransaction via = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            via.hide(mCurrentFragment);
        }
        // A fragment is added to the drawer container the first time it is shown and only shown
        // after that.
        if (!showFragment.isAdded()) {
            via.add(R.id.flGoodsListFilterFrame, showFragment).commitAllowingStateLoss();
        } else {
            via.show(showFragment).commitAllowingStateLoss();
        }
        // Recorded after the commit so the next call can hide it.
        mCurrentFragment = showFragment;
    }

    //搜索页面
    public static void goSearchForResult(Activity activity, String searchWord, String placeHolder) {
        // Builds the router params for the search screen; the flag tells it to return its result
        // to this list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWord", searchWord);
        params.put("callBackEnableForGoodsList", "true");
        if (!TextUtils.isEmpty(placeHolder)) {
            params.put("hint", placeHolder);
        }
        // Request code 1; the result comes back through onActivityResult to the presenter.
        ActivityRouter.startForResult(activity, "search", params, 1);
    }

    /**
     * Filter button handler; when the drawer is closed it loads the normal fragment first, then
     * toggles the drawer.
     */
    @Override
    public void clickFilterView() {
        // Ensures the normal filter fragment is in place before the drawer opens.
        if (!isDrawerExpan) {
            switchFragment(1);
        }
        setDrawerStatus();
    }

    /**
     * Sort tab handler; the model records the tapped index before any branch runs.
     */
    @Override
    public void GoodsListTabSelected(int index, AppCompatImageView img) {
        getMvpPresenter().getModel().setClickSortIndex(index);
        // Tab 0 opens a sort popup, tab 1 reloads directly, tab 2 toggles price ordering then
        // reloads.
        switch (index) {
            case 0:
                // The default sort list comes from the model; if the type is missing the tap does
                // nothing.
                EntitySortRankInfoForGoods sortRankInfo = getMvpPresenter().getModel().getSortRankByType("default");
                if (sortRankInfo != null) {
                    popupGoodsList = new PopupGoodsListForGoods(this, sortRankInfo.getList(), img);
                    popupGoodsList.setOnItemClickListener(clickListener);
                    popupGoodsList.show(mGoodsListTabView);
                }
                break;
            case 1:
                refreshGoodsListData();
                break;
            case 2:
                // Price ordering is looked up by type; if it is missing the tab does nothing and
                // nothing reloads.
                sortRankInfo = getMvpPresenter().getModel().getSortRankByType("price");
                if (sortRankInfo != null) {
                    sortRankInfo.setCheckPriceAuto();
                    // The tab views redraw from the updated model before the reload.
                    mGoodsListTabView.handleTabViews();
                    refreshGoodsListData();
                }
                break;
        }
    }

    /**
     * Item clicks from the tab 0 sort popup: dismiss it, store the chosen row, redraw the tabs,
     * reload.
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (popupGoodsList != null) {
                popupGoodsList.dismiss();
            }
            // The position is the row index in the popup list, stored as the chosen child of the
            // current sort tab.
            getMvpPresenter().getModel().setCheckedTabChild(position);
            mGoodsListTabView.handleTabViews();
            refreshGoodsListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    /**
     * The quick-filter bar hides entirely when the model has no quick selector; otherwise it
     * updates tab labels.
     */
    @Override
    public void handleQuickFilterView(int type) {
        if (getMvpPresenter().getModel().isHasQuickSelector()) {
            mGoodsListQuickTab.setVisibility(View.VISIBLE);
            // A valid index updates one quick-filter tab; -1 updates every tab by recursion; other
            // values do nothing.
            if (type >= 0 && type < mGoodsListQuickTab.getTabSize()) {
                // A tab with no filter data gets an empty label rather than keeping old text.
                final EntityGoodsListSelectorForGoods quickInfo = getMvpPresenter().getModel().getQuickInfoByIndex(type);
                if (quickInfo == null) {
                    mGoodsListQuickTab.setText("", type);
                } else {
                    mGoodsListQuickTab.setText(quickInfo.getDisplayName(), type);
                }
            } else if (type == -1) {
                for (int i = 0; i < mGoodsListQuickTab.getTabSize(); i++) {
                    handleQuickFilterView(i);
                }
            }
        } else {
            mGoodsListQuickTab.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws an open or closed quick popup after the presenter changes its data.
     */
    @Override
    public void handleQuickSelectPopWindow() {
        if (mGoodsListQuickPop != null) {
            mGoodsListQuickPop.notifyDataSetChanged();
        }
    }

    /**
     * Opens a fresh popup for the tapped quick tab; it does nothing when the model has no data for
     * that index.
     */
    @Override
    public void ScreenChoosed(int tabItemPosition) {
        EntityGoodsListSelectorForGoods quickSelectData = getMvpPresenter().getModel().getQuickInfoByIndex(tabItemPosition);
        if (quickSelectData != null) {
            // Brand filters show the hot-brand rows, others the ordinary rows.
            List<EntityGoodsListSelectorRowForGoods> popData = quickSelectData.isBrand() ? quickSelectData.getRows_brand_hot() : quickSelectData.getRows();
            // The underline stays on while the popup is open and is removed in
            // handleQuickSelectPopClosed.
            mGoodsListQuickTab.setBottomLineVisiable(View.VISIBLE);
            mGoodsListQuickPop = new PopupGoodsListQuickFilterForGoods(this, popData);
            mGoodsListQuickPop.setParentIndex(tabItemPosition);
            // The popup starts with the current total count; handleGoodsNum updates it while it is
            // showing.
            mGoodsListQuickPop.setGoodsCount(getMvpPresenter().getModel().getParams().getTotal_count());
            // Row picks in the popup go to the presenter.
            mGoodsListQuickPop.setOnQuickPopListener(getMvpPresenter());
            mGoodsListQuickPop.show(mGoodsListQuickTab);
        }
    }

    /**
     * Hides the underline, dismisses the popup if it is showing, and resets the tab bar's open
     * state.
     */
    @Override
    public void handleQuickSelectPopClosed() {
        mGoodsListQuickTab.setBottomLineVisiable(View.GONE);
        if (mGoodsListQuickPop != null && mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.dismiss();
        }
        if (mGoodsListQuickTab != null) {
            mGoodsListQuickTab.setClose();
        }
    }

    /**
     * Loading display comes from the base activity.
     */
    @Override
    public void showLoading() {
        setLoading();
    }

    /**
     * The base activity's Cancel hides the loading display.
     */
    @Override
    public void cancelLoading() {
        Cancel();
    }

    /**
     * A null query leaves the labels unchanged; with "a,,b" the split makes three parts, so an
     * empty middle label is added.
     */
    @Override
    public void handleSearchView(String query) {
        if (mSearchView != null) {
            // A comma-separated query becomes several labels: the first replaces existing labels,
            // the rest are appended, e.g. "a,b" gives labels a and b.
            if (query == null) {
                return;
            }
            if (query.contains(",")) {
                String[] queryArray = query.split(",");
                for (int i = 0; i < queryArray.length; i++) {
                    if (i == 0) {
                        mSearchView.clearAddLabelItem(queryArray[i]);
                    } else {
                        mSearchView.addLabelItem(queryArray[i]);
                    }
                }
            } else {
                mSearchView.clearAddLabelItem(query);
            }
        }
    }

    /**
     * First resets to the normal list layout, then at most one empty-state branch replaces it.
     */
    @Override
    public void handleNoContentStatus() {
        // The sort tabs stay visible in every empty state.
        mGoodsListTabView.setVisibility(View.VISIBLE);
        /*默认显示正常界面*/
        goodsListLlMainInterface.setVisibility(View.VISIBLE);
        mLLNoContentGroupView.setVisibility(View.GONE);
        // Checked in priority order: a server empty description means no match, then no data means
        // no network, then no items means failure; otherwise the normal list stays shown.
        if (!TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getEmpty_desc())) {
            //没有匹配数据
            //没有关联一直推荐数据
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_DATA);
            mLLNoContentGroupView.setRecommendWordsData(getMvpPresenter().getModel().getRecommendWords(), getMvpPresenter());
        } else if (!getMvpPresenter().getModel().isHasData()) {
            //没有网络
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_INTERNET);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
        } else if (!getMvpPresenter().getModel().isHasInfos()) {
            //其他原因,直接显示刷新按钮
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.FAILURE);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
        }
        // The loading text is set on every path, so the empty view's text follows the server
        // description even when that description is empty.
        mLLNoContentGroupView.setLoadingText(getMvpPresenter().getModel().getParams().getEmpty_desc());
    }

    /**
     * Redraws the sort tabs from the model's sort list.
     */
    @Override
    public void handleGoodsListTabView() {
        if (mGoodsListTabView != null) {
            mGoodsListTabView.setInfos(getMvpPresenter().getModel().getSortInfos());
        }
    }

    /**
     * Called after data arrives for a page; page 1 rebinds the adapter and later pages notify it.
     */
    @Override
    public void handleGoodsList(final int currentPage) {
        if (mGoodsListView != null && recyclerAdapter != null) {
            getMvpPresenter().getModel().getParams().getKey_word();
            // Updating the adapter while the RecyclerView computes layout is not allowed, so the
            // call retries every 100 ms until layout finishes.
            if (mGoodsListView.isComputingLayout()) {
                mGoodsListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleGoodsList(currentPage);
                    }
                }, 100);
            } else {
                // Page 1 resets the adapter so the list restarts from the top; later pages only
                // refresh the appended data.
                if (currentPage == 1) {
                    mGoodsListView.setAdapter(recyclerAdapter);
                } else {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The new total goes to both drawer fragments and to the quick popup only while it is showing,
     * so every count display matches.
     */
    @Override
    public void handleGoodsNum(int total_count) {
        if (getMvpPresenter().getFilterFragment() != null) {
            getMvpPresenter().getFilterFragment().setGoodsCount(total_count);
        }
        if (getMvpPresenter().getFilterFragmentBrand() != null) {
            getMvpPresenter().getFilterFragmentBrand().setGoodsCount(total_count);
        }
        if (mGoodsListQuickPop != null && mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.setGoodsCount(total_count);
        }
    }

    /**
     * The count comes from MainManager: 5 shows "5", 150 shows "99+", and 0 sets "0" and hides the
     * badge.
     */
    @Override
    public final void notifyMainCartnumber() {
        int totalnum = MainManager.getInstance().getCarNum();
        if (totalnum >= 1) {
            bgaBadgeTextView.setVisibility(View.VISIBLE);
            String totalnumTemp;
            // Badge text caps at "99+"; zero or negative counts hide the badge.
            if (totalnum > 99) {
                totalnumTemp = "99+";
            } else {
                totalnumTemp = totalnum + "";
            }
            bgaBadgeTextView.showTextBadge(totalnumTemp);
        } else {
            bgaBadgeTextView.showTextBadge("0");
            bgaBadgeTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The cart bar gets the new data first, then its visibility; the outer layout follows only the
     * model's atid.
     */
    @Override
    public void notifyGoodsListCart(EntityGoodsListCart data, boolean hideFlag) {
        if (cartView != null) {
            cartView.setData(data);
        }
        // When an atid is set the whole cart layout is hidden.
        if (!TextUtils.isEmpty(getMvpPresenter().getModel().getAtid())) {
            cartLayout.setVisibility(View.GONE);
        } else {
            cartLayout.setVisibility(View.VISIBLE);
        }
        //隐藏 直接退出
        if (hideFlag || data == null || !data.show()) {
            cartView.setVisibility(View.GONE);
            return;
        }
        cartView.setVisibility(View.VISIBLE);
    }

    /**
     * 神策统计打点
     */
    @Override
    public void upSensorsPagePam(String key_word) {
        // Passes the keyword to the base activity as the analytics page parameter.
        setPagePam(key_word);
    }

    /**
     * Also used as the screen title and the activity title in onCreate.
     */
    @Override
    public String getPageName() {
        return "商品列表页";
    }

    /**
     * With JSON it records both category levels and the current sort title; the keyword is written
     * even when the JSON is null, then a page view is reported.
     */
    @Override
    public void upSensorsPageTag(JSONObject json) {
        try {
            if (json != null) {
                String title = getMvpPresenter().getModel().getmCurrentSortModelTitle();
                getEpetPageTag().put("goods_first_category", json.optString("goods_first_category"));
                getEpetPageTag().put("goods_second_category", json.optString("goods_second_category"));
                getEpetPageTag().put("search_result_order", title);
            }
            getEpetPageTag().put("search_keywords", getMvpPresenter().getModel().getParams().getKey_word());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sharedAppViewScreen();
    }

    /**
     * Load-more is turned off when the presenter reports no further pages.
     */
    @Override
    public void handleLoadMore(boolean hasMore) {
        if (mRefreshView != null) {
            mRefreshView.setEnableLoadMore(hasMore);
        }
    }

    @Override
    public void handlePageNumber() {
    }

    /**
     * The presenter can ask for the next page without a pull; a disabled load-more means no
     * request.
     */
    @Override
    public void autoLoadMore() {
        // Triggers load more only when the refresh layout reports it may.
        if (mRefreshView.isEnableLoadMore()) {
            mRefreshView.autoLoadMore();
        }

    }

    /**
     * Removes the advertising template entries from the adapter.
     */
    @Override
    public void cancelAdvertisingTemplate() {
        if (recyclerAdapter != null) {
            recyclerAdapter.clearAdvertisingTemplate();
        }
    }

    /**
     * Redraws the list from the shared model list.
     */
    @Override
    public void refreshRecyclerViewAdapter() {
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Called while scrolling; it updates the page indicator and then the bottom view from the
     * visible range.
     */
    @Override
    public void handlePageStatus(boolean visible) {
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // Pagination indicator shows only once the first visible index exceeds the visible
            // span, i.e. the list has scrolled more than one screenful down; near the top it stays
            // hidden.
            if (firstVisibleItemPosition > lastVisibleItemPosition - firstVisibleItemPosition) {
                if (visible) {
                    ivBlankIcon.setVisibility(View.VISIBLE);
                    tvPagination.setVisibility(View.VISIBLE);
                    // 每页20条
                    int pageNum = firstVisibleItemPosition / 20 + 1;
                    // Text is rewritten only when the page or total changed, so scrolling within
                    // one page does not redraw it.
                    if (tvPagination != null && !tvPagination.compareTempData(pageNum, getMvpPresenter().getModel().getParams().getTotal_page())) {
                        tvPagination.setPageNum(pageNum, getMvpPresenter().getModel().getParams().getTotal_page());
                    }
                    LogUtils.log("-------aaaaa   " + getMvpPresenter().getModel().getParams().getCurrentPage() + " " + pageNum + " " + firstVisibleItemPosition);
                } else {
                    LogUtils.log("-------2");
                    ivBlankIcon.setVisibility(View.GONE);
                    tvPagination.setVisibility(View.GONE);
                }
            } else {
                ivBlankIcon.setVisibility(View.GONE);
                tvPagination.setVisibility(View.GONE);
            }
            // The bottom view is updated on every call, whether or not the indicator changed.
            noDataBottomHandle(lastVisibleItemPosition);

        }
    }

    /**
     * Item count of the first page, stored by noDataBottomHandle and used as the page size on
     * later pages.
     */
    private int limit;

    /**
     * Shows the bottom view on page 1; on later pages it hides or shows it depending on whether
     * the user has scrolled past the first page.
     */
    private void noDataBottomHandle(int lastVisibleItemPosition) {
        // Nothing to do until the bottom view has data and the list has laid out at least one
        // child.
        if (!noDataBottomView.exist || mGoodsListView == null || mGoodsListView.getChildCount() <= 0) {
            return;
        }
        try {
            if (getMvpPresenter() == null || getMvpPresenter().getModel() == null || getMvpPresenter().getModel().getParams() == null) {
                return;
            }
            // The page number comes from the model params, so it reflects the last page loaded,
            // not the page on screen.
            int currentPage = getMvpPresenter().getModel().getParams().getCurrentPage();
            List<BasicTemplateEntity> infos = getMvpPresenter().getModel().getInfos();
            if (infos == null || infos.isEmpty()) {
                return;
            }
            if (currentPage == 1) {
                // Records the first page's size as the threshold used on later pages.
                limit = infos.size();
                if (noDataBottomView.getVisibility() == View.GONE) {
                    noDataBottomView.setVisibility(View.VISIBLE);
                }
            } else {
                //非第一页
                int temps = lastVisibleItemPosition / limit;
                // Once the last visible index reaches the page-1 item count (e.g. limit 20, index
                // 25 gives 1), the user is past the first page, so the bottom view hides and the
                // side frame drops to the 20dp margin.
                if (temps > 0) {
                    if (noDataBottomView.getVisibility() == View.VISIBLE) {
                        noDataBottomView.setVisibility(View.GONE);
                    }
                    handleBroadsideFrame(20);
                } else {
                    if (noDataBottomView.getVisibility() == View.GONE) {
                        noDataBottomView.setVisibility(View.VISIBLE);
                    }
                    handleBroadsideFrame(60);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last bottom margin applied to the side frame, in dp; it starts at 20 so redundant relayouts
     * are skipped.
     */
    private int marginBottomTemp = 20;

    @Override
    public void handleTopView() {
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    /**
     * A non-empty array gets the 60dp margin so the side frame clears the bottom view; an empty or
     * null array gets 20dp.
     */
    @Override
    public void handleWhat(JSONArray array) {
        if (noDataBottomView == null) {
            return;
        }
        if (array != null && array.length() > 0) {
            handleBroadsideFrame(60);
        } else {
            handleBroadsideFrame(20);
        }
        noDataBottomView.setData(array);
    }

    /**
     * The base click handling runs first, then this dispatches by view id, and the click is
     * tracked after any branch.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        final int viewID = view.getId();
        if (viewID == R.id.ivGoodsListGoCartView) {
            // The cart jump carries the site value from the list params.
            ManagerRoute.jump(this, "cart", "", getMvpPresenter().getModel().getParams().getEpet_site());
        } else if (viewID == R.id.ivGoodsListGoTop) {
            if (mGoodsListView != null) {
                // Go-top scrolls smoothly back to the first item.
                mGoodsListView.smoothScrollToPosition(0);
            }
        } else if (viewID == R.id.aivSearchViewBack || viewID == R.id.mIvSearchViewBack) {// 搜索返回
            BackListener(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Results, including the search screen's result for request code 1, go to the presenter after
     * the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMvpPresenter().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any first response ends the loading display.
     */
    @Override
    public void resultFirst(int code, Object... tag) {
        super.resultFirst(code, tag);
        cancelLoading();
    }

    /**
     * After a successful add-to-cart response the badge is refreshed and the model fetches the
     * cart data again.
     */
    @Override
    public void ResultSucceed(JSONObject result, int code, Object... tag) {
        super.ResultSucceed(result, code, tag);
        if (code == HTTP_ADDCART_CODE) {
            int totalnum = result.optInt("totalnum");
            notifyMainCartnumber();
            getMvpPresenter().getModel().httpInitCartDataSearch();
        }
    }

    /**
     * Finds the row for the item the presenter says was just added and starts the flying image
     * from its photo.
     */
    public void showAddCartAnim() {
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // Converts the adapter position into a child index of the RecyclerView, which holds
            // only the visible rows; a row scrolled off screen yields a null or out-of-range child
            // and the animation is skipped.
            int realPosition = getMvpPresenter().getCurrentAddcartPosition() - firstVisibleItemPosition;
            // Assumes each row's root view is a LinearLayout; any other root type fails this cast.
            LinearLayout childView = (LinearLayout) mGoodsListView.getChildAt(realPosition);
            if (childView == null) {
                return;
            }
            // A row without the photo view skips the animation.
            ImageView imgGoods = (ImageView) childView.findViewById(R.id.ivGoodsListItemPhoto);
            if (imgGoods == null) {
                return;
            }
            addGoodToCar(imgGoods);
        }
    }


    /**
     * Rebuilt for every animation in addGoodToCar; the update listener reads these fields, not
     * locals.
     */
    private Path path;
    private PathMeasure mPathMeasure;

    /**
     * 贝塞尔曲线中间过程的点的坐标
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * Copies the photo into a 100-pixel square, adds it to the main frame, and moves it along a
     * quadratic curve to the cart icon over one second.
     */
    private void addGoodToCar(final ImageView imgGoods) {
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(imgGoods.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        // The copy sits at the frame's top-left, so the translation values below place its
        // top-left corner on the curve.
        flGoodsListMain.addView(goods, params);

        int[] mainFrameLocation = new int[2];
        // Window positions of the frame, photo and cart icon are read so they can be turned into
        // frame-relative points.
        flGoodsListMain.getLocationInWindow(mainFrameLocation);

        int[] startLocation = new int[2];
        imgGoods.getLocationInWindow(startLocation);

        int[] endLocation = new int[2];
        ivGoodsListCart.getLocationInWindow(endLocation);

        // All coordinates are taken relative to flGoodsListMain because the flying image is added
        // to it and positioned with translation; start is the photo's centre.
        float startX = startLocation[0] - mainFrameLocation[0] + imgGoods.getWidth() / 2.0F;
        float startY = startLocation[1] - mainFrameLocation[1] + imgGoods.getHeight() / 2.0F;
        // End point is one fifth across the cart icon at its top edge.
        float endX = endLocation[0] - mainFrameLocation[0] + ivGoodsListCart.getWidth() / 5.0F;
        float endY = endLocation[1] - mainFrameLocation[1];
        path = new Path();
        path.moveTo(startX, startY);
        // Example: start (100, 500), end (300, 900) gives middle x 200 and control point (200,
        // 500).
        float middleX = (startX + endX) / 2;
        // 确定拐点坐标
        float controllerX = middleX;
        // Control point sits at the horizontal midpoint but at the start height, so the image
        // first moves sideways and then curves down or up into the cart.
        float controllerY = startY;
        path.quadTo(controllerX, controllerY, endX, endY);
        // PathMeasure gives the curve length and turns a distance along it into a point.
        mPathMeasure = new PathMeasure(path, false);
        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // One second over the whole length, with the linear interpolator below for constant speed.
        valueAnimator.setDuration(1000);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值，
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength)，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary image is removed only on end; it is added fresh for each
                // add-to-cart, so each run cleans up its own copy.
                flGoodsListMain.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Animation starts at once; nothing waits for it to end.
        valueAnimator.start();
    }

    /**
     * Unregisters from the bus as onCreate registered, and clears the analytics source.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        AnalyticsManager.getInstance().setSource("");
    }

    /**
     * Stores the tapped label's text as the model keyword and opens search mode.
     */
    @Override
    public void onItemOnclick(String str) {
        getMvpPresenter().getModel().setKey_word(str);
        switchMode(true);
    }

    /**
     * A tap on the label bar opens search mode with the current keyword filled in.
     */
    @Override
    public void onSearchBarOnclick() {
        switchMode(true);
    }

    /**
     * The view argument is not used; it runs the same search as the keyboard action.
     */
    public void search(View view) {
        searchGoods();
    }

    /**
     * Order: save the trimmed input as the keyword, reload page one, then leave search mode; empty
     * input still reloads with an empty keyword.
     */
    public void searchGoods() {
        getMvpPresenter().getModel().getParams().setKey_word(mEtContent.getText().toString().trim());
        getMvpPresenter().httpInitData(true);
        switchMode(false);
    }

    /**
     * Swaps between the text input bar and the label bar, top view and cart bar, and shows or
     * hides the keyboard.
     */
    private void switchMode(boolean isSearch) {
        this.isSearch = isSearch;
        if (isSearch) {
            // The input starts from the params keyword so the user edits the current search.
            String keyword = getMvpPresenter().getModel().getParams().getKey_word();
            mEtContent.setText(keyword);
            // Puts the cursor after the keyword so typing continues at the end.
            if (keyword != null) {
                mEtContent.setSelection(keyword.length());
            } else {
                mEtContent.setSelection(0);
            }
            mEtContent.setFocusable(true);
            mEtContent.setFocusableInTouchMode(true);
            mEtContent.requestFocus();
            // Focus is requested before showSoftInput so the keyboard attaches to the input.
            InputMethodManager inputManager = (InputMethodManager) mEtContent.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEtContent, 0);
        } else {
            hideInputWindow();
            // Leaving search mode clears the input, so it starts fresh on the next entry.
            mEtContent.setText("");
        }
        // The label bar and top view are hidden only while searching.
        viewSearchLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        // The cart bar is toggled only if it was visible, so a cart hidden by notifyGoodsListCart
        // is not shown by leaving search mode.
        if (cartView.getVisibility() == View.VISIBLE) {
            cartView.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        }
        mTopView.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        mRealSearchView.setVisibility(isSearch ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the side frame's bottom margin in dp, e.g. 20 while past the first page and 60 while
     * the bottom view is shown.
     */
    private void handleBroadsideFrame(int marginBottom) {
        // Skips relayout when the margin is unchanged; the field starts at 20 so a first call with
        // 20 does nothing.
        if (marginBottomTemp == marginBottom) {
            return;
        }
        marginBottomTemp = marginBottom;
        if (llBroadsideFrame != null) {
            // The cast relies on the side frame's parent being a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llBroadsideFrame.getLayoutParams();
            // Margin is given in dp and converted to pixels, e.g. 60 becomes 180px at density 3.
            params.bottomMargin = DensityUtils.dip2px(mContext, marginBottom);
            llBroadsideFrame.setLayoutParams(params);
        }
    }

    /**
     * True until the first sharedAppViewScreen call.
     */
    private boolean isFirst = true;

    /**
     * 首次调用时跳过
     */
    @Override
    public void sharedAppViewScreen() {
        // The first page-view report is skipped; every later call reports.
        if (!isFirst) {
            super.sharedAppViewScreen();
        }
        // Cleared whether or not a report was sent, so only the first call is skipped.
        isFirst = false;
    }
}
