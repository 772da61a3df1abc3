/*
 * Shows a searchable, pull-to-refresh goods list with sort tabs, quick-filter tabs, a filter
 * drawer and a cart button, and routes user input to the presenter, which also listens for
 * refresh, load-more, scroll and item events. The presenter keeps the data in its model and calls
 * back through the view methods here, which redraw the widgets from that model's state. onCreate
 * must run the presenter's initData before initViews, because the adapter and analytics params are
 * read from the model. The first load runs on the first onResume. Adding to cart updates the badge
 * and flies the item image to the cart icon.
 */
package com.allavio.android.app.goods.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseMvpActivitiy;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.list.adapter.GoodsListRecyclerAdapterForGoods;
import com.allavio.android.app.goods.list.entity.EntityGoodsListCart;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods;
import com.allavio.android.app.goods.list.mvp.presenter.GoodsListPresenterForGoods;
import com.allavio.android.app.goods.list.mvp.view.IGoodsListViewForGoods;
import com.allavio.android.app.goods.list.popup.PopupGoodsListForGoods;
import com.allavio.android.app.goods.list.widget.GoodsListPaginationTextView;
import com.allavio.android.app.goods.list.widget.GoodsListScreenViewForGoods;
import com.allavio.android.app.goods.list.widget.GoodsListTabViewForGoods;
import com.allavio.android.app.goods.list.widget.GoodsLoadingView;
import com.allavio.android.app.goods.list.widget.ListNodataBottomViewForGoods;
import com.allavio.android.app.goods.list.widget.PopupGoodsListQuickFilterForGoods;
import com.allavio.android.app.goods.widget.GoodsListCartView;
import com.allavio.android.app.goods.widget.SearchLabelView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.devin.router.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.menus.ListDrawerLayout;
import com.widget.library.recyclerview.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.StringUtils;
import app.util.CouponManager;
import app.util.LogUtils2;

import app.router.RouteNavigator;

/**
 * 描述： 商品列表界面
 */
