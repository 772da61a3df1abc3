/*
 * An Android screen that shows a goods list the user can search, sort and filter, driven by an MVP
 * presenter whose model holds the query params, list items and sort and filter data. The presenter
 * calls back into the view methods here (handleGoodsList, handlePageStatus, notifyGoodsListCart,
 * handleNoContentStatus and others) to redraw widgets, and this class forwards taps, drawer events
 * and search input back to it. onCreate sets the layout, registers on the event bus, calls the
 * presenter's initData and only then initViews; the first onResume triggers the initial load.
 * switchMode swaps between a label bar and an edit field, and the filter drawer swaps fragments
 * into one frame. Shared flags such as isSearch, isDrawerExpan, mCurrentFragment and
 * marginBottomTemp keep these paths consistent.
 */
package com.allavio.android.app.goods.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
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
import com.widget.library.widget.MyEditText;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.StringUtils;

import app.router.RouteNavigator;

/**
 * 这是商品列表的控制器。
 */

@Presenter(GoodsListPresenterForGoods.class)
@Route(path = "coupon_goods_list_search_v4")
public class GoodsListWithSearchActivity extends BaseMvpActivitiy<IGoodsListViewForGoods, GoodsListPresenterForGoods> implements IGoodsListViewForGoods,
        DrawerLayout.DrawerListener, SearchLabelView.SearchLabelEvent, GoodsListTabViewForGoods.OnGoodsListTabSelectedListener,
        GoodsListScreenViewForGoods.OnScreenChoosedListener{

    /**
     * 跳转页面-带跳转回调用
     * @param activity
     * @param keyWord
     * @param hintKeyword
     */
    public static void goSearchForResult(Activity activity, String keyWord, String hintKeyword){
        // Builds the route params for the search page; keyWord is passed as given, even if null,
        // and the hint is added only when non-empty.
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("keyWord", keyWord);
        pams.put("callBackEnableForGoodsList", "true");
        if(!TextUtils.isEmpty(hintKeyword)) {
            pams.put("hint", hintKeyword);
        }
        // Request code 1 comes back through onActivityResult, which hands it to the presenter
        // unchanged.
        RouteNavigator.openForResult(activity, "search", pams, 1);
    }

    /**
     * 以下为本页控件初始化
     */
    private MyEditText mEtContent;
    /**
     * Shown in normal mode and hidden by switchMode(true); mRealSearchView is its opposite.
     */
    private FrameLayout mTopView;
    private LinearLayout mRealSearchView,goodsListLlMainInterface;
    /**
     * Label bar that shows the current keyword, split into labels by handleSearchView.
     */
    private SearchLabelView mSearchView;
    /**
     * mFilterFrameParent is the drawer panel that holds the filter fragments; flGoodsListMain is
     * the parent that briefly holds the image animated by addGoodToCar.
     */
    private FrameLayout mFilterFrameParent, flGoodsListMain;
    /**
     * The presenter listens for refresh and load-more here, so refreshGoodsListData and
     * autoLoadMore reach the presenter through this view.
     */
    private SmartRefreshLayout mRefreshView;
    private RecyclerView mGoodsListView;
    private ListDrawerLayout mDrawerLayout;
    private GoodsLoadingView mLLNoContentGroupView;
    private View viewSearchLayout;
    private AppCompatImageView ivGoodsListCart;

    private GoodsListTabViewForGoods mGoodsListTabView;  //商品列表Tab标签
    private GoodsListScreenViewForGoods mGoodsListQuickTab;  //商品列表快速选择

    /**
     * Null while the drawer is closed; switchFragment compares against it by identity to skip
     * transactions that would change nothing.
     */
    private Fragment mCurrentFragment; //当前显示的筛选窗口

    private ListNodataBottomViewForGoods noDataBottomView;
    private LinearLayout llBroadsideFrame;
    private BGABadgeTextView bgaBadgeTextView;
    private GoodsListCartView cartView;
    /**
     * Set only when switchMode(true) hid a visible cart, so leaving search mode brings back only a
     * cart that this method hid.
     */
    private boolean cartHiddenBySearch = false; //进入搜索模式时隐藏了购物车
    private GoodsListPaginationTextView tvPagination;
    private View cartLayout, goTopLayout;
    /**
     * isDrawerExpan changes only in the drawer callbacks; initRefresh makes only the first
     * onResume load data; isSearch tracks whether the edit field is active.
     */
    private boolean isDrawerExpan = false, initRefresh = true, isSearch = false;
    private GoodsListRecyclerAdapterForGoods recyclerAdapter;
    /**
     * Replaced with a new popup each time ScreenChoosed runs; handleGoodsNum and
     * handleQuickSelectPopWindow update it only while it is showing.
     */
    private PopupGoodsListQuickFilterForGoods mGoodsListQuickPop;
    private AppCompatImageView ivBlankIcon;
    /**
     * Handles a pick in the default sort popup: closes the popup, stores the chosen child in the
     * model, redraws the tabs from the model, then refreshes. The model must change before
     * handleTabViews so the tabs show the new choice.
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(popupGoodsList != null){
                popupGoodsList.dismiss();
            }
            getMvpPresenter().getModel().setCheckedTabChild(position);//设置Tab显示选择标签
            mGoodsListTabView.handleTabViews();//重新加载标签TAB按钮
            refreshGoodsListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };
    /**
     * Created anew every time tab 0 is selected.
     */
    private PopupGoodsListForGoods popupGoodsList;

    //小球动画代码-start
    private float[] mCurrentPosition = new float[2];
    /**
     * Copies the tapped image into a new 100 by 100 pixel ImageView, moves it along a quadratic
     * curve from the image centre to the cart icon over one second, then removes it.
     */
    private void addGoodToCar(final ImageView view) {
        //1.创建初始view，添加到布局
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(view.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        // The copy starts at the parent's origin, so the translations set later place it at curve
        // coordinates measured from that parent.
        flGoodsListMain.addView(goods, params);
        //2.计算坐标
        int[] parentLocation = new int[2];
        flGoodsListMain.getLocationInWindow(parentLocation);

        int[] startLoc = new int[2];
        view.getLocationInWindow(startLoc);

        int[] endLoc = new int[2];
        ivGoodsListCart.getLocationInWindow(endLoc);

        // Window positions minus the parent's window position give coordinates inside
        // flGoodsListMain; for example, a source at x 300 with width 200 in a parent at x 0 starts
        // at x 400.
        float startX = startLoc[0] - parentLocation[0] + view.getWidth() / 2.0F;
        float startY = startLoc[1] - parentLocation[1] + view.getHeight() / 2.0F;
        // The target is the cart's top edge, one fifth of its width in from the left; a 100 px
        // wide cart at x 600 gives toX 620.
        float toX = endLoc[0] - parentLocation[0] + ivGoodsListCart.getWidth() / 5.0F;
        float toY = endLoc[1] - parentLocation[1];
        //3.利用属性动画从初始点移动到ivGoodsListCart
        //开始绘制贝塞尔曲线
        Path path = new Path();
        //移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        //使用二阶贝塞尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大，一般按照下面的式子取即可
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        //mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        final PathMeasure mPathMeasure = new PathMeasure(path, false);

        //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // One second at a linear rate, so the image covers equal lengths of the curve in equal
        // time.
        valueAnimator.setDuration(1000);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值， 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // ★★★★★获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                goods.setTranslationX(mCurrentPosition[0]);
                // Translation moves the copy's top-left corner onto the curve point, not its
                // centre.
                goods.setTranslationY(mCurrentPosition[1]);

            }
        });
        // 3、监听动画结束
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Removal happens only at the natural end; cancel leaves the handler empty.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 4、将动画图片从父布局中移除
                flGoodsListMain.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 开始执行动画
        valueAnimator.start();
    }
    //小球动画代码-end


    /****************************************************************************************************************
     * 本页Override
     */
    @Override
    public void onLabelItemChangeCallBack(String[] items) {
    }

    /**
     * Makes sharedAppViewScreen skip its first call, so the first page-view report from
     * upSensorsPageTag is dropped and later ones are sent.
     */
    private boolean isFirst = true;/**第一次进入的时候不进行统计**/

    @Override
    public void sharedAppViewScreen() {
        if(!isFirst) {
            super.sharedAppViewScreen();
        }

        isFirst = false;
    }

    @Override
    public void BackListener(View v) {
        // In search mode back only leaves search mode; otherwise it follows onBackPressed.
        if(isSearch) {
            switchMode(false);
        } else {
            onBackPressed();
        }
    }

    /****************************************************************************************************************
     * 以下为页面相关事件
     */

    @Override
    public void GoodsListTabSelected(int position, final AppCompatImageView imageView) {
        // Stores the tab index before branching, so the presenter knows the active sort even for
        // positions the switch does not handle.
        getMvpPresenter().getModel().setClickSortIndex(position);//设置当前选的标签索引
        switch (position) {
            case 0://综合
                EntitySortRankInfoForGoods model = getMvpPresenter().getModel().getSortRankByType("default");//获取默认综合排序
                // Without a default sort entry no popup is shown and nothing refreshes.
                if (model == null) { //如果没有排序标志;则退出
                    return;
                }
                // Popup listing the default sort options; a pick goes to clickListener.
                popupGoodsList = new PopupGoodsListForGoods(this, model.getList(), imageView);
                //监听
                popupGoodsList.setOnItemClickListener(clickListener);
                popupGoodsList.show(mGoodsListTabView);
                break;
            case 1: //销量
                refreshGoodsListData();
                break;
            case 2://价格
                model = getMvpPresenter().getModel().getSortRankByType("price");//获取价格排序
                if (model == null) { //如果没有排序标志;则退出
                    return;
                }
                // Toggles the price sort direction in the model; the tabs are redrawn before the
                // refresh so the arrow matches the request.
                model.setCheckPriceAuto();//设置价格排序
                mGoodsListTabView.handleTabViews();//重新加载标签
                refreshGoodsListData();
                break;
        }
    }

    @Override
    public void ResultSucceed(JSONObject data,int tag, Object... objects) {
        super.ResultSucceed(data, tag, objects);
        // After a successful add to cart the badge is reread and the cart list is reloaded for
        // this page.
        if(tag == BaseActivity.HTTP_ADDCART_CODE) {
            data.optInt("totalnum");
            notifyMainCartnumber();//修改本页面购物车数量
            getMvpPresenter().getModel().httpInitCartDataSearch(); //重新加载购物车列表
        }
    }

    @Override
    public void LoginSucceed(String account, String password) {
        // A login can change prices or cart state, so the list is refreshed.
        super.LoginSucceed(account, password);
        refreshGoodsListData();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {}

    @Override
    public void onDrawerStateChanged(int newState) {}

    /**
     * 商品列表筛选开关
     */
    public void setDrawerStatus(){
        // Toggles from isDrawerExpan, which only the drawer callbacks update, so two calls before
        // the drawer settles both act on the old state.
        if(mFilterFrameParent != null){
            if(isDrawerExpan) {
                mDrawerLayout.closeDrawer(mFilterFrameParent);
            } else {
                mDrawerLayout.openDrawer(mFilterFrameParent);
            }
        }
    }

    /*********************************************************************************************
     * 以下为Drawer回调
     */
    @Override
    @SensorsDataInstrumented
    public void onDrawerOpened(View drawerView) {
        // Opening always loads the general filter fragment, since switchFragment gives the brand
        // fragment only for 2.
        isDrawerExpan = true;
        getMvpPresenter().openDrawerView();
        switchFragment(1);
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerClosed(View drawerView) {
        // Closing hides the keyboard, hides the current filter fragment and resets the model's
        // filter status.
        isDrawerExpan = false;
        getMvpPresenter().closeDrawerView();
        hideInputWindow();
        //隐藏当前的筛选窗口
        if(mCurrentFragment != null) {
            // commitAllowingStateLoss lets the hide go through even after the activity state is
            // saved; clearing mCurrentFragment makes the next switchFragment show a fragment
            // again.
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
            mCurrentFragment = null;
        }

        getMvpPresenter().getModel().reSetStatus();
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    /**
     * 这是加载筛选Fragment的
     * @param what 加载模式，2为品牌专卖店，其余综合
     */
    public final void switchFragment(int what) {
        // 2 picks the brand filter fragment; any other value picks the general one.
        Fragment fragment;
        if(what == 2) {
            fragment = getMvpPresenter().getFilterFragmentBrand();
        } else {
            fragment = getMvpPresenter().getFilterFragment();
        }

        // Nothing to do when that fragment is already the one shown.
        if(mCurrentFragment == fragment) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if(mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        // First use adds the fragment into flGoodsListFilterFrame; later uses only show it again,
        // keeping its state.
        if(!fragment.isAdded()) {
            ft.add(R.id.flGoodsListFilterFrame, fragment).commitAllowingStateLoss();
        } else {
            ft.show(fragment).commitAllowingStateLoss();
        }

        mCurrentFragment = fragment;
    }

    public void closeDrawer() {
        // Only closes when the flag says the drawer is open.
        if(isDrawerExpan) {
            if(mDrawerLayout != null) {
                mDrawerLayout.closeDrawer(mFilterFrameParent);
            }
        }
    }

    /****************************************************************************************************************
     * 以下为生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume loads the list; later resumes keep the data already shown.
        if(initRefresh) {
            getMvpPresenter().httpInitData(initRefresh);
            initRefresh = false;
        }
        // The badge is refreshed only while the cart icon is visible.
        if(ivGoodsListCart.getVisibility()==View.VISIBLE){
            notifyMainCartnumber();
        }

        // When the bar text is empty and a temporary label is stored, the label bar is reset to
        // that label and the temporary copy dropped.
        if(mSearchView!=null && TextUtils.isEmpty(mSearchView.getSearchBarText()) && !TextUtils.isEmpty(mSearchView.getLastLabelTemp())){
            mSearchView.clearAddLabelItem(mSearchView.getLastLabelTemp());
            mSearchView.clearLabelTemp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; the analytics search keyword is reset as the
        // page goes away.
        BusProvider.getInstance().unregister(this);
        //清除神策搜索关键词
        SensorsTracker.getInstance().setSearchKeyword("");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // The activity is reused for a new query: GOODS_EXTEND_PAM holds a JSON object and
            // GOODS_KEYWORD_NAME a plain keyword.
            String extendPam = intent.getStringExtra("GOODS_EXTEND_PAM");
            String goodsKeyword = intent.getStringExtra("GOODS_KEYWORD_NAME");

            if(!TextUtils.isEmpty(extendPam)){
                getMvpPresenter().getModel().getParams().setExtend_pam(extendPam);
                try {
                    JsonParser parser = new JsonParser();
                    // A non-null search_keyword field becomes the keyword; text that is not a JSON
                    // object throws a RuntimeException, which is caught, and the raw param is kept
                    // anyway.
                    JsonObject obj = parser.parse(extendPam).getAsJsonObject();
                    if(obj.has("search_keyword") && !obj.get("search_keyword").isJsonNull()){
                        String keyWord = obj.get("search_keyword").getAsString();
                        getMvpPresenter().getModel().getParams().setKey_word(keyWord);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            // Applied after the JSON keyword, so a plain keyword wins when both are present.
            if(!TextUtils.isEmpty(goodsKeyword)){
                getMvpPresenter().getModel().getParams().setKey_word(goodsKeyword);
            }

            //初始化搜索参数
            if((!TextUtils.isEmpty(extendPam) || !TextUtils.isEmpty(goodsKeyword))
                    && !TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getKey_word())){
                getMvpPresenter().getModel().clearSearchParamsNotKeyWords();
            }

            if(!TextUtils.isEmpty(extendPam) || !TextUtils.isEmpty(goodsKeyword)){
                getMvpPresenter().httpInitData(true); //清空后发出请求
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cart data is reloaded each time the screen becomes visible.
        getMvpPresenter().httpInitCartData();
    }

    /**
     * Binds views and makes the presenter the listener for refresh, load more, scrolling, item
     * clicks, retry and the no-data footer; it needs the model from initData, since the adapter is
     * built from getInfos().
     */
    @Override
    public void initViews() {
        //搜索相关-start
        AppCompatImageView aivBack = findViewById(R.id.aivSearchViewBack);
        AppCompatImageView mIvBack = findViewById(R.id.mIvSearchViewBack);
        // Both back icons go through onClick to BackListener.
        aivBack.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mEtContent = (MyEditText) findViewById(R.id.index_search_edit);
        mRealSearchView = (LinearLayout) findViewById(R.id.redlSearchBar);
        viewSearchLayout = findViewById(R.id.searchBar);
        mSearchView = (SearchLabelView) findViewById(R.id.slv_search_bar);
        mSearchView.setSearchLabelOnClick(this);
        //搜索相关-end

        mTopView = findViewById(R.id.flTopView); //顶部布局

        mGoodsListTabView = findViewById(R.id.lyGoodsListTabView); //排序选项
        mGoodsListTabView.setOnTabSelectListener(this);
        mGoodsListQuickTab = findViewById(R.id.gltSelectView); //快速筛选
        mGoodsListQuickTab.setOnScreenChoosedListener(this);

        mDrawerLayout = findViewById(R.id.dlGoodsListFilterGroup); //筛选侧滑
        mDrawerLayout.addDrawerListener(this);

        mFilterFrameParent = findViewById(R.id.flGoodsListFilterFrame); //点击筛选打开之后的布局
        mFilterFrameParent.setOnClickListener(this);

        mRefreshView = findViewById(R.id.sflGoodsListRefresh); //刷新上下拉
        mRefreshView.setOnRefreshListener(getMvpPresenter());
        mRefreshView.setOnLoadMoreListener(getMvpPresenter());

        goodsListLlMainInterface = findViewById(R.id.goods_list_Ll_main_interface); //主布局

        //商品列表recyclerview
        mGoodsListView = findViewById(R.id.rcvGoodsListView);
        mGoodsListView.addOnScrollListener(getMvpPresenter().onScrollListener);
        // WrapContentLinearLayoutManager extends LinearLayoutManager (it is passed where that type
        // is cast), so the instanceof checks in handlePageStatus and showAddCartAnim hold.
        mGoodsListView.setLayoutManager(new WrapContentLinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        recyclerAdapter = new GoodsListRecyclerAdapterForGoods(getMvpPresenter().getModel().getInfos(), getMvpPresenter());
        recyclerAdapter.setOnItemClickListener(getMvpPresenter());
        recyclerAdapter.setSearchKeyClickListener(getMvpPresenter());
        mGoodsListView.setAdapter(recyclerAdapter);

        llBroadsideFrame = findViewById(R.id.ll_broadside_frame);

        ivGoodsListCart = (AppCompatImageView) findViewById(R.id.ivGoodsListGoCartView); //购物车
        ivGoodsListCart.setOnClickListener(this);

        mSearchView.setOnClickListener(this);
        ivBlankIcon = (AppCompatImageView) findViewById(R.id.iv_blank_icon);
        tvPagination = (GoodsListPaginationTextView) findViewById(R.id.tv_pagination); //分页页码

        mLLNoContentGroupView = (GoodsLoadingView) findViewById(R.id.llGoodsListNoContentView); //这是空白没有查询到数据的页面
        mLLNoContentGroupView.setLoadingListener(getMvpPresenter());
        noDataBottomView = (ListNodataBottomViewForGoods) findViewById(R.id.llNoDataBottomView); //没有更多数据底部view
        noDataBottomView.setOnNodataBottomListener(getMvpPresenter());

        flGoodsListMain = (FrameLayout) findViewById(R.id.fl_goods_list_main);

        //商品列表底部-start
        bgaBadgeTextView = findViewById(R.id.btv_goods_text); //购物车角标
        cartView = findViewById(R.id.cartView);
        cartLayout = findViewById(R.id.cartLayout); //购物车布局
        goTopLayout = findViewById(R.id.goTopLayout); //置顶布局

        /**以下为软键盘搜索键监听**/
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchGoods();
                        break;
                }
                return false;
            }
        });

        //神策埋点
        upSensorsPagePam(getMvpPresenter().getModel().getParams().getKey_word());
        switchMode(false); //默认关闭搜索模式
    }

    /**
     * 切换搜索模式
     */
    private void switchMode(boolean enable) {
        // Entering fills the field with the params keyword, puts the caret at its end (0 when
        // null), focuses it and opens the keyboard; leaving hides the keyboard and clears the
        // text.
        isSearch = enable;
        if (isSearch) {
            String key = getMvpPresenter().getModel().getParams().getKey_word();
            mEtContent.setText(key);
            if (key != null) {
                mEtContent.setSelection(key.length());
            } else {
                mEtContent.setSelection(0);
            }
            mEtContent.setFocusable(true);
            mEtContent.setFocusableInTouchMode(true);
            mEtContent.requestFocus();
            //开启输入法
            InputMethodManager inputManager =
                    (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEtContent, 0);
        } else {
            hideInputWindow();
            mEtContent.setText("");
        }

        viewSearchLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
        // The cart is hidden only if it was visible, and brought back only if this method hid it,
        // so a cart hidden by notifyGoodsListCart stays hidden.
        if (enable && cartView.getVisibility() == View.VISIBLE) {
            cartView.setVisibility(View.GONE);
            cartHiddenBySearch = true;
        } else if (!enable && cartHiddenBySearch) {
            cartView.setVisibility(View.VISIBLE);
            cartHiddenBySearch = false;
        }
        mTopView.setVisibility(enable ? View.GONE : View.VISIBLE);
        mRealSearchView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelLoading() {
        Cancel();
    }

    @Override
    public void cancelAdvertisingTemplate(){
        if(recyclerAdapter != null){
            recyclerAdapter.clearAdvertisingTemplate();
        }
    }

    @Override
    public void notifyGoodsListCart(EntityGoodsListCart data, boolean isHide) {
        if(cartView != null){
            cartView.setData(data);
        }

        if(!TextUtils.isEmpty(getMvpPresenter().getModel().getAtid())){
            cartLayout.setVisibility(View.GONE);
        } else {
            cartLayout.setVisibility(View.VISIBLE);
        }

        if(isHide || data==null || !data.show()){
            cartView.setVisibility(View.GONE); //隐藏购物车
        } else {
            cartView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 以下为商品列表recycler相关
     */
    @Override
    public void handleGoodsList(int notifyType) {
        // Notifying the RecyclerView while it computes layout throws, so the call retries itself
        // every 100 ms until layout is done.
        if(mGoodsListView != null && recyclerAdapter!=null){
            getMvpPresenter().getModel().getParams().getKey_word();
            if(mGoodsListView.isComputingLayout()){ //正在计算布局时延迟处理
                mGoodsListView.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        handleGoodsList(notifyType);
                    }
                }, 100);
            } else { //更新视图
                // Type 1 sets the adapter again, which rebuilds all rows; other types only notify
                // a data change.
                if(notifyType==1){
                    mGoodsListView.setAdapter(recyclerAdapter);
                } else {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void refreshRecyclerViewAdapter() {
        if(recyclerAdapter!=null){
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 以下为数据加载动画
     */
    @Override
    public void showLoading() {
        // Shows the base activity's loading state; cancelLoading and resultFirst end it.
        this.setLoading();
    }

    @Override
    public void clickFilterView() {
        // When the drawer is closed the general filter is loaded first so the drawer opens with
        // content.
        if(!isDrawerExpan){
            switchFragment(1); //默认先加载综合筛选
        }
        setDrawerStatus();
    }

    /**
     * Item count of the first page, recorded by noDataBottomHandle while the current page is 1 and
     * used as the divisor for later pages.
     */
    private int limit;/**这个是商品列表页面每页显示的商品数量**/
    private void handleBroadsideFrame(int heightDP) {
        // Same value as last time means no layout change; otherwise the dp value is turned into
        // pixels for the side frame's bottom margin (20 or 60 dp).
        if(marginBottomTemp == heightDP) return;
        marginBottomTemp = heightDP;
        if (llBroadsideFrame != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llBroadsideFrame.getLayoutParams();
            lp.bottomMargin = StringUtils.dpToPx(mContext, heightDP);
            llBroadsideFrame.setLayoutParams(lp);
        }
    }
    /**
     * 没有更多数据底部view信息
     */
    private void noDataBottomHandle(final int lastVisiblePosition) {
        // Does nothing unless the footer has content to show and the list has attached rows.
        if(!noDataBottomView.exist){
            return; //不需要展示则跳过
        }

        RecyclerView gLView = mGoodsListView;
        if (gLView != null && gLView.getChildCount() > 0 ) {
            try{
                if(getMvpPresenter()==null || getMvpPresenter().getModel()==null
                    || getMvpPresenter().getModel().getParams()==null){
                    return;
                }

                int countPage = getMvpPresenter().getModel().getParams().getCurrentPage();
                List<BasicTemplateEntity> infos = getMvpPresenter().getModel().getInfos();
                if(infos==null || infos.isEmpty()) return; //空数据不做处理
                // On page 1 the footer is shown and the page size recorded; on later pages it
                // depends on how far the user scrolled.
                if(countPage == 1){
                    limit = infos.size(); //每页展示数量
                    if(noDataBottomView.getVisibility() == View.GONE){
                        noDataBottomView.setVisibility(View.VISIBLE);
                    }
                } else{ //更多
                    // With limit 20, a last visible index of 25 gives 25/20 = 1, so the footer is
                    // hidden and the margin drops to 20 dp; index 12 gives 0, so it shows with a
                    // 60 dp margin.
                    if(lastVisiblePosition/limit > 0 ){ //最后一个条目大于每页展示数量就隐藏
                        if(noDataBottomView.getVisibility() == View.VISIBLE){
                            noDataBottomView.setVisibility(View.GONE);
                        }
                        handleBroadsideFrame(20);
                    } else {
                        if(noDataBottomView.getVisibility() == View.GONE){
                            noDataBottomView.setVisibility(View.VISIBLE);
                        }
                        handleBroadsideFrame(60);
                    }
                }
            } catch (Exception e){
                // Any error here is printed and the footer keeps its state.
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts at 20 so the first handleBroadsideFrame(20) changes nothing.
     */
    private int marginBottomTemp = 20;/**llBroadsideFrame当前的底部边距(dp)，默认20**/
    @Override
    public void handlePageNumber() {}

    /**
     * 这里是页码页面信息。
     * @param isScrollStatus true为显示分页信息，false为隐藏
     */
    @Override
    public void handlePageStatus(boolean isScrollStatus) { //修改页面为...页
        // Shows the page indicator only after the user has scrolled past more than one screenful
        // of rows, and always updates the no-data footer.
        int firstItemPosition;
        final int lastVisiblePosition;

        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            firstItemPosition = linearManager.findFirstVisibleItemPosition();
            lastVisiblePosition = linearManager.findLastVisibleItemPosition();

            // With first 30 and last 34, 30 > 4 so the indicator may show; with first 2 and last
            // 6, 2 > 4 fails and it is hidden.
            if (firstItemPosition > lastVisiblePosition - firstItemPosition) {
                if (isScrollStatus) {//显示，并修改分页信息
                    ivBlankIcon.setVisibility(View.VISIBLE);
                    tvPagination.setVisibility(View.VISIBLE);

                    // Pages are counted as 20 rows here: first visible 30 gives 30 / 20 + 1 = page
                    // 2.
                    int postion = firstItemPosition / 20 + 1;

                    // The page text is rewritten only when compareTempData returns false for this
                    // page and total.
                    if (tvPagination != null && !tvPagination.compareTempData(postion, getMvpPresenter().getModel().getParams().getTotal_page())) {
                        tvPagination.setPageNum(postion, getMvpPresenter().getModel().getParams().getTotal_page());
                    }
                    LogUtils2.logInfo("-------aaaaa   " + getMvpPresenter().getModel().getParams().getCurrentPage() + " " + postion + " " + firstItemPosition);

                } else {//隐藏
                    LogUtils2.logInfo("-------2");
                    ivBlankIcon.setVisibility(View.GONE);
                    tvPagination.setVisibility(View.GONE);
                }
            } else {
                ivBlankIcon.setVisibility(View.GONE);
                tvPagination.setVisibility(View.GONE);
            }
            //是否刷新没有更多提示
            noDataBottomHandle(lastVisiblePosition);
        }
    }

    @Override
    public void handleWhat(JSONArray what) {
        // A non-empty array needs room above it, so the side frame moves up to 60 dp; otherwise
        // back to 20 dp.
        if(noDataBottomView == null) return;
        if(what!=null && what.length()>0){
            handleBroadsideFrame(60);
        } else {
            handleBroadsideFrame(20);
        }
        noDataBottomView.setData(what);
    }

    @Override
    public void handleTopView() {
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            linearManager.findFirstVisibleItemPosition();
            linearManager.findLastVisibleItemPosition();
        }
    }

    /**
     * 以下为GoodsListTabView相关
     */
    @Override
    public void handleGoodsListTabView() {
        // Tabs are rebuilt from the model's sort list.
        if(mGoodsListTabView != null){
            mGoodsListTabView.setInfos(getMvpPresenter().getModel().getSortInfos());
        }
    }

    @Override
    public void handleSearchView(String key_word) {
        // A comma list becomes labels: "a,b,c" replaces the labels with "a", then adds "b" and
        // "c"; a null keyword leaves the bar as is.
        if(mSearchView != null) {
            if(key_word == null) return;
            if(key_word.contains(",")) {
                String[] keys = key_word.split(",");
                for(int i=0; i<keys.length; i++) {
                    if(i==0) {
                        mSearchView.clearAddLabelItem(keys[i]);
                    } else {
                        mSearchView.addLabelItem(keys[i]);
                    }
                }
            } else {
                mSearchView.clearAddLabelItem(key_word);
            }
        }

    }

    @Override
    public void handleGoodsNum(int num) {
        // The match count goes to both filter fragments and to the quick popup if it is showing.
        if(getMvpPresenter().getFilterFragment() != null){
            getMvpPresenter().getFilterFragment().setGoodsCount(num);
        }

        if(getMvpPresenter().getFilterFragmentBrand() != null){
            getMvpPresenter().getFilterFragmentBrand().setGoodsCount(num);
        }

        if(mGoodsListQuickPop!=null && mGoodsListQuickPop.isShowing()){
            mGoodsListQuickPop.setGoodsCount(num);
        }
    }

    @Override
    public void handleLoadMore(boolean loadMore) {
        if(mRefreshView != null) {
            // Controls whether pulling up or autoLoadMore can request another page.
            mRefreshView.setEnableLoadMore(loadMore);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mRefreshView != null) {
            // Both are finished, so one call ends whichever of refresh or load-more was running.
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }
    }

    @Override
    public void refreshGoodsListData() {
        if(mRefreshView!=null){
            // autoRefresh runs the refresh listener, which is the presenter.
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void autoLoadMore() {
        // Only asks for more when load-more is enabled, as set by handleLoadMore.
        if(mRefreshView.isEnableLoadMore()){
            mRefreshView.autoLoadMore();
        }
    }

    @Override
    public void handleNoContentStatus() {
        // Starts from the list shown, then picks one empty state: an empty_desc means no results
        // with recommended words, no data means no network, data without items means failure;
        // otherwise the list stays.
        mGoodsListTabView.setVisibility(View.VISIBLE);
        goodsListLlMainInterface.setVisibility(View.VISIBLE);
        mLLNoContentGroupView.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(getMvpPresenter().getModel().getParams().getEmpty_desc())){
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_DATA);
            mLLNoContentGroupView.setRecommendWordsData(getMvpPresenter().getModel().getRecommendWords(), getMvpPresenter());
        } else if(!getMvpPresenter().getModel().isHasData()) {
            //没网络
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.NO_INTERNET);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
        } else if(!getMvpPresenter().getModel().isHasInfos()){
            //有网络，但无数据
            mLLNoContentGroupView.setLoadStatus(GoodsLoadingView.LoadingEnum.FAILURE);
            goodsListLlMainInterface.setVisibility(View.GONE);
            mLLNoContentGroupView.setVisibility(View.VISIBLE);
        }
        // The loading view text is set from empty_desc in every case, including when the list is
        // shown.
        mLLNoContentGroupView.setLoadingText(getMvpPresenter().getModel().getParams().getEmpty_desc());
    }

    @Override
    public void handleQuickSelectPopClosed() {
        // Closing resets the quick bar's underline and tab state and dismisses the popup if it is
        // still showing.
        mGoodsListQuickTab.setBottomLineVisiable(View.GONE); //隐藏底部线
        if(mGoodsListQuickPop!=null && mGoodsListQuickPop.isShowing()){
            mGoodsListQuickPop.dismiss();
        }
        if(mGoodsListQuickTab != null){
            mGoodsListQuickTab.setClose();
        }
    }

    @Override
    public void ScreenChoosed(int index) {
        // Opens a new quick filter popup for the tapped tab; brand entries list the hot brand rows
        // and the count starts at the current total.
        EntityGoodsListSelectorForGoods infoEntity = getMvpPresenter().getModel().getQuickInfoByIndex(index);
        if(infoEntity != null){
            List<EntityGoodsListSelectorRowForGoods> rows = infoEntity.isBrand()?
                    infoEntity.getRows_brand_hot() : infoEntity.getRows(); //如果是热门品牌取热门品牌字段
            mGoodsListQuickTab.setBottomLineVisiable(View.VISIBLE); //显示底部线
            mGoodsListQuickPop = new PopupGoodsListQuickFilterForGoods(this, rows);
            mGoodsListQuickPop.setParentIndex(index);
            mGoodsListQuickPop.setGoodsCount(getMvpPresenter().getModel().getParams().getTotal_count()); //这个是查询出的结果商品数量
            mGoodsListQuickPop.setOnQuickPopListener(getMvpPresenter());
            mGoodsListQuickPop.show(mGoodsListQuickTab);
        }
    }

    @Override
    public void handleQuickFilterView(int index) {
        // An index in range updates that tab's text, empty if the model has nothing for it; -1
        // repeats this for every tab; other values change nothing. The bar is hidden when the
        // model has no quick selector.
        if(getMvpPresenter().getModel().isHasQuickSelector()){
            mGoodsListQuickTab.setVisibility(View.VISIBLE);
            if(index >= 0 && index < mGoodsListQuickTab.getTabSize()){ //单个处理
                EntityGoodsListSelectorForGoods quickInfo = getMvpPresenter().getModel().getQuickInfoByIndex(index);
                if(quickInfo == null){
                    mGoodsListQuickTab.setText("", index);
                } else {
                    mGoodsListQuickTab.setText(quickInfo.getDisplayName(), index);
                }
            } else if(index == -1){ //批量处理
                for(int i=0; i<mGoodsListQuickTab.getTabSize(); i++){
                    handleQuickFilterView(i);
                }
            }
        } else {
            mGoodsListQuickTab.setVisibility(View.GONE); //隐藏
        }
    }

    @Override
    public void handleQuickSelectPopWindow() {
        if(mGoodsListQuickPop != null){
            mGoodsListQuickPop.notifyDataSetChanged();
        }
    }

    /******************************************************************************************************************
     * 以下为搜索栏交互
     */

    public void search(View v) {
        searchGoods();
    }

    public void searchGoods() {
        // The trimmed text is read before switchMode(false) clears the field; the keyword becomes
        // the query, data reloads from scratch and search mode ends.
        getMvpPresenter().getModel().getParams().setKey_word(mEtContent.getText().toString().trim());
        getMvpPresenter().httpInitData(true);
        switchMode(false); //恢复搜索模式
    }

    @Override
    public void onSearchBarOnclick() {
        // Tapping the label bar opens the edit field.
        switchMode(true); //模糊搜索时切换搜索模式
    }

    @Override
    public void onItemOnclick(String data) {
        // Stores the tapped label through the model's setKey_word, then enters search mode, which
        // fills the field from the params keyword.
        getMvpPresenter().getModel().setKey_word(data);
        switchMode(true);
    }

    /****************************************************************************************************************
     * 以下为各类监听器监听响应
     */
    @Override
    public void onBackPressed() {
        // Back leaves search mode first, then closes an open drawer, and only then finishes.
        if(isSearch){
            switchMode(false);
        } else {
            if(isDrawerExpan){
                closeDrawer();
            } else {
                finish();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // The cart icon opens the cart route with the params site value; the go-top view scrolls
        // to the first row; both back icons go through BackListener.
        if(viewId == R.id.ivGoodsListGoCartView){
            ManagerRoute.jump(GoodsListWithSearchActivity.this, "cart",
                    "", getMvpPresenter().getModel().getParams().getEpet_site());
        } else if (viewId == R.id.ivGoodsListGoTop) {
            if(mGoodsListView!=null){
                mGoodsListView.smoothScrollToPosition(0);
            }
        } else if(viewId == R.id.aivSearchViewBack || viewId == R.id.mIvSearchViewBack) {
            BackListener(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示添加购物车动画
     */
    public void showAddCartAnim(){
        // getChildAt counts only attached rows, so the adapter position is shifted by the first
        // visible one: position 15 with first visible 12 gives child 3. A row off screen yields
        // null and no animation.
        RecyclerView.LayoutManager layoutManager = mGoodsListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            int first = linearManager.findFirstVisibleItemPosition();
            int current = getMvpPresenter().getCurrentAddcartPosition();
            int targetChild = current - first; //当前点击位置
            LinearLayout itemView = (LinearLayout) mGoodsListView.getChildAt(targetChild);
            if(itemView == null) return;
            ImageView imageView = (ImageView) itemView.findViewById(R.id.ivGoodsListItemPhoto);
            if(imageView == null) return;
            addGoodToCar(imageView);
        }
    }

    /**
     * 获取主页面购物车数量
     */
    @Override
    public final void notifyMainCartnumber() {
        // Counts above 99 show "99+"; zero or less sets "0" and hides the badge with INVISIBLE,
        // which keeps its space in the layout.
        MainManager mainManager = MainManager.getInstance();
        int num = mainManager.getCarNum();

        if (num > 0) {
            bgaBadgeTextView.setVisibility(View.VISIBLE); //显示角标
            String text = "";
            if (num > 99)
                text = "99+";
            else
                text += num;
            bgaBadgeTextView.showTextBadge(text); //设置角标数量
        } else {
            bgaBadgeTextView.showTextBadge("0");
            bgaBadgeTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getPageName() {
        // Used as both the activity title and the analytics page title in onCreate.
        return "商品列表页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views, and the presenter initialised
        // before initViews uses its model and listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list_with_search_layout1_for_goods);
        this.setTitle(getPageName()); //Acitvity对象TAG设置
        this.setAcTitle(getPageName()); //统计本页面标题
        BusProvider.getInstance().register(this); //事件总线注册
        getMvpPresenter().initData(this);
        this.initViews(); //初始化布局
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, including request code 1 from goSearchForResult, are left to the presenter.
        getMvpPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void resultFirst(int type, Object... objects) {
        // The first result of a request ends the loading state.
        super.resultFirst(type, objects);
        cancelLoading();
    }

    /**
     * 以下为神策埋点
     */
    @Override
    public void upSensorsPagePam(String keyWord) {
        // Stores the keyword as the page's analytics param.
        setPagePam(keyWord);
    }

    @Override
    public void upSensorsPageTag(JSONObject data) {
        // Category and sort fields are added only when data is present, while the keyword is
        // always added; the view report then goes through sharedAppViewScreen, which skips its
        // first call.
        try {
            if (data != null) {
                String sortTitle = getMvpPresenter().getModel().getmCurrentSortModelTitle();
                getEpetPageTag().put("goods_first_category", data.optString("goods_first_category"));
                getEpetPageTag().put("goods_second_category", data.optString("goods_second_category"));
                getEpetPageTag().put("search_result_order", sortTitle);
            }
            getEpetPageTag().put("search_keywords", getMvpPresenter().getModel().getParams().getKey_word());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sharedAppViewScreen();
    }

}
