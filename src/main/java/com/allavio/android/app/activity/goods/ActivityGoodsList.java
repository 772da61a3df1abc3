/*
 * Runs the goods list screen: a search bar, sort tabs, quick filter tabs, a right-hand drawer that
 * hosts filter fragments, a pull-to-refresh product list, and a cart button with a badge and a
 * fly-to-cart animation. The presenter owns the model and acts as listener for refresh, load-more,
 * item clicks, scrolling and popup choices, while this activity carries out the IGoodsListView
 * callbacks the presenter calls back with. onCreate must run presenter initData before initViews,
 * because initViews reads the model's params and item list and then starts the first load. Drawer
 * state lives in isDrawerExpan, which only the drawer callbacks change and which back, filter and
 * close actions read.
 */
package com.allavio.android.app.activity.goods;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.adapter.goods.list.GoodsListRecyclerAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseMvpActivitiy;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelectorRow;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.activity.goods.list.GoodsListScreenView;
import com.allavio.android.app.view.activity.goods.list.GoodsListSearchView;
import com.allavio.android.app.view.activity.goods.list.GoodsListTabView;
import com.allavio.android.app.view.activity.goods.list.ListNodataBottomView;
import com.allavio.android.app.view.activity.goods.list.PopupGoodsListQuickFilter;
import com.allavio.android.app.view.goods.MyToastTextView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.devin.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.menus.ListDrawerLayout;
import com.widget.library.recyclerview.MyRecyclerView;

import com.allavio.android.app.popup.goodslist.PopupGoodsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.allavio.android.app.mvp.presenter.goods_list.GoodsListPresenter;

import com.allavio.android.app.mvp.view.goods_list.IGoodsListView;

/**
 * The annotations name GoodsListPresenter as the presenter class and register this screen under
 * the route path "goods_list".
 */
@Presenter(GoodsListPresenter.class)
@Route(path = "goods_list")
public class ActivityGoodsList extends BaseMvpActivitiy<IGoodsListView, GoodsListPresenter> implements IGoodsListView, DrawerLayout.DrawerListener, GoodsListSearchView.OnGoodsListSearchViewListener, GoodsListTabView.OnGoodsListTabSelectedListener, GoodsListScreenView.OnScreenChoosedListener {
    /**
     * Set to true only in onDrawerOpened and to false only in onDrawerClosed, so it trails
     * openDrawer and closeDrawer calls until the drawer animation finishes.
     */
    private boolean isDrawerExpan = false;  //滑出布局是否展开

    /**
     * Holds the no-content tip; it is filled and shown or hidden together with
     * mLLNoContentGroupView in handleNoContentStatus.
     */
    private AppCompatTextView mTvNoContentTitle;
    private View mLLNoContentGroupView;

    //列表
    private MyRecyclerView mGoodsListView;
    //Adapter
    private GoodsListRecyclerAdapter recyclerAdapter;

    private GoodsListSearchView mListSearchView; //顶部
    private GoodsListTabView mGoodsListTabView; //排序Tab
    private GoodsListScreenView mGoodsListQuickTab; //快捷选择

    /**
     * A new popup is built on every ScreenChoosed call and replaces this reference; handleGoodsNum
     * only updates it while it is showing.
     */
    private PopupGoodsListQuickFilter mGoodsListQuickPop; //弹出快捷筛选

    private SmartRefreshLayout mRefreshView; //滑动布局控件

    //右侧,筛选布局容器 非布局内容
    private ListDrawerLayout mDrawerLayout;
    private FrameLayout mFilterFrameParent;
    /**
     * Fragment currently shown inside the drawer frame; it is reset to null when the drawer closes
     * so the next switchFragment call shows a fragment again.
     */
    private Fragment mCurrentFragment;

