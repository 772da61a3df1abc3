/*
 * Shows one product's detail page, identified by the "gid" intent extra. It asks the presenter to
 * load the data, then builds the title tabs, bottom bar and dialogs from what comes back in
 * resolverData. Title text size and toolbar opacity follow scroll callbacks from the main
 * fragment. Buttons in the bottom bar, the bottom dialog and the spec popup send cart and purchase
 * requests through the presenter. Those requests share the buyNum, isMorePreferential,
 * isMoreDiscounts and extendedParam fields, which are reset after each request; Otto bus events
 * from other widgets feed the same fields, so the bus is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.allavio.android.goods.independent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.dialog.OpenNoticeDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.callback.AddCartCallback;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.AppConfigManager;
import com.allavio.android.app.base.utils.CartFlyAnimation;
import com.allavio.android.app.base.utils.ToastUtils;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.network.NetworkUtils;
import com.allavio.android.app.base.utils.route.ActivityRouter;
import com.allavio.android.app.base.utils.route.AdvParamBuilder;
import com.allavio.android.app.base.utils.share.ShareManager;
import com.allavio.android.app.base.utils.ColorUtils;
import com.allavio.android.app.base.utils.ServiceChatUtils;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.app.base.view.verticalslideview.VerticalSlide;
import com.allavio.android.goods.adapter.FragAdapter;
import com.allavio.android.goods.bottomBar.GoodsInterface;
import com.allavio.android.goods.bottomBar.LinearGoodsDetailBottom;
import com.allavio.android.goods.bottomBar.distine.ActivityGoodsDetialDistine;
import com.allavio.android.goods.entity.bottomDialog.BottomDialogButtonEntity;
import com.allavio.android.goods.entity.main.ButtonsEntity;
import com.allavio.android.goods.entity.main.ConfigEntity;
import com.allavio.android.goods.entity.specification.OptionEntity;
import com.allavio.android.goods.entity.specification.SpecificationEntity;
import com.allavio.android.goods.fragment.GoodsDetailsMainDetailsFragment;
import com.allavio.android.goods.fragment.GoodsDetailsWebFragment;
import com.allavio.android.goods.list.widget.GoodsLoadingView;
import com.allavio.android.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.goods.mvp.presenter.GoodsDetailsActivityPresenter;
import com.allavio.android.goods.mvp.view.IGoodsDetailsActivityView;
import com.allavio.android.goods.otto.CouponDialogEvent;
import com.allavio.android.goods.otto.MixSuperValueEvent;
import com.allavio.android.goods.otto.MorePreferentialBuyNumEvent;
import com.allavio.android.goods.otto.SetAddressSelectEvent;
import com.allavio.android.goods.otto.SpecificationsPopWindowUpEvent;
import com.allavio.android.goods.specification.PopupSaleMoreAddPreferential;
import com.allavio.android.goods.utils.GoodsMaskUtils;
import com.allavio.android.goods.utils.LoginUtils;
import com.allavio.android.goods.widget.ControlSlideViewpager;
import com.allavio.android.goods.widget.bottomDialog.GoodsDetailsBottomDialog;
import com.allavio.android.goods.widget.coupon.CouponDialog;
import com.allavio.android.goods.widget.history.DialogHistoryRecord;
import com.allavio.android.goods.widget.more.PopupGoodsMore;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.allavio.app.popwindow.CommonPopWindow;
import com.allavio.devin.router.annotation.Route;
import com.microquation.linkedme.android.LinkedME;
import com.squareup.otto.Subscribe;
import com.widget.library.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

/**
 * @功 能: 商品详情页面
 */
@Presenter(value = GoodsDetailsActivityPresenter.class)
@Route(path = "goods")
public class GoodsDetailsIndependentActivity extends BaseMvpHeadActivitiy<IGoodsDetailsActivityView, GoodsDetailsActivityPresenter> implements ViewPager.OnPageChangeListener, VerticalSlide.OnShowPageListener, GoodsInterface, IGoodsDetailsActivityView, GoodsDetailsBottomDialog.BottomDialogListener {
    /**
     * The envelope and "more" header icons are hidden while the loading or failure page is shown
     * and made visible again in removeDefaultPage.
     */
    private ImageView ivHeaderFooter, ivHeaderMore;
    private View headerLine;
    /**
     * Holds one TextView per entry of mTitleDataList, in the same order, so a tab index from
     * selectTab maps straight to a view here.
     */
    private List<TextView> titleViews = new ArrayList<>();
    private LinearLayout titleViewLayout = null;
    /**
     * The adapter is given only the main fragment, so the pager holds a single page and
     * getCurrentItem() is 0 in practice.
     */
    private ControlSlideViewpager goodsDetailsViewPager;
    //Fragment
    private List<BaseFragment> listFragment;
    /**
     * Filled in resolverData with the goods, comment and detail names, in that order; index 1 is
     * the tab that scrolls to the comment template.
     */
    private List<String> mTitleDataList;
    //滑动标签
    private TabLayout mTabLayout;
    //总Toolbar
    private Toolbar mToolbar;
    /**
     * Parent for the loading or failure view; its background is cleared when there is no network
     * and set to the loading drawable when a request starts.
     */
    private RelativeLayout root;
    private GoodsLoadingView noContentGroupView;
    /**
     * The view the cart fly animation starts from; set by clickAddCart and, if still null in
     * addCarSuccess, defaulted to the add-cart button layout.
     */
    private View currentClickView;
    //window 有了焦点
    private boolean isWindowFouce;
    //Toolbar 高度为状态栏+Toolbar高度
    private int toolbarHeight;
    //点击标签时应该滚到具体的哪个页面
    private boolean isShouldSelectTab = true;
    /**
     * Set once in initView to the parsed white color.
     */
    private int[] mRgb;
    private int mStateBarColor;

