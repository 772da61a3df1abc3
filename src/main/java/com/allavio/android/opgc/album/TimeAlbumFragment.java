/*
 * Two-tab album screen: the "square" feed and the user's own albums, shown in a ScanViewPager with
 * a MagicIndicator tab bar. A header view sits above the tabs. The first list drag in the square
 * feed, or any page-scroll state change, animates that header upward exactly once. While the
 * header moves, the animation progress fades the indicator bar and status bar toward white and
 * flattens the bar's rounded top corners. The tag "1" on headView is the shared flag that makes
 * the collapse one-way and runs it only once.
 */
package com.allavio.android.opgc.album;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.opgc.R;
import com.allavio.android.app.adapter.FGPagerAdapter;
import com.allavio.android.opgc.widget.ScanViewPager;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.animation.GiftAnimationHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util.ColorUtils2;
import app.util.LogUtils2;
import app.util.ViewUtils2;

public class TimeAlbumFragment  extends BaseFragment {

    View headView;
    View indicatorLayout;
    View toolbar;
    /**
     * White split into RGB components; changeColor adds an alpha to it.
     */
    private int[] mRgb;
    ScanViewPager mViewPager;
    /**
     * This listener is handed to the square fragment. It reacts only to the start of a user drag,
     * and only while the header is still expanded.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !"1".equals(headView.getTag())) {
                hideHeadView();
            }
        }
    };

    /**
     * Tab labels in the same order as the fragments list; the navigator reads them by index.
     */
    private String[] title = {"广场", "我的"};

    ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initViews() {

         headView = contentView.findViewById(R.id.headView);
         indicatorLayout = contentView.findViewById(R.id.indicatorLayout);
         toolbar = contentView.findViewById(R.id.toolbar);

        mRgb = ColorUtils2.toRgbArray("#ffffff");
        TimeAlbumSquareFragment squareFragment = new TimeAlbumSquareFragment();
        squareFragment.setOnScrollListener(onScrollListener);
        fragments.add(squareFragment);
        fragments.add(new TimeAlbumUserFragment());

        mViewPager = (ScanViewPager) contentView.findViewById(R.id.id_stickynavlayout_viewpager);
        FGPagerAdapter mAdapter = new FGPagerAdapter(getChildFragmentManager(), fragments);
        // The adapter is built with the child fragment manager so the tab fragments are owned by
        // this fragment, not by the activity.
        mViewPager.setAdapter(mAdapter);
        mViewPager.setScanScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Every state change, including the one that comes from a tab tap or a return to idle,
            // calls hideHeadView; after the first call the tag check makes the rest no-ops.
            @Override
            public void onPageScrollStateChanged(int state) {
                hideHeadView();
            }
        });

        MagicIndicator magicIndicator = (MagicIndicator) contentView.findViewById(R.id.my_evaluate_magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles evenly across the bar's width instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AlbumHXLinePagerIndicator pagerIndicator = new AlbumHXLinePagerIndicator(context);
                pagerIndicator.init();
                return pagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                AlbumPagerTitleViewUtils colorTransitionPagerTitleView = new AlbumPagerTitleViewUtils(context);
                colorTransitionPagerTitleView.init();

                colorTransitionPagerTitleView.setText(title[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing true makes the pager scroll smoothly to the tapped tab, which
                        // also fires onPageScrollStateChanged above.
                        mViewPager.setCurrentItem(index,true);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The bind keeps the indicator line and title colours in step with the pager's scroll
        // offsets.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so initViews runs only for the first creation, even when
        // the view is recreated, for example after returning from the back stack.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_time_album_2, container, false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A view can have only one parent; the cached view is detached from its previous container
        // so the framework can attach it again without an IllegalStateException.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;

    }


    /**
     * 改变导航栏颜色和状态栏透明度
     */
    private void changeColor(int alpha){
        LogUtils2.logInfo("-----changeColor----"+alpha);
        // The alpha runs 0–255, from fully transparent to opaque white over the stored RGB.
        int color = ColorUtils2.makeColor(alpha, mRgb);
        indicatorLayout.setBackgroundColor(color);
        // The status bar is tinted only on Android 7.0 (API 24) and later; on older devices just
        // the indicator background changes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            StatusBarUtil.setStatusBarColor(getActivity(), color);
            setStateBarAlpha(alpha);
        }
    }

    private void setStateBarAlpha(int alpha){
        // Any visible white (alpha above 0) switches to dark status-bar icons so they stay
        // readable.
        if (alpha > 0) {
            StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(getActivity(), false);
        }
    }

    private void hideHeadView(){
        if (!"1".equals(headView.getTag())) {
            // The tag is set before the animation starts, so a drag or page-state event during the
            // animation cannot start a second one.
            headView.setTag("1");
            // Target top margin = toolbar height − indicator height + 10 sp − header height. It
            // pulls the header up until the indicator lines up with the toolbar. The heights are
            // read now, so layout must already be done.
            GiftAnimationHelper.GiftAnimator.animateTopMarginTo(headView, toolbar.getHeight() - indicatorLayout.getHeight() + ViewUtils2.sp2px(context, 10) - headView.getHeight(), new GiftAnimationHelper.AnimationProgressListener() {
                @Override
                public void onAnimationProgress(float progress) {
                    LogUtils2.logInfo("-----changeColor----> "+progress);
                    // Progress 0..1 maps to alpha 0..255; for example, 0.5 gives 127.
                    changeColor((int) (255f * progress));
                    Context context = contentView.getContext();
                    float radius = ViewUtils2.sp2px(context,15);
                    // The corner radius shrinks linearly from 15 sp to 0; at progress 0.5 it is
                    // 7.5 sp (in pixels).
                    float leftRadius = radius * (1-progress);
                    // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left. Only the two top corners are rounded; the bottom stays square.
                    float[] radiusArr={leftRadius,leftRadius,leftRadius,leftRadius,0,0,0,0};
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(ContextCompat.getColor(context,R.color.base_white));
                    gradientDrawable.setCornerRadii(radiusArr);
                    // This drawable replaces the colour background that changeColor set a few
                    // lines earlier on the same view.
                    indicatorLayout.setBackground(gradientDrawable);
                }
            });
        }
    }
}
