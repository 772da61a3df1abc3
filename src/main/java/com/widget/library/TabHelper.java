/*
 * Fills a TabLayout with text or image tabs described by a Builder and restyles them as the
 * selection changes. The constructor first builds the tabs, then installs one selection listener
 * that restyles the affected tab and forwards each event to the Builder's callback. Text tabs
 * switch between selected and unselected text styles; image tabs reload their picture through the
 * tab's ImageLoader2 and can play a scale animation. Style values are read from the Builder on
 * every update, while the callback is captured once when the listener is added.
 */
package com.widget.library;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;

import callback.ImageLoader2;
import callback.TabSelectionListener;
import model.FullTabData;
import model.TabData;
import model.TextTabData;

/**
 * <pre>
 *     desc   : TabLayout帮助类，支持更加丰富、个性的定制UI <br>
 *
 *     >> 备注: <br>
 *     >> 1. 目前只提供图片和文案两种 <br>
 *
 * </pre>
 */
public class TabHelper {

    /**
     * Picks between the enabled and the plain URL sets when image tabs are restyled.
     */
    private boolean enabled = false;
    private Builder builder;

    /**
     * Tabs are built before the listener is attached, so the initial styling in setupTabs is
     * applied directly rather than through selection events.
     */
    public TabHelper(Builder builder) {
        this.builder = builder;

        // 开始Setup
        setupTabs();

        // 注册事件
        addTabListeners();
    }

    /**
     * 注册Tab切换事件监听
     */
    private void addTabListeners() {
        TabLayout tabLayout = builder.getTabLayout();
        // With no TabLayout, nothing is registered.
        if (tabLayout == null) {
            return;
        }

        // Read once here; calling setTabCallback on the Builder later does not reach this
        // listener.
        TabSelectionListener selectedListener = builder.getTabCallback();

        // Add correspond Tab section listener, prevent to add duplicate event.
        tabLayout.clearOnTabSelectedListeners();
        // The clear call above removes every selected-tab listener on this TabLayout, including
        // ones added by other code, so other tab handling should go through the Builder's
        // callback.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Restyles first, so the callback sees the tab already in its selected look; TabLayout
            // reports the old tab as unselected before this runs.
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Update current selected tab status.
                updateTabState(tab, true);

                // Attach to listener.
                if (selectedListener != null) {
                    selectedListener.onTabSelected(tab);
                }

                // Reports the selection to the auto-track helper after the callback.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            // For a text tab, this resets every text tab to the unselected style, not only this
            // one.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // After unselected, should change non-focused state.
                updateTabState(tab, false);

                // Attach to listener.
                if (selectedListener != null) {
                    selectedListener.onTabUnselected(tab);
                }
            }