    //奇趣券弹框
    private CouponDialog couponDialog;
    /**
     * Supplied by the presenter through resolverData; the title tabs and the go-top button scroll
     * it, and they do nothing while it is null.
     */
    private GoodsDetailsMainDetailsFragment goodsDetailsMainFragment;
    private GoodsDetailsWebFragment webDetailsFragment, webCommentFragment;
    /**
     * The spec entity last shown or updated; clickAddCart reads its add-cart parameters only while
     * the spec popup is open with the multi-offer option on.
     */
    private SpecificationEntity specificationEntity;
    /**
     * True from when the spec popup is shown until its dismiss listener runs; gates the
     * multi-offer branch of add-to-cart and buy-now.
     */
    private boolean specificationsPopWindow;
    /**
     * Quantity used by the next cart or purchase request. Events, the spec popup and the period
     * info can raise it; most request paths set it back to 1 afterwards.
     */
    private int buyNum = 1;
    /**
     * Set by MorePreferentialBuyNumEvent; only takes effect together with specificationsPopWindow.
     */
    private boolean isMorePreferential;
    private FrameLayout mBottomBar;
    /**
     * Set through notifyBuyNum; when true, bottomDialogBuyNow adds the direct-buy and multi_offer
     * keys.
     */
    private boolean isMoreDiscounts;
    protected LoadingDialog progressDialog;
    private PopupSaleMoreAddPreferential popupSaleMoreAddPreferential;
    CommonPopWindow popupWindow;
    private GoodsDetailsBottomDialog goodsDetailsBottomDialog;
    /**
     * Remembered by clickBuyNow so that AfterBuyNowSuccess can route to the order page with it; a
     * default "edit_order" entry is created if none was stored.
     */
    private EntityAdvInfo entityAdvInfoBefore;
    /**
     * Id of the loaded goods instance; SpecificationsPopWindowUpEvent is handled only when its
     * uuid matches this value.
     */
    private long goods_uuid;
    /**
     * Scroll distance in pixels over which the toolbar fades from clear to opaque; 500 at first,
     * then reduced by 50dp one second after initView.
     */
    private int height;
    /**
     * Subscription period fields set by notifyPeriodsInfo. They are merged into the next add-cart
     * or subscribe request and then cleared.
     */
    private Map<String, String> extendedParam;
    private LinearGoodsDetailBottom detailBottomView;
    /**
     * extens is forwarded as-is to every data request; epet_site picks the site for the order
     * page.
     */
    private String extens = "", epet_site;
    protected DialogHistoryRecord historyRecord;
    private View goTopView;
    private PopupGoodsMore popupGoodsDetial;

    {
        // Instance initializer; runs before the constructor body, so these defaults are set before
        // onCreate.
        mTitleDataList = new ArrayList<>();
        goods_uuid = 0;
        height = 500;
        extendedParam = new HashMap<>();
        goTopView = null;
    }

    /**
     * Product id from the intent. clickFormat, switchSpecifications and the loaded data can
     * replace it, and pageRefresh refuses to load while it is empty.
     */
    private String gid = "";


