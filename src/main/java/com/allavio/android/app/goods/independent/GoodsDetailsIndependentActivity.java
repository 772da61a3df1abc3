/*
 * Shows the product details screen for a goods id taken from the launching Intent. pageRefresh
 * asks the presenter for data, and the presenter calls back resolverData, which rebuilds the
 * bottom action bar, the title tabs and a single-fragment ViewPager, or shows a failure page
 * instead. Taps on the bottom bar, taps in the bottom purchase dialog and Otto bus events all lead
 * into a few purchase paths (add to cart, buy now, subscribe, activity buy, booking, arrival
 * notice), and each path hands a parameter map to the presenter. These paths share buyNum,
 * extendedParam, two multi-offer flags and the specification popup, and they reset that state
 * after use. Scroll reports from the main fragment drive toolbar transparency, tab highlighting
 * and the back-to-top button.
 */
package com.allavio.android.app.goods.independent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
import com.allavio.android.app.base.dialog.AgreeCheckBoxDialog;
import com.allavio.android.app.base.dialog.OpenNoticeDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.view.verticalslideview.VerticalSlide;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.adapter.FragAdapter;
import com.allavio.android.app.goods.bottomBar.GoodsInterface;
import com.allavio.android.app.goods.bottomBar.LinearGoodsDetailBottom;
import com.allavio.android.app.goods.bottomBar.distine.ActivityGoodsDetialDistine;
import com.allavio.android.app.goods.entity.bottomDialog.BottomDialogButtonEntity;
import com.allavio.android.app.goods.entity.main.ButtonsEntity;
import com.allavio.android.app.goods.entity.main.ConfigEntity;
import com.allavio.android.app.goods.entity.specification.OptionEntity;
import com.allavio.android.app.goods.entity.specification.SpecificationEntity;
import com.allavio.android.app.goods.fragment.GoodsDetailsMainDetailsFragment;
import com.allavio.android.app.goods.fragment.GoodsDetailsWebFragment;
import com.allavio.android.app.goods.list.widget.GoodsLoadingView;
import com.allavio.android.app.goods.mvp.model.GoodsDetailsManager;
import com.allavio.android.app.goods.mvp.presenter.GoodsDetailsActivityPresenter;
import com.allavio.android.app.goods.mvp.view.IGoodsDetailsActivityView;
import com.allavio.android.app.goods.otto.CouponDialogEvent;
import com.allavio.android.app.goods.otto.MixSuperValueEvent;
import com.allavio.android.app.goods.otto.MorePreferentialBuyNumEvent;
import com.allavio.android.app.goods.otto.SetAddressSelectEvent;
import com.allavio.android.app.goods.otto.SpecificationsPopWindowUpEvent;
import com.allavio.android.app.goods.specification.PopupSaleMoreAddPreferential;
import com.allavio.android.app.goods.utils.GoodsMaskUtils;
import com.allavio.android.app.goods.utils.LoginUtils;
import com.allavio.android.app.goods.utils.OnTapUtils;
import com.allavio.android.app.goods.widget.ControlSlideViewpager;
import com.allavio.android.app.goods.widget.bottomDialog.GoodsDetailsBottomDialog;
import com.allavio.android.app.goods.widget.coupon.CouponDialog;
import com.allavio.android.app.goods.widget.history.DialogHistoryRecord;
import com.allavio.android.app.goods.widget.more.PopupGoodsMore;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.allavio.app.popwindow.CommonPopWindow;
import com.allavio.devin.router.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;
import com.widget.library.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

import app.web.OnAddSuccessListener;
import app.config.AppConfig;
import app.device.NetworkUtils;
import app.router.RouteNavigator;
import app.router.UrlParams;
import share.WebPageTracker;
import app.util.AppPrefs;
import app.util.ChatRouter;
import app.util.ColorUtils2;
import app.util.FlyToCartAnimator;
import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.ToastUtils;
import app.util.ViewUtils2;

/**
 * 商品详情页
 */
@Presenter(GoodsDetailsActivityPresenter.class)
@Route(path = "goods")
public class GoodsDetailsIndependentActivity extends BaseMvpHeadActivitiy<IGoodsDetailsActivityView, GoodsDetailsActivityPresenter> implements IGoodsDetailsActivityView, ViewPager.OnPageChangeListener,GoodsInterface, VerticalSlide.OnShowPageListener, GoodsDetailsBottomDialog.BottomDialogListener {
    /**
     * Header tab titles, filled by resolverData in a fixed order (goods, comment, detail), so a
     * title's index is also the index the tab click handler acts on.
     */
    private final List<String> mTitleDataList = new ArrayList<>();
    /**
     * Fragments behind the ViewPager. It stays null until the first successful resolverData, and
     * sharedAppViewScreen uses that null to skip tracking before any data has loaded.
     */
    private List<BaseFragment> listFragment;
    /**
     * gid starts from the Intent and is replaced by switchSpecifications, clickFormat and each
     * server reply; extens is passed unchanged to every init request.
     */
    private String gid = "", extens = "";
    private ImageView ivHeaderFooter, ivHeaderMore;
    private boolean isShowLayout = true;
    private FrameLayout mBottomBar;
    //是否已获取过窗口焦点
    private boolean isWindowFouce;
    /**
     * Main fragment supplied by the presenter. It is the only ViewPager page, and tab clicks and
     * back-to-top scroll inside it.
     */
    private GoodsDetailsMainDetailsFragment goodsDetailsMainFragment;
    private PopupGoodsMore popupGoodsDetial;
    private final List<TextView> titleViews = new ArrayList<>();
    private LinearLayout titleViewLayout = null;
    /**
     * Gate read by selectTab: while it is false, selectTab changes nothing. A tab click sets it
     * true around its own selectTab call and then false again. It becomes true again only when
     * onScrollStateChanged reports state 0, so scroll callbacks in between cannot move the
     * highlight.
     */
    private boolean isShouldSelectTab = true;
    private View headerLine;
    private TabLayout mTabLayout;
    private int mStateBarColor;
    private Toolbar mToolbar;
    /**
     * Toolbar height plus status bar height, measured once on the first window focus.
     */
    private int toolbarHeight = 0;
    private GoodsDetailsBottomDialog goodsDetailsBottomDialog;
    private boolean specificationsPopWindow = false; //是否弹出规格框
    private PopupSaleMoreAddPreferential popupSaleMoreAddPreferential;
    /**
     * Window that hosts popupSaleMoreAddPreferential; it is built together with that view in
     * showSpecification.
     */
    CommonPopWindow popupWindow;
    private SpecificationEntity specificationEntity;
    private int buyNum = 1; //购买数量
    private boolean isMorePreferential = false;  //是否为多买多优惠商品
    private LinearGoodsDetailBottom detailBottomView;
    private EntityAdvInfo entityAdvInfoBefore;
    /**
     * Set by resolverData. SpecificationsPopWindowUpEvent carries a uuid, and an event whose uuid
     * differs from this page's is ignored, so other open goods pages do not react to it.
     */
    private long goods_uuid = 0;
    /**
     * Scroll distance in px over which the toolbar fades in. It starts at 500 and loses 50dp in
     * the delayed task in initView; at density 2 that gives 500 - 100 = 400.
     */
    private int height = 500;

