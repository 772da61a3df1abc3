/*
 * Tabbed order list: four fragments, three MyOrderListFragment instances with types 1 to 3 and one
 * MyWaitEvaluateFragment, sit in a ViewPager. A MagicIndicator navigator built from the title
 * array is bound to that pager, so title taps and swipes stay in step. The starting tab comes from
 * the "pam" extra, read first as an int and then as a numeric string, and counted from 1. A
 * PayforRecever created in initViews is registered for payment results in onResume. The fragments
 * report back through OnMyOrderListListener to rebuy goods, broadcast a refresh or open a delivery
 * URL.
 */
package com.allavio.android.app.activity.myepet.order;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.activity.AlertActivityWebViewActivity;
import com.allavio.android.app.adapter.myepet.order.MyOrderFragmentAdapter;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator;
import com.allavio.android.app.base.widget.magic_indicator.LinePagerIndicatorEx;
import com.allavio.android.app.fragment.myepet.myevaluate.MyWaitEvaluateFragment;
import com.allavio.android.app.fragment.myepet.order.MyOrderListFragment;
import com.allavio.android.app.goods.widget.SearchLabelView;
import com.allavio.android.app.library.pay.utils.PayResultListener;
import com.allavio.android.app.library.pay.utils.PayforRecever;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.util.magic_indicator.SimplePagerTitleViewUtils;
import com.allavio.android.user.R;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "order_list")
public class ActivityOrderList extends BaseActivity implements PayResultListener, OnMyOrderListListener, SearchLabelView.SearchLabelEvent {
    /**
     * Order and length must match the fragments list, because getCount and getTitleView index this
     * array by tab position.
     */
    private String[] title = new String[]{"全部订单", "待付款", "待收货", "待评价"};
    private final List<BaseFragment> fragments = new ArrayList<>();

    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private ViewPager mViewPager;
    private PayforRecever payforRecever;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_layout_new);
        setAcTitle("订单列表页");
        initViews();

        // getIntExtra returns the default 0 when the extra is absent or was stored as another
        // type, so 0 leads to a try of the string form. For example, the string "3" gives position
        // 3, which opens tab index 2 (待收货).
        int position = getIntent().getIntExtra("pam", 0);
        if (position == 0) {
            String pam = getIntent().getStringExtra("pam");
            if (!TextUtils.isEmpty(pam)) {
                try {
                    position = Integer.parseInt(pam);
                } catch (NumberFormatException e) {
                    // An unparsable string leaves position at 0, which selects the first tab.
                    e.printStackTrace();
                }
            }
        }

        findViewById(R.id.aivSearchViewBack).setOnClickListener(this);
        ((SearchLabelView) findViewById(R.id.slv_search_bar)).setSearchLabelOnClick(this);
        MyOrderFragmentAdapter orderFragmentAdapter;
        // Cleared first so the list holds exactly the four fragments added below, in the same
        // order as title.
        fragments.clear();
        MyOrderListFragment orderListFragment = new MyOrderListFragment(1, this);
        fragments.add(orderListFragment);
        orderListFragment = new MyOrderListFragment(2, this);
        fragments.add(orderListFragment);
        orderListFragment = new MyOrderListFragment(3, this);
        fragments.add(orderListFragment);
        MyWaitEvaluateFragment myWaitEvaluateFragment = new MyWaitEvaluateFragment("", "1", this);
        fragments.add(myWaitEvaluateFragment);

        orderFragmentAdapter = new MyOrderFragmentAdapter(getSupportFragmentManager(), fragments);
        magicIndicator = (MagicIndicator) findViewById(R.id.common_indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        // A limit of 4 keeps every other page retained, so switching tabs does not rebuild the
        // fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(orderFragmentAdapter);
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the navigator's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels for the device's screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator( new AccelerateInterpolator());
                indicator.setEndInterpolator( new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleViewUtils simplePagerTitleView = new SimplePagerTitleViewUtils(context);
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setNormalTextSize(14);
                simplePagerTitleView.setSelectedColor(getResources().getColor(com.pay.library.R.color.main_color_ui_head_title));
                simplePagerTitleView.setSelectedTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // index is captured per title view, so each title scrolls smoothly to its
                        // own page.
                        mViewPager.setCurrentItem(index, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page selection to the indicator, keeping its line and title
        // colours in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // position counts from 1, so pam 1 opens page 0 and pam 4 opens page 3. ViewPager clamps a
        // larger value to the last page, and 0 or less falls back to the first.
        if (position > 0) {
            mViewPager.setCurrentItem(position - 1, true);
        } else {
            mViewPager.setCurrentItem(0, true);
        }
    }

    public void RemoveAllDatas() {
    }

    @Override
    public String getPageName() {
        return "订单列表";
    }

    @Override
    public void LoginSucceed(String sid, String uid) {
        super.LoginSucceed(sid, uid);
        setRefresh(true);
    }

    @Override
    public void PayforResult(boolean is_success, String msg, String payment_code) {
        // Only a successful payment broadcasts a refresh and reloads; a failure and its message
        // are ignored here.
        if (is_success) {
            ManagerBroadcast.sendEpetRefresh(ActivityOrderList.this);
            setRefresh(true);
        }
    }

    @Override
    public void ResultFailed(int method, String message, Object... objects) {
        super.ResultFailed(method, message, objects);
    }

    @Override
    public void ResultFinal(int method, Object... objects) {
        super.ResultFinal(method, objects);
    }

    @Override
    public void deliverySuccess(String url) {
        AlertActivityWebViewActivity.star(ActivityOrderList.this, url);
    }

    @Override
    public void httpBuyOnce(String gids, String buyagain) {
        setLoading("正在操作 ....");
        // Rebuying goes through the cart call with the "rebuy" action and the comma-joined or
        // single gids string as given.
        GoHttpAddCart("0", "rebuy", gids, "");
    }

    @Override
    public void sendEpetRefresh() {
        ManagerBroadcast.sendEpetRefresh(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.aivSearchViewBack) {
            finish();
        } else if (id == R.id.slv_search_bar) {
            startActivity(new Intent(ActivityOrderList.this, ActivityOrderSearch.class));
        }
        // The click is reported to tracking after it has been handled, whatever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The receiver is created here, during onCreate, so it exists before onResume registers
        // it.
        payforRecever = new PayforRecever(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for the "action_payfor_result" broadcast; the receiver is unregistered in
        // onDestroy.
        registerReceiver(payforRecever, new IntentFilter("action_payfor_result"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payforRecever != null) {
            unregisterReceiver(payforRecever);
        }
    }

    @Override
    public void onSearchBarOnclick() {
        startActivity(new Intent(ActivityOrderList.this, ActivityOrderSearch.class));
    }

    @Override
    public void onItemOnclick(String s) {

    }

    @Override
    public void onLabelItemChangeCallBack(String[] item) {

    }
}
