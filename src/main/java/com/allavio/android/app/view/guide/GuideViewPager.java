/*
 * Builds a two-page welcome pager with a skip label and records how long each page stays on
 * screen. initViews creates the ViewPager with one page per entry in drawableIds through
 * getItemView, then places the skip label in the top-right corner. Each page change calls
 * addSharedTime, which adds the elapsed milliseconds to the page being left. Both the skip label
 * and the button on the last page report 1 to the OnWelcomeListener set by setOnMainADLkListener,
 * so the listener has to be set before the user can tap.
 */
package com.allavio.android.app.view.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.goods.widget.addressdialog.AdapterViewPager;
import com.allavio.android.app.listenner.OnWelcomeListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.LogUtils2;
import app.util.StringUtils;

/**
 *
 * 包含引导页的广告页面
 *
 */
public class GuideViewPager extends FrameLayout {

    public GuideViewPager(Context context) {
        super(context);
        initViews();
    }

    /**
     * 放置顶部说显示的图片
     */
    int[] drawableIds = new int[]{R.drawable.guide_1, R.drawable.guide_2};

    /**
     * Holds the bottom caption for each page, indexed by the same position as drawableIds, so the
     * two arrays need the same length.
     */
    int[] drawableJBIds = new int[]{R.drawable.main_adv_logo, R.drawable.main_adv_logo2};

    private OnWelcomeListener onMainADLkListener;

    @SuppressLint("NewApi")
    private View getItemView(int position) {
        FrameLayout view = new FrameLayout(getContext());
        {
            ImageView imageview = new ImageView(getContext());
            // 绑定图片
            imageview.setImageResource(drawableIds[position]);
            imageview.setScaleType(ImageView.ScaleType.FIT_START);
            // 将Imageveiw设置到FrameLayout中
            view.addView(imageview, -1, -1);
        }

        {
            // 如果是最后一个页面
            if (position == drawableIds.length - 1) {
                ImageView imageview = new ImageView(getContext());
                // 绑定图片
                imageview.setImageResource(R.drawable.google_play2);
                imageview.setLayoutParams(new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                ((FrameLayout.LayoutParams) imageview.getLayoutParams()).setMargins(0, 0, 0, StringUtils.dpToPx(getContext(), 100));
                ((FrameLayout.LayoutParams) imageview.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // 添加点击事件
                imageview.setOnClickListener(v -> {
                    onMainADLkListener.returnTypeIndex(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // 将Imageveiw设置到FrameLayout中
                view.addView(imageview);

            }
        }

        // 底部说明
        {
            ImageView imageview = new ImageView(getContext());
            // 绑定图片
            imageview.setImageResource(drawableJBIds[position]);
            imageview.setLayoutParams(new FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            ((FrameLayout.LayoutParams) imageview.getLayoutParams())
                    .setMargins(0, 0, 0, StringUtils.dpToPx(getContext(), 20));
            ((FrameLayout.LayoutParams) imageview.getLayoutParams()).gravity = Gravity.BOTTOM
                    | Gravity.CENTER_HORIZONTAL;
            // 将Imageveiw设置到FrameLayout中
            view.addView(imageview);
        }
        return view;
    }

    /**
     * Holds the milliseconds spent on each page, one slot per page, starting at 0. lastPage and
     * start mark the page currently showing and when it was entered.
     */
    ArrayList<Integer> pageTimeMap = new ArrayList<>();
    int lastPage = 0;
    long start = 0;
    /**
     * Its time is read once in initViews as the moment page 0 was entered. addSharedTime uses a
     * new local Date instead, so this field is never updated.
     */
    Date date = new Date();

    public void initViews() {
        start = date.getTime();
        ViewPager pager = new ViewPager(getContext());
        pager.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        addView(pager, layoutParams);
        List<View> viewlist = new ArrayList<View>();
        // 初始化显示的View
        for (int i = 0; i < drawableIds.length; i++) {
            View view = getItemView(i);
            viewlist.add(view);
            // Adds one 0 counter per page so addSharedTime can index pageTimeMap by page number.
            pageTimeMap.add(0);
        }
        pager.setAdapter(new AdapterViewPager(viewlist));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                LogUtils2.logInfo("---------epetpage--- " + position);
                addSharedTime(position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Makes the skip label 60 by 25 dp. Gravity RIGHT with no vertical gravity keeps it at the
        // top of the frame.
        int width = StringUtils.dpToPx(getContext(), 60);
        int height = StringUtils.dpToPx(getContext(), 25);
        // -------------设置跳过按钮
        int margins = 25;
        FrameLayout.LayoutParams layoutParams2 = new LayoutParams(width, height);
        // The left and top margins are 25 raw pixels, while the right and bottom margins reuse the
        // 25 dp height converted to pixels.
        layoutParams2.setMargins(margins, margins, height, height);
        layoutParams2.gravity = Gravity.RIGHT;

        TextView MainTvText = new TextView(getContext());
        MainTvText.setId(R.id.main_adv_txtid);
        MainTvText.setGravity(Gravity.CENTER);
        MainTvText.setText("跳过");

        MainTvText.setBackgroundResource(R.mipmap.main_adv_time_bg2);
        MainTvText.setAlpha(0.8f);
        MainTvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        MainTvText.setTextColor(Color.parseColor("#000000"));
        MainTvText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View View) {
                onMainADLkListener.returnTypeIndex(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(View);
            }
        });
        addView(MainTvText, layoutParams2);

    }

    /**
     * Credits the time since start to the page being left, then restarts the clock for the new
     * page. Example: with start at 1000, a stored 2000 for page 0 and end at 4000, use is 4000 +
     * 2000 - 1000 = 5000, which is stored back for page 0 after narrowing the long to int.
     */
    private void addSharedTime(int position) {
        Date date = new Date();
        long end = date.getTime();
        long use = end + pageTimeMap.get(lastPage) - start;
        pageTimeMap.set(lastPage, (int) use);
        start = end;
        LogUtils2.logInfo("----time-------" + lastPage + " " + use);
        // Updated only after the store, so the next call credits the page that was just selected.
        lastPage = position;

    }

    /**
     * 设置跳过或进入时的回调
     */
    public void setOnMainADLkListener(OnWelcomeListener onMainADLkListener) {
        this.onMainADLkListener = onMainADLkListener;

    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GuideViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
}