    private int[] mRgb; //toolbar颜色
    /**
     * Last toolbar alpha (0 to 255) computed from scrolling, reused when page 0 is selected again.
     */
    private int mAlpha;
    private CouponDialog couponDialog; //下拉优惠券
    private ControlSlideViewpager goodsDetailsViewPager;

    private GoodsDetailsWebFragment webCommentFragment; //评价
    private GoodsDetailsWebFragment webDetailsFragment; //详情

    //失败状态
    private GoodsLoadingView noContentGroupView;
    private RelativeLayout root;
    protected ProgressDialog progressDialog;
    private View currentClickView;
    /**
     * Periodic-purchase extras (subtimes, subcycle, buyNum) written by notifyPeriodsInfo. They
     * ride on the next add-to-cart or subscribe request and are then cleared, so they apply to one
     * request only.
     */
    private final Map<String, String> extendedParam = new HashMap<>();

    //扩展参数功能
    private String epet_site;
    private View goTopView = null;
    /**
     * Created anew by each getHistory call and filled later by resolverHistoryData.
     */
    protected DialogHistoryRecord historyRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品详情页");
        setAcTitle("商品详情页");
        BusProvider.getInstance().register(this);

        setContentView(R.layout.acitivity_commodity_details_independent);
        initView();
        pageRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SensorsTracker.getInstance().clearReferer();
        if(getMvpPresenter().cdMergeManager != null){
            WebPageTracker.getInstance().share(this, getMvpPresenter().cdMergeManager.getShareUrl());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        WebPageTracker.getInstance().stopListening(this);
    }

