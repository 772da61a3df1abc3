/*
 * Two-tab screen for the user's product reviews: a ViewPager holds a waiting-for-review fragment
 * and an already-reviewed fragment, both given the order id from the intent. A MagicIndicator tab
 * strip takes its titles from the title array and is bound to the pager, so tapping a tab and
 * swiping stay in step. The right header button opens the rule held by the waiting fragment. The
 * activity also serves as that fragment's order-list listener; of its callbacks, only buy-again
 * does anything, by showing a loading text and issuing an add-to-cart request.
 */
package com.allavio.android.app.activity.myepet.myevaluate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.adapter.myepet.myevaluate.MyEvaluateFragmentAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator;
import com.allavio.android.app.base.widget.magic_indicator.LinePagerIndicatorEx;
import com.allavio.android.app.fragment.myepet.myevaluate.MyAlreadyEvaluatedFragment;
import com.allavio.android.app.fragment.myepet.myevaluate.MyWaitEvaluateFragment;
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener;
import com.allavio.android.app.util.magic_indicator.SimplePagerTitleViewUtils;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import com.allavio.android.app.base.widget.badeview.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Route(path = "my_replys")
public class ActivityMyEvaluate extends BaseHeadActivity implements OnMyOrderListListener {

    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;
    /**
     * Tab order must match the order of fragments: getTitleView reads title[index], and a tap on
     * that title moves the pager to the same index.
     */
    private String[] title = {"待评价", "已评价/追评"};
    private CommonNavigator commonNavigator;
    @NonNull
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent extra, which is null when the intent does not carry
     * "oid".
     */
    private String oid = "";
    /**
     * Kept so RightListener can reach the rule of the waiting-for-review page.
     */
    private MyWaitEvaluateFragment waitEvaluateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentViews(com.allavio.android.app.R.layout.activity_my_evaluate);
        setTitle("我的评价");
        setRight("评价规则");
        oid = getIntent().getStringExtra("oid");
        initViews();
    }

    @Override
    public void initViews() {

        super.initViews();

        // Clearing first means a repeated initViews call does not add a second pair of pages.
        fragments.clear();
        // Passing this registers the activity as the listener that receives the fragment's
        // buy-again callbacks.
        fragments.add(waitEvaluateFragment = new MyWaitEvaluateFragment(oid, "0", this));
        fragments.add(new MyAlreadyEvaluatedFragment(oid));

        MyEvaluateFragmentAdapter adapter = new MyEvaluateFragmentAdapter(getSupportFragmentManager(), fragments);

        magicIndicator = findViewById(com.allavio.android.app.R.id.magicIndicator);
        mViewPager = findViewById(com.allavio.android.app.R.id.viewPager);
        // With two pages and a limit of 2, neither fragment's page is dropped when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Checks for a null title array and otherwise shows one tab per title.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels: the line is 5 dp high and 15 dp
                // wide, with 3 dp rounded corners.
                indicator.setLineHeight(DensityUtil.dpToPx(context, 5));
                indicator.setLineWidth(DensityUtil.dpToPx(context, 15));
                indicator.setRoundRadius(DensityUtil.dpToPx(context, 3));
                // The line's start edge accelerates and its end edge decelerates, with a factor of
                // 2, as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleViewUtils pagerTitleView = new SimplePagerTitleViewUtils(context);
                pagerTitleView.setText(title[index]);
                // An unselected title is black at size 14, and a selected one takes the head-title
                // colour at size 16.
                pagerTitleView.setNormalColor(Color.parseColor("#000000"));
                pagerTitleView.setNormalTextSize(14);
                // This R is the one imported from com.pay.library, unlike the layout and view ids,
                // which name the app's R in full.
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color_ui_head_title));
                pagerTitleView.setSelectedTextSize(16);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index, true);
                    }
                });
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding makes a page swipe move the indicator and change the selected title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setCurrentItem(0, true);
    }

    @Override
    public void RightListener(View pView) {
        super.RightListener(pView);
        // Both checks are needed so that a tap while no rule is available does nothing.
        if (waitEvaluateFragment != null && waitEvaluateFragment.getRule() != null) {
            waitEvaluateFragment.getRule().Go(this);
        }
    }

    @Override
    public void sendEpetRefresh() {

    }

    @Override
    public void httpBuyOnce(String gid, String num) {
        setLoading("正在操作 ....");
        // The quantity from the fragment goes into the base class's add-to-cart request, marked
        // "rebuy".
        GoHttpAddCart("0", "rebuy", num, "");
    }

    @Override
    public void deliverySuccess(String oid) {

    }
}