    /**
     * Sort dropdown created when tab 0 is tapped; clickListener dismisses it when a row is chosen.
     */
    private PopupGoodsList popupGoodsList;
    /**
     * ListItemClickListener
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(popupGoodsList != null) {
                popupGoodsList.dismiss();
            }
            int checkindex = position;        //更改选中的位置
            getMvpPresenter().getModel().setCheckedTabChild(checkindex);
            mGoodsListTabView.handleTabViews(); //处理tab中的顺序问题
            //更新列表数据
            refreshGoodsListData();

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };
    //购物车按钮
    private AppCompatImageView ivGoodsListCart;
    private ListNodataBottomView noDataBottomView;
    //页码显示
    private MyToastTextView pageNumberText;

    //回到顶部
    private AppCompatImageView ivGoodsListGoTop;

    //填充的主布局
    private FrameLayout flGoodsListMain;


    /**
     * Reused output buffer for PathMeasure.getPosTan; each animation frame writes it and reads it
     * straight away.
     */
    private float[] mCurrentPosition = new float[2];  //当前position值

    /**
     * Flies a 100x100 px copy of the item photo from the photo's centre to the cart icon along a
     * quadratic curve. All points are taken relative to flGoodsListMain, because the copy sits at
     * the container's top-left and its translation is set to the curve point. Example: container
     * at window (0,100), photo at (40,600) sized 200x200, so start is (140,600); cart at
     * (900,1700) with width 100 gives end (920,1600); the control point is (530,600), so the path
     * leaves level and then drops onto the cart.
     */
    private void addGoodToCar(final ImageView photo) {
        // 创建动画图片展示
        final ImageView goods = new ImageView(this);
        Drawable drawable = photo.getDrawable();
        goods.setImageDrawable(drawable);
        //设置图片大小
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        //将图片添加到主界面
        flGoodsListMain.addView(goods, params);

        //获取主界面的起点位置
        int[] parentLocation = new int[2];
        flGoodsListMain.getLocationInWindow(parentLocation);

        //获取商品图片的起点位置
        int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        photo.getLocationInWindow(startLocation);

        //获取购物车图片的位置
        int[] endLocation = new int[2];// 一个整型数组，用来存储购物车图片的坐标
        ivGoodsListCart.getLocationInWindow(endLocation);

        //开始位置
        float startX = startLocation[0] - parentLocation[0] + photo.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + photo.getHeight() / 2;
        //终点位置（购物车按钮位置）
        float endX =  endLocation[0] - parentLocation[0] + ivGoodsListCart.getWidth() / 5;
        float endY = endLocation[1] - parentLocation[1];
        // 动画
        Path path = new Path();
        path.moveTo(startX, startY);
        // 使用二次贝塞尔曲线
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure mPathMeasure = new PathMeasure(path, false);

        // Animates the distance along the path from 0 to its full length over 1000 ms; the linear
        // interpolator keeps the speed constant.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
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
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                // mCurrentPosition此时就是中间距离点的坐标值
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                //平移动画
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The temporary image is removed from the container once the flight ends.
                flGoodsListMain.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // 开始执行动画
        valueAnimator.start();
    }

    /**
     * 回退点击
     *
     * @param view
     */
    @Override
    public void BackListener(View view) {
        onBackPressed();
    }

    /**
     * Records the tapped tab first, then acts on it: 0 opens the sort dropdown, 1 reloads the
     * list, 2 flips the price order; any other index is only recorded.
     */
    @Override
    public void GoodsListTabSelected(int the_index) {
        //设置点击了某个序号
        getMvpPresenter().getModel().setClickSortIndex(the_index);
        switch (the_index) {
            case 0: {
                //0处理点击弹出框下拉排列
                EntitySortRankInfo defaultinfo = getMvpPresenter().getModel().getSortRankByType("default");
                // If the model has no "default" sort entry, no dropdown is shown.
                if (defaultinfo != null) {
                    popupGoodsList = new PopupGoodsList(this, defaultinfo.getList());
                    popupGoodsList.setOnItemClickListener(clickListener);
                    //当前view的下部
                    popupGoodsList.show(mGoodsListTabView);
                }
            }
            break;
            case 1: {
                //1处理刷新按钮
                refreshGoodsListData();
            }
            break;
            case 2: {
                //2处理点击价格事件
                EntitySortRankInfo nowrankinfo = getMvpPresenter().getModel().getSortRankByType("price");
                // The price entry's state changes first, then the tabs are redrawn so the price
                // tab shows the new order before the reload.
                if (nowrankinfo != null) {
                    //更改选中状态
                    nowrankinfo.setCheckPriceAuto();
                    //重新设置下更改后的状态，主要是价格的升降序
                    mGoodsListTabView.handleTabViews();
                    //更新列表数据
                    refreshGoodsListData();
                }
            }
            break;
        }
    }

