/*
 * Lists recurring-delivery orders in five tabs, each a SubscribeListFragment created with its own
 * status code (-1, 0, 200, 500, 900) and paged by a ViewPager under a MagicIndicator tab strip.
 * initViews builds the fragments and pager adapter, then builds the tab strip from five fixed
 * titles. The first fragment can later supply its own titles through a listener, which rebuilds
 * the strip. Every rebuild reselects the tab given by the "params" extra. handledTipView is public
 * so other code can show or hide the tip banner above the list.
 */
package com.allavio.android.user.independent.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.app.adapter.FGPagerAdapter;
import com.allavio.android.user.entity.subscribe.list.SubscribeListTipEntity;
import com.allavio.android.user.fragment.subscribe.SubscribeListFragment;
import com.allavio.android.user.mvp.presenter.SubscribeListPresenter;
import com.allavio.android.user.utils.WrapPagerIndicator;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 *  周期配送列表
 */
@Presenter(SubscribeListPresenter.class)
@Route(path="order_purchase_list")
public class SubscribeListActivity extends BaseHeadActivity {

    private FrameLayout flSubscribeListBack;
    private ViewPager mSubscribeListViewPager;
    private TextView mTipView ;
    private View mTipBackView;

    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    /**
     * Index order must match the tab titles, since tab i selects pager page i.
     */
    private ArrayList<BaseMvpFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("周期配送列表");
        setAcTitle("周期配送列表");

        setContentView(R.layout.activity_subscribe_list_layout);

        initViews();
    }

    /**
     * Rebuilds the whole strip on every call; removeAllViews drops the previous navigator before a
     * new one is attached.
     */
    private void initTabLayout(final List<String> title) {
        magicIndicator.removeAllViews();
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs instead of throwing.
                return title == null ? 0 : title.size();
            }

            //指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#D9F4DD"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(title.get(index));
                // 设置文本字号
                simplePagerTitleView.setTextSize(Dimension.SP, 12);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#74be5f"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        mSubscribeListViewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the strip and pager so swiping the pager moves the indicator as well.
        ViewPagerHelper.bind(magicIndicator, mSubscribeListViewPager);

        // Defaults to the first tab; a "params" of "2" selects 进行中. parseInt throws on non-numeric
        // text and the value is not range-checked. Because this runs on every rebuild, the pager
        // jumps back to this tab whenever the fragment supplies new titles.
        int position = 0;
        if (null!=getIntent() && !TextUtils.isEmpty(getIntent().getStringExtra("params"))) {
            position = Integer.parseInt(getIntent().getStringExtra("params"));
        }

        mSubscribeListViewPager.setCurrentItem(position, true);
    }

    public final void handledTipView(final SubscribeListTipEntity tipEntity){
        // Both views are looked up in initViews, so calls made before then do nothing.
        if(null == mTipView || null== mTipBackView){
            return ;
        }
        // A null entity and one with isShow() false both hide the banner and its background.
        if(null == tipEntity || !tipEntity.isShow()){
            mTipView.setVisibility(View.GONE);
            mTipBackView.setVisibility(View.GONE);
        }else{
            //显示
            mTipBackView.setVisibility(View.VISIBLE);
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setText(tipEntity.getContent());
            // Colors are optional and keep the layout defaults when empty; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if(!TextUtils.isEmpty(tipEntity.getFont_color())){
                mTipView.setTextColor(Color.parseColor(tipEntity.getFont_color()));
            }
            if(!TextUtils.isEmpty(tipEntity.getBack_color())){
                mTipBackView.setBackgroundColor(Color.parseColor(tipEntity.getBack_color()));
            }
            // The click listener is attached only when a target exists; tapping the banner then
            // hands this activity to the target's Go.
            if(null != tipEntity.getTarget()){
                mTipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        tipEntity.getTarget().Go(SubscribeListActivity.this);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mTipView = findViewById(R.id.user_subscribe_list_tip);
        mTipBackView = findViewById(R.id.user_subscribe_list_tip_back);
        mSubscribeListViewPager = (ViewPager) findViewById(R.id.svp_subscribe_list);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        flSubscribeListBack = (FrameLayout) findViewById(R.id.fl_subscribe_list_back);
        flSubscribeListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        fragments.clear();
        // Only this first fragment, created with -1, is given the title listener, so only it can
        // replace the tab titles.
        SubscribeListFragment subscribeListFragment = SubscribeListFragment.getInstance(-1);
        subscribeListFragment.setChangeTabTitleListener(new SubscribeListFragment.ChangeTabTitleListener() {
            @Override
            public boolean obtainTabTitle(List<String> titles) {
                // Returns true and keeps the current strip when no titles arrive; otherwise
                // rebuilds the strip and returns false.
                if (null == titles || titles.isEmpty()) {
                    return true;
                } else {
                    initTabLayout(titles);
                    return false;
                }
            }
        });
        fragments.add(subscribeListFragment);
        fragments.add(SubscribeListFragment.getInstance(0));
        fragments.add(SubscribeListFragment.getInstance(200));
        fragments.add(SubscribeListFragment.getInstance(500));
        fragments.add(SubscribeListFragment.getInstance(900));

        // The adapter must be set before initTabLayout runs, because ViewPagerHelper.bind and
        // setCurrentItem act on this pager's pages.
        mSubscribeListViewPager.setAdapter(new FGPagerAdapter(getSupportFragmentManager(), fragments));

        //把titles设置到tabLayout
        List<String> titles = new ArrayList<String>();
        titles.add("全部");
        titles.add("待支付");
        titles.add("进行中");
        titles.add("已完成");
        titles.add("已退订");
        // The list was just filled with five titles, so the strip is always built here.
        if (titles.size() > 0) {
            initTabLayout(titles);
        }
    }
}
