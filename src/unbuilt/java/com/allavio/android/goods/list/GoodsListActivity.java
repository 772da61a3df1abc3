/*
 * Drives the product list screen through an MVP presenter. The activity builds the views and hands
 * the presenter to them as listener for refresh, load-more, scrolling, item clicks, the
 * empty-state view and the quick-filter popup; the view-interface overrides then redraw tabs,
 * quick filters, list pages, empty states, the cart strip and the badge from the presenter's
 * model. Sort tabs, the quick-filter popup and the filter drawer all write a choice into the model
 * and then call refreshGoodsListData, which starts the pull-to-refresh. isDrawerExpan mirrors the
 * drawer, and mCurrentFragment tracks which filter fragment is shown in the drawer frame. A
 * successful add-to-cart response updates the badge and flies a copy of the product photo to the
 * cart icon.
 */
package com.allavio.android.goods.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
@Route(path = "goods_list_v4")
@Presenter(GoodsListPresenterForGoods.class)
public class GoodsListActivity
        extends BaseMvpActivitiy<IGoodsListViewForGoods, GoodsListPresenterForGoods>
        implements DrawerLayout.DrawerListener,
        IGoodsListViewForGoods,
        GoodsListScreenViewForGoods.OnScreenChoosedListener,
        GoodsListTabViewForGoods.OnGoodsListTabSelectedListener, SearchLabelView.SearchLabelEvent {

    /***
     * 筛选器主Layout
     */
    private ListDrawerLayout mDrawerLayout;
    /***
     * Tab控件
     */
    private GoodsListTabViewForGoods mGoodsListTabView;
    /***
     * 快捷筛选组Layout
     */
    private GoodsListScreenViewForGoods mGoodsListQuickTab;
    /***
     * 商品列表快速筛选Popupwindow对象
     */
    private PopupGoodsListQuickFilterForGoods mGoodsListQuickPop;
    /***
     * 筛选器抽屉查看状态
     */
    private boolean isDrawerExpan = false;
    /***
     * 筛选器上层Frame，用于筛选器主内容发生显示或View间切换(品牌和分类)
     */
    private FrameLayout mFilterFrameParent;
    /***
     * 商品列表下拉刷新
     */
    private SmartRefreshLayout mRefreshView;
    /***
     * 商品列表视图
     */
    private RecyclerView mGoodsListView;
    /***
     * 顶部搜索栏
     */
    private View viewSearchLayout;
    /***
     * 搜索控件布局
     */
    private SearchLabelView mSearchView;
    /***
     * 无内容提示的Layout
     */
    private GoodsLoadingView mLLNoContentGroupView;
    /***
     * 商品列表Adapter
     */
    private GoodsListRecyclerAdapterForGoods recyclerAdapter;
    /***
     * Fragment记录最后一次显示
     */
    private Fragment mCurrentFragment;
    /***
     * 排序规则
     */
    private PopupGoodsListForGoods popupGoodsList;
    /***
     * 排序规则子项选择监听器
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        // Dismisses the sort popup, then stores the tapped row index as the checked sort child. It
        // redraws the tab bar so the tab shows that choice, and only then refreshes, so both the
        // tab and the new load see the same selection.
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (popupGoodsList != null) {
                popupGoodsList.dismiss();
            }
            //设置选中的内容
            getMvpPresenter().getModel().setCheckedTabChild(position);
            //刷新Popup Tab
            mGoodsListTabView.handleTabViews();
            //刷新数据
            refreshGoodsListData();
            // Reports the item click to the Sensors analytics SDK after the screen's own handling
            // is done.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };
    /***
     * 商品列表主Layout
     */
    private LinearLayout goodsListLlMainInterface;
    /***
     * 购物车AnimImageView
     */
    private AppCompatImageView ivGoodsListCart;
    /***
     * 回到顶部AnimImageView
     */
    private AppCompatImageView ivGoodsListGoTop;
    /**
     * Shown in place of the go-to-top button while the page indicator is visible during scrolling;
     * handlePageStatus switches the two.
     */
    private AppCompatImageView ivBlankIcon;
    /***
     * 右下角购物车数量
     */
    private BGABadgeTextView bgaBadgeTextView;
    /**
     * Reusable two-element buffer that PathMeasure.getPosTan fills with the x and y of the flying
     * image on each frame; every running cart animation writes into this same array.
     */
    private float[] mCurrentPosition = new float[2];
    /***
     * 购物车添加显示
     */
    private FrameLayout flGoodsListMain;
    /**
     * Cart summary strip filled by notifyGoodsListCart, which also sets cartLayout and hides
     * loadView once cart data has arrived.
     */
    private GoodsListCartView cartView;
    private View cartLayout;
    private View goTopLayout;
    private ImageView loadView;
    /**
     * 第一页的商品条数
     */
    private int limit;
    /****
     * 推荐的底部View
     */
    private ListNodataBottomViewForGoods noDataBottomView;

    /**
     * Last bottom margin in dp applied to the side button frame. Starting at 20 means
     * handleBroadsideFrame(20) does nothing until some other height has been set.
     */
    private int marginBottomTemp = 20;

    /**
     * True only until the first onResume, which runs the initial data load exactly once; later
     * resumes skip that load.
     */
    private boolean initRefresh = true;

    /**
     * Page indicator shown while scrolling deep into the list; handlePageStatus rewrites its text
     * only when the page changes.
     */
    private GoodsListPaginationTextView tvPagination;
    /**
     * Side frame whose bottom margin handleBroadsideFrame moves between 20 and 60 dp depending on
     * the recommendation footer.
     */
    private LinearLayout llBroadsideFrame;

    /***
     * 登录成功
     *
     * @param entityId 登录用户的Id
     * @param token    登录后产生的Token
     */
    @Override
    public void LoginSucceed(String entityId, String token) {
        // After the base class has handled the login, the list reloads through the same
        // pull-to-refresh path that the tabs and filters use.
        super.LoginSucceed(entityId, token);
        refreshGoodsListData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before initViews because initViews builds the adapter on the model's list
        // and sends the model's keyword to analytics. The bus registration made here is undone in
        // onDestroy.
        super.onCreate(savedInstanceState);
        //设置页面的layout文件==============================================================
        setContentView(R.layout.activity_goods_list_layout1_for_goods);
        //顶部导航标题文本信息设置===========================
        setTitle(getPageName());
        setAcTitle(getPageName());
        BusProvider.getInstance().register(this);
        //初始化部分传递过来的数据
        getMvpPresenter().initData(this);
        //初始化相关view===================================================================
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch with new search input. Nothing is reloaded unless at least one of the two
        // extras is non-empty.
        if (intent != null) {
            //首先判断有没有extendPam
            String extendPam = intent.getStringExtra("GOODS_EXTEND_PAM");
            //查看有没有KEY_WORD
            String keyword = intent.getStringExtra("GOODS_KEYWORD_NAME");
            //重新请求数据
            if (!TextUtils.isEmpty(extendPam)) {
                // extendPam is expected to be a JSON object containing a search_keyword string.
                // Otherwise the keyword from it is ignored. A keyword passed separately overrides
                // this value below.
                getMvpPresenter().getModel().getParams().setExtend_pam(extendPam);
                // Any runtime error while parsing is printed and leaves the previous keyword in
                // place: malformed JSON, a value that is not an object, or a missing
                // search_keyword, where get returns null and getAsString throws. The extend_pam
                // string has already been stored by then. Example: {"search_keyword":"cat"} sets
                // the keyword to cat.
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject paramsJson = parser.parse(extendPam).getAsJsonObject();
                    String key = paramsJson.get("search_keyword").getAsString();
                    getMvpPresenter().getModel().getParams().setKey_word(key);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            }
            if (!TextUtils.isEmpty(keyword)) {
                getMvpPresenter().getModel().getParams().setKey_word(keyword);
            }

            // Runs only when new input arrived and the stored keyword is non-empty, whether that
            // keyword came from extendPam, from the separate extra, or from an earlier search.
            if ((!TextUtils.isEmpty(extendPam) || !TextUtils.isEmpty(keyword))
                    && !TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getKey_word())) {
                getMvpPresenter().getModel().clearSearchParamsNotKeyWords();
            }
            if (!TextUtils.isEmpty(extendPam) || !TextUtils.isEmpty(keyword)) {
                // Passes the same true flag that the first onResume passes, which restarts the
                // load for the new search.
                getMvpPresenter().httpInitData(true);
            }
        }
    }

    /***
     * 初始化当前View信息
     */
    @Override
    public void initViews() {
        //搜索回退按钮
        ((AppCompatImageView) findViewById(R.id.aivSearchViewBack)).setOnClickListener(this);
        //搜索栏主布局

        viewSearchLayout = findViewById(R.id.searchBar);
        //搜索文本框
        mSearchView = (SearchLabelView) findViewById(R.id.slv_search_bar);
        // The search bar calls back into onItemOnclick, onSearchBarOnclick and
        // onLabelItemChangeCallBack on this activity.
        mSearchView.setSearchLabelOnClick(this);
        //tab view
        mGoodsListTabView = (GoodsListTabViewForGoods) findViewById(R.id.lyGoodsListTabView);
        //设置监听
        mGoodsListTabView.setOnTabSelectListener(this);
        //快捷选择view
        mGoodsListQuickTab = (GoodsListScreenViewForGoods) findViewById(R.id.gltSelectView);
        //设置监听
        mGoodsListQuickTab.setOnScreenChoosedListener(this);
        //抽屉父布局
        mDrawerLayout = (ListDrawerLayout) findViewById(R.id.dlGoodsListFilterGroup);
        // The drawer callbacks keep isDrawerExpan in step with the drawer, including swipes that
        // never go through setDrawerStatus.
        mDrawerLayout.addDrawerListener(this);
        //筛选器Fragment放置的Frame
        mFilterFrameParent = (FrameLayout) findViewById(R.id.flGoodsListFilterFrame);
        mFilterFrameParent.setOnClickListener(this);
        // SmartRefreshLayout组
        mRefreshView = (SmartRefreshLayout) findViewById(R.id.sflGoodsListRefresh);
        // The presenter is cast to both refresh listener types, so it must implement
        // OnRefreshListener and OnLoadMoreListener, or these casts throw ClassCastException.
        mRefreshView.setOnRefreshListener((OnRefreshListener) getMvpPresenter());
        mRefreshView.setOnLoadMoreListener((OnLoadMoreListener) getMvpPresenter());
        //商品列表主界面布局
        goodsListLlMainInterface = (LinearLayout) findViewById(R.id.goods_list_Ll_main_interface);
        //商品列表View
        mGoodsListView = (RecyclerView) findViewById(R.id.rcvGoodsListView);
        // handlePageStatus, handleTopView and showAddCartAnim read the visible range only when the
        // layout manager is a LinearLayoutManager, which the manager set next must be.
        mGoodsListView.addOnScrollListener(getMvpPresenter().onScrollListener);
        //设置线性显示
        mGoodsListView.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        //设置Adapter
        recyclerAdapter = new GoodsListRecyclerAdapterForGoods(getMvpPresenter().getModel().getInfos(), getMvpPresenter());
        // The adapter is built on the model's getInfos list and reports item clicks and search-key
        // clicks to the presenter.
        recyclerAdapter.setOnRecyclerViewItemClickListener(getMvpPresenter());
        recyclerAdapter.setSearchKeyClickListener(getMvpPresenter());
        mGoodsListView.setAdapter(recyclerAdapter);

        //侧边Frame组
        llBroadsideFrame = (LinearLayout) findViewById(R.id.ll_broadside_frame);
        //购物车图标
        ivGoodsListCart = (AppCompatImageView) findViewById(R.id.ivGoodsListGoCartView);
        ivGoodsListCart.setOnClickListener(this);
        //回到顶部图标
        ivGoodsListGoTop = (AppCompatImageView) findViewById(R.id.ivGoodsListGoTop);
        ivGoodsListGoTop.setOnClickListener(this);

        mSearchView.setOnClickListener(this);

        //空白区域
        ivBlankIcon=(AppCompatImageView)findViewById(R.id.iv_blank_icon);
        //分页
        tvPagination = (GoodsListPaginationTextView) findViewById(R.id.tv_pagination);
        //无网络和没数据的页面
        mLLNoContentGroupView = (GoodsLoadingView) findViewById(R.id.llGoodsListNoContentView);
        // The retry and recommendation actions of the empty-state view and of the no-data footer
        // both go to the presenter.
        mLLNoContentGroupView.setLoadingListener(getMvpPresenter());
        //无数据底部的推荐页面
        noDataBottomView = (ListNodataBottomViewForGoods) findViewById(R.id.llNoDataBottomView);
        noDataBottomView.setOnNodataBottomListener(getMvpPresenter());
        //主要区域id
        flGoodsListMain = (FrameLayout) findViewById(R.id.fl_goods_list_main);
        //购物车数量
        bgaBadgeTextView = (BGABadgeTextView) findViewById(R.id.btv_goods_text);
        //购物车 (加车)
        this.cartView = (GoodsListCartView) findViewById(R.id.cartView);
        this.cartLayout = findViewById(R.id.cartLayout);
        this.goTopLayout = findViewById(R.id.goTopLayout);
        this.loadView = (ImageView) findViewById(R.id.loadView);

        // Sends the keyword known at creation as the analytics page parameter.
        upSensorsPagePam(getMvpPresenter().getModel().getParams().getKey_word());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initRefresh is still true here, httpInitData receives true. The flag is then
        // cleared so resuming from other screens does not reload the list.
        if (initRefresh) {
            getMvpPresenter().httpInitData(initRefresh);
            initRefresh = false;
        }
        // The badge is refreshed only while the cart button is visible.
        if (ivGoodsListCart.getVisibility() == View.VISIBLE) {
            notifyMainCartnumber();
        }
        // When the search box text is empty but a temporary label is held, that label is put back
        // as the only label and the temporary value is cleared.
        if(mSearchView!=null){
            if(TextUtils.isEmpty(mSearchView.getSearchBarText())){
                if(!TextUtils.isEmpty(mSearchView.getLastLabelTemp())){
                    mSearchView.clearAddLabelItem(mSearchView.getLastLabelTemp());
                    mSearchView.clearLabelTemp();
                }

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cart data is requested on every start, including coming back from the cart page, so the
        // cart strip is reloaded each time the screen becomes visible.
        getMvpPresenter().httpInitCartData();
    }

    @Override
    public void BackListener(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it. The close is reported through onDrawerClosed,
        // which clears isDrawerExpan, so a second back press finishes the activity.
        if (isDrawerExpan) {
            //关闭侧拉抽屉
            closeDrawer();
        } else {
            finish();
        }
    }

    /***
     * 加载完成处理
     */
    @Override
    public void onRefreshComplete() {
        // Ends both the pull-to-refresh and the load-more indicators at once, whichever of the two
        // started the request.
        if (mRefreshView != null) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onDrawerOpened(View view) {
        // This also fires when the user swipes the drawer open, so the category fragment is
        // switched in here as well as in clickFilterView.
        isDrawerExpan = true;
        getMvpPresenter().openDrawerView();
        switchFragment(1);
        SensorsDataAutoTrackHelper.trackDrawerOpened(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onDrawerClosed(View view) {
        // Hides the shown filter fragment and clears mCurrentFragment, so the next switchFragment
        // always runs its transaction. commitAllowingStateLoss lets this run even after the
        // activity state has been saved. The model's pending selection is reset last.
        isDrawerExpan = false;
        getMvpPresenter().closeDrawerView();
        hideInputWindow();
        if (mCurrentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
            mCurrentFragment = null;
        }
        //清除选中数据
        getMvpPresenter().getModel().reSetStatus();
        SensorsDataAutoTrackHelper.trackDrawerClosed(view);
    }

    @Override
    public void onDrawerSlide(View view, float v) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /***
     * 切换抽屉状态
     */
    public void setDrawerStatus() {
        // Toggles by the tracked flag rather than by asking the drawer. It does nothing before
        // initViews has set mFilterFrameParent.
        if (mFilterFrameParent != null) {
            if (isDrawerExpan) {
                mDrawerLayout.closeDrawer(mFilterFrameParent);
            } else {
                mDrawerLayout.openDrawer(mFilterFrameParent);
            }
        }
    }

    /***
     * 抽屉是否打开，如果已经打开则关闭。
     */
    public void closeDrawer() {
        if (isDrawerExpan && mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFilterFrameParent);
        }
    }


    /***
     * 根据位置设置显示Fragment
     *
     * @param position ==> 2, 品牌; 其它, 分类
     */
    public final void switchFragment(int position) {
        //根据参数显示分类或者品牌
        Fragment mNewFragment = (position == 2 ? this.getMvpPresenter().getFilterFragmentBrand() : this.getMvpPresenter().getFilterFragment());
        // At most one of the two fragments is visible: the old one is hidden, and the new one is
        // added to the drawer frame the first time and only shown after that. The presenter must
        // return a non-null fragment, since isAdded is called on it. Example: switchFragment(2)
        // after switchFragment(1) hides the category fragment and adds the brand fragment.
        if (mCurrentFragment != mNewFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            if (!mNewFragment.isAdded()) {
                transaction.add(R.id.flGoodsListFilterFrame, mNewFragment).commitAllowingStateLoss();
            } else {
                transaction.show(mNewFragment).commitAllowingStateLoss();
            }
            mCurrentFragment = mNewFragment;
        }
    }

    /****
     * 跳转搜索页并等待返回结果
     *
     * @param context 上下文
     * @param keyWord 关键词
     * @param hint    Edittext默认值
     */
    public static void goSearchForResult(Activity context, String keyWord, String hint) {
        //设置ActivityForResult跳转
        HashMap<String, Object> params = new HashMap<>();
        // Opens the search route with request code 1, whose result reaches the presenter through
        // onActivityResult. The callback flag is sent as the string true, and hint is sent only
        // when it is non-empty.
        params.put("keyWord", keyWord);
        //添加回调标识位
        params.put("callBackEnableForGoodsList", "true");
        //判断hint是否为空
        if (!TextUtils.isEmpty(hint)) {
            params.put("hint", hint);
        }
        ActivityRouter.jumpForResult(context, "search", params, 1);
    }

    /***
     * 筛选器显示回调
     */
    @Override
    public void clickFilterView() {
        //抽屉未打开时先切换筛选器Fragment
        if (!isDrawerExpan) {
            // When the drawer is closed, the category fragment is switched in before it opens, so
            // it slides in with content. When the drawer is open, setDrawerStatus closes it
            // instead.
            switchFragment(1);
        }
        //启动筛选器
        setDrawerStatus();
    }

    /***
     * Tab View回调
     *
     * @param position       激活位置
     * @param appCompatImage 获取AppCompatImageView，为空时，表示没有任何图标。
     */
    @Override
    public void GoodsListTabSelected(int position, AppCompatImageView appCompatImage) {
        // The clicked index is stored before branching. Position 0 opens a popup of the default
        // sort rows, 1 refreshes directly, and 2 changes the price order and refreshes. Any other
        // position only stores the index.
        EntitySortRankInfoForGoods sortRankInfoForGoods = null;
        //通过position获取tab信息类
        getMvpPresenter().getModel().setClickSortIndex(position);
        switch (position) {
            case 0:
                //通过类型获取UNIQUE类
                sortRankInfoForGoods = getMvpPresenter().getModel().getSortRankByType("default");
                if (sortRankInfoForGoods != null) {
                    // A new popup is built on every tap and kept in popupGoodsList so that
                    // clickListener can dismiss it; a missing default sort entry shows nothing.
                    popupGoodsList = new PopupGoodsListForGoods(this, sortRankInfoForGoods.getList(), appCompatImage);
                    popupGoodsList.setOnItemClickListener(clickListener);
                    popupGoodsList.show(mGoodsListTabView);
                }
                break;
            case 1:
                refreshGoodsListData();
                break;
            case 2:
                //首先通过类型获取价格类型UNIQUE类
                sortRankInfoForGoods = getMvpPresenter().getModel().getSortRankByType("price");
                if (sortRankInfoForGoods != null) {
                    // The price entry's state is changed, the tab is redrawn to show it, and then
                    // the list reloads; if there is no price entry, nothing happens.
                    sortRankInfoForGoods.setCheckPriceAuto();
                    mGoodsListTabView.handleTabViews();
                    refreshGoodsListData();
                }
                break;
            default:
                break;
        }
    }

    /***
     * 快捷选择view回调
     * @param postion 位置
     */
    @Override
    public void handleQuickFilterView(int postion) {
        // postion picks one quick tab to relabel, -1 relabels every tab by recursion, and any
        // other out-of-range value changes nothing. A missing selector gives an empty label.
        // Example: with three tabs, -1 calls itself with 0, 1 and 2. The whole bar is hidden when
        // the model has no quick selector.
        if (getMvpPresenter().getModel().isHasQuickSelector()) {
            mGoodsListQuickTab.setVisibility(View.VISIBLE);
            if (postion >= 0 && postion < mGoodsListQuickTab.getTabSize()) {
                EntityGoodsListSelectorForGoods selectorInfo = getMvpPresenter().getModel().getQuickInfoByIndex(postion);
                if (selectorInfo == null) {
                    mGoodsListQuickTab.setText("", postion);
                } else {
                    mGoodsListQuickTab.setText(selectorInfo.getDisplayName(), postion);
                }
            } else if (postion == -1) {
                for (int i = 0; i < mGoodsListQuickTab.getTabSize(); i++) {
                    handleQuickFilterView(i);
                }
            }
        } else {
            mGoodsListQuickTab.setVisibility(View.GONE);
        }
    }

    /***
     * 处理显示内容
     */
    @Override
    public void handleQuickSelectPopWindow() {
        // Only redraws a popup that already exists; popups are created in ScreenChoosed.
        if (mGoodsListQuickPop != null) {
            mGoodsListQuickPop.notifyDataSetChanged();
        }
    }

    /***
     * ScreenView回调接口
     *
     * @param postion 激活选中
     */
    @Override
    public void ScreenChoosed(int postion) {
        // Brand selectors list their hot brand rows and other selectors list their normal rows.
        // Each call builds a fresh popup that replaces the reference to the previous one and gives
        // it the current total count and the presenter as listener. A null selector opens nothing.
        EntityGoodsListSelectorForGoods quickInfo = getMvpPresenter().getModel().getQuickInfoByIndex(postion);
        if (quickInfo != null) {
            List<EntityGoodsListSelectorRowForGoods> selectorRowList = null;
            //首先判断是否是分类还是品牌
            if (quickInfo.isBrand()) {
                selectorRowList = quickInfo.getRows_brand_hot();
            } else {
                selectorRowList = quickInfo.getRows();
            }
            //设置底部边线显示
            mGoodsListQuickTab.setBottomLineVisiable(View.VISIBLE);
            mGoodsListQuickPop = new PopupGoodsListQuickFilterForGoods(this, selectorRowList);
            mGoodsListQuickPop.setParentIndex(postion);
            mGoodsListQuickPop.setGoodsCount(getMvpPresenter().getModel().getParams().getTotal_count());
            mGoodsListQuickPop.setOnQuickPopListener(getMvpPresenter());
            mGoodsListQuickPop.show(mGoodsListQuickTab);
        }
    }

    /***
     * 处理快捷popupwindow关闭
     */
    @Override
    public void handleQuickSelectPopClosed() {
        // The bottom line and tab state are reset even if the popup has already closed; dismiss is
        // called only on a popup that is still showing.
        mGoodsListQuickTab.setBottomLineVisiable(View.GONE);
        //判断Pop是否显示
        if (mGoodsListQuickPop != null && mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.dismiss();
        }
        //判断类是否为空
        if (mGoodsListQuickTab != null) {
            mGoodsListQuickTab.setClose();
        }
    }

    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void cancelLoading() {
        Cancel();
    }

    /***
     * 处理搜索文本框中数据
     *
     * @param searchInput
     */
    @Override
    public void handleSearchView(String searchInput) {
        // Input with commas becomes several labels: the first piece replaces the existing labels
        // and the rest are appended. Example: "a,b" gives clearAddLabelItem("a") then
        // addLabelItem("b"), while "a," splits to just ["a"]. Empty input leaves the bar
        // unchanged.
        if (mSearchView != null) {
            if(TextUtils.isEmpty(searchInput)) return;
            if(searchInput.contains(",")){
                String[] temp=searchInput.split(",");
                for(int i=0;i<temp.length;i++){
                    if(i==0){
                        mSearchView.clearAddLabelItem(temp[i]);
                    }else{
                        mSearchView.addLabelItem(temp[i]);
                    }
                }
            }else{
                mSearchView.clearAddLabelItem(searchInput);
            }
        }
    }

    /***
     * 处理商品为空检测
     */
    @Override
    public void handleNoContentStatus() {
        // Starts by showing the list and hiding the empty view, then takes the first case that
        // matches. A non-empty empty_desc shows the no-data page with recommended words; otherwise
        // a missing response shows the no-internet page; otherwise an empty item list shows the
        // failure page. The loading text is set to empty_desc in every case, even when the list
        // stays visible.
        mGoodsListTabView.setVisibility(View.VISIBLE);
        goodsListLlMainInterface.setVisibility(View.VISIBLE);
        mLLNoContentGroupView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getEmpty_desc())) {
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_DATA);
            mLLNoContentGroupView.setRecommendWordsData(getMvpPresenter().getModel().getRecommendWords(),getMvpPresenter());
        } else if (!getMvpPresenter().getModel().isHasData()) {
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_INTERNET);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
        } else if (!getMvpPresenter().getModel().isHasInfos()) {
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.FAILURE);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
        }
        //设置文本内容
        mLLNoContentGroupView.setLoadingText(getMvpPresenter().getModel().getParams().getEmpty_desc());

    }

    /***
     * 处理返回的基础信息中有关Tab View的信息。
     */
    @Override
    public void handleGoodsListTabView() {
        if (mGoodsListTabView != null) {
            mGoodsListTabView.setInfos(getMvpPresenter().getModel().getSortInfos());
        }
    }

    /***
     * 商品列表处理
     * @param currentPage 当前页码，第一页时重新设置Adapter
     */
    @Override
    public void handleGoodsList(final int currentPage) {
        // Changing the adapter while the RecyclerView computes its layout throws
        // IllegalStateException. So when layout is in progress the call retries itself every 100
        // ms until it can run. Page 1 reattaches the adapter so all rows are rebuilt from the new
        // list; later pages only notify it.
        if (mGoodsListView == null || recyclerAdapter == null) return;
        String keyWord = getMvpPresenter().getModel().getParams().getKey_word();
        //检测布局是否正在计算
        if (mGoodsListView.isComputingLayout()) {
            //延迟后重新处理
            mGoodsListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleGoodsList(currentPage);
                }
            }, 100);
        } else {
            //判断是否访问第一页=================================================
            if (currentPage == 1) {
                mGoodsListView.setAdapter(recyclerAdapter);
            } else {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /***
     * 处理商品数量
     *
     * @param goodsNum
     */
    @Override
    public void handleGoodsNum(int goodsNum) {
        //获取分类Fragment
        if (this.getMvpPresenter().getFilterFragment() != null) {
            // Pushes the count to each filter fragment that exists, and to the quick popup only
            // while it is showing. A popup opened later takes its count in ScreenChoosed.
            this.getMvpPresenter().getFilterFragment().setGoodsCount(goodsNum);
        }
        //获取品牌 Fragment
        if (this.getMvpPresenter().getFilterFragmentBrand() != null) {
            this.getMvpPresenter().getFilterFragmentBrand().setGoodsCount(goodsNum);
        }

        //快捷pop
        if (mGoodsListQuickPop != null && mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.setGoodsCount(goodsNum);
        }
    }

    /***
     * 刷新数据
     */
    @Override
    public void refreshGoodsListData() {
        if (mRefreshView != null) {
            // autoRefresh plays the pull-down animation and fires the refresh listener, which is
            // the presenter set in initViews.
            mRefreshView.autoRefresh();
        }
    }

    /***
     * 显示按钮Text中显示购物车数量（右下角图标）
     */
    @Override
    public final void notifyMainCartnumber() {
        // Reads the global cart count. Above 99 the badge shows 99+, so 120 shows 99+ and 5 shows
        // 5. At zero or below the badge is reset to 0 and made invisible, but it keeps its space.
        int carNum = MainManager.getInstance().getCarNum();
        if (carNum > 0) {
            bgaBadgeTextView.setVisibility(View.VISIBLE);
            String numText = carNum > 99 ? "99+" : (carNum + "");
            bgaBadgeTextView.showTextBadge(numText);
        } else {
            bgaBadgeTextView.showTextBadge("0");
            bgaBadgeTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void notifyGoodsListCart(EntityGoodsListCart infos, boolean hide) {
        // cartView follows only the hide flag. cartLayout is hidden when the entity reports show
        // and visible otherwise, including for null.
        if (this.cartView != null) {
            this.cartView.setData(infos);
            this.cartView.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        this.cartLayout.setVisibility(infos != null && infos.show() ? View.GONE : View.VISIBLE);
        this.loadView.setVisibility(View.GONE);
    }

    @Override
    public void upSensorsPagePam(String key) {
        this.setPagePam(key);
    }

    @Override
    public void upSensorsPageTag(JSONObject mGoodsParamsJson) {
        // Category and sort-order tags are added only when the JSON is given, but the keyword is
        // always added. optString yields an empty string for missing keys. A JSONException from
        // put is printed, and the screen event is still attempted.
        try {

            if (mGoodsParamsJson != null) {
                String search_result_order = getMvpPresenter().getModel().getmCurrentSortModelTitle();
                getEpetPageTag().put("goods_first_category", mGoodsParamsJson.optString("goods_first_category"));
                getEpetPageTag().put("goods_second_category", mGoodsParamsJson.optString("goods_second_category"));
                getEpetPageTag().put("search_result_order", search_result_order);

            }
            getEpetPageTag().put("search_keywords", getMvpPresenter().getModel().getParams().getKey_word());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first call to sharedAppViewScreen is swallowed by its override below.
        sharedAppViewScreen();
    }

    /***
     * 处理上拉加载
     *
     * @param isEnable true为可上拉；false为不能上拉。
     */
    @Override
    public void handleLoadMore(boolean isEnable) {
        if (mRefreshView != null) {
            mRefreshView.setEnableLoadMore(isEnable);
        }
    }

    @Override
    public void autoLoadMore() {
        // Triggers only while load-more is enabled, which handleLoadMore controls.
        if (mRefreshView.isEnableLoadMore()) {
            mRefreshView.autoLoadMore();
        }
    }

    @Override
    public void cancelAdvertisingTemplate() {
        if (recyclerAdapter != null) {
            recyclerAdapter.clearAdvertisingTemplate();
        }
    }

    /***
     * 刷新数据
     */
    @Override
    public void refreshRecyclerViewAdapter() {
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlePageStatus(boolean b) {

        // moreThanOnePage compares the index of the first visible item with the visible span.
        // Example: first 25, last 30 gives 25 > 5, true. Unlike handleTopView, which uses >=,
        // equality here counts as not scrolled.
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();

            boolean moreThanOnePage = firstItem > lastItem - firstItem;
            if (moreThanOnePage) {
                //翻页
                if (b) {
                    ivGoodsListGoTop.setVisibility(View.GONE);
                    ivGoodsListGoTop.setBackground(null);
                    ivBlankIcon.setVisibility(View.VISIBLE);
                    tvPagination.setVisibility(View.VISIBLE);
                    int currentPage = firstItem / 20 + 1;
                    if (tvPagination != null && !tvPagination.compareTempData(currentPage, getMvpPresenter().getModel().getParams().getTotal_page())) {
                        tvPagination.setPageNum(currentPage, getMvpPresenter().getModel().getParams().getTotal_page());
                    }
                    LogUtils.debug("-------aaaaa   "+getMvpPresenter().getModel().getParams().getCurrentPage()+" "+currentPage+" "+firstItem);

                } else {
                    LogUtils.debug("-------2");
                    ivGoodsListGoTop.setVisibility(View.VISIBLE);
                    ivGoodsListGoTop.setBackgroundResource(R.drawable.icon_goods_list_go_top);
                    ivBlankIcon.setVisibility(View.GONE);
                    tvPagination.setVisibility(View.GONE);
                }

            } else {
                LogUtils.debug("-------3   "+ivGoodsListGoTop.getVisibility());
                ivGoodsListGoTop.setVisibility(View.GONE);
                ivBlankIcon.setVisibility(View.GONE);
                tvPagination.setVisibility(View.GONE);
            }
            // Runs on every call after the visibility choice, with the last visible index.
            noDataBottomHandle(lastItem);


        }


    }

    /**
     * Acts only when the footer reports exist and the list has children. Page 1 records its item
     * count in limit and shows the footer. Later pages compare the last visible index with limit
     * to decide between the footer and the lower side-frame margin. Any exception is printed and
     * ignored.
     */
    private void noDataBottomHandle(int lastItem) {
        if (noDataBottomView.exist) {
            if (mGoodsListView != null && mGoodsListView.getChildCount() > 0) {
                try {
                    if (getMvpPresenter() != null && getMvpPresenter().getModel() != null && getMvpPresenter().getModel().getParams() != null) {
                        int currentPage = getMvpPresenter().getModel().getParams().getCurrentPage();
                        List<BasicTemplateEntity> infos = getMvpPresenter().getModel().getInfos();
                        if (null != infos && !infos.isEmpty()) {
                            if (currentPage == 1) {
                                //第一页
                                limit = infos.size();//重新记录item数
                                if (noDataBottomView.getVisibility() == View.GONE) {
                                    noDataBottomView.setVisibility(View.VISIBLE);

                                }
                            } else {
                                // Example: limit 20 and lastItem 25 gives 1, so the footer hides
                                // and the side frame margin becomes 20 dp. lastItem 19 gives 0, so
                                // the footer shows and the margin becomes 60 dp.
                                if (lastItem / (limit) > 0) {
                                    //大于一页
                                    if (noDataBottomView.getVisibility() == View.VISIBLE) {
                                        noDataBottomView.setVisibility(View.GONE);

                                    }
                                    handleBroadsideFrame(20);
                                } else {

                                    /**
                                     * 显示出无数据高度
                                     */
                                    int noDataBottomViewHeight = 60;
                                    if (noDataBottomView.getVisibility() == View.GONE) {
                                        noDataBottomView.setVisibility(View.VISIBLE);

                                    }
                                    handleBroadsideFrame(noDataBottomViewHeight);

                                }
                            }

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据滚动位置显示或隐藏回到顶部按钮
     */
    @Override
    public void handleTopView() {

        // The go-top button shows once the index of the first visible item reaches the visible
        // span. Example: first 10, last 20 gives 10 >= 10, so it is shown.
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            boolean moreThanOnePage = firstItem >= lastItem - firstItem;
            if (moreThanOnePage) {
                ivGoodsListGoTop.setVisibility(View.VISIBLE);

            } else {
                ivGoodsListGoTop.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void handleWhat(JSONArray what) {
        // A non-empty array means the footer has content, so the side frame moves up to a 60 dp
        // margin; otherwise it uses 20 dp. A null array still reaches setData.
        if(noDataBottomView!=null){
            if(null!=what&&what.length()>0){
                handleBroadsideFrame(60);
            }else{
                handleBroadsideFrame(20);
            }

            noDataBottomView.setData(what);
        }
    }

    /***
     * 处理点击事件
     *
     * @param v
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The base class sees the click first. Only the cart, go-top and search-back ids are
        // handled here; other ids, such as the search view, fall through to tracking.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ivGoodsListGoCartView) {//购物车
            // Opens the cart route for the site stored in the current params.
            ManagerRoute.jump(this, "cart", "", getMvpPresenter().getModel().getParams().getEpet_site());
        } else if (id == R.id.ivGoodsListGoTop) {//去顶部
            if (mGoodsListView != null) {
                mGoodsListView.smoothScrollToPosition(0);
            }
        } else if (id == R.id.aivSearchViewBack) {//搜索回退
            BackListener(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /***
     * 接收回调数据，交给Presenter处理
     *
     * @param requestCode 请求标识
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of goSearchForResult, request code 1, are handled by the presenter.
        getMvpPresenter().onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 扩展Bottonwindow回调(消息回调)
     *
     * @param what 操作码
     * @param objs 参数
     */
    @Override
    public void resultFirst(int what, Object... objs) {
        // Every result, whatever its code, dismisses the loading indicator.
        super.resultFirst(what, objs);
        //判断取消加载
        cancelLoading();
    }

    /***
     * 扩展消息，结果集在第一优先级时执行
     *
     * @param jSONObject 返回JOSNOBJECT
     * @param what       操作标识码
     * @param objs       操作的扩展参数
     */
    @Override
    public void ResultSucceed(JSONObject jSONObject, int what, Object... objs) {
        super.ResultSucceed(jSONObject, what, objs);
        // For the add-to-cart code, the badge refreshes from MainManager, and the flight animation
        // runs only when the returned totalnum is positive; optInt gives 0 when it is missing. The
        // cart data is then reloaded through the model.
        if (what == HTTP_ADDCART_CODE) {
            int totalNum = jSONObject.optInt("totalnum");
            notifyMainCartnumber();
            if (totalNum > 0) {
                showAddCartAnim();
            }
            getMvpPresenter().getModel().httpInitCartData();
        }
    }

    /**
     * 加入购物车抛物线动画
     */
    public void showAddCartAnim() {
        // getChildAt counts only the attached rows, so the adapter position of the added item is
        // shifted by the first visible position. Example: item 12 with first visible 10 is child
        // 2. An item that is off screen gives null from getChildAt, and no animation runs.
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int position = getMvpPresenter().getCurrentAddcartPosition();
            int offest = position - firstItem;
            LinearLayout view = (LinearLayout) mGoodsListView.getChildAt(offest);
            if (view == null) {
                return;
            }

            ImageView iv_goods_good = (ImageView) view.findViewById(R.id.ivGoodsListItemPhoto);
            if (iv_goods_good == null) {
                return;
            }
            addGoodToCar(iv_goods_good);
        }
    }

    /**
     * 添加商品到购物车
     *
     * @param mStartImg
     */
    private void addGoodToCar(ImageView mStartImg) {
        // Copies the photo's drawable into a temporary 100x100 px ImageView added to
        // flGoodsListMain, then moves it by translation along a curve. All points are window
        // positions made relative to that frame.
        final ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(mStartImg.getDrawable());
        int width = 100;
        int height = 100;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        flGoodsListMain.addView(imageView, layoutParams);
        // 获取父组件的位置
        int[] parentLocation = new int[2];
        flGoodsListMain.getLocationInWindow(parentLocation);

        // 获取开始动画bean的控件的坐标，并设置给起始点
        int startLoc[] = new int[2];
        mStartImg.getLocationInWindow(startLoc);
        PointF startP = new PointF();
        // The start point is the center of the product photo.
        startP.x = startLoc[0] - parentLocation[0] + mStartImg.getWidth() / 2.0F;
        startP.y = startLoc[1] - parentLocation[1] + mStartImg.getHeight() / 2.0F;

        // 获取购物车tab的位置作为终点
        int endLoc[] = new int[2];
        ivGoodsListCart.getLocationInWindow(endLoc);
        final PointF endP = new PointF();
        // The end point is one fifth of the way across the cart icon's top edge.
        endP.x = endLoc[0] - parentLocation[0] + ivGoodsListCart.getWidth() / 5.0F;
        endP.y = endLoc[1] - parentLocation[1];

        //路径
        Path path = new Path();
        path.moveTo(startP.x, startP.y);
        // The control point sits halfway across in x but at the start height, so the image leaves
        // horizontally and then bends toward the cart. Example: start (100,800) and end (600,1500)
        // give the control point (350,800).
        path.quadTo((startP.x + endP.x) / 2, startP.y, endP.x, endP.y);
        final PathMeasure mPathMeasure = new PathMeasure(path, false);

        // Animates the distance along the path from 0 to its full length linearly over 1000 ms;
        // each frame turns that distance into a point.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float value = (Float) valueAnimator.getAnimatedValue();

                mPathMeasure.getPosTan(value, mCurrentPosition, null);

                // Translation counts from the view's layout position, which is the frame's
                // top-left corner since no gravity or margins are set, so the frame-relative path
                // coordinates apply directly.
                imageView.setTranslationX(mCurrentPosition[0]);
                imageView.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the temporary image when the flight ends, so copies do not build up in
                // the frame.
                flGoodsListMain.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; the global search keyword is also cleared.
        BusProvider.getInstance().unregister(this);
        AnalyticsManager.getInstance().setSearchKeyword("");
    }

    @Override
    public String getPageName() {
        return "商品列表页";
    }

    @Override
    public void handlePageNumber() {

    }

    @Override
    public void onItemOnclick(String itemStrCction) {
        // A non-empty label reloads the list with it as the keyword. An empty one opens search
        // instead, passing the last temporary label as hint and as the analytics keyword when one
        // is held.
        if(!TextUtils.isEmpty(itemStrCction)){
            getMvpPresenter().getModel().setKey_word(itemStrCction);
            getMvpPresenter().httpInitData(true);
        }else{
            if(TextUtils.isEmpty(mSearchView.getLastLabelTemp())){
                goSearchForResult(this,"","");
            }else{
                goSearchForResult(this,"",mSearchView.getLastLabelTemp());

                AnalyticsManager.getInstance().setSearchKeyword(mSearchView.getLastLabelTemp());
            }
        }
    }

    @Override
    public void onLabelItemChangeCallBack(String[] strings) {
    }



    @Override
    public void onSearchBarOnclick() {
        // Non-empty text is sent as keyWord, unlike onItemOnclick, which sends the temporary label
        // as hint.
        String search=mSearchView.getSearchBarText();
        if(TextUtils.isEmpty(search)){
            goSearchForResult(this,"","");
        }else{
            goSearchForResult(this,search,"");
        }
    }

    /**
     * 控制侧边需要改变
     *在底部筛选没有数据和有数据的时候因需要调整侧边的位置
     * @param height 需要调整底部高度
     */
    private void handleBroadsideFrame(int height){
        // Skips when the height equals the last applied value, so repeated calls with the same
        // height request no new layout; otherwise the dp value is converted to px before it is
        // applied.
        if(marginBottomTemp==height){
            return;
        }
        marginBottomTemp=height;
        if(null!=llBroadsideFrame){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llBroadsideFrame.getLayoutParams();
            params.bottomMargin = DensityUtils.dip2px(mContext,height);
            llBroadsideFrame.setLayoutParams(params);
        }
    }

    /**
     * Makes the first sharedAppViewScreen call do nothing; every later call reaches the base
     * class.
     */
    private boolean isFirst=true;

    @Override
    public void sharedAppViewScreen() {
        // upSensorsPageTag is one caller, so its first tag update sends no screen event.
        if(!isFirst){
            super.sharedAppViewScreen();
        }
        isFirst=false;
    }
}