    /**
     * 登录完成之后刷新列表数据
     *
     * @param UserID   登录的用户
     * @param Password 登录用户密码
     */
    @Override
    public void LoginSucceed(String UserID, String Password) {
        // Reloads the list after login so the items match the signed-in user.
        super.LoginSucceed(UserID, Password);

        refreshGoodsListData();
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int posation, Object... args) {
        super.ResultSucceed(jsonObject, posation, args);
        // Only the add-to-cart response is handled here. optInt yields 0 when "totalnum" is
        // missing, which hides the cart icon with INVISIBLE (it keeps its space) and skips the
        // animation; the badge is refreshed either way.
        if (posation == BaseActivity.HTTP_ADDCART_CODE) {
            int totalnum = jsonObject.optInt("totalnum");

            if (this.ivGoodsListCart != null) {
                this.ivGoodsListCart.setVisibility(totalnum > 0 ? View.VISIBLE : View.INVISIBLE);
            }
            //实现刷新主页面购物车数据
            notifyMainCartnumber();
            //执行添加动画
            if (totalnum > 0) {
                showAddcartAnim();
            }
        }
    }

    @Override
    public void ScreenChoosed(int type1) {
        //取出对应的快捷筛选数据并弹出
        EntityGoodsListSelector selector = getMvpPresenter().getModel().getQuickInfoByIndex(type1);
        if (selector != null) {
            // Brand selectors use their hot brand rows; the others use their plain rows.
            List<EntityGoodsListSelectorRow> tempRows = selector.isBrand() ? selector.getRows_brand_hot() : selector.getRows();
            // The underline stays until handleQuickSelectPopClosed hides it again.
            mGoodsListQuickTab.setBottomLineVisiable(View.VISIBLE);
            mGoodsListQuickPop = new PopupGoodsListQuickFilter(this, tempRows);
            mGoodsListQuickPop.setParentIndex(type1);
            // Choices made in the popup go to the presenter, keyed by the parent tab index set
            // just above.
            mGoodsListQuickPop.setOnQuickPopListener(getMvpPresenter());
            mGoodsListQuickPop.show(mGoodsListQuickTab);
        }
    }

    @Override
    public void cancelLoading() {
        this.Cancel();
    }

    /**
     * 让右侧筛选出现
     */
    @Override
    public void clickFilterView() {
        //打开右侧筛选区域
        if (!isDrawerExpan) {
            //默认位置Fragment
            switchFragment(1);
        }
        setDrawerStatus();
    }

    @Override
    public void clickSearchBack(View the_view) {
        this.BackListener(the_view);
    }

    /**
     * 搜索框右侧清空事件
     *
     * @param the_View
     * @param the_text
     */
    @Override
    public boolean clickSearchClear(View the_View, TextView the_text) {
        //清空搜索,刷新页面
        getMvpPresenter().getModel().getParams().setKey_word("");
        //更新列表数据
        refreshGoodsListData();
        return true;
    }

    @Override
    public void clickSearchView(View view, TextView the_text) {
        if (null != the_text) {
            // An empty box opens search with an empty string; otherwise the current text is passed
            // on.
            if (TextUtils.isEmpty(the_text.getText())) {
                GoActivity.goSearchforResult(ActivityGoodsList.this, "");
            } else {
                GoActivity.goSearchforResult(ActivityGoodsList.this, the_text.getText().toString());
            }
        }
    }