    /**
     * Stored from showLayout.
     */
    private boolean isShowLayout = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The LinkedME instance is set to immediate mode before super.onCreate runs.
        LinkedME.getInstance(this).setImmediate(true);
        super.onCreate(savedInstanceState);
        setTitle("商品详情页");
        setAcTitle("商品详情页");
        //注册eventBus
        BusProvider.getInstance().register(this);
        setContentView(com.allavio.android.goods.R.layout.acitivity_commodity_details_independent);
        initView();
        // Starts the first load; data comes back through resolverData.
        pageRefresh();
    }

    /**
     * Reads the intent extras, binds the header, pager and bottom-bar views and sets the starting
     * state. With a null intent it returns before any view is looked up.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        extens = intent.getStringExtra("extend_pam");
        gid = intent.getStringExtra("gid");
        goodsDetailsViewPager = findViewById(com.allavio.android.goods.R.id.vp_commodity_details_main);
        // Swiping starts enabled; onShowNextPage turns it off and onShowLastPage turns it back on.
        goodsDetailsViewPager.setScroll(true);
        mTabLayout = findViewById(com.allavio.android.goods.R.id.tablayout);
        titleViewLayout = findViewById(com.allavio.android.goods.R.id.titleViewLayout);
        ivHeaderFooter = findViewById(com.allavio.android.goods.R.id.iv_commodity_details_header_envelope);
        ivHeaderFooter.setOnClickListener(this);
        ivHeaderMore = findViewById(com.allavio.android.goods.R.id.iv_commodity_details_header_more);
        ivHeaderMore.setOnClickListener(this);
        headerLine = findViewById(com.allavio.android.goods.R.id.view_header_line);
        mToolbar = findViewById(com.allavio.android.goods.R.id.toolbar);
        mBottomBar = findViewById(com.allavio.android.goods.R.id.fl_commodity_details_footer);
        root = findViewById(com.allavio.android.goods.R.id.rl_goods_details_main_page);
        goTopView = findViewById(com.allavio.android.goods.R.id.iv_commodity_details_to_top);
        goTopView.setOnClickListener(this);
        goodsDetailsViewPager.addOnPageChangeListener(this);
        // White base color for the toolbar.
        mRgb = ColorUtils.parseColor("#ffffff");
        //初始化sensors所有参数
        setSensorEntity(AnalyticsManager.getInstance().getSensorEntity());

        //全局设置gid
        AppConfigManager.getInstance().setGid(gid);

        // Waits 1000 ms before shrinking the fade distance and starting the envelope animation;
        // the isDestroyed check skips the Glide load if the activity finished in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Worked example: with 50dp at 3 px per dp, height becomes 500 - 150 = 350 px.
                // This runs once per initView call.
                height = height - ImageSizeUtils.dp2px(getApplicationContext(), 50);
                if (isDestroyed()) {

                } else {
                    //红包动图只播放一次
                    Glide.with(mContext).asGif().listener(new RequestListener<GifDrawable>() {

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A loop count of 1 makes the envelope GIF play once and stop;
                            // returning false lets Glide still set the drawable into the target.
                            resource.setLoopCount(1);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    }).load(com.allavio.android.goods.R.drawable.ico_top_share_envelope).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivHeaderFooter);
                }
            }
        }, 1000);
        // Starts with a fully clear toolbar and hidden tab titles; scrolling later raises the
        // opacity.
        changeTopViewAlpha(0);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isWindowFouce) {
            isWindowFouce = true;
            toolbarHeight = mToolbar.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 on, the status bar height is added as well, because the toolbar is
                // drawn under it.
                toolbarHeight += StatusBarUtil.getStatusBarHeight(this);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //应用进入前台发送启动事件
        AnalyticsManager.getInstance().sendStartEvent();
        //初始化分享信息
        if (getMvpPresenter().cdMergeManager != null) {
            ShareManager.getInstance().init(this, getMvpPresenter().cdMergeManager.getShareUrl());
        }
    }

    @Override
    protected void onStop() {
        // Releases the share setup made in onStart, so each start/stop pair sets it up and
        // releases it once.
        super.onStop();
        //释放分享资源
        ShareManager.getInstance().release();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == com.allavio.android.goods.R.id.iv_commodity_details_header_back) {
            onBackPressed();
        } else if (view.getId() == com.allavio.android.goods.R.id.iv_commodity_details_header_envelope) {
            // Asks the presenter to share the envelope for the current gid.
            getMvpPresenter().httpShareForEnvelope(gid);
        } else if (view.getId() == com.allavio.android.goods.R.id.iv_commodity_details_header_more) {
            // The "more" popup is built once and kept; later clicks toggle it shown or hidden.
            if (popupGoodsDetial == null) {
                popupGoodsDetial = new PopupGoodsMore(this, 0);
                popupGoodsDetial.setFocusable(false);
            }
            popupGoodsDetial.setGoodsDetailsActivityView(this);
            // Reads the share entity from cdMergeManager, so this branch expects the data to be
            // loaded.
            popupGoodsDetial.setShareTarget(getMvpPresenter().cdMergeManager.getShareEntity());
            if (popupGoodsDetial.isShowing()) {
                popupGoodsDetial.dismiss();
            } else {
                popupGoodsDetial.showAtLocation(mToolbar, Gravity.TOP);
            }
        } else if (view.getId() == com.allavio.android.goods.R.id.iv_commodity_details_to_top) {
            //只有商品主页面一页
            int currentItem = 0;
            // currentItem is fixed at 0 here, so the main-fragment branch is the one that runs.
            switch (currentItem) {
                case 0:
                    if (goodsDetailsMainFragment != null) {
                        //跳转页面回到顶部
                        goodsDetailsMainFragment.goTop();
                        // Going to the top also resets the title to the goods page, selects tab 0
                        // and enables pager swiping again.
                        onShowLastPage();
                    }
                    break;
                case 1:
                    if (webDetailsFragment != null) {
                        //跳转页面回到顶部
                        webDetailsFragment.goTop();
                    }
                    break;
                case 2:
                    if (webCommentFragment != null) {
                        //跳转页面回到顶部
                        webCommentFragment.goTop();
                    }
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        goodsDetailsViewPager.setCurrentItem(position);
        if (position != 0) {
            goTopView.setVisibility(View.VISIBLE);
            changeTopViewAlpha(1);
        } else {
            goTopView.setVisibility(View.GONE);
            changeTopViewAlpha(mAlpha);
        }
        //埋点统计
        sharedAppViewScreen();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 控制标签切换大小
     *
     * @param index 角标
     */
    private void selectTab(int index) {
        LogUtils.d("--hhhhh---selectTab>>> " + isShouldSelectTab);
        // The flag is part of the loop condition, so a false flag skips every iteration; an index
        // past the list size leaves all tabs small.
        for (int i = 0; isShouldSelectTab && i < titleViews.size(); i++) {
            TextView item = titleViews.get(i);
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, index == i ? getResources().getDimension(com.allavio.android.goods.R.dimen.sp25) : getResources().getDimension(com.allavio.android.goods.R.dimen.sp14));
        }
    }

    @Override
    public void onShowNextPage() {
        setTitle("图文详情");
        selectTab(2);
        goodsDetailsViewPager.setScroll(false);
    }

    @Override
    public void onShowLastPage() {
        setTitle("商品详情");
        selectTab(0);
        goodsDetailsViewPager.setScroll(true);
    }

    /**
     * 绑定数据
     */
    private void bindViewPager() {
        titleViews.clear();
        titleViewLayout.removeAllViews();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(com.allavio.android.goods.R.layout.goods_details_title_textview, null);
            // Equal weight 1.0 with match-parent height splits the row evenly; with three titles
            // each takes a third.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1, 1.0F);
            item.setLayoutParams(layoutParams);
            if (i == 0) {
                // The first tab starts large to match the starting scroll position; the others
                // keep the layout's own text size.
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.allavio.android.goods.R.dimen.sp25));
            }
            // The tag carries the tab index so the shared click handler knows which tab was
            // tapped.
            item.setTag(i);
            item.setText(mTitleDataList.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tempIndex = (int) v.getTag();
                    // Turns the flag on just long enough to highlight the tapped tab, then off, so
                    // the scroll this click starts cannot switch the highlight.
                    // onScrollStateChanged turns it back on when the list comes to rest.
                    isShouldSelectTab = true;
                    selectTab(tempIndex);
                    isShouldSelectTab = false;
                    LogUtils.d("--------hhhhh---22222--tempIndex: " + tempIndex);
                    if (tempIndex == 0) {
                        goodsDetailsMainFragment.goTop();
                    } else if (tempIndex == 1) {
                        //晒单模板ID 滚动距离
                        goodsDetailsMainFragment.goPageLocation(getMvpPresenter().cdMergeManager.getIndexTemplate1004());
                    } else {
                        // Any index past 1 (the detail tab) scrolls the main fragment down to the
                        // detail part.
                        goodsDetailsMainFragment.goDown();
                    }
                    LogUtils.d("--------hhhhh-----tempIndex--: " + tempIndex);
                }
            });
            titleViewLayout.addView(item);
            titleViews.add(item);
        }
    }

    @Override
    public void resolverData(GoodsDetailsManager goodsDetailsManager, GoodsDetailsMainDetailsFragment goodsDetailsMainDetailsFragment, long goods_uuid) {
        this.goodsDetailsMainFragment = goodsDetailsMainDetailsFragment;
        // Null manager, null template list or an empty list all count as a failed load.
        if (goodsDetailsManager == null || goodsDetailsManager.getTemplateData() == null || goodsDetailsManager.getTemplateData().isEmpty()) {
            setDefaultPage(GoodsLoadingView.LoadingEnum.FAILURE);
        } else {
            removeDefaultPage();
            this.goods_uuid = goods_uuid;
            this.gid = goodsDetailsManager.getGid();
            //通知刷新底部购物车数据
            notifyCartBar();
            listFragment = new ArrayList<>();
            mTitleDataList.clear();
            epet_site = goodsDetailsManager.getEpet_site();
            ConfigEntity configEntity = goodsDetailsManager.getConfigEntity();
            mTitleDataList.add(configEntity.getGoods().getName());
            mTitleDataList.add(configEntity.getComment().getName());
            mTitleDataList.add(configEntity.getDetail().getName());
            // Passes the toolbar bottom so the fragment knows how much of its top the toolbar
            // covers.
            goodsDetailsMainDetailsFragment.setOnShowPageListener(this, mToolbar.getBottom());
            listFragment.add(goodsDetailsMainDetailsFragment);
            goodsDetailsViewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), listFragment));
            if (!mTitleDataList.isEmpty()) {
                bindViewPager();
            }
            //展示奇趣券
            if (goodsDetailsManager.getCoupon_dialog_show()) {
                // The coupon dialog is given a JSON string holding only the gid.
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("gid", goodsDetailsManager.getGid());
                alertCouponDialog(jsonParam.toJSONString());
            }
            // Page tag from the loaded data; sharedAppViewScreen below adds the page name to it.
            setEpetPageTag(goodsDetailsManager.getEpetPageTag());

            sharedAppViewScreen();
        }
    }

    /**
     * 展示奇趣券
     *
     * @param couponParam
     */
    private void alertCouponDialog(String couponParam) {
        if (couponDialog == null) {
            couponDialog = new CouponDialog(this);
        }
        if (!couponDialog.isShowing()) {
            if (goodsDetailsBottomDialog != null && goodsDetailsBottomDialog.isShowing()) {
            } else {
                couponDialog.show();
                // Shown first, then asked to load with the given parameters.
                couponDialog.httpInitData(couponParam);
            }
        }
    }

    @Override
    public void resolverHistoryData(org.json.JSONObject jsonObject) {
        // Fills the dialog built in getHistory with the "list" field of the response and shows it.
        historyRecord.setInfos(jsonObject.optString("list"));
        historyRecord.show();
    }

    @Override
    public void cancelLoading() {
        // Closes both the base loading state and the forced loading dialog of this page.
        Cancel();
        CancelForGoods();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        LogUtils.d("--------hhhhh-----newState: " + newState);
        if (newState == 0) {
            isShouldSelectTab = true;
        }
    }

    @Override
    public void onScrollDistance(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LogUtils.d("--------hhhhh-----onScrollDistance: " + dy);
        LogUtils.d("--------onScrollDistance------ "+dx+" "+dy + " : "+goTopView.getVisibility()+" 0 8");
        //判断是否滑到顶部
        if (dy == 0) {
            // Worked example: dx 175 with height 350 gives alpha 0.5; dx 500 is past height, so
            // alpha is capped at 1.
            float alpha = (float) dx / height;
            if (dx > height) {
                alpha = 1;
            }
            // Stores only the integer part, so mAlpha is 1 once dx reaches height and 0 below
            // that; onPageSelected restores from it.
            mAlpha = (int) alpha;
            changeTopViewAlpha(alpha);
        }
        // Only acts when dy is within the template count and the comment template has a positive
        // index. Example: index 5 and dy 3 gives tab 0; dy 7 with more than 7 templates gives tab
        // 1.
        if (dy < getMvpPresenter().cdMergeManager.getTemplateData().size() && getMvpPresenter().cdMergeManager.getIndexTemplate1004() > 0) {
            selectTab(dy < getMvpPresenter().cdMergeManager.getIndexTemplate1004() ? 0 : 1);
        }

        // The go-top button is hidden at the top and shown once dy is positive; the visibility
        // checks avoid setting the same state again.
        if (dy == 0 && goTopView.getVisibility() == View.VISIBLE) {
            goTopView.setVisibility(View.GONE);
        } else if (dy > 0 && goTopView.getVisibility() == View.GONE) {
            goTopView.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Last toolbar opacity saved by the scroll callback, 0 or 1; onPageSelected restores it when
     * returning to page 0.
     */
    private int mAlpha;


    /**
     * 渐变方法
     *
     * @param alpha 透明度
     */
    private void changeTopViewAlpha(float alpha) {
        int color = Color.argb((int) (alpha * 255), 255, 255, 255);
        mToolbar.setBackgroundColor(color);
        changeTabTextAlpha(alpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StatusBarUtil.setStatusBarColor(this, color);
            // Status bar icons are switched to dark so they stay visible on the white bar.
            setStateBarAlpha();
        }
    }

    /**
     * 改变透明度
     *
     * @param alpha alpha 0-1
     */
    public void changeTabTextAlpha(float alpha) {
        // Negative values are ignored; values above 1 are passed on unchanged.
        if (alpha >= 0) {
            mTabLayout.setAlpha(alpha);
            headerLine.setAlpha(alpha);
            titleViewLayout.setAlpha(alpha);
        }
    }

    private void setStateBarAlpha() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    public void showLayout(boolean isShowLayout) {
        this.isShowLayout = isShowLayout;
    }


    /**
     * @描述: 展示规格
     *
     * @param specificationEntity
     */
    @Override
    public void showSpecification(SpecificationEntity specificationEntity) {
        // Opens the spec popup above the bottom bar. The popup is built once; the stored entity is
        // replaced on every call.
        this.specificationEntity = specificationEntity;
        if (popupSaleMoreAddPreferential == null) {
            // While no spec view exists but an older popup window is still showing, the call ends
            // without building a second one.
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            popupSaleMoreAddPreferential = new PopupSaleMoreAddPreferential(mContext, specificationEntity);
            popupSaleMoreAddPreferential.setOnGoodsListener(this);
            popupWindow = new CommonPopWindow.Builder(this).setView(popupSaleMoreAddPreferential).setOutsideToucheable(true).setWidthAndHeight(-1, -2).setViewOnclickListener(new CommonPopWindow.ViewInterface() {
                @Override
                public void getChildView(View view, int layoutResId) {

                }
            }).create();
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing clears the open flag, so later add-cart and buy-now calls stop
                    // using the multi-offer branch, and closes any forced loading.
                    specificationsPopWindow = false;
                    CancelForGoods();
                }
            });
        }
        popupWindow.showWidgetUpCenter(mBottomBar);
        specificationsPopWindow = true;
    }

    /**
     * @描述: 规格属性改变，更新数据
     *
     * @param specificationEntity
     */
    @Override
    public void updateSpecification(SpecificationEntity specificationEntity) {
        if (popupSaleMoreAddPreferential != null) {
            this.specificationEntity = specificationEntity;
            this.buyNum = 1;//恢复默认值
            popupSaleMoreAddPreferential.setSpecificationEntity(specificationEntity);
        }
    }

    @Override
    protected void onResume() {
        // The cart count may have changed on another screen, so the badge is redrawn on every
        // resume once the bottom bar exists.
        super.onResume();
        if (detailBottomView != null && detailBottomView.getTxtCartnum() != null) {
            notifyMainCartNumber(detailBottomView.getTxtCartnum());
        }
    }

    /**
     * 设置购物车角标数量
     *
     * @param txt_car_num
     */
    public final void notifyMainCartNumber(TextView txt_car_num) {
        int carNum = MainManager.getInstance().getCarNum();
        if (carNum > 0) {
            txt_car_num.setVisibility(View.VISIBLE);
            txt_car_num.setText(carNum > 99 ? "99+" : "" + carNum);
        } else {
            txt_car_num.setVisibility(View.GONE);
            txt_car_num.setText("0");
        }
    }

    @Override
    public void addCarSuccess(int num) {
        if (num < 1) {
            return;
        }
        final TextView carNumTxt = detailBottomView.getTxtCartnum();
        //右上角购物车 角标显示隐藏
        carNumTxt.setVisibility(View.VISIBLE);
        //右上角购物车 角标数字增加 添加数字
        String str = carNumTxt.getText().toString();
        int i = 0;
        try {
            // The badge text is parsed back into a number. "99+" or another non-number fails and
            // falls back to the stored cart count.
            i = Integer.parseInt(str);

        } catch (NumberFormatException e1) {
            e1.printStackTrace();
            i = MainManager.getInstance().getCarNum();
        }
        i += buyNum;
        // Copied to a final local so the animation callback can use it.
        final int resultNum = i;
        // A 20dp round label showing the quantity that flies from the pressed button to the cart
        // icon.
        TextView buyNumText = new TextView(this);
        int wh = ImageSizeUtils.dp2px(this, 20);
        buyNumText.setLayoutParams(new ViewGroup.LayoutParams(wh, wh));
        buyNumText.setBackgroundResource(com.allavio.android.goods.R.drawable.ico_nums_bg);
        buyNumText.setText(String.valueOf(buyNum));
        buyNumText.setTextColor(0xFFFFFFFF);
        buyNumText.setGravity(Gravity.CENTER);
        buyNumText.setTextSize(12);
        if (currentClickView == null) {
            currentClickView = detailBottomView.getAddCardRightButtonLayout();
        }
        //默认一个飞入效果
        new CartFlyAnimation(this, currentClickView, detailBottomView.getShopCarImage(), buyNumText).start(new AddCartCallback() {
            @Override
            public void addSucess() {
                carNumTxt.setText(String.valueOf(resultNum));
            }
        });
        // Reset after each successful add so the next add starts from one item.
        buyNum = 1;
    }

    @Override
    public void addCarMixSuperValueSuccess() {
        //需要刷新界面
        pageRefresh();
    }

    @Override
    public void AfterBuyNowSuccess() {
        if (entityAdvInfoBefore == null) {
            entityAdvInfoBefore = new EntityAdvInfo("edit_order", "");
        }
        //根据商品信息，输入对应的电商
        if (!TextUtils.isEmpty(epet_site) && !"epet".equals(epet_site)) {
            entityAdvInfoBefore.setEpet_site(AppConstants.OTHER_SITE);
        }
        entityAdvInfoBefore.Go(this);
    }

    @Override
    public void recoverBuyNum() {
        // The spec view is dropped as well, so the next showSpecification builds a fresh one.
        this.buyNum = 1;
        popupSaleMoreAddPreferential = null;
    }

    @Override
    public void updateCollectEvent(boolean isCollect) {
        detailBottomView.setCollected(isCollect);
    }

    @Override
    public void showLoading() {
        setLoadingForGoods("");
    }

    @Override
    public void pageRefresh() {
        if (!TextUtils.isEmpty(gid)) {
            if (!NetworkUtils.isNetworkAvailable(BasicApplication.getMyContext())) {
                root.setBackgroundResource(0);
                setDefaultPage(GoodsLoadingView.LoadingEnum.NO_INTERNET);
            } else {
                root.setBackgroundResource(com.allavio.android.goods.R.drawable.bg_load_goods_details);
                setLoading();
                removeDefaultPage();
                // The last argument is false here; clickFormat passes true for a spec switch.
                getMvpPresenter().httpInitDynamicData(this, gid, "", "", "", "", "", extens, false);
            }
        } else {
            ToastUtils.show("商品编号有误");
        }
    }

    /**
     * 设置滑动页底部购物车数字
     */
    private void notifyCartBar() {
        detailBottomView = new LinearGoodsDetailBottom(mContext, getMvpPresenter().cdMergeManager.getBottomEntity(), this);
        mBottomBar.removeAllViews();
        mBottomBar.addView(detailBottomView);
        // Passes the bar's current height; before layout this height is 0.
        GoodsMaskUtils.addGoodsDetailsMask(this, detailBottomView, mBottomBar.getHeight());
        if (!GoodsMaskUtils.isGoodsDetailsMaskState()) {
            new OpenNoticeDialog(this, getClass()).show();
        }
    }

    @Override
    public void clickFormat(OptionEntity optionEntity) {
        gid = optionEntity.getGid();
        setLoading();
        getMvpPresenter().httpInitDynamicData(this, gid, "", "", "", "", "", extens, true);
    }

    @Override
    public void httpCollect() {
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
        } else {
            setLoading();
            getMvpPresenter().httpGetCollect(GoodsDetailsIndependentActivity.this, gid);
        }
    }

    @Override
    public void hotLineCounseling(View v) {
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
        } else {
            ManagerMessage.getInstance().clearUnReadMsgInfo();
            ServiceChatUtils.startChat(GoodsDetailsIndependentActivity.this, JSON.toJSONString(getMvpPresenter().cdMergeManager.getEntityGoodsDetailInfo()), "[商品页发起]（" + gid + ")", "");
        }
    }

    @Override
    public void clickGoCart() {
        ManagerRoute.jump(this, "cart", "", "");
    }

    //加入购物车
    @Override
    public void clickAddCart(int joinCardType, EntityAdvInfo entityAdvInfo, View currentClickView, TextView textView, ButtonsEntity entity) {
        if (entity != null && entity.getBuy_dialog_show()) {
            //显示底部弹框
            addBottomDialog(entity.getParams().toJSONString());
        } else {
            this.currentClickView = currentClickView;
            if (specificationsPopWindow && isMorePreferential) {
                getMvpPresenter().httpAddCar(this, buyNum, specificationEntity.getAddcart().toString(), extendedParam);
            } else {
                buyNum = 1;
                getMvpPresenter().httpAddCar(this, buyNum, entityAdvInfo.getParam(), extendedParam);
            }
            // Period info is cleared after one request so it cannot carry into the next add.
            if (extendedParam != null && !extendedParam.isEmpty()) {
                extendedParam.clear();
            }
        }
        // The click is tracked whichever branch ran above.
        if (textView != null) {
            AnalyticsManager.getInstance().trackClick(textView.getText().toString(), textView.getText().toString(), MyActivityManager.getInstance().getCurrentActivityAcTitle(), gid, "提交订单", gid);
        }
    }

    /**
     * 立即购买
     */
    @Override
    public void clickBuyNow(EntityAdvInfo entityAdvInfoBefore, TextView textView, ButtonsEntity entity) {
        if (entity.getBuy_dialog_show()) {
            //显示底部弹框
            addBottomDialog(entity.getParams().toJSONString());
        } else {
            if (LoginUtils.isHaveLogin()) {
                ManagerRoute.jump(mContext, "login", "", "");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(entityAdvInfoBefore.getParam());
                    for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                        String key = it.next();
                        String value = jsonObject.getString(key);
                        map.put(key, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("buynum", buyNum);
                if (specificationsPopWindow && isMorePreferential) {
                    //立即购买
                    map.put("directBuy", 1);
                    map.put("buytype", "multi_offer");
                }
                getMvpPresenter().httpBeforeBuyNow(this, map);
                // Stored so AfterBuyNowSuccess can route with this entry once the check succeeds.
                this.entityAdvInfoBefore = entityAdvInfoBefore;
            }
        }
        if (textView != null) {
            AnalyticsManager.getInstance().trackClick(textView.getText().toString(), textView.getText().toString(), MyActivityManager.getInstance().getCurrentActivityAcTitle(), gid, "提交订单", gid);
        }
    }

    @Override
    public void addSubscribeBuyNow(String optparm, ButtonsEntity entity) {
        if (entity != null && entity.getBuy_dialog_show()) {
            //显示底部弹框
            addBottomDialog(entity.getParams().toJSONString());
        } else {
            String epet_site_var = "";
            if (!TextUtils.isEmpty(epet_site) && !"epet".equals(epet_site)) {
                epet_site_var = AppConstants.OTHER_SITE;
            }
            JSONObject params = new JSONObject();
            params.put("extends_param", optparm);
            ActivityRouter.goPage(mContext, "edit_order", AdvParamBuilder.build(params.toJSONString(), "", epet_site_var));
        }
    }


    @Override
    public void clickSingleBottomBar(EntityAdvInfo entityAdvInfo, ButtonsEntity entity) {
        if (entity != null && entity.getBuy_dialog_show()) {
            //显示底部弹框
            addBottomDialog(entity.getParams().toJSONString());
        } else {
            Intent intent;
            switch (entityAdvInfo.getMode()) {
                case "book":
                case "no_stock_book":
                    intent = new Intent(this, ActivityGoodsDetialDistine.class);
                    intent.putExtra("gid", gid);
                    startActivity(intent);
                    break;
                case "notice_on_sale":
                    //到货提醒
                    new OpenNoticeDialog(this).show();
                    getMvpPresenter().httpArrivalNotice(mContext);
                    break;
                case "add_cart":
                case "add_cart_with_gift":
                case "add_subscription"://加入周期配送
                    // The single button's own views are passed so the fly animation starts from
                    // it.
                    clickAddCart(1, entityAdvInfo, detailBottomView.getSingleViewGroupView(), detailBottomView.getSingleTextView(), entity);
                    break;
                case "add_subscribe":
                    if (entity != null) {
                        addSubscribeBuyNow(entity.getParams().toJSONString(), entity);
                    }
                    break;
                case "buy_now":
                    if (entity != null) {
                        clickBuyNow(entityAdvInfo, detailBottomView.getSingleTextView(), entity);
                    }
                    break;
                case "notice_on_sale_noticed": //已加入到货提醒
                case "no_stock_already_book": //已加入提醒
                    break;
            }
        }
    }

    @Override
    public void clickGroupBuy(EntityAdvInfo entityAdvInfo, ButtonsEntity entity) {
        if (AppConfigManager.getInstance().isLogin()) {
            if (entityAdvInfo != null) {
                entityAdvInfo.setMode("edit_order");
                entityAdvInfo.Go(mContext);
            }
        } else {
            ManagerRoute.jump(mContext, "login", "", "");
        }
    }

    @Override
    public void bottomDialogAddCart(String paramEqual) {
        getMvpPresenter().httpAddCar(this, buyNum, paramEqual, extendedParam);
        if (extendedParam != null && !extendedParam.isEmpty()) {
            extendedParam.clear();
        }
    }

    /**
     * Sends an activity purchase with the JSON parameters turned into a string map, unless the
     * login branch runs.
     */
    public void bottomDialogActivityBuy(String paramEqual) {
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(paramEqual);
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = jsonObject.getString(key);
                    map.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getMvpPresenter().httpActivityBuy(this, map);
        }
    }

    @Override
    public void bottomDialogBuyNow(String paramEqual) {
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(paramEqual);
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = jsonObject.getString(key);
                    map.put(key, value);
                }
            } catch (JSONException ignored) {
            }
            map.put("buyNum", String.valueOf(buyNum));
            if (isMoreDiscounts) {
                //立即购买
                map.put("directBuy", 1);
                map.put("buytype", "multi_offer");
            }
            getMvpPresenter().httpBeforeBuyNow(this, map);
        }
    }


    @Override
    public void onBackPressed() {
        // Lets the video player consume back first, for example to leave full-screen play.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The NullPointerException is caught so a player with no current video cannot crash
            // the pause.
            Jzvd.goOnPlayOnPause();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Jzvd.releaseAllVideos();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Matches the register call in onCreate; without it the bus would keep a reference to this
        // finished activity.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * eventbus
     * 展示弹窗
     *
     * @param specificationsPopWindowUpEvent
     */
    @Subscribe
    public void showSpecificationWindow(SpecificationsPopWindowUpEvent specificationsPopWindowUpEvent) {
        if (specificationsPopWindowUpEvent != null) {
            if (goods_uuid == specificationsPopWindowUpEvent.getGoods_uuid()) {
                addBottomDialog(specificationsPopWindowUpEvent.getParam());
            }
        }
    }

    @Subscribe
    public void setAddressSelect(SetAddressSelectEvent setAddressSelectEvent) {
        TreeMap<Integer, EntityPlaceInfo> choosedPlace = setAddressSelectEvent.getChoosedPlace();
        boolean isHk = setAddressSelectEvent.isEpetHK();
        getMvpPresenter().httpSetAddressSelect(this, choosedPlace, isHk);
    }

    /**
     * 多件优惠
     *
     * @param morePreferentialBuyNumEvent
     */
    @Subscribe
    public void getMorePreferentialBuyNumBuyNum(MorePreferentialBuyNumEvent morePreferentialBuyNumEvent) {
        if (morePreferentialBuyNumEvent != null) {
            if (morePreferentialBuyNumEvent.getBuyNum() > 0) {
                buyNum = morePreferentialBuyNumEvent.getBuyNum();
                isMorePreferential = morePreferentialBuyNumEvent.isMorePreferential();
            }
        }
    }

    /**
     * 奇妙超值购买
     *
     * @param dataEvent
     */
    @Subscribe
    public void getMixSuperValue(MixSuperValueEvent dataEvent) {
        // Adds the bundle with a fixed quantity of 1; success reloads the page through
        // addCarMixSuperValueSuccess.
        getMvpPresenter().httpAddCarMixSuperValue(this, 1, dataEvent.getPam1(), dataEvent.getPam(), dataEvent.getAddCart().toString());
    }

    @Subscribe
    public void getCouponDialogEvent(CouponDialogEvent couponDialogEvent) {
        if (couponDialogEvent != null && !TextUtils.isEmpty(couponDialogEvent.getCouponParam())) {
            alertCouponDialog(couponDialogEvent.getCouponParam());
        }
    }

    /**
     * 开启强制loading
     *
     * @param note
     */
    protected void setLoadingForGoods(String note) {
        Cancel();
        if (isTop()) {
            isCanOpearn = false;
            progressDialog = new LoadingDialog(this);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * 关闭Loading
     */
    protected void CancelForGoods() {
        // Always re-enables actions, even when no dialog was shown.
        isCanOpearn = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public void sharedAppViewScreen() {
        if (listFragment != null) {
            setEpetPageTag(AnalyticsManager.getInstance().buildPageTag(getSensorEntity(), getEpetPageTag()));
            // Bounds check so an index past the list does not throw.
            if (goodsDetailsViewPager.getCurrentItem() < listFragment.size()) {
                try {
                    getEpetPageTag().put("page_name", listFragment.get(goodsDetailsViewPager.getCurrentItem()).getAcTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            super.sharedAppViewScreen();
        }
    }

    @Override
    public void setDefaultPage(GoodsLoadingView.LoadingEnum loadingEnum) {
        ivHeaderFooter.setVisibility(View.GONE);
        ivHeaderMore.setVisibility(View.GONE);
        if (noContentGroupView == null) {
            noContentGroupView = new GoodsLoadingView(this);
            noContentGroupView.setLoadStatus(loadingEnum);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (root.indexOfChild(noContentGroupView) == -1) {
                root.addView(noContentGroupView, layoutParams);
            }
            noContentGroupView.setLoadingListener(new GoodsLoadingView.GoodsLoadingListener() {
                @Override
                public void buttonClick() {
                    //刷新
                    pageRefresh();
                }
            });
        }
    }

    private void removeDefaultPage() {
        ivHeaderFooter.setVisibility(View.VISIBLE);
        ivHeaderMore.setVisibility(View.VISIBLE);
        if (noContentGroupView != null && root.indexOfChild(noContentGroupView) != -1) {
            root.removeView(noContentGroupView);
            // Set to null so the next setDefaultPage creates a fresh view with the new status.
            noContentGroupView = null;
        }
    }

    @Override
    public void switchSpecifications(String gid, String extens) {
        this.gid = gid;
        this.extens = extens;
        pageRefresh();
    }

    @Override
    public void notifyBuyNum(int buyNum, boolean directBuy) {
        this.buyNum = buyNum;
        this.isMoreDiscounts = directBuy;
    }

    @Override
    public void buttonEvent(BottomDialogButtonEntity buttonEntity) {
        //底部弹框点击任意按钮，关闭弹框
        if (goodsDetailsBottomDialog != null && !isFinishing()) {
            goodsDetailsBottomDialog.dismiss();
        }
        //执行点击事件
        switch (buttonEntity.getType()) {
            case "book":
            case "no_stock_book":

                Intent intent = new Intent(this, ActivityGoodsDetialDistine.class);
                intent.putExtra("gid", gid);
                startActivity(intent);
                break;
            case "notice_on_sale":
                //到货提醒
                new OpenNoticeDialog(this).show();
                getMvpPresenter().httpArrivalNotice(mContext);
                break;
            case "add_cart":
            case "add_cart_with_gift":
            case "add_subscription":
                //加入购物车
                bottomDialogAddCart(buttonEntity.getParamEqual().toJSONString());
                //查看周期配送详情时，点击加入物车时候的埋点
                AnalyticsManager.getInstance().trackClick("周期配送加入购物车", "周期配送加入购物车", "周期配送加购面板", gid, "", "");
                break;
            case "buy_now":
                //立即购买
                bottomDialogBuyNow(buttonEntity.getParamEqual().toJSONString());
                break;
            case "notice_on_sale_noticed": //已加入到货提醒
            case "no_stock_already_book": //已加入提醒

                break;
            case "add_subscribe":
                JSONObject param = buttonEntity.getParamEqual();
                // The quantity goes in as "goodsNum"; period fields are merged and cleared, and
                // the quantity reset, only when period info exists.
                param.put("goodsNum", buyNum);
                if (extendedParam != null && !extendedParam.isEmpty()) {
                    for (Map.Entry<String, String> stringStringEntry : extendedParam.entrySet()) {
                        param.put(stringStringEntry.getKey(), stringStringEntry.getValue());
                    }
                    extendedParam.clear();
                    buyNum = 1;
                }
                addSubscribeBuyNow(param.toJSONString(), null);
                break;
            case "activity":
                JSONObject jsonObject = buttonEntity.getParamEqual();
                // The activity purchase reads the quantity under "num".
                jsonObject.put("num", buyNum);
                bottomDialogActivityBuy(jsonObject.toJSONString());
                break;

        }
    }

    /**
     * 录入周期配送信息
     *  @param times
     * @param cycle
     * @param buyNum
     */
    @Override
    public void notifyPeriodsInfo(int times, int cycle, int buyNum) {
        extendedParam.put("subtimes", String.valueOf(times));
        extendedParam.put("subcycle", String.valueOf(cycle));
        extendedParam.put("buyNum", String.valueOf(buyNum));
        this.buyNum = buyNum;
    }

    @Override
    public void refreshBottomDialog() {
        // Refreshes the bottom dialog only when it has been created.
        if (goodsDetailsBottomDialog != null) {
            goodsDetailsBottomDialog.refreshBottomDialogTemp();
        }
    }

    @Override
    public void getHistory() {
        String historyGids = AppConfigManager.getInstance().getHistoryGids();
        if (TextUtils.isEmpty(historyGids)) {
            ToastUtils.show("您还未浏览过任何商品");
        } else {
            getMvpPresenter().httpGetHistory(historyGids);
        }
        historyRecord = new DialogHistoryRecord(this);
    }

    /**
     * 展示底部弹框
     *
     * @param jsonValue
     */
    private void addBottomDialog(String jsonValue) {
        if (goodsDetailsBottomDialog == null) {
            goodsDetailsBottomDialog = new GoodsDetailsBottomDialog(this, this);
        }
        if (!goodsDetailsBottomDialog.isShowing() && !isFinishing()) {
            goodsDetailsBottomDialog.show();
            goodsDetailsBottomDialog.httpInitData(jsonValue);
        }
    }
}