    private void initView() {
        // With no Intent this returns before any view lookup. A missing "gid" extra leaves gid
        // null, and pageRefresh treats null like an empty id through TextUtils.isEmpty.
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        extens = intent.getStringExtra("extend_pam"); //扩展参数
        gid = intent.getStringExtra("gid"); //商品id
        goodsDetailsViewPager = findViewById(R.id.vp_commodity_details_main);  //详情viewpager框
        goodsDetailsViewPager.setScroll(true); //是否可以滑动以切换viewpager内容
        mTabLayout = findViewById(R.id.tablayout);
        titleViewLayout = findViewById(R.id.titleViewLayout); //tabLayout导航栏布局

        ivHeaderFooter = findViewById(R.id.iv_commodity_details_header_envelope); //首页分享按钮
        ivHeaderFooter.setOnClickListener(this);
        ivHeaderMore = findViewById(R.id.iv_commodity_details_header_more); //更多按钮
        ivHeaderMore.setOnClickListener(this);
        headerLine = findViewById(R.id.view_header_line); //分隔线
        mToolbar = findViewById(R.id.toolbar); //标题栏
        mBottomBar = findViewById(R.id.fl_commodity_details_footer); //底部button
        root = findViewById(R.id.rl_goods_details_main_page);

        goTopView = findViewById(R.id.iv_commodity_details_to_top); //返回顶部按钮
        goTopView.setOnClickListener(this);

        goodsDetailsViewPager.addOnPageChangeListener(this);
        mRgb = ColorUtils2.toRgbArray("#ffffff"); //设置初始颜色

        setSensorEntity(SensorsTracker.getInstance().getEntity());

        //浏览记录
        AppPrefs.getInstance().addGoodsRecord(gid);
        // After one second, shrinks the fade height by a 50dp title bar and loads the animated
        // envelope into the share icon.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                height = height - ViewUtils2.dp2px(getApplicationContext(), 50);//减去标题栏
                // Glide.with refuses a destroyed activity, so the load is skipped if the page
                // closed during the delay.
                if (!isDestroyed()) {
                    RequestManager manager = Glide.with(mContext);
                    manager.asGif().listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            //设置循环次数
                            resource.setLoopCount(0);
                            // Returning false lets Glide go on and put the drawable into the
                            // target after the loop count is set.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    }).load(R.drawable.ico_top_share_envelope).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ivHeaderFooter);
                }
            }
        }, 1000);

        // The page opens with a fully transparent toolbar, tabs and status bar; scrolling in
        // onScrollDistance raises the alpha.
        changeTopViewAlpha(0f);
    }


    /**
     * 改变顶部的alpha
     *
     * @param alpha
     */
    private void changeTopViewAlpha(float alpha) {
        // White with the given alpha scaled to 0 to 255; for example, 0.5 gives (int)127.5 = 127,
        // so argb(127, 255, 255, 255). The same colour goes to the toolbar and the status bar.
        int resColor = Color.argb((int) (alpha * 255), 255, 255, 255);
        mToolbar.setBackgroundColor(resColor);
        changeTabTextAlpha(alpha);
        StatusBarUtil.setStatusBarColor(this, resColor);
        setStateBarAlpha();
    }

    /**
     * 设置状态栏的颜色
     */
    private void setStateBarAlpha() {
        // Only switches the status bar to dark icons, which stay readable on the white background;
        // it does not touch the alpha.
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * 下面是系列回调
     */
    //接受故事版优惠券弹窗
    @Subscribe
    public void getCouponDialogEvent(CouponDialogEvent couponDialogEvent) {
        // Otto handler for coupon events. A null event, or one with an empty coupon param, shows
        // nothing.
        if (couponDialogEvent == null) {
            return;
        }
        //弹窗模式
        if (!TextUtils.isEmpty(couponDialogEvent.getCouponParam())) {
            alertCouponDialog(couponDialogEvent.getCouponParam());
        }
    }

    @Override
    public void AfterBuyNowSuccess() {
        // Runs after the presenter's pre-buy check. It navigates with the target saved by
        // clickBuyNow, or, if none was ever saved, with a default "edit_order" target. For a
        // non-empty site other than "epet", AppConfig.versionTag is attached. bottomDialogBuyNow
        // saves no target, so its success reuses the last saved or default one.
        if (entityAdvInfoBefore == null) {
            entityAdvInfoBefore = new EntityAdvInfo("edit_order", "");
        }

        if (!TextUtils.isEmpty(epet_site) && !"epet".equals(epet_site)) {
            entityAdvInfoBefore.setEpet_site(AppConfig.versionTag);
        }
        entityAdvInfoBefore.Go(this);
    }

    @Override
    public void showLayout(boolean isShowLayout) {
        this.isShowLayout = isShowLayout;
    }

    @Override
    public void resolverData(GoodsDetailsManager goodsDetailsManager, GoodsDetailsMainDetailsFragment goodsDetailsMainFragment, long goods_uuid) {
        this.goodsDetailsMainFragment = goodsDetailsMainFragment;

        // A missing manager or empty template data shows the failure page and returns, so the
        // existing bottom bar, tabs and adapter are left as they were.
        if (goodsDetailsManager == null || goodsDetailsManager.getTemplateData() == null || goodsDetailsManager.getTemplateData().isEmpty()) {
            setDefaultPage(GoodsLoadingView.LoadingEnum.FAILURE);
            return;
        }

        removeDefaultPage(); //移除异常页面
        this.goods_uuid = goods_uuid;
        // The gid from the server reply replaces the requested one, so later actions use the id
        // the server resolved.
        gid = goodsDetailsManager.getGid();

        // Reads the bottom bar entity from the presenter's cdMergeManager, so it must run after
        // the presenter holds the new data.
        notifyCartBar();

        //设置对应的fragment
        listFragment = new ArrayList<>();

        mTitleDataList.clear();

        //扩展参数
        epet_site = goodsDetailsManager.getEpet_site(); //扩展参数获取

        ConfigEntity configEntity = goodsDetailsManager.getConfigEntity();

        // Three titles but only one fragment: the tabs scroll within the main fragment (0 to the
        // top, 1 to the comment block, 2 to the bottom) instead of switching pages.
        mTitleDataList.add(configEntity.getGoods().getName());
        mTitleDataList.add(configEntity.getComment().getName());
        mTitleDataList.add(configEntity.getDetail().getName());

        // Passes the toolbar's bottom edge to the fragment and registers this activity for its
        // scroll and page callbacks.
        goodsDetailsMainFragment.setOnShowPageListener(this, mToolbar.getBottom());
        listFragment.add(goodsDetailsMainFragment);

        // A new adapter on every load, so a specification switch rebuilds the page from scratch.
        goodsDetailsViewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), listFragment));
        if (!mTitleDataList.isEmpty()) {
            bindViewPager();
        }

        boolean coupon_dialog_show = goodsDetailsManager.getCoupon_dialog_show();
        // When the server asks for it, opens the coupon dialog with a minimal JSON such as
        // {"gid":"123"}.
        if (coupon_dialog_show) {
            JSONObject couponObjcet = new JSONObject();
            couponObjcet.put("gid", goodsDetailsManager.getGid());
            this.alertCouponDialog(couponObjcet.toJSONString());
        }

        //设置页面访问记录埋点
        setEpetPageTag(goodsDetailsManager.getEpetPageTag());
        // Sent after the page tag is set so the page-view event carries the new tag.
        sharedAppViewScreen();

        /* 首页面弹窗浮层 */
        if (goodsDetailsManager.getShowInitFormatDialog() != null) {
            // Runs the server-supplied first-screen popup action for this goods uuid.
            OnTapUtils.parseOnTap(mContext, goodsDetailsManager.getShowInitFormatDialog(), goodsDetailsManager.getEpet_site(), goodsDetailsMainFragment.getGoods_uuid());
        }
    }

    @Override
    public void resolverHistoryData(org.json.JSONObject obj) {
        // Expects historyRecord to have been created by getHistory; the dialog receives the raw
        // "list" string.
        historyRecord.setInfos(obj.optString("list"));
        historyRecord.show();
    }

    /**
     * 切换规格
     *
     * @param gid
     * @param extens
     */
    @Override
    public void switchSpecifications(String gid, String extens) {
        // Replaces both ids and runs a full reload, including the offline check and the spinner.
        this.gid = gid;
        this.extens = extens;
        this.pageRefresh();
    }

    /* 点击购买 */
    @Override
    public void clickBuyNow(EntityAdvInfo infoBefore, TextView txtButton, ButtonsEntity buttonsEntity) {
        // If the button asks for the purchase dialog, opens it and stops there. Otherwise, when
        // LoginUtils.isHaveLogin() returns true, the code routes to login and returns. In the
        // remaining case it copies each key of infoBefore's JSON into a map as strings.
        if (buttonsEntity.getBuy_dialog_show()) {
            addBottomDialog(buttonsEntity.getParams().toJSONString());
        } else {
            if (LoginUtils.isHaveLogin()) {
                ManagerRoute.jump(mContext, "login", "", "");
                return;
            }
            HashMap<String, Object> param = new HashMap<>();
            org.json.JSONObject object;
            try {
                object = new org.json.JSONObject(infoBefore.getParam());
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    param.put(key, object.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // For example, {"gid":"12","pid":"3"} with buyNum 2 becomes {gid:"12", pid:"3",
            // buynum:2}. The multi-offer keys are added only while the specification popup is open
            // and isMorePreferential is set.
            param.put("buynum", buyNum);
            if (specificationsPopWindow && isMorePreferential) {
                param.put("directBuy", 1);
                param.put("buytype", "multi_offer");
            }
            getMvpPresenter().httpBeforeBuyNow(this, param);
            // Saved so that AfterBuyNowSuccess can navigate with it once the presenter reports
            // success.
            entityAdvInfoBefore = infoBefore;
        }
        //神策埋点
        if (txtButton != null) {
            // The analytics click is recorded on both paths whenever a button view is given.
            SensorsTracker.getInstance().trackClick(txtButton.getText().toString(), txtButton.getText().toString(), MyActivityManager.getInstance().getCurrentActivityAcTitle(), gid, "提交订单", gid);
        }
    }

    @Override
    public void notifyBuyNum(int buyNum, boolean isMoreDiscounts) {
        this.buyNum = buyNum;
        this.isMoreDiscounts = isMoreDiscounts;
    }

    /**
     * 切换多规格
     *
     * @param optionEntity
     */
    @Override
    public void clickFormat(OptionEntity optionEntity) {
        // Switches to the chosen option's gid and reloads dynamic data. It keeps extens and passes
        // true as the last argument, where pageRefresh passes false.
        gid = optionEntity.getGid();
        this.setLoading();
        getMvpPresenter().httpInitDynamicData(this, gid, "", "", "", "", "", extens, true);
    }

    /**
     * 点击购物车
     */
    @Override
    public void clickGoCart() {
        ManagerRoute.jump(this, "cart", "", "");
    }

    /**
     * 购物车添加数量
     */
    @Override
    public void clickAddCart(int count, EntityAdvInfo entityAdvInfo, View animRootView, TextView txtButton, ButtonsEntity buttonsEntity) {
        // The clicked view is remembered so addCarSuccess can start its fly animation there.
        if (buttonsEntity != null && buttonsEntity.getBuy_dialog_show()) {
            addBottomDialog(buttonsEntity.getParams().toJSONString());
        } else {
            currentClickView = animRootView;
            // While the specification popup is open for a multi-offer goods, the popup's addcart
            // payload and chosen quantity are sent. Otherwise the quantity is forced to 1 and the
            // entity's own param is used.
            if (specificationsPopWindow && isMorePreferential) {
                getMvpPresenter().httpAddCar(this, buyNum, specificationEntity.getAddcart().toString(), extendedParam);
            } else {
                buyNum = 1;
                getMvpPresenter().httpAddCar(this, buyNum, entityAdvInfo.getParam(), extendedParam);
            }
            // Clearing right after sending makes the periodic extras apply to this one request.
            if (this.extendedParam != null && !this.extendedParam.isEmpty()) {
                this.extendedParam.clear();
            }
        }

        //神策埋点
        if (txtButton != null) {
            SensorsTracker.getInstance().trackClick(txtButton.getText().toString(), txtButton.getText().toString(), MyActivityManager.getInstance().getCurrentActivityAcTitle(), gid, "提交订单", gid);
        }
    }

    /**
     * 添加到购物车了，则刷新商品详情页面
     *
     * @param categoryNum
     */
    @Override
    public void addCarSuccess(int categoryNum) {
        // A result below 1 is ignored, with no badge update and no animation.
        if (categoryNum < 1) {
            return;
        }

        final TextView carNumTxt = detailBottomView.getTxtCartnum();
        carNumTxt.setVisibility(View.VISIBLE);

        //添加动画
        String num = carNumTxt.getText().toString();
        int count = 0;
        try {
            count = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            count = MainManager.getInstance().getCarNum();
        }
        final int resultNum = count + buyNum;
        // A 20dp round badge showing the added quantity, flown from the clicked view to the cart
        // icon.
        TextView dot = new TextView(this);
        int txtSize = ViewUtils2.dp2px(this, 20);
        dot.setLayoutParams(new ViewGroup.LayoutParams(txtSize, txtSize));
        dot.setBackgroundResource(R.drawable.ico_nums_bg);
        dot.setText(String.valueOf(buyNum));
        dot.setTextColor(Color.WHITE);
        dot.setGravity(Gravity.CENTER);
        dot.setTextSize(12);

        // Falls back to the bottom bar's add-to-cart layout when no click view was recorded.
        if (currentClickView == null) {
            currentClickView = detailBottomView.getAddCardRightButtonLayout();
        }

        FlyToCartAnimator flyToCartAnimator = new FlyToCartAnimator(this, currentClickView, detailBottomView.getShopCarImage(), dot);

        flyToCartAnimator.startFly(new OnAddSuccessListener() {
            @Override
            public void addSucess() {
                carNumTxt.setText(String.valueOf(resultNum));
            }
        });
        // Resets right away; resultNum and the badge already hold the old quantity, so the
        // animation still shows it.
        this.buyNum = 1;
    }

    /**
     * 弹窗点击事件
     *
     * @param buttonEntity
     */
    @Override
    public void buttonEvent(BottomDialogButtonEntity buttonEntity) {
        // Dismisses the purchase dialog before dispatching on the button type. Unknown types do
        // nothing beyond the dismissal.
        if (goodsDetailsBottomDialog != null && !isFinishing()) {
            goodsDetailsBottomDialog.dismiss();
        }
        //分发执行
        switch (buttonEntity.getType()) {
            case "book":
            case "no_stock_book":
                Intent intent = new Intent(this, ActivityGoodsDetialDistine.class);
                intent.putExtra("gid", gid);
                startActivity(intent);
                break;
            case "notice_on_sale":
                new OpenNoticeDialog(this).show();
                getMvpPresenter().httpArrivalNotice(mContext);
                break;
            case "add_cart":
            case "add_cart_with_gift":
            case "add_subscription":
            case "add_cart_of_front_ware":
                bottomDialogAddCart(buttonEntity.getParamEqual().toJSONString());
                SensorsTracker.getInstance().trackClick("加入购物车", "加入购物车",
                        "加购面板", gid, "", "");
                break;
            case "buy_now":
                bottomDialogBuyNow(buttonEntity.getParamEqual().toJSONString());
                break;
            case "add_subscribe":
                JSONObject param = buttonEntity.getParamEqual();
                // Adds the quantity, then merges any periodic extras, overwriting keys of the same
                // name. The extras are cleared and buyNum reset only when there were extras to
                // merge.
                param.put("goodsNum", buyNum);
                if (extendedParam != null && !extendedParam.isEmpty()) {
                    for (Map.Entry<String, String> entry : extendedParam.entrySet()) {
                        param.put(entry.getKey(), entry.getValue());
                    }
                    extendedParam.clear();
                    buyNum = 1;
                }
                addSubscribeBuyNow(param.toJSONString(), null);
                break;
            case "activity":
                JSONObject activityParam = buttonEntity.getParamEqual();
                // Activity purchases carry the current quantity under "num".
                activityParam.put("num", buyNum);
                bottomDialogActivityBuy(activityParam.toJSONString());
                break;
        }
    }

    /**
     * 购买参加活动
     *
     * @param param 补充的参数
     */
    public void bottomDialogActivityBuy(String param) {
        // Same login routing and JSON-to-string-map flattening as clickBuyNow; the quantity
        // arrives inside param as "num".
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        org.json.JSONObject object;
        try {
            object = new org.json.JSONObject(param);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getMvpPresenter().httpActivityBuy(this, map);
    }

    /**
     * 提交购买 buy_now
     *
     * @param param 补充的参数
     */
    @Override
    public void bottomDialogBuyNow(String param) {
        // Flattens param like clickBuyNow but adds the quantity as the string key "buyNum". The
        // multi-offer keys depend on isMoreDiscounts, which notifyBuyNum sets.
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        org.json.JSONObject object;
        try {
            object = new org.json.JSONObject(param);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("buyNum", String.valueOf(buyNum));
        if (isMoreDiscounts) {
            map.put("directBuy", 1);
            map.put("buytype", "multi_offer");
        }

        getMvpPresenter().httpBeforeBuyNow(this, map);
    }

    /**
     * Written only by notifyBuyNum; read only by bottomDialogBuyNow.
     */
    private boolean isMoreDiscounts;

    /**
     * 提交加购 add_cart
     *
     * @param param 补充的参数
     */
    @Override
    public void bottomDialogAddCart(String param) {
        // Sends the current buyNum as it is, without resetting it, together with the periodic
        // extras, which are then cleared.
        getMvpPresenter().httpAddCar(this, buyNum, param, extendedParam);
        if (extendedParam != null && !extendedParam.isEmpty()) {
            extendedParam.clear();
        }
    }

    @Override
    public void updateCollectEvent(boolean isCollected) {
        // Needs detailBottomView, which notifyCartBar creates during resolverData.
        detailBottomView.setCollected(isCollected);
    }

    /**
     * 底部框架事件
     */
    @Override
    public void showLoading() {
        setLoadingForGoods("");
    }

    @Override
    public void cancelLoading() {
        // Cancels both the base class loading and the goods progress dialog, which are separate.
        super.Cancel();
        CancelForGoods();
    }

    @Override
    public void showSpecification(SpecificationEntity specificationEntity) {
        // The popup view and its window are built once and reused until recoverBuyNum drops the
        // view. If the view is gone but an older window is still showing, the call returns without
        // showing anything.
        this.specificationEntity = specificationEntity;
        if (popupSaleMoreAddPreferential == null) {
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }

            popupSaleMoreAddPreferential = new PopupSaleMoreAddPreferential(mContext, specificationEntity);
            popupSaleMoreAddPreferential.setOnGoodsListener(this);

            popupWindow = new CommonPopWindow.Builder(this)
                    .setView(popupSaleMoreAddPreferential)
                    .setOutsideToucheable(true)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setViewOnclickListener(new CommonPopWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {

                        }
                    }).create();
            // Dismissing clears specificationsPopWindow, which turns off the multi-offer branches
            // in clickBuyNow and clickAddCart, and it hides the goods spinner.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    specificationsPopWindow = false;
                    CancelForGoods();
                }
            });
        }
        // Anchored to the bottom bar; the flag is set after showing so the multi-offer paths know
        // the popup is open.
        popupWindow.showWidgetUpCenter(mBottomBar);
        specificationsPopWindow = true;
    }

    @Override
    public void updateSpecification(SpecificationEntity specificationEntity) {
        // Applies only while a popup view exists. A new specification resets the quantity to 1.
        if (popupSaleMoreAddPreferential != null) {
            this.specificationEntity = specificationEntity;
            buyNum = 1;
            popupSaleMoreAddPreferential.setSpecificationEntity(specificationEntity);
        }
    }

    /**
     * 添加多买多优惠
     *
     * @param eventSuperValue
     */
    @Subscribe
    public void getMixSuperValue(MixSuperValueEvent eventSuperValue) {
        // Adds the mixed-offer bundle with a quantity of 1, using the parameters the event
        // carries.
        getMvpPresenter().httpAddCarMixSuperValue(this, 1, eventSuperValue.getPam1(), eventSuperValue.getPam(), eventSuperValue.getAddCart().toString());
    }

    /**
     * 多买多优惠之后，调整购买数量
     *
     * @param moreEvent
     */
    @Subscribe
    public void getMorePreferentialBuyNumBuyNum(MorePreferentialBuyNumEvent moreEvent) {
        if (moreEvent != null) {
            // A null event or a non-positive count, such as 0, leaves buyNum and
            // isMorePreferential unchanged.
            if (moreEvent.getBuyNum() > 0) {
                buyNum = moreEvent.getBuyNum();
                isMorePreferential = moreEvent.isMorePreferential();
            }
        }
    }

    /**
     * 多买多优惠之后，确认按钮，执行加入购物车操作
     */
    @Override
    public void addCarMixSuperValueSuccess() {
        //加购成功之后请求数据刷新页面
        this.pageRefresh();
    }

    @Override
    public void addSubscribeBuyNow(String param, ButtonsEntity buttonsEntity) {
        // Without the dialog flag, wraps param as "extends_param" and opens the "edit_order"
        // route. The local value is AppConfig.versionTag for a non-empty site other than "epet",
        // and "" otherwise. This path has no login check.
        if (buttonsEntity != null && buttonsEntity.getBuy_dialog_show()) {
            addBottomDialog(buttonsEntity.getParams().toJSONString());
        } else {
            String mode = "edit_order"; //购买模式
            String local = !TextUtils.isEmpty(epet_site) && !"epet".equals(epet_site) ? AppConfig.versionTag : "";
            JSONObject object = new JSONObject();
            object.put("extends_param", param);
            RouteNavigator.open(mContext, mode, UrlParams.buildFromWayParams(object.toJSONString(), "", local));
        }
    }

    /**
     * 点击多规格选择，弹出框事件监听
     */
    @Override
    public void clickSingleBottomBar(EntityAdvInfo entityAdvInfo, ButtonsEntity buttonsEntity) {
        // With the dialog flag, the front-ware mode must first pass the local-delivery consent
        // check. Without the flag, the entity's mode chooses the action. buy_now and add_subscribe
        // need a buttonsEntity, and any other mode, including front-ware without the flag, does
        // nothing.
        if (buttonsEntity != null && buttonsEntity.getBuy_dialog_show()) {
            if ("add_cart_of_front_ware".equals(entityAdvInfo.getMode())) {
                if (!showLocalDeliveryDialog(buttonsEntity)) {
                    return;
                }
            }
            addBottomDialog(buttonsEntity.getParams().toJSONString());
        } else {
            switch (entityAdvInfo.getMode()) {
                case "add_cart":
                case "add_cart_with_gift":
                case "add_subscription":
                    // Passes the single bar's group and text views as the animation source and the
                    // analytics label.
                    clickAddCart(1, entityAdvInfo, detailBottomView.getSingleViewGroupView(), detailBottomView.getSingleTextView(), buttonsEntity);
                    break;
                case "book":
                case "no_stock_book":
                    Intent intent = new Intent(this, ActivityGoodsDetialDistine.class);
                    intent.putExtra("gid", gid);
                    startActivity(intent);
                    break;
                case "notice_on_sale":
                    new OpenNoticeDialog(this).show();
                    getMvpPresenter().httpArrivalNotice(mContext);
                    break;
                case "buy_now":
                    if (buttonsEntity != null) {
                        clickBuyNow(entityAdvInfo, detailBottomView.getSingleTextView(), buttonsEntity);
                    }
                    break;
                case "add_subscribe":
                    if (buttonsEntity != null) {
                        addSubscribeBuyNow(buttonsEntity.getParams().toJSONString(), buttonsEntity);
                    }
                    break;
            }
        }
    }

    @Override
    public void clickGroupBuy(EntityAdvInfo entityAdvInfo, ButtonsEntity buttonsEntity) {
        // Uses AppPrefs' login state, unlike the LoginUtils checks elsewhere. It rewrites the
        // caller's entity to "edit_order" before navigating.
        if (AppPrefs.getInstance().isLoggedIn()) {
            if (entityAdvInfo != null) {
                entityAdvInfo.setMode("edit_order");
                entityAdvInfo.Go(mContext);
            }
        } else {
            ManagerRoute.jump(mContext, "login", "", "");
        }
    }

    /**
     * 单底部框商品详情底部框事件处理
     */

    @Override
    public void clickLocalDelivery(EntityAdvInfo entityAdvInfo, ButtonsEntity buttonsEntity) {
        // Without stored consent, the consent dialog opens the purchase dialog itself on confirm,
        // so it opens once either way.
        if (!showLocalDeliveryDialog(buttonsEntity)) {
            return;
        }
        addBottomDialog(buttonsEntity.getParams().toJSONString());
    }

    @Override
    public void refreshBottomDialog() {
        if (goodsDetailsBottomDialog != null) {
            goodsDetailsBottomDialog.refreshBottomDialogTemp();
        }
    }

    @Override
    public void hotLineCounseling(View view) {
        // Clears unread message counts, then opens chat with the goods info serialized to JSON and
        // a label containing gid.
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
            return;
        }
        ManagerMessage.getInstance().clearUnReadMsgInfo();
        ChatRouter.openChat(this, JSON.toJSONString(getMvpPresenter().cdMergeManager.getEntityGoodsDetailInfo()), "[商品页发起]（" + gid + ")", "");

    }

    @Override
    public void httpCollect() {
        if (LoginUtils.isHaveLogin()) {
            ManagerRoute.jump(mContext, "login", "", "");
            return;
        }
        // The spinner is shown before the favourite request goes out.
        setLoading();
        getMvpPresenter().httpGetCollect(this, gid);
    }

    /**
     * 浏览记录
     */
    @Override
    public void getHistory() {
        // An empty record string shows a toast and sends no request. The dialog is created on both
        // paths, after the request is issued.
        String records = AppPrefs.getInstance().getGoodsRecord();
        if (TextUtils.isEmpty(records)) {
            ToastUtils.showShort("您还未浏览过任何商品");
        } else {
            getMvpPresenter().httpGetHistory(records);
        }
        historyRecord = new DialogHistoryRecord(this);
    }

    /**
     * 绑定标题栏
     */
    private void bindViewPager() {
        // Rebuilds every title view on each load. Each view is tagged with its index, which the
        // click handler reads back. The first title starts larger (sp25) until selectTab resizes
        // it.
        titleViews.clear();
        titleViewLayout.removeAllViews();  //清空布局
        for (int i = 0; i < mTitleDataList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.goods_details_title_textview, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(lp);
            if (i == 0) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp25));
            }
            view.setTag(i);
            ((TextView) view).setText(mTitleDataList.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int tempIndex = (int) v.getTag();
                    // Opens the gate so this click's highlight applies, then closes it so scroll
                    // callbacks from the scroll that follows cannot move the highlight until
                    // scrolling goes idle.
                    isShouldSelectTab = true;
                    selectTab(tempIndex);//选中头部tablayout
                    isShouldSelectTab = false;
                    LogUtils2.logInfo("--------hhhhh---22222--tempIndex: " + tempIndex);

                    if (tempIndex == 0) {
                        goodsDetailsMainFragment.goTop();
                    } else if (tempIndex == 1) {
                        // Tab 1 scrolls to the position of template 1004 that the presenter
                        // resolved.
                        goodsDetailsMainFragment.goPageLocation(getMvpPresenter().cdMergeManager.getIndexTemplate1004());
                    } else {
                        goodsDetailsMainFragment.goDown();
                    }
                    LogUtils2.logInfo("--------hhhhh-----tempIndex--: " + tempIndex);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            titleViewLayout.addView(view);
            titleViews.add(((TextView) view));
        }
    }

    /**
     * 控制选中哪个
     *
     * @param selectIndex 位置
     */
    private void selectTab(int selectIndex) {
        LogUtils2.logInfo("--hhhhh---selectTab>>> " + isShouldSelectTab);
        // With the gate closed the loop never runs. For example, selectTab(1) over three titles
        // gives sizes sp14, sp20, sp14.
        for (int i = 0; isShouldSelectTab && i < titleViews.size(); i++) {
            TextView titleViewText = titleViews.get(i);
            titleViewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(selectIndex == i ? R.dimen.sp20 : R.dimen.sp14));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured only on the first focus, once layout has given the toolbar a real height; the
        // status bar height is then added.
        if (!isWindowFouce) {
            isWindowFouce = true;
            toolbarHeight = mToolbar.getHeight();
            toolbarHeight += StatusBarUtil.getStatusBarHeight(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        goodsDetailsViewPager.setCurrentItem(i);
        // Any page other than the first shows back-to-top and a solid toolbar. Page 0 restores the
        // last scroll alpha; for example, mAlpha 127 gives about 0.498.
        if (i != 0) {
            goTopView.setVisibility(View.VISIBLE);
            changeTopViewAlpha(1f);
        } else {
            goTopView.setVisibility(View.GONE);
            changeTopViewAlpha(mAlpha / 255f);
        }
        sharedAppViewScreen();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onScrollDistance(@NonNull RecyclerView recyclerView, int dis, int newState) {
        LogUtils2.logInfo("--------hhhhh-----onScrollDistance: " + newState);
        LogUtils2.logInfo("--------onScrollDistance------ " + dis + " " + newState + " : " + goTopView.getVisibility() + " " + View.VISIBLE + " " + View.GONE);
        // State 0 sets alpha to dis/height, capped at 1. For example, with height 400, dis 100
        // gives 0.25 and mAlpha 63, while dis 500 gives 1.
        if (newState == 0) {
            float alpha = 1f;
            if (dis <= height) {
                alpha = (float) dis / height;
            }
            mAlpha = (int) (alpha * 255);
            changeTopViewAlpha(alpha);
        }

        // Treats newState as a template index: below the index of template 1004 selects tab 0,
        // otherwise tab 1. It applies only when that index is positive and newState is within the
        // template list.
        if (newState < getMvpPresenter().cdMergeManager.getTemplateData().size() && getMvpPresenter().cdMergeManager.getIndexTemplate1004() > 0) {
            if (newState < getMvpPresenter().cdMergeManager.getIndexTemplate1004()) {
                selectTab(0);
            } else {
                selectTab(1);
            }
        }

        // Back-to-top hides at 0 and shows for any positive value, and it changes only when the
        // visibility actually differs.
        if (newState == 0 && goTopView.getVisibility() == View.VISIBLE) {
            goTopView.setVisibility(View.GONE);
        } else if (newState > 0 && goTopView.getVisibility() == View.GONE) {
            goTopView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        LogUtils2.logInfo("--------hhhhh-----newState: " + newState);
        // State 0 reopens the tab gate closed by a title click.
        if (newState == 0) {
            isShouldSelectTab = true;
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


    public void changeTabTextAlpha(float alpha) {
        // A negative alpha is ignored, so the tabs and header line keep their previous alpha.
        if (alpha >= 0.0f) {
            mTabLayout.setAlpha(alpha);
            headerLine.setAlpha(alpha);
            titleViewLayout.setAlpha(alpha);
        }
    }

    @Override
    public void onBackPressed() {
        // The Jzvd video player gets the first chance to handle back; if it does, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /* 点击分享 */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_commodity_details_header_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_commodity_details_header_envelope) {
            getMvpPresenter().httpShareForEnvelope(gid);
        } else if (v.getId() == R.id.iv_commodity_details_header_more) {
            // The more popup is created once and made non-focusable. Its share target is refreshed
            // on every tap, and a second tap closes it.
            if (popupGoodsDetial == null) {
                popupGoodsDetial = new PopupGoodsMore(this, 0);
                popupGoodsDetial.setFocusable(false);
            }

            popupGoodsDetial.setGoodsDetailsActivityView(this);
            popupGoodsDetial.setShareTarget(getMvpPresenter().cdMergeManager.getShareEntity());
            if (popupGoodsDetial.isShowing()) {
                popupGoodsDetial.dismiss();
            } else {
                popupGoodsDetial.showAtLocation(mToolbar, Gravity.TOP);
            }
        } else if (v.getId() == R.id.iv_commodity_details_to_top) {
            // Scrolls the main fragment to the top and restores the first-page title, tab and
            // swiping state.
            if (goodsDetailsMainFragment != null) {
                goodsDetailsMainFragment.goTop();
                onShowLastPage();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge when returning from another screen, once a bottom bar exists.
        if (detailBottomView != null && detailBottomView.getTxtCartnum() != null) {
            notifyMainCartNumber(detailBottomView.getTxtCartnum());
        }
    }

    /**
     * 通知主界面购物车的数量
     *
     * @param textView
     */
    public final void notifyMainCartNumber(TextView textView) {
        // For example, 150 shows "99+", 7 shows "7", and 0 or less hides the badge and resets its
        // text to "0".
        int carNum = MainManager.getInstance().getCarNum();
        if (carNum > 0) {
            textView.setVisibility(View.VISIBLE);
            String size = carNum > 99 ? "99+" : "" + carNum;
            textView.setText(size);
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("0");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video player; a NullPointerException from it is only logged.
        try {
            Jzvd.goOnPlayOnPause();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases all videos and unregisters from the bus, matching the registration in onCreate.
        super.onDestroy();

        try {
            Jzvd.releaseAllVideos();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void pageRefresh() {
        // An empty gid only shows a toast. When offline, the background is cleared and the
        // no-internet page shown. Otherwise the loading background and spinner appear and the
        // request starts. The retry listener on the error page calls back into this method.
        if (!TextUtils.isEmpty(gid)) {
            if (!NetworkUtils.isConnected(BasicApplication.getMyContext())) {
                root.setBackgroundResource(0);
                setDefaultPage(GoodsLoadingView.LoadingEnum.NO_INTERNET);
            } else {
                root.setBackgroundResource(R.drawable.bg_load_goods_details);
                setLoading();
                removeDefaultPage();
                getMvpPresenter().httpInitDynamicData(this, gid, "", "", "", "", "", extens, false);
            }
        } else {
            ToastUtils.showShort("商品编号有误");
        }
    }

    private void notifyCartBar() {
        // The bottom bar is rebuilt from the presenter's entity on every load, replacing the old
        // view.
        detailBottomView = new LinearGoodsDetailBottom(mContext, getMvpPresenter().cdMergeManager.getBottomEntity(), this);

        mBottomBar.removeAllViews();
        mBottomBar.addView(detailBottomView);
        // The mask is sized with the bar container's current height. When the mask utility reports
        // its state as false, a notice dialog opens for this class.
        GoodsMaskUtils.addGoodsDetailsMask(this, detailBottomView, mBottomBar.getHeight());
        if (!GoodsMaskUtils.isGoodsDetailsMaskState()) {
            OpenNoticeDialog dialog = new OpenNoticeDialog(this, this.getClass());
            dialog.show();
        }

        detailBottomView.getButton1().setText(detailBottomView.getBottomEntity().getCustomer_text());
    }


    /**
     * 显示默认页
     */
    @Override
    public void setDefaultPage(GoodsLoadingView.LoadingEnum loadStatus) {
        // Hides the share and more icons. The error view is built only when none exists, so a
        // second call with a different status leaves the first status showing until
        // removeDefaultPage clears it.
        ivHeaderFooter.setVisibility(View.GONE);
        ivHeaderMore.setVisibility(View.GONE);
        if (noContentGroupView == null) {
            noContentGroupView = new GoodsLoadingView(this);
            noContentGroupView.setLoadStatus(loadStatus);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (root.indexOfChild(noContentGroupView) == -1) {
                root.addView(noContentGroupView, layoutParams);
            }
            noContentGroupView.setLoadingListener(() -> pageRefresh());
        }
    }

    /**
     * 移除默认页
     */
    private void removeDefaultPage() {
        // Nulling the view lets the next failure build a fresh one with its own status.
        ivHeaderFooter.setVisibility(View.VISIBLE);
        ivHeaderMore.setVisibility(View.VISIBLE);
        if (noContentGroupView != null && root.indexOfChild(noContentGroupView) != -1) {
            root.removeView(noContentGroupView);
            noContentGroupView = null;
        }
    }

    /**
     * 商品详情页的loading
     */
    protected void setLoadingForGoods(String cover) {
        // Drops any base loading first. The dialog shows only when this activity is on top, and
        // isCanOpearn is set to false to block other actions until CancelForGoods runs.
        Cancel();
        if (isTop()) {
            isCanOpearn = false;
            progressDialog = new ProgressDialog(this);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * 取消商品详情页的loading
     */
    protected void CancelForGoods() {
        // Re-enables actions even when no dialog is showing.
        isCanOpearn = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void recoverBuyNum() {
        // Dropping the popup view makes the next showSpecification build a new popup.
        buyNum = 1;
        popupSaleMoreAddPreferential = null;
    }

    /**
     * 神策浏览商品页注册事件
     */
    @Override
    public void sharedAppViewScreen() {
        // Skipped until the first successful load. The source data is merged into the page tag,
        // with page_name taken from the current fragment when the pager index is within the list.
        if (listFragment != null) {
            setEpetPageTag(SensorsTracker.getInstance().buildSourceJson(getSensorEntity(), getEpetPageTag()));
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

    @Subscribe
    public void showSpecificationWindow(SpecificationsPopWindowUpEvent windowUpEvent) {
        if (windowUpEvent == null) {
            return;
        }
        // Ignores events meant for a different goods uuid.
        if (this.goods_uuid != windowUpEvent.getGoods_uuid()) {
            return;
        }
        addBottomDialog(windowUpEvent.getParam());
    }

    /**
     * 添加到底部弹框
     *
     * @param popupBottomDialog
     */
    private void addBottomDialog(String popupBottomDialog) {
        // One dialog, created on first use and reused. A call while it is showing or while the
        // activity is finishing is ignored. Data loads after show.
        if (goodsDetailsBottomDialog == null) {
            goodsDetailsBottomDialog = new GoodsDetailsBottomDialog(this, this);
        }

        if (goodsDetailsBottomDialog.isShowing() || isFinishing()) {
            return;
        }
        goodsDetailsBottomDialog.show();
        goodsDetailsBottomDialog.httpInitData(popupBottomDialog);
    }

    /**
     * 弹出优惠券
     *
     * @param couponDialogJson
     */
    private void alertCouponDialog(String couponDialogJson) {
        // Suppressed while the coupon dialog or the purchase dialog is already showing.
        if (couponDialog == null) {
            couponDialog = new CouponDialog(this);
        }
        if (couponDialog.isShowing()) {
            return;
        }

        if (goodsDetailsBottomDialog != null && goodsDetailsBottomDialog.isShowing()) return;
        couponDialog.show();
        couponDialog.httpInitData(couponDialogJson);
    }

    /**
     * 设置地址过滤，商品信息刷新
     *
     * @param event
     */
    @Subscribe
    public void setAddressSelect(SetAddressSelectEvent event) {
        // Forwards the chosen places, a TreeMap keyed by integer, and the flag to the presenter,
        // which refreshes the goods info for that address.
        TreeMap<Integer, EntityPlaceInfo> choosedPlace = event.getChoosedPlace();
        boolean epetHK = event.isEpetHK();
        getMvpPresenter().httpSetAddressSelect(this, choosedPlace, epetHK);
    }

    /**
     * 从购物车返回，或者其他界面回调刷新周期购参数
     *
     * @param timesID
     * @param cycleID
     * @param goodsNum
     */
    @Override
    public void notifyPeriodsInfo(int timesID, int cycleID, int goodsNum) {
        // For example, (3, 2, 4) stores {"subtimes":"3","subcycle":"2","buyNum":"4"} and sets
        // buyNum to 4.
        extendedParam.put("subtimes", String.valueOf(timesID));
        extendedParam.put("subcycle", String.valueOf(cycleID));
        extendedParam.put("buyNum", String.valueOf(goodsNum));
        buyNum = goodsNum;
    }

    //******************* 本地配送 start *******************//

    /**
     * 判断是否需要弹窗，返回true可以执行加购
     *
     * @param buttonsEntity
     * @return
     */
    private boolean showLocalDeliveryDialog(ButtonsEntity buttonsEntity) {
        // Returns true when consent is already stored. Otherwise it shows the consent dialog,
        // whose confirm opens the purchase dialog, and returns false so the caller stops.
        if (AppPrefs.getInstance().isLocalDelivery()) {
            return true;
        }

        AgreeCheckBoxDialog agreeDialog = new AgreeCheckBoxDialog(this);
        agreeDialog.setEnterListener(() -> addBottomDialog(buttonsEntity.getParams().toJSONString()));
        agreeDialog.show();

        return false;
    }
    //******************* 本地配送 end *******************//
}