    /**
     * Does nothing unless the drawer is marked open; the flag is cleared later, in onDrawerClosed.
     */
    public void closeDrawer() {
        //闭合抽屉区域
        if (isDrawerExpan) {
            if (mDrawerLayout != null) {
                mDrawerLayout.closeDrawer(mFilterFrameParent);
            }
        }
    }

    @Override
    public void handleGoodsList(int the_status) {
        if (mGoodsListView != null && recyclerAdapter != null) {
            // Status 1 attaches the adapter again, which rebinds the list from scratch; any other
            // status only notifies it of changed data.
            if (the_status == 1) {
                //第一次添加
                mGoodsListView.setAdapter(recyclerAdapter);
            } else {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void handleGoodsListTabView() {
        if (mGoodsListTabView != null) {
            mGoodsListTabView.setInfos(getMvpPresenter().getModel().getSortInfos());
        }
    }

    @Override
    public void handleGoodsNum(int the_count) {
        // The same count is pushed to both drawer fragments and, while it is showing, to the quick
        // filter popup.
        if (getMvpPresenter().getFilterFragment() != null) {
            getMvpPresenter().getFilterFragment().setGoodsCount(the_count);
        }
        if (getMvpPresenter().getFilterFragmentBrand() != null) {
            getMvpPresenter().getFilterFragmentBrand().setGoodsCount(the_count);
        }

        if (mGoodsListQuickPop != null &&
                mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.setGoodsCount(the_count);
        }
    }

    @Override
    public void handleNoContentStatus() {
        // The tip comes from the model as HTML, and the no-content group is shown only when the
        // model reports no items.
        mGoodsListTabView.setVisibility(View.VISIBLE);
        //设置无内容提示
        mTvNoContentTitle.setText(Html.fromHtml(getMvpPresenter().getModel().getParams().getTipNoData()));
        mLLNoContentGroupView.setVisibility(getMvpPresenter().getModel().isHasInfos() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handlePageNumber() {
        //利用布局管理器获取当前标识位置和 总页数关联
        RecyclerView.LayoutManager m = mGoodsListView.getLayoutManager();
        if (m instanceof LinearLayoutManager) {
            LinearLayoutManager n = (LinearLayoutManager) m;
            // Reckons pages at 20 items each. Example: first visible position 45 gives 1 + 45/20 =
            // 3, so "3/total"; an empty list returns -1, and -1/20 is 0 in integer division, so it
            // shows page 1. The text is written only when it differs from what is shown.
            String the_page_text = String.format("%s/%s", String.valueOf((1 + (n.findFirstVisibleItemPosition() / 20))), String.valueOf(getMvpPresenter().getModel().getParams().getTotal_page()));
            if (this.pageNumberText != null && !the_page_text.equals(this.pageNumberText.getText().toString())) {
                this.pageNumberText.setText(the_page_text);
            }
        }
    }

    /**
     * 是否执行进入及出去动画
     *
     * @param isIn
     */
    @Override
    public void handlePageStatus(boolean isIn) {

        // true plays the page indicator's entry animation, false its exit animation.
        if (isIn) {
            pageNumberText.animationIn();
        } else {
            pageNumberText.animationOut();
        }
    }

    @Override
    public void handleQuickFilterView(int index) {
        // The quick filter row is hidden entirely when the model has no quick selectors.
        if (getMvpPresenter().getModel().isHasQuickSelector()) {
            mGoodsListQuickTab.setVisibility(View.VISIBLE);
            // A valid index sets that tab's label (empty when the model has no selector for it),
            // -1 recurses over every tab, and any other index is ignored.
            if (index >= 0 && index < mGoodsListQuickTab.getTabSize()) {
                EntityGoodsListSelector tempSelector = getMvpPresenter().getModel().getQuickInfoByIndex(index);
                if (tempSelector == null) {
                    mGoodsListQuickTab.setText("", index);
                } else {
                    mGoodsListQuickTab.setText(tempSelector.getDisplayName(), index);
                }
            } else if (index == -1) {
                //循环处理全部
                for (int i = 0; i < mGoodsListQuickTab.getTabSize(); i++) {
                    handleQuickFilterView(i);
                }
            }
        } else {
            mGoodsListQuickTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleQuickSelectPopClosed() {
        // Drops the underline, dismisses the popup if it is still up, and resets the tab row to
        // its closed state.
        mGoodsListQuickTab.setBottomLineVisiable(View.GONE);
        if (mGoodsListQuickPop != null &&
                mGoodsListQuickPop.isShowing()) {
            mGoodsListQuickPop.dismiss();
        }
        if (mGoodsListQuickTab != null) {
            mGoodsListQuickTab.setClose();
        }
    }

    @Override
    public void handleQuickSelectPopWindow() {
        if (mGoodsListQuickPop != null) {
            mGoodsListQuickPop.notifyDataSetChanged();
        }
    }

    /**
     * 此处加载搜索栏关键字
     */
    @Override
    public void handleSearchView(String the_key) {
        // Shows the keyword passed by the presenter in the search bar.
        if (mListSearchView != null) {
            mListSearchView.setKeyWord(the_key);
        }
    }

    @Override
    public void handleTopView() {
        //根据滚动位置显示回到顶部按钮
        RecyclerView.LayoutManager m = mGoodsListView.getLayoutManager();
        if (m instanceof LinearLayoutManager) {
            LinearLayoutManager n = (LinearLayoutManager) m;
            int firstVisibleItem = n.findFirstVisibleItemPosition();
            int lastVisibleItem = n.findLastVisibleItemPosition();
            int dynamicItemCount = firstVisibleItem;

            if (dynamicItemCount > lastVisibleItem - firstVisibleItem) {
                ivGoodsListGoTop.setVisibility(View.VISIBLE);
            } else {
                ivGoodsListGoTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleWhat(JSONArray the_hot_array) {
        if (null != this.noDataBottomView) {
            this.noDataBottomView.setData(the_hot_array);
        }
    }

    @Override
    public void initViews() {
        // The search bar starts with the model's keyword, which is later read back to choose the
        // first load.
        this.mListSearchView = (GoodsListSearchView) findViewById(R.id.glsvGoodsListSearchView);
        this.mListSearchView.setOnSearchViewListener(this);
        this.mListSearchView.setKeyWord(getMvpPresenter().getModel().getParams().getKey_word());

        this.mGoodsListTabView = (GoodsListTabView) findViewById(R.id.lyGoodsListTabView);
        this.mGoodsListTabView.setOnTabSelectListener(this);

        this.mGoodsListQuickTab = (GoodsListScreenView) findViewById(R.id.gltSelectView);
        this.mGoodsListQuickTab.setOnScreenChoosedListener(this);

        //绑定右侧筛选分类
        this.mDrawerLayout = (ListDrawerLayout) findViewById(R.id.dlGoodsListFilterGroup);
        this.mDrawerLayout.addDrawerListener(this);

        this.mFilterFrameParent = (FrameLayout) findViewById(R.id.flGoodsListFilterFrame);
        // Clicks on the drawer frame go to onClick, which only passes them to the base class and
        // tracking, since no case matches this id.
        this.mFilterFrameParent.setOnClickListener(this);

        //绑定下拉框
        this.mRefreshView = (SmartRefreshLayout) findViewById(R.id.sflGoodsListRefresh);
        //此处添加刷新事件
        this.mRefreshView.setOnRefreshListener(getMvpPresenter());
        //刷新底部
        this.mRefreshView.setOnLoadMoreListener(getMvpPresenter());

        //绑定GoodsListView
        this.mGoodsListView = (MyRecyclerView) findViewById(R.id.rcvGoodsListView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mGoodsListView.setLayoutManager(linearLayoutManager);
        // The presenter's scroll listener drives the page number, page indicator and back-to-top
        // updates through the handle callbacks.
        this.mGoodsListView.addOnScrollListener(getMvpPresenter().onScrollListener);
        // The adapter is built on the model's item list, and the presenter receives its item
        // clicks.
        this.recyclerAdapter = new GoodsListRecyclerAdapter(getMvpPresenter().getModel().getInfos(), getMvpPresenter());
        this.recyclerAdapter.setOnItemClickListener(getMvpPresenter());
        this.mGoodsListView.setAdapter(recyclerAdapter);

        this.pageNumberText = (MyToastTextView) findViewById(R.id.ttpnvGoodsListPageNumber);

        //初始化购物车
        this.ivGoodsListCart = (AppCompatImageView) findViewById(R.id.ivGoodsListGoCartView);
        this.ivGoodsListCart.setOnClickListener(this);

        this.ivGoodsListGoTop = (AppCompatImageView) findViewById(R.id.ivGoodsListGoTop);
        this.ivGoodsListGoTop.setOnClickListener(this);

        this.mTvNoContentTitle = (AppCompatTextView) findViewById(R.id.tvGoodsListNoContentTitle);
        this.mLLNoContentGroupView = findViewById(R.id.llGoodsListNoContentView);
        this.noDataBottomView = (ListNodataBottomView) findViewById(R.id.llNoDataBottomView);
        this.noDataBottomView.setOnNodataBottomListener(getMvpPresenter());

        flGoodsListMain = findViewById(R.id.fl_goods_list_main);
        bgaBadgeTextView = (BGABadgeTextView) findViewById(R.id.btv_goods_text);

        // A preset keyword is searched directly through the model; otherwise the first load runs
        // through the refresh header.
        if (!TextUtils.isEmpty(mListSearchView.getKeyWord())) {
            getMvpPresenter().getModel().httpGetGoodsListBySearch();
        } else {
            refreshGoodsListData();
        }

        setPagePam(getMvpPresenter().getModel().getParams().getKey_word());
    }

    /**
     * Found in initViews, so notifyMainCartnumber must not run before that.
     */
    private BGABadgeTextView bgaBadgeTextView;

    /**
     * 刷新主页面购物车数据
     */
    public final void notifyMainCartnumber() {
        // The badge caps at "99+". Example: 150 shows "99+" and 7 shows "7"; zero or less writes
        // "0" and hides the badge.
        int num = MainManager.getInstance().getCarNum();
        if (num > 0) {
            bgaBadgeTextView.setVisibility(View.VISIBLE);
            String carnum;
            if (num > 99) {
                carnum = "99+";
            } else {
                carnum = "" + num;
            }
            bgaBadgeTextView.showTextBadge(carnum);
        } else {
            bgaBadgeTextView.showTextBadge("0");
            bgaBadgeTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, such as those from the search screen, are forwarded to the presenter.
        getMvpPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only finishes the screen when it is already
        // closed.
        if (isDrawerExpan) {
            closeDrawer();
        } else {
            finish();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivGoodsListGoTop: {
                //返回到最上层
                if (mGoodsListView != null) {
                    //平滑滚动到顶部
                    mGoodsListView.smoothScrollToPosition(0);
                }
            }
            break;
            case R.id.ivGoodsListGoCartView: {
                // Opens the cart route and passes the site value from the model's params.
                ManagerRoute.jump(this, "cart", "", getMvpPresenter().getModel().getParams().getEpet_site());
            }
            break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_goods_list);
        this.setTitle(this.getPageName());

        // The bus registration here is paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);

        // Must come before initViews, which reads the model and wires presenter listeners.
        this.getMvpPresenter().initData(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销Bus
        BusProvider.getInstance().unregister(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onDrawerClosed(View the_view) {
        //当前状态处理
        isDrawerExpan = false;
        //抽屉关闭之后
        getMvpPresenter().closeDrawerView();
        //隐藏键盘
        hideInputWindow();
        //隐藏Fragment
        if (mCurrentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
            mCurrentFragment = null;
        }

        getMvpPresenter().getModel().reSetStatus();

        SensorsDataAutoTrackHelper.trackDrawerClosed(the_view);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @SensorsDataInstrumented
    @Override
    public void onDrawerOpened(View the_view) {
        //当前状态处理
        isDrawerExpan = true;
        //打开抽屉
        getMvpPresenter().openDrawerView();
        //加载默认数据
        switchFragment(1);

        SensorsDataAutoTrackHelper.trackDrawerOpened(the_view);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onRefreshComplete() {
        // Both the refresh header and the load-more footer are ended, because either one may have
        // started the load.
        if (mRefreshView != null) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The badge is refreshed on return only when the cart icon is visible, since the cart
        // count may have changed on other screens.
        if (ivGoodsListCart.getVisibility() == View.VISIBLE) {
            //实现刷新主页面购物车数据
            notifyMainCartnumber();
        }
    }

    /**
     * 刷新GoodsList列表数据
     */
    @Override
    public void refreshGoodsListData() {
        // autoRefresh fires the presenter's refresh listener set in initViews; before initViews
        // runs, this does nothing.
        if (mRefreshView != null) {
            //刷新
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void resultFirst(int postaion, Object... params) {
        super.resultFirst(postaion, params);
        this.cancelLoading();
    }

    /**
     * 打开或关闭右侧筛选抽屉
     */
    public void setDrawerStatus() {
        // Opens or closes based on isDrawerExpan, which only changes when the drawer callbacks
        // fire.
        if (mFilterFrameParent != null) {
            if (isDrawerExpan) {
                mDrawerLayout.closeDrawer(mFilterFrameParent);
            } else {
                mDrawerLayout.openDrawer(mFilterFrameParent);
            }
        }
    }

    /**
     * 通过定点取出item中的图片显示
     */
    public void showAddcartAnim() {
        RecyclerView.LayoutManager m = mGoodsListView.getLayoutManager();
        if (m instanceof LinearLayoutManager) {
            LinearLayoutManager n = (LinearLayoutManager) m;
            int firstVisibleItem = n.findFirstVisibleItemPosition();

            int currentAddcartPosition = this.getMvpPresenter().getCurrentAddcartPosition();// 正在做动画的 item position
            // Turns the adapter position into a child index. Example: position 8 with first
            // visible 5 gives child 3. If the item has scrolled out of view, getChildAt returns
            // null and no animation runs.
            int currentPosition = currentAddcartPosition - firstVisibleItem;
            //获取当前进行操作的第几个LINEARLAYOUT
            LinearLayout imageDismisss = (LinearLayout) mGoodsListView.getChildAt(currentPosition);
            if (imageDismisss == null) return;
            // The item's photo is the image that flies to the cart.
            ImageView imageViewIcon = (ImageView) (imageDismisss.findViewById(R.id.ivGoodsListItemPhoto));
            if (imageViewIcon == null) return;
            addGoodToCar(imageViewIcon);
        }
    }

    /**
     * 整体加载
     */
    @Override
    public void showLoading() {
        this.setLoading();
    }

    /**
     * Type 2 shows the brand filter fragment; any other value shows the general one. A transaction
     * runs only when the target differs from the shown fragment: the shown one is hidden, and the
     * target is added to the drawer frame the first time and shown after that.
     */
    public final void switchFragment(int the_type) {
        Fragment tempWillShow = null;
        if (the_type == 2) {
            //显示第二个筛选Fragment
            tempWillShow = getMvpPresenter().getFilterFragmentBrand();
        } else {
            //显示筛选
            tempWillShow = getMvpPresenter().getFilterFragment();
        }
        if (mCurrentFragment != tempWillShow) {
            //隐藏正在显示的
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            if (!tempWillShow.isAdded()) {
                transaction.add(R.id.flGoodsListFilterFrame, tempWillShow).commitAllowingStateLoss();
            } else {
                transaction.show(tempWillShow).commitAllowingStateLoss();
            }
            mCurrentFragment = tempWillShow;
        }
    }

    @Override
    public String getPageName() {
        // Used as the screen title in onCreate.
        return "商品列表页";
    }
}