            // Reselecting only forwards the event; the tab keeps its current style.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (selectedListener != null) {
                    selectedListener.onTabReselected(tab);
                }
            }
        });
    }

    /**
     * 开始设置Tabs，当前支持两种Tab: 文本、图片
     */
    private void setupTabs() {
        TabLayout tabLayout = builder.getTabLayout();
        if (tabLayout == null) {
            return;
        }

        tabLayout.removeAllTabs();   // remove old tabs.

        ArrayList<TabData> tabs = builder.getTabs();
        if (tabs != null && !tabs.isEmpty()) {
            // index stays equal to both the list position and the TabLayout position, because all
            // old tabs were removed and each entry adds exactly one tab.
            int index = 0;
            for (TabData tab : tabs) {
                // Type 0 makes a text tab and any other type an image tab; setupTextTab and
                // setupImageTab cast the entry to TextTabData or FullTabData, so the type must
                // match the class.
                int tabType = tab.getType();

                // Start new tab type.
                tabLayout.addTab(tabLayout.newTab());

                TabLayout.Tab tablayoutTab = tabLayout.getTabAt(index);
                if (tablayoutTab != null) {
                    switch (tabType) {
                        // text tab
                        case 0:
                            tablayoutTab.setCustomView(R.layout.tab_text);
                            setupTextTab(tablayoutTab, index);
                            break;

                        // image tab
                        default:
                            tablayoutTab.setCustomView(R.layout.tab_img);
                            setupImageTab(tablayoutTab, index);
                            break;
                    }
                }

                // Makes the tab's own view, reached by reflection, wrap its content so that, with
                // the bottom gravity set below, the tabs sit at the bottom of the strip.
                View child = getTabView(tablayoutTab);
                child.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Inc
                ++index;
            }
        }

        // Refresh style of the currently selected tab.
        TabLayout.Tab defaultTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        // With no tabs, the selected position is -1 and getTabAt returns null, so the bottom
        // alignment is skipped too.
        if (defaultTab == null) {
            return;
        }
        // Unselected, then selected: the first call resets every text tab and the second styles
        // the current one; for an image tab, the unselected and then the selected images are
        // loaded, and with animation on, both scale animations start.
        updateTabState(defaultTab, false);
        updateTabState(defaultTab, true);

        final View customView = defaultTab.getCustomView();
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        customView.measure(w, h);
        int measuredHeight = customView.getMeasuredHeight();

        // Align tabs to the bottom with a bottom padding
        final int minBottom = CommonUtils.dpToPx(tabLayout.getContext(), 3);
        // The cast relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views.
        LinearLayout viewGroup = (LinearLayout) tabLayout.getChildAt(0);
        viewGroup.setGravity(Gravity.BOTTOM);

        // Keeps the existing left, top and right padding and replaces only the bottom.
        viewGroup.setPadding(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop(), viewGroup.getPaddingRight(), minBottom);
    }

    /**
     * Play scale in image tab.
     */
    private void playScaleAnimation(final View v, float... scale) {
        // scale needs at least three values, used as keyframes on both axes over 200 ms; e.g. 1,
        // 1, 1.2 holds, then grows to 1.2x and stays there, while 1.2, 1, 1 shrinks back to normal
        // size.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(v, View.SCALE_Y, scale[0], scale[1], scale[2]);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(v, View.SCALE_X, scale[0], scale[1], scale[2]);

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
    }

    /**
     * Update correspond tab, that change style while alive selected status.
     *
     * @param tab    tab to update.
     * @param status {@code true} is selected status.
     */
    private void updateTabState(TabLayout.Tab tab, boolean status) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are left alone.
        if (customView != null) {
            updateTabContent(customView, status, tab.getPosition());
        }
    }

    /**
     * A zero Builder value means not set, so that attribute keeps its current value; a fully
     * transparent colour, which is 0, cannot be chosen this way.
     */
    private void applySelectedStyle(TextView helperView) {
        // Bold
        if (builder.isSelectedBold()) {
            helperView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        int textSizeSelected = builder.getSelectedTextSize();
        if (textSizeSelected != 0) {
            // TextView.setTextSize with one argument takes sp units.
            helperView.setTextSize(textSizeSelected);
        }

        int textColorSelected = builder.getSelectedTextColor();
        if (textColorSelected != 0) {
            helperView.setTextColor(textColorSelected);
        }

        // Selected Background
        int selectedBackground = builder.getSelectedBackground();
        if (selectedBackground != 0) {
            helperView.setBackgroundColor(selectedBackground);
        }
    }

    /**
     * Update content of tabs.
     *
     * @param customView related view of tab.
     * @param status     {@code true} is selected status.
     * @param position   position of the tab in tabs list.
     */
    private void updateTabContent(final View customView, boolean status, int position) {
        // A TextView custom view is treated as a text tab; any other custom view is treated as an
        // image tab.
        if (customView instanceof TextView) {
            TextView helperView = (TextView) customView;
            if (status) {
                applySelectedStyle(helperView);
            } else {
                // Set default status
                TabLayout tabLayout = builder.getTabLayout();
                // Resetting all text tabs is harmless during a switch, because TabLayout reports
                // the unselected tab before the newly selected one is styled.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; ++i) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    View tabTextView = tab.getCustomView();
                    if (tabTextView != null && tabTextView instanceof TextView) {
                        applyUnselectedStyle((TextView) tabTextView);
                    }
                }
            }
        } else {
            final boolean animate = builder.isAnimate();
            // The tab position is used as the list index, which matches because setupTabs adds
            // tabs in list order; the entry must be a FullTabData.
            FullTabData fullTab = (FullTabData) builder.getTabs().get(position);
            ImageLoader2 imageLoader = fullTab.getImageLoader();

            // urlGen and urlLeaving hold the unselected pair and the placeholder variables hold
            // the selected pair; each load passes a primary and a secondary URL.
            String urlGen = fullTab.getUnselectedUrl();
            String placeholderGen = fullTab.getSelectedUrl();

            String urlLeaving = fullTab.getUnselectedSecondaryUrl();
            String placeholderLeaving = fullTab.getSelectedSecondaryUrl();

            ImageView iv = (ImageView) customView;

            if (status) {
                // setup run animation
                if (animate) {
                    playScaleAnimation(customView, 1f, 1f, 1.2f);
                }

                // Without a loader, the picture does not change with the selection.
                if (imageLoader != null) {
                    if (isEnabled()) {
                        imageLoader.loadImage(iv, fullTab.getEnabledSelectedUrl(), fullTab.getEnabledSelectedSecondaryUrl());
                    } else {
                        imageLoader.loadImage(iv, placeholderGen, placeholderLeaving);
                    }
                }
            } else {
                if (animate) {
                    playScaleAnimation(customView, 1.2f, 1f, 1f);
                }

                if (imageLoader != null) {
                    if (isEnabled()) {
                        imageLoader.loadImage(iv, fullTab.getEnabledUnselectedUrl(), fullTab.getEnabledUnselectedSecondaryUrl());
                    } else {
                        imageLoader.loadImage(iv, urlGen, urlLeaving);
                    }
                }
            }
        }
    }

    /**
     * Setup image tab: shows the default icon when no url is set,
     * otherwise loads the image through the tab's image loader.
     *
     * @param tab      image tab.
     * @param position position of image tab in tabs list.
     */
    private void setupImageTab(TabLayout.Tab tab, int position) {
        // An empty unselected URL shows the default icon resource without calling the loader;
        // otherwise the loader gets the unselected URL pair.
        ImageView iv = tab.getCustomView().findViewById(R.id.tab_img);

        FullTabData tabData = (FullTabData) builder.getTabs().get(position);
        String urlGen = tabData.getUnselectedUrl();
        String urlLeav = tabData.getUnselectedSecondaryUrl();

        if (TextUtils.isEmpty(urlGen)) {
            iv.setImageResource(tabData.getDefaultIconRes());
        } else {
            ImageLoader2 imageLoader = tabData.getImageLoader();
            if (imageLoader != null) {
                imageLoader.loadImage(iv, urlGen, urlLeav);
            }
        }
    }

    /**
     * Setup text tab, native text tab.
     *
     * @param tab      text tab.
     * @param position position of text tab in tabs list.
     */
    private void setupTextTab(TabLayout.Tab tab, int position) {
        TextView tv = tab.getCustomView().findViewById(R.id.tab_txt);

        // The entry at this position must be a TextTabData, since its type was 0.
        TextTabData tabData = (TextTabData) builder.getTabs().get(position);
        tv.setText(tabData.getText());
    }

    private void applyUnselectedStyle(TextView tv) {
        // Reset bold
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // A zero size falls back to 14sp.
        int textSizeUn = builder.getUnselectedTextSize();
        if (textSizeUn != 0) {
            tv.setTextSize(textSizeUn);
        } else {
            tv.setTextSize(14);
        }

        int textColorUn = builder.getUnselectedTextColor();
        // With no unselected colour set, the colour from the selected style stays on the tab.
        if (textColorUn != 0) {
            tv.setTextColor(textColorUn);
        }

        // Unselected Background
        int unselectedBackground = builder.getUnselectedBackground();
        // A zero background clears the background instead of leaving the selected one in place.
        if (unselectedBackground != 0) {
            tv.setBackgroundColor(unselectedBackground);
        } else {
            tv.setBackground(null);
        }
    }


    /**
     * Reads the private view field of TabLayout.Tab by reflection to reach the view that wraps the
     * tab's custom view; this depends on that field name in the Material library.
     */
    public View getTabView(TabLayout.Tab tab) {
        Field mViewField = null;

        try {
            mViewField = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        mViewField.setAccessible(true);

        View view = null;
        try {
            view = (View) mViewField.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Mutable settings read by TabHelper; build creates the helper at once, so set the TabLayout
     * and tabs before calling it. Values are not copied, so later setter calls change how tabs are
     * restyled, except for the callback.
     */
    public static class Builder {

        /**
         * Position in this list is the tab position; entries of type 0 must be TextTabData and all
         * others FullTabData.
         */
        private ArrayList<TabData> tabs;

        // text (default)
        private int unselectedTextColor;
        /**
         * Colour, size and background fields use 0 to mean not set.
         */
        private int selectedTextColor;

        private int unselectedTextSize;
        private int selectedTextSize;

        private int unselectedBackground;
        private int selectedBackground;

        private boolean selectedBold;

        private TabLayout tabLayout;
        private TabSelectionListener tabCallback;

        private boolean animate;

        public Builder() {

        }

        /**
         * Each call builds a new helper that removes the existing tabs and selection listeners and
         * adds its own.
         */
        public TabHelper build() {
            return new TabHelper(this);
        }

        public TabSelectionListener getTabCallback() {
            return tabCallback;
        }

        public int getUnselectedBackground() {
            return unselectedBackground;
        }

        public int getSelectedBackground() {
            return selectedBackground;
        }

        /**
         * 通过TabData抽象
         */
        public ArrayList<TabData> getTabs() {
            return tabs;
        }

        /**
         * Get TabLayout controller.
         */
        public TabLayout getTabLayout() {
            return tabLayout;
        }

        public int getUnselectedTextColor() {
            return unselectedTextColor;
        }

        public int getUnselectedTextSize() {
            return unselectedTextSize;
        }

        public int getSelectedTextColor() {
            return selectedTextColor;
        }

        public int getSelectedTextSize() {
            return selectedTextSize;
        }

        /**
         * 切换时是否有动画效果
         *
         * @return true: 有
         */
        public boolean isAnimate() {
            return animate;
        }

        public boolean isSelectedBold() {
            return selectedBold;
        }

        public Builder setTabCallback(TabSelectionListener tabCallback) {
            this.tabCallback = tabCallback;
            return this;
        }

        /**
         * 设置Tab的核心类，必选
         *
         * @param tabs 入参 {@link TextTabData} or {@link FullTabData}
         */
        public Builder setTabs(ArrayList<TabData> tabs) {
            this.tabs = tabs;
            return this;
        }

        /**
         * Required
         *
         * @param tabLayout the TabLayout to set up.
         */
        public Builder setTabLayout(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
            return this;
        }

        /**
         * Optional, the alpha channel is in the prefix.
         *
         * @param color color string parsed by {@link Color#parseColor(String)}.
         */
        public Builder setUnselectedTextColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            this.unselectedTextColor = Color.parseColor(color);
            return this;
        }

        /**
         * Used in sp through TextView.setTextSize; 0 means 14sp.
         */
        public Builder setUnselectedTextSize(int unselectedTextSize) {
            this.unselectedTextSize = unselectedTextSize;
            return this;
        }

        public Builder setSelectedBold(boolean bold) {
            this.selectedBold = bold;
            return this;
        }

        /**
         * Parsed the same way as the unselected colour, and fails the same way.
         */
        public Builder setSelectedTextColor(String selectedTextColor) {
            this.selectedTextColor = Color.parseColor(selectedTextColor);
            return this;
        }

        /**
         * Used in sp; 0 leaves the text size unchanged on selection.
         */
        public Builder setSelectedTextSize(int selectedTextSize) {
            this.selectedTextSize = selectedTextSize;
            return this;
        }
    }

}
