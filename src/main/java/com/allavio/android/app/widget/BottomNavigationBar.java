/*
 * Builds a five-tab bottom bar from an inflated layout, turns each tab tap into an index from 0 to
 * 4, moves the selected state from the old tab's icon to the tapped one, and reports the result to
 * one delegate. initViews fills the label and icon lists in tab order, so one index picks the
 * matching pair in both. selectedIndex is the state shared by onClick, dispatchDoubleClick and
 * setDefaultItem. A tap posts a call to the gift animation helper on the handler, checks for a
 * double tap, updates the selection, notifies the delegate and ends with a click-tracking call.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

import helper.GiftAnimationHelper;

/**
 * @desc : 自定义首页的下标
 */
public class BottomNavigationBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Wall-clock time of the previous tab tap in milliseconds. It starts at 0, so the first tap's
     * interval is far above 500 and never counts as a double tap.
     */
    public long lastClickTime;
    MyImageView icon1, icon2, icon3, icon4, icon5;
    MyTextView label1, label2, label3, label4, label5;
    RelativeLayout tab1, tab2, tab3, tab4, tab5;
    public BGABadgeTextView badgeView;

    /**
     * Both lists are filled in tab order 0..4 in initViews, so index i names the same tab in each.
     * onClick and setDefaultItem rely on this pairing.
     */
    private ArrayList<MyTextView> labelViews = new ArrayList<>();
    private ArrayList<MyImageView> iconViews = new ArrayList<>();

    /**
     * Only one delegate is held. While it is null, a tap only changes the icon state.
     */
    private OnTabChangeListener listener = null;


    public BottomNavigationBar(Context ctx) {
        super(ctx);
        initViews(ctx);
    }

    public BottomNavigationBar(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initViews(ctx);
    }

    public BottomNavigationBar(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initViews(ctx);
    }

    private Handler handler = new Handler();

    private void initViews(Context context) {
        // With attachToRoot true, the layout's views become children of this bar, and the lookups
        // below search this bar.
        View view = LayoutInflater.from(context).inflate(R.layout.epet_main_tab_activity, this, true);

        icon1 = view.findViewById(R.id.icon1_2);
        label1 = view.findViewById(R.id.label_1);
        tab1 = view.findViewById(R.id.navigation_bottom_home_layout);

        icon2 = view.findViewById(R.id.icon2_2);
        label2 = view.findViewById(R.id.label_2);
        tab2 = view.findViewById(R.id.navigation_bottom_kind_layout);

        icon3 = view.findViewById(R.id.icon3_3);
        label3 = view.findViewById(R.id.label_3);
        tab3 = view.findViewById(R.id.navigation_bottom_cart_layout);

        icon4 = view.findViewById(R.id.icon4_4);
        label4 = view.findViewById(R.id.label_4);
        tab4 = view.findViewById(R.id.navigation_bottom_user_layout);

        icon5 = view.findViewById(R.id.icon5_5);
        label5 = view.findViewById(R.id.label_5);
        tab5 = view.findViewById(R.id.navigation_bottom_crossrider_layout);

        badgeView = view.findViewById(R.id.unread_tip_count_pink);

        labelViews.add(label1);
        labelViews.add(label2);
        labelViews.add(label3);
        labelViews.add(label4);
        labelViews.add(label5);

        iconViews.add(icon1);
        iconViews.add(icon2);
        iconViews.add(icon3);
        iconViews.add(icon4);
        iconViews.add(icon5);

        // All five tabs share this one listener, and onClick tells them apart by view id.
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);
    }

    /**
     * A double tap means the already selected tab is tapped again within 500 ms. This must run
     * before onClick updates selectedIndex, or every tap would match. Example: tab 1 is selected,
     * and tab 2 is tapped at t=1000. Position 2 is not 1, so nothing fires, and selectedIndex
     * becomes 2. Tab 2 is tapped again at t=1300: the interval is 300, which is at most 500, and
     * the position matches, so onDoubleClick(2) is called.
     */
    private void dispatchDoubleClick(int position) {
        long currentTime = System.currentTimeMillis();
        long currentTimeInterval = currentTime - lastClickTime;
        if (currentTimeInterval <= 500 && position == selectedIndex && listener != null) {
            listener.onDoubleClick(position);
        }
        // The time is recorded on every tap, matched or not, so the interval is always measured
        // from the previous tap on any tab.
        lastClickTime = System.currentTimeMillis();
    }

    private static void reportClick(View view){
        GiftAnimationHelper.INSTANCE.handleClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The call is posted instead of run directly, so the gift animation helper runs after this
        // click handler has returned.
        handler.post(() -> reportClick(view));

        // The home tab and any unlisted id fall through to default and keep index 0.
        int index = 0;

        switch (view.getId()) {
            case R.id.navigation_bottom_kind_layout:
                index = 1;
                break;
            case R.id.navigation_bottom_cart_layout:
                index = 2;
                break;
            case R.id.navigation_bottom_user_layout:
                index = 3;
                break;
            case R.id.navigation_bottom_crossrider_layout:
                index = 4;
                break;
            case R.id.navigation_bottom_home_layout:
            default:
                break;
        }

        dispatchDoubleClick(index);

        // The old tab is cleared before the new one is set. Tapping the selected tab again clears
        // it and then sets it, so it stays selected.
        setItemSelected(false, labelViews.get(selectedIndex), iconViews.get(selectedIndex));
        setItemSelected(true, labelViews.get(index), iconViews.get(index));
        selectedIndex = index;

        // The delegate gets onPageSelected on every tap, repeat taps included, after any
        // onDoubleClick for the same tap.
        if (listener != null) {
            listener.onPageSelected(index);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds the selected tab as 0..4 and starts at home (0). No icon is marked selected until
     * setDefaultItem or the first tap.
     */
    int selectedIndex = 0;

    /**
     * Selection shows only as the icon's selected state, which drawable state lists on the icon
     * can react to.
     */
    private void setItemSelected(boolean selected, MyTextView label, MyImageView icon) {
        icon.setSelected(selected);
    }

    /**
     * Moves the highlight without calling the delegate or touching lastClickTime. The index must
     * be 0..4 to exist in both lists.
     */
    public void setDefaultItem(int index) {
        setItemSelected(false, labelViews.get(selectedIndex), iconViews.get(selectedIndex));
        setItemSelected(true, labelViews.get(index), iconViews.get(index));
        selectedIndex = index;
    }

    /**
     * Replaces any earlier delegate. Passing null turns callbacks off.
     */
    public void setDelegate(OnTabChangeListener delegate) {
        listener = delegate;
    }

    /**
     * 选中tab的代理类
     */
    public interface OnTabChangeListener {
        /**
         * 页面被选中的回调
         */
        void onPageSelected(int position);

        /**
         * 双击tab的回调
         */
        void onDoubleClick(int position);
    }
}