@Route(path = "goods_list_v4")
@Presenter(GoodsListPresenterForGoods.class)
public class GoodsListActivity extends BaseMvpActivitiy<IGoodsListViewForGoods, GoodsListPresenterForGoods> implements
        IGoodsListViewForGoods, DrawerLayout.DrawerListener , SearchLabelView.SearchLabelEvent, GoodsListTabViewForGoods.OnGoodsListTabSelectedListener, GoodsListScreenViewForGoods.OnScreenChoosedListener
{
    /**
     * 跳转进入搜索页面
     */
    public static void goSearchForResult(Activity context, String keyWord, String hint) {
        // Opens the "search" route with request code 1, so its result comes back through
        // onActivityResult and on to the presenter. keyWord is always put, even when empty, while
        // "hint" is added only when it is non-empty.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("keyWord", keyWord);
        paramMap.put("callBackEnableForGoodsList", "true");
        if (!TextUtils.isEmpty(hint)) {
            paramMap.put("hint", hint);
        }
        RouteNavigator.openForResult(context, "search", paramMap, 1);
    }


    private SearchLabelView mSearchView;
    private SmartRefreshLayout mRefreshView;
    private ListDrawerLayout mDrawerLayout;
    private FrameLayout mFilterFrameParent;
    private GoodsListTabViewForGoods mGoodsListTabView;
    private RecyclerView mGoodsListView;
    private LinearLayout goodsListLlMainInterface;
    private AppCompatImageView ivGoodsListGoTop;
    private AppCompatImageView ivGoodsListCart; // 购物车
    private AppCompatImageView ivBlankIcon;
    private GoodsListPaginationTextView tvPagination;
    private GoodsListRecyclerAdapterForGoods recyclerAdapter;
    private ListNodataBottomViewForGoods noDataBottomView;
    private GoodsLoadingView mLLNoContentGroupView;
    private FrameLayout flGoodsListMain;
    /**
     * Filter fragment now shown in the drawer frame. It is null while the drawer is closed, so the
     * next switchFragment adds or shows its target again.
     */
    private Fragment mCurrentFragment;
    private GoodsListScreenViewForGoods mGoodsListQuickTab;
    private View viewSearchLayout;
    /**
     * Set only by onDrawerOpened and onDrawerClosed. closeDrawer, clickFilterView, onBackPressed
     * and setDrawerStatus read it to decide between opening and closing.
     */
    private boolean isDrawerExpan = false;
    /**
     * Sort popup for tab 0. It is rebuilt on each tap of that tab, and clickListener dismisses it.
     */
    private PopupGoodsListForGoods popupGoodsList;
    /**
     * True until the first onResume, which uses it to start the first data load once.
     */
    private boolean initRefresh = true;

    private BGABadgeTextView bgaBadgeTextView;
    private LinearLayout llBroadsideFrame;
    /**
     * Rebuilt on every ScreenChoosed. handleGoodsNum pushes new counts to it only while it is
     * showing.
     */
    private PopupGoodsListQuickFilterForGoods mGoodsListQuickPop;
    /**
     * Item count of the first page, stored by noDataBottomHandle when the current page is 1 and
     * used as the page size on later pages. It stays 0 until such a pass has run.
     */
    private int limit;

    /**
     * 排序选择的方式监听
     */
    private final AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (popupGoodsList != null) {
                popupGoodsList.dismiss();
            }
            getMvpPresenter().getModel().setCheckedTabChild(position);
            mGoodsListTabView.handleTabViews();
            refreshGoodsListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    /**
     * Scratch buffer that PathMeasure.getPosTan fills with x and y on each animation frame. All
     * running add-to-cart animations share it.
     */
    private final float[] mCurrentPosition = new float[2];
    private ImageView loadView;
    private View cartLayout;
    private View goTopLayout;
    private GoodsListCartView cartView;

    /**
     * 界面初始化代码
     *
     * @param savedInstanceState 传递进来的数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bus registration here is undone in onDestroy. initData must come before initViews,
        // because initViews builds the adapter from the model's info list and reads the keyword
        // from its params. Data loading waits until onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list_layout1_for_goods);
        setTitle(getPageName());
        setAcTitle(getPageName());
        BusProvider.getInstance().register(this);
        getMvpPresenter().initData(this);

        initViews();
    }


    @Override
    public void initViews() {
        // The back arrow goes through onClick to BackListener and onBackPressed, so an open drawer
        // is closed before the page is left.
        final AppCompatImageView ivSearchViewBack = (AppCompatImageView) findViewById(R.id.aivSearchViewBack);
        ivSearchViewBack.setOnClickListener(this);
        viewSearchLayout = findViewById(R.id.searchBar);
        mSearchView = (SearchLabelView) findViewById(R.id.slv_search_bar);
        //设置点击监听
        mSearchView.setSearchLabelOnClick(this);
        mGoodsListTabView = (GoodsListTabViewForGoods) findViewById(R.id.lyGoodsListTabView);
        mGoodsListTabView.setOnTabSelectListener(this);
        mGoodsListQuickTab = (GoodsListScreenViewForGoods) findViewById(R.id.gltSelectView);
        mGoodsListQuickTab.setOnScreenChoosedListener(this);
        mDrawerLayout = (ListDrawerLayout) findViewById(R.id.dlGoodsListFilterGroup);
        mDrawerLayout.addDrawerListener(this);

        mFilterFrameParent = (FrameLayout) findViewById(R.id.flGoodsListFilterFrame);
        mFilterFrameParent.setOnClickListener(this);

        mRefreshView = (SmartRefreshLayout) findViewById(R.id.sflGoodsListRefresh);
        //设置下拉刷新
        mRefreshView.setOnRefreshListener(getMvpPresenter());
        //设置上拉加载
        mRefreshView.setOnLoadMoreListener(getMvpPresenter());
        goodsListLlMainInterface = (LinearLayout) findViewById(R.id.goods_list_Ll_main_interface);
        mGoodsListView = (RecyclerView) findViewById(R.id.rcvGoodsListView);
        // The presenter's own scroll listener receives the list's scroll events.
        mGoodsListView.addOnScrollListener(getMvpPresenter().onScrollListener);

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mGoodsListView.setLayoutManager(linearLayoutManager);

        // The adapter is built over the model's info list. notifyDataSetChanged in handleGoodsList
        // and refreshRecyclerViewAdapter then redraws from whatever that list holds.
        recyclerAdapter = new GoodsListRecyclerAdapterForGoods(getMvpPresenter().getModel().getInfos(), getMvpPresenter());
        recyclerAdapter.setOnItemClickListener(getMvpPresenter());
        recyclerAdapter.setSearchKeyClickListener(getMvpPresenter());

        mGoodsListView.setAdapter(recyclerAdapter);

        llBroadsideFrame = (LinearLayout) findViewById(R.id.ll_broadside_frame);
        ivGoodsListCart = (AppCompatImageView) findViewById(R.id.ivGoodsListGoCartView);
        ivGoodsListCart.setOnClickListener(this);
        ivGoodsListGoTop = (AppCompatImageView) findViewById(R.id.ivGoodsListGoTop);
        ivGoodsListGoTop.setOnClickListener(this);

        mSearchView.setOnClickListener(this);

        ivBlankIcon = (AppCompatImageView) findViewById(R.id.iv_blank_icon);
        tvPagination = (GoodsListPaginationTextView) findViewById(R.id.tv_pagination);
        mLLNoContentGroupView = (GoodsLoadingView) findViewById(R.id.llGoodsListNoContentView);
        // Retries from the empty, no-network or failure view go to the presenter.
        mLLNoContentGroupView.setLoadingListener(getMvpPresenter());

        noDataBottomView = (ListNodataBottomViewForGoods) findViewById(R.id.llNoDataBottomView);
        noDataBottomView.setOnNodataBottomListener(getMvpPresenter());

        flGoodsListMain = (FrameLayout) findViewById(R.id.fl_goods_list_main);
        bgaBadgeTextView = (BGABadgeTextView) findViewById(R.id.btv_goods_text);

        cartView = (GoodsListCartView) findViewById(R.id.cartView); //addview父布局
        cartLayout = findViewById(R.id.cartLayout);       //addview子布局
        goTopLayout = findViewById(R.id.goTopLayout);
        loadView = (ImageView)findViewById(R.id.loadView);

        // Reports the starting keyword as the analytics page parameter.
        this.upSensorsPagePam(getMvpPresenter().getModel().getParams().getKey_word());

        CouponManager.INSTANCE.attachCoupon((ViewGroup) findViewById(R.id.root), 70);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // super.onClick runs first for the base class's own ids. Click tracking below runs for
        // every view, whichever branch matched.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ivGoodsListGoCartView) {//跳转到购物车
            // Opens the cart route with the site value from the current params.
            ManagerRoute.jump(this, "cart", "", getMvpPresenter().getModel().getParams().getEpet_site());
        } else if (id == R.id.ivGoodsListGoTop) {//点击返回到顶部
            if (mGoodsListView != null) {
                mGoodsListView.smoothScrollToPosition(0);
            }
        } else if (id == R.id.aivSearchViewBack) {
            BackListener(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示数据
     */
    @Override
    public void handleGoodsList(int page) {
        // Returns early when the views are not built yet, for example if the presenter calls back
        // before initViews.
        if ((mGoodsListView == null) || (recyclerAdapter == null)) {
            return;
        }
        getMvpPresenter().getModel().getParams().getKey_word();
        // RecyclerView refuses adapter changes while it is computing a layout. The call is
        // re-posted every 100 ms until the layout has finished, and the same page number is kept.
        if (mGoodsListView.isComputingLayout()) {
            mGoodsListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleGoodsList(page);
                }
            }, 100);
        } else {
            // For page 1 the adapter is set again, which drops and rebinds all rows for a new
            // result set. Later pages only notify, so the rows already on screen are kept.
            if (page == 1) {
                mGoodsListView.setAdapter(recyclerAdapter);
            } else {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 处理页面视图显示
     */
    @Override
    public void handlePageStatus(boolean isPageNum) {
        // Picks the floating widget from how far the list is scrolled. It shows the page indicator
        // while scrolling and the back-to-top button when not, and it also updates the bottom "no
        // more data" view.
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager tempLayoutManager = (LinearLayoutManager) layoutManager;
            final int endPosition = tempLayoutManager.findLastVisibleItemPosition();
            final int beginPosition = tempLayoutManager.findFirstVisibleItemPosition();
            // Compares the first visible position with the number of visible rows. With rows 12 to
            // 17 on screen, 12 > 5, so the list is more than a screen down. With rows 3 to 9 on
            // screen, 3 > 6 is false and all three widgets are hidden. An empty list gives -1 and
            // -1, so -1 > 0 is false.
            if (beginPosition > endPosition - beginPosition) {
                // 这个地方表示的是出现页码
                if (isPageNum) {
                    ivGoodsListGoTop.setVisibility(View.GONE);
                    ivGoodsListGoTop.setBackground(null);
                    ivBlankIcon.setVisibility(View.VISIBLE);

                    tvPagination.setVisibility(View.VISIBLE);
                    // Takes 20 items per page. For example, first visible position 45 gives 45 /
                    // 20 + 1 = 3.
                    int page = beginPosition / 20 + 1;
                    if(tvPagination != null){
                        // setPageNum is skipped when compareTempData reports a match for this page
                        // and total, so an unchanged label is not redrawn on every scroll event.
                        if(!tvPagination.compareTempData(page, getMvpPresenter().getModel().getParams().getTotal_page())){
                            tvPagination.setPageNum(page, getMvpPresenter().getModel().getParams().getTotal_page());
                        }
                    }

                    LogUtils2.logInfo("-------aaaaa   " + getMvpPresenter().getModel().getParams().getCurrentPage() + " " + page + " " + beginPosition);

                } else {
                    // 这个地放表示回到顶部按钮
                    LogUtils2.logInfo("-------2");
                    ivGoodsListGoTop.setVisibility(View.VISIBLE);
                    ivGoodsListGoTop.setBackgroundResource(R.drawable.icon_goods_list_go_top);

                    ivBlankIcon.setVisibility(View.GONE);
                    tvPagination.setVisibility(View.GONE);
                }
            } else {
                LogUtils2.logInfo("-------3   " + ivGoodsListGoTop.getVisibility());
                ivGoodsListGoTop.setVisibility(View.GONE);
                ivBlankIcon.setVisibility(View.GONE);
                tvPagination.setVisibility(View.GONE);
            }
            // 处理底部的无更多数据视图

            noDataBottomHandle(endPosition);


        }

    }

    /**
     * Works only when the bottom view is flagged as existing and the list has child rows. On page
     * 1 it records limit and shows the view. On later pages, endPosition / limit > 0 means the
     * last visible row is at least one page deep: with limit 20, end 25 gives 1, so the view hides
     * and the side bar moves to a 20 dp margin. End 15 gives 0, so the view shows and the margin
     * is 60 dp. A limit of 0 throws ArithmeticException, and the catch swallows it.
     */
    private void noDataBottomHandle(int endPosition) {
        if (noDataBottomView.exist && mGoodsListView != null && mGoodsListView.getChildCount() > 0) {
            try {
                if (getMvpPresenter() != null
                        && getMvpPresenter().getModel() != null
                        && getMvpPresenter().getModel().getParams() != null) {

                    int currentPage = getMvpPresenter().getModel().getParams().getCurrentPage();
                    List<BasicTemplateEntity> infos = getMvpPresenter().getModel().getInfos();
                    if (infos != null && !infos.isEmpty()) {
                        if (currentPage == 1) { //第一页 显示底部 且每页的数据条数为  limit
                            limit = infos.size();
                            if (noDataBottomView.getVisibility() == View.GONE) {
                                noDataBottomView.setVisibility(View.VISIBLE);
                            }
                        } else { //不是第一页，就要判断每个个数是否达到一页 如果达到就不显示
                            if (endPosition / limit > 0) { //表示达到一页 移除
                                if (noDataBottomView.getVisibility() == View.VISIBLE) {
                                    noDataBottomView.setVisibility(View.GONE);
                                }
                                handleBroadsideFrame(20);
                            } else { //没有达到一页 添加进
                                if (noDataBottomView.getVisibility() == View.GONE) {
                                    noDataBottomView.setVisibility(View.VISIBLE);
                                }
                                handleBroadsideFrame(60);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Last bottom margin, in dp, applied to the side button column. It starts at 20, so a first
     * request for 20 changes nothing.
     */
    private int marginBottomTemp = 20;

    private void handleBroadsideFrame(int value) {

        // Skips the relayout when the margin is already at this value, because this runs on every
        // scroll update.
        if (marginBottomTemp == value) {
            return;
        }
        marginBottomTemp = value;

        if (llBroadsideFrame != null) {
            FrameLayout.LayoutParams tempLayoutParams = (FrameLayout.LayoutParams) llBroadsideFrame.getLayoutParams();
            // Turns dp into pixels before use. The cast expects the column's parent to be a
            // FrameLayout.
            tempLayoutParams.bottomMargin = StringUtils.dpToPx(mContext, value);
            llBroadsideFrame.setLayoutParams(tempLayoutParams);
        }
    }


    /**
     * 刷新商品列表的数据
     */
    @Override
    public void refreshGoodsListData() {
        if (mRefreshView != null) {
            // autoRefresh plays the header animation and calls the refresh listener, which is the
            // presenter, so every refresh path goes through the same presenter load.
            mRefreshView.autoRefresh();
        }
    }

    /**
     * 刷新适配器
     */
    @Override
    public void refreshRecyclerViewAdapter() {
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    public void closeDrawer() {
        if (isDrawerExpan && mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFilterFrameParent);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerOpened(View drawerView) {
        // Tells the presenter to sync filter state, then shows the general filter fragment (index
        // 1).
        isDrawerExpan = true;
        getMvpPresenter().openDrawerView();    //同步筛选栏状态
        switchFragment(1);
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }


    @Override
    @SensorsDataInstrumented
    public void onDrawerClosed(View drawerView) {
        isDrawerExpan = false;
        getMvpPresenter().closeDrawerView();

        // Closes the keyboard left open by filter inputs. The fragment is then hidden and
        // mCurrentFragment is cleared, and the model's filter state is reset.
        hideInputWindow();
        if (mCurrentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
            mCurrentFragment = null;
        }
        getMvpPresenter().getModel().reSetStatus();
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void clickFilterView() {
        // When the drawer is closed, the general filter fragment is put in place before
        // setDrawerStatus opens it. When it is open, the call only closes it.
        if (!isDrawerExpan) {
            switchFragment(1);
        }
        setDrawerStatus();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer. Otherwise the page finishes without calling
        // super.
        if (isDrawerExpan) {
            closeDrawer();
        } else {
            finish();
        }
    }

    @Override
    public void handleSearchView(String keyWord) {
        if (mSearchView != null) {
            if (TextUtils.isEmpty(keyWord)) {
                return;
            }
            // A comma-separated keyword becomes several labels. For "a,b", "a" replaces the
            // existing labels and "b" is appended. An empty keyword returns and leaves the current
            // labels.
            if (keyWord.contains(",")) {
                String[] split = keyWord.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        mSearchView.clearAddLabelItem(split[i]);
                    } else {
                        mSearchView.addLabelItem(split[i]);
                    }
                }
            } else {
                mSearchView.clearAddLabelItem(keyWord);
            }
        }
    }

    @Override
    public void handleLoadMore(boolean enabled) { //设置是否可加载更多
        if (mRefreshView != null) {
            mRefreshView.setEnableLoadMore(enabled);
        }
    }

    /**
     * 自動加載更多
     */
    @Override
    public void autoLoadMore() {
        // Starts load-more only while it is enabled through handleLoadMore.
        if (mRefreshView.isEnableLoadMore()) {
            mRefreshView.autoLoadMore();
        }
    }

    /**
     * 结束刷新和加载
     * */
    @Override
    public void onRefreshComplete() {
        if (mRefreshView != null) {
            // Both are finished, so whichever of refresh or load-more is running stops.
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }
    }

    @Override
    public void handleGoodsNum(int total) {
        // Sends the new result total to both filter fragments, and to the quick-filter popup if it
        // is open.
        if (getMvpPresenter().getFilterFragment() != null) {
            getMvpPresenter().getFilterFragment().setGoodsCount(total);
        }
        if (getMvpPresenter().getFilterFragmentBrand() != null) {
            getMvpPresenter().getFilterFragmentBrand().setGoodsCount(total);
        }

        if (mGoodsListQuickPop != null && mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.setGoodsCount(total);
        }
    }

    @Override
    public void handleNoContentStatus() {
        // First resets to the list being visible. Then the first match wins: a non-empty
        // empty_desc shows NO_DATA with recommended words; no data at all shows NO_INTERNET; data
        // without list items shows FAILURE. If none match, the list stays visible.
        mGoodsListTabView.setVisibility(View.VISIBLE);
        goodsListLlMainInterface.setVisibility(View.VISIBLE);
        mLLNoContentGroupView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getEmpty_desc())) {
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_DATA);
            mLLNoContentGroupView.setRecommendWordsData(getMvpPresenter().getModel().getRecommendWords(), getMvpPresenter());
        } else if (!getMvpPresenter().getModel().isHasData()) {//如果当前数据不存在
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_INTERNET);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);

        } else if (!getMvpPresenter().getModel().isHasInfos()) {//当前数据存在了
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.FAILURE);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
        }
        // Runs on every path, so the loading text always follows empty_desc, even when it is
        // empty.
        mLLNoContentGroupView.setLoadingText(getMvpPresenter().getModel().getParams().getEmpty_desc());
    }

    @Override
    public void handleGoodsListTabView() {
        if (mGoodsListTabView != null) {
            mGoodsListTabView.setInfos(getMvpPresenter().getModel().getSortInfos());
        }
    }

    //处理没有数据时的推荐词的数据信息
    @Override
    public void handleWhat(JSONArray foodVocabularyArray) {
        // A non-empty recommended-words array lifts the side buttons to a 60 dp margin to make
        // room. Otherwise the margin is 20 dp. The array is passed on even when it is null.
        if (noDataBottomView != null) {
            if (foodVocabularyArray != null && foodVocabularyArray.length() > 0) {
                handleBroadsideFrame(60);
            } else {
                handleBroadsideFrame(20);
            }
            noDataBottomView.setData(foodVocabularyArray);
        }
    }

    @Override
    public void handleQuickFilterView(int index) {
        // An index inside the tab range refreshes that tab's text, and a missing selector gives
        // blank text. -1 refreshes every tab by calling itself for each index. Any other
        // out-of-range index is ignored.
        if (getMvpPresenter().getModel().isHasQuickSelector()) {
            mGoodsListQuickTab.setVisibility(View.VISIBLE);
            if (index >= 0 && index < mGoodsListQuickTab.getTabSize()) {
                EntityGoodsListSelectorForGoods entityGoodsListSelectorForGoods = getMvpPresenter().getModel().getQuickInfoByIndex(index);
                if (entityGoodsListSelectorForGoods == null) {
                    mGoodsListQuickTab.setText("", index);
                } else {
                    mGoodsListQuickTab.setText(entityGoodsListSelectorForGoods.getDisplayName(), index);
                }
            } else {
                if (index == -1) {
                    for (int i = 0; i < mGoodsListQuickTab.getTabSize(); i++) {
                        handleQuickFilterView(i);
                    }
                }
            }

        } else {
            mGoodsListQuickTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleTopView() {
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager tempLayoutManager = (LinearLayoutManager) layoutManager;
            int beginPosition = tempLayoutManager.findFirstVisibleItemPosition();
            int endPosition = tempLayoutManager.findLastVisibleItemPosition();
            // Uses >= where handlePageStatus uses >. With rows 5 to 10 on screen, 5 >= 5, so the
            // button shows here.
            if (beginPosition >= endPosition - beginPosition) { //显示返回顶部按钮
                ivGoodsListGoTop.setVisibility(View.VISIBLE);
            } else {
                ivGoodsListGoTop.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void handlePageNumber() {

    }

    /**
     * 显示加载布局
     */
    public void showLoading() {
        setLoading();
    }

    /**
     * 取消对应的加载布局
     */
    public void cancelLoading() {
        Cancel();
    }

    /**
     * 进行广告模板的取消显示
     */
    @Override
    public void cancelAdvertisingTemplate() {
        if (recyclerAdapter != null) {
            recyclerAdapter.clearAdvertisingTemplate();
        }
    }

    @Override
    public void onLabelItemChangeCallBack(String[] itemTemp) {

    }


    @Override
    public void onItemOnclick(String label) {
        // A tapped label becomes the keyword and starts a fresh load. An empty label opens search,
        // with the last remembered label as the hint when one exists, and records it for
        // analytics.
        if (!TextUtils.isEmpty(label)) {
            getMvpPresenter().getModel().setKey_word(label);
            getMvpPresenter().httpInitData(true);
        } else {
            if (TextUtils.isEmpty(mSearchView.getLastLabelTemp())) {
                goSearchForResult(this, "", "");
            } else {
                goSearchForResult(this, "", mSearchView.getLastLabelTemp());
                SensorsTracker.getInstance().setSearchKeyword(mSearchView.getLastLabelTemp());
            }
        }
    }

    @Override
    public void onSearchBarOnclick() {
        // Opens search with the current bar text as the keyword and no hint.
        String keyWord = mSearchView.getSearchBarText();
        if (TextUtils.isEmpty(keyWord)) {
            goSearchForResult(this, "", "");
        } else {
            goSearchForResult(this, keyWord, "");
        }
    }

    @Override
    public void BackListener(View v) {
        onBackPressed();
    }


    /**
     * Only asks the drawer to open or close. isDrawerExpan changes later, in the drawer callbacks.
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
     * 切换侧边栏中的筛选碎片，2 为品牌筛选
     */
    public final void switchFragment(int index) {
        // Any index other than 2 picks the general filter fragment. Nothing happens when the
        // target is already current. A fragment is added to the drawer frame the first time and
        // only shown after that. commitAllowingStateLoss lets this run after state is saved
        // without throwing.
        Fragment targetFragment;
        if (index == 2) {
            targetFragment = getMvpPresenter().getFilterFragmentBrand();
        } else {
            targetFragment = getMvpPresenter().getFilterFragment();
        }
        if (mCurrentFragment != targetFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.flGoodsListFilterFrame, targetFragment).commitAllowingStateLoss();
            } else {
                transaction.show(targetFragment).commitAllowingStateLoss();
            }
            mCurrentFragment = targetFragment;
        }
    }

    @Override
    public void GoodsListTabSelected(int selectItem, AppCompatImageView view) {
        // The index is stored before branching. Tab 0 opens a popup of the "default" sort options.
        // Tab 1 refreshes at once. Tab 2 switches the price order with setCheckPriceAuto, then
        // redraws the tabs and refreshes. Any other index only stores the index.
        getMvpPresenter().getModel().setClickSortIndex(selectItem);
        switch (selectItem) {
            case 0://综合
                EntitySortRankInfoForGoods entitySortRank = getMvpPresenter().getModel().getSortRankByType("default");
                if (entitySortRank != null) {
                    popupGoodsList = new PopupGoodsListForGoods(this, entitySortRank.getList(), view);
                    popupGoodsList.setOnItemClickListener(clickListener);
                    popupGoodsList.show(mGoodsListTabView);
                }
                break;
            case 1://销量
                refreshGoodsListData();
                break;
            case 2://价格
                entitySortRank = getMvpPresenter().getModel().getSortRankByType("price");
                if (entitySortRank != null) {
                    entitySortRank.setCheckPriceAuto();
                    mGoodsListTabView.handleTabViews();
                    refreshGoodsListData();
                }

                break;
        }
    }

    @Override
    public void LoginSucceed(String result, String tag) {
        super.LoginSucceed(result, tag);
        // Reloads so the list reflects the logged-in account.
        refreshGoodsListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        // Clears the analytics search keyword that onItemOnclick may have set.
        SensorsTracker.getInstance().setSearchKeyword("");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads cart data each time the page becomes visible.
        getMvpPresenter().httpInitCartData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume loads the list. Later resumes just update the badge and restore
        // the search label.
        if (initRefresh) {
            getMvpPresenter().httpInitData(initRefresh);
            initRefresh = false;
        }
        if (ivGoodsListCart.getVisibility() == View.VISIBLE) {
            notifyMainCartnumber();
        }
        // When the bar text is empty but a last label is remembered, that label is shown again and
        // the remembered one is cleared.
        if (mSearchView != null && TextUtils.isEmpty(mSearchView.getSearchBarText()) && !TextUtils.isEmpty(mSearchView.getLastLabelTemp())) {
            mSearchView.clearAddLabelItem(mSearchView.getLastLabelTemp());
            mSearchView.clearLabelTemp();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Takes new search input when the page is reused. extend_pam is stored, and its
            // search_keyword, if present, becomes the keyword. keywordName is applied later, so it
            // wins. Bad JSON, or JSON that is not an object, throws a RuntimeException, which is
            // caught while extend_pam stays stored.
            String extendPam = intent.getStringExtra("GOODS_EXTEND_PAM");
            String keywordName = intent.getStringExtra("GOODS_KEYWORD_NAME");
            if (!TextUtils.isEmpty(extendPam)) {
                getMvpPresenter().getModel().getParams().setExtend_pam(extendPam);
                try {
                    JsonObject jsonObject = new JsonParser().parse(extendPam).getAsJsonObject();
                    if (jsonObject.has("search_keyword")) {
                        String searchKey = jsonObject.get("search_keyword").getAsString();
                        getMvpPresenter().getModel().getParams().setKey_word(searchKey);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(keywordName)) {
                getMvpPresenter().getModel().getParams().setKey_word(keywordName);
            }
            // With neither extra there is nothing new, so no reload happens.
            if (TextUtils.isEmpty(extendPam) && TextUtils.isEmpty(keywordName)) {
                return;
            }
            // A keyword search starts from clean filters: every other search parameter is cleared
            // before the reload.
            if (!TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getKey_word())) {
                getMvpPresenter().getModel().clearSearchParamsNotKeyWords();
            }
            getMvpPresenter().httpInitData(true);
        }
    }

    /**
     * 界面放回信息数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes all results on to the presenter, including the search page opened with request
        // code 1.
        getMvpPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void notifyGoodsListCart(EntityGoodsListCart cartModel, boolean isScroll) {
        if (cartView != null) {
            cartView.setData(cartModel);
            // The cart summary view hides while the list scrolls. cartLayout hides when the model
            // says to show, and stays visible for a null model. The loading image is always
            // hidden.
            cartView.setVisibility(isScroll ? View.GONE:View.VISIBLE);
        }
        cartLayout.setVisibility(cartModel != null && cartModel.show() ? View.GONE : View.VISIBLE);
        loadView.setVisibility(View.GONE);
    }

    /**
     * 通知更新全局变量及购物车数量内容
     */
    public final void notifyMainCartnumber() {
        // Reads the global cart count. Above 99 the badge shows "99+". At zero or below it shows
        // "0" and turns INVISIBLE, so it still keeps its layout space.
        int carnum = MainManager.getInstance().getCarNum();
        if (carnum > 0) {
            bgaBadgeTextView.setVisibility(View.VISIBLE);
            String btvText = "";
            if (carnum > 99) {
                btvText = "99+";
            } else {
                btvText = carnum + "";
            }
            bgaBadgeTextView.showTextBadge(btvText);
        } else {
            bgaBadgeTextView.showTextBadge("0");
            bgaBadgeTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void ResultSucceed(JSONObject data, int status, Object... objects) {
        super.ResultSucceed(data, status, objects);
        // Reacts only to add-to-cart responses. optInt gives 0 when totalnum is missing, so no
        // animation plays then. Cart data is reloaded either way.
        if (status == BaseActivity.HTTP_ADDCART_CODE) {
            int totalNum = data.optInt("totalnum");
            notifyMainCartnumber();
            if (totalNum > 0) {
                showAddCartAnim();
            }
            getMvpPresenter().getModel().httpInitCartData();
        }
    }

    @Override
    public void resultFirst(int status, Object... objects) {
        super.resultFirst(status, objects);
        // Removes the loading layout once the first result arrives.
        cancelLoading();
    }

    public void showAddCartAnim() {
        // Finds the photo of the row just added. The child index is the adapter position minus the
        // first visible position: added 7 with first visible 5 gives child 2. It returns when
        // there is no LinearLayoutManager, no visible row, the row is off screen (getChildAt gives
        // null), or the row has no photo.
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        int firstPosition = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager tempLayoutManager = (LinearLayoutManager) layoutManager;
            firstPosition = tempLayoutManager.findFirstVisibleItemPosition();
        }
        if (firstPosition == -1) {
            return;
        }
        int lastPostion = getMvpPresenter().getCurrentAddcartPosition();
        int offset = lastPostion - firstPosition;
        LinearLayout childAt = (LinearLayout) mGoodsListView.getChildAt(offset);
        if (childAt == null) {
            return;
        }
        ImageView view = (ImageView) childAt.findViewById(R.id.ivGoodsListItemPhoto);
        if (view == null) {
            return;
        }
        addGoodToCar(view);
    }

    private void addGoodToCar(ImageView startView) {
        // Animates a 100 by 100 px copy of the photo's drawable inside flGoodsListMain, and
        // removes it when the animation ends.
        ImageView ball = new ImageView(this);// 沿曲线飞入购物车的商品图片
        ball.setImageDrawable(startView.getDrawable());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
        flGoodsListMain.addView(ball, layoutParams);


        // Window coordinates are turned into the parent's own coordinates by subtracting its
        // window location, because translation is measured from the parent.
        int[] parentLocation = new int[2];
        flGoodsListMain.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        startView.getLocationInWindow(startLoc);

        int endLoc[] = new int[2];

        ivGoodsListCart.getLocationInWindow(endLoc);

        // Starts at the photo's centre and ends one fifth of the way across the cart icon, at its
        // top edge.
        float startX = startLoc[0] - parentLocation[0] + startView.getWidth() / 2.0F;
        float startY = startLoc[1] - parentLocation[1] + startView.getHeight() / 2.0F;

        float toX = endLoc[0] - parentLocation[0] + ivGoodsListCart.getWidth() / 5.0F;
        float toY = endLoc[1] - parentLocation[1];


        Path mPath = new Path();
        mPath.moveTo(startX, startY);

        // The control point sits halfway across at the start height, so the path starts level and
        // then bends toward the cart. For example, start (100, 800) and end (900, 1500) give
        // control (500, 800).
        mPath.quadTo((startX + toX) / 2, startY, toX, toY);


        final PathMeasure mPathMeasure = new PathMeasure(mPath, false);
        // Animates the distance along the path from 0 to its full length over 1000 ms. With a
        // linear interpolator the speed is steady.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());


        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // The ball sits at the parent's top-left corner, so setting the translation to the
                // path point puts it on the curve.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);//mCurrentPosition此时就是中间距离点的坐标值
                ball.setTranslationX(mCurrentPosition[0]);
                ball.setTranslationY(mCurrentPosition[1]);
            }

        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flGoodsListMain.removeView(ball);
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
    public void sharedAppViewScreen() {
        // 首次调用不上报
        if (!isFirst) {
            super.sharedAppViewScreen();
        }
        isFirst = false;
    }

    private boolean isFirst = true;

    @Override
    public String getPageName() {
        // Used as the page title in onCreate and as the analytics page name.
        return "商品列表页";
    }

    @Override
    public void upSensorsPagePam(String keyWord) {
        setPagePam(keyWord);
    }

    @Override
    public void upSensorsPageTag(JSONObject pageTag) {
        // Category and sort-title tags are set only when pageTag is present. The keyword tag is
        // always set, and then the screen view is reported, except on the first call.
        try {
            if (pageTag != null) {
                String searchTitle = getMvpPresenter().getModel().getmCurrentSortModelTitle();
                getEpetPageTag().put("goods_first_category", pageTag.optString("goods_first_category"));
                getEpetPageTag().put("goods_second_category", pageTag.optString("goods_second_category"));
                getEpetPageTag().put("search_result_order", searchTitle);
            }
            getEpetPageTag().put("search_keywords", getMvpPresenter().getModel().getParams().getKey_word());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sharedAppViewScreen();
    }

    @Override
    public void ScreenChoosed(int index) {
        // A null selector does nothing. Brand selectors show their hot-brand rows. A new popup
        // starts with the current total count and sends picks to the presenter.
        EntityGoodsListSelectorForGoods entityGoodsListSelectorForGoods = getMvpPresenter().getModel().getQuickInfoByIndex(index);
        if (entityGoodsListSelectorForGoods != null) {
            List<EntityGoodsListSelectorRowForGoods> rows = null;
            if (entityGoodsListSelectorForGoods.isBrand()) {
                rows = entityGoodsListSelectorForGoods.getRows_brand_hot();
            } else {
                rows = entityGoodsListSelectorForGoods.getRows();
            }
            mGoodsListQuickTab.setBottomLineVisiable(View.VISIBLE);
            mGoodsListQuickPop = new PopupGoodsListQuickFilterForGoods(this, rows);
            mGoodsListQuickPop.setParentIndex(index);
            mGoodsListQuickPop.setGoodsCount(getMvpPresenter().getModel().getParams().getTotal_count());
            mGoodsListQuickPop.setOnQuickPopListener(getMvpPresenter());
            mGoodsListQuickPop.show(mGoodsListQuickTab);
        }
    }

    //处理选择器弹出框关闭的时候的信息
    @Override
    public void handleQuickSelectPopClosed() {
        // Hides the tab underline, dismisses the popup if it is showing, and returns the tabs to
        // their closed state.
        mGoodsListQuickTab.setBottomLineVisiable(View.GONE);
        if (mGoodsListQuickPop != null && mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.dismiss();
        }
        if (mGoodsListQuickTab != null) {
            mGoodsListQuickTab.setClose();
        }
    }

    @Override
    public void handleQuickSelectPopWindow() {
        // Redraws the open quick-filter popup after the presenter changes its rows.
        if (mGoodsListQuickPop != null) {
            mGoodsListQuickPop.notifyDataSetChanged();
        }
    }
}
