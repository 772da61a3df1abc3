/*
 * Rebuilds the tabs of a material TabLayout from a list of text or image entities and restyles
 * them as the selection changes, with all settings held in the nested Builder. The constructor
 * runs initView, which recreates every tab with a custom layout and styles the current selection,
 * then initEvent, which swaps in one selection listener that restyles tabs and forwards events to
 * the optional CommonTabSelectedListener. All restyling goes through selectTab and setTabSelected:
 * text tabs change typeface, size, color and background, while image tabs load a selected or
 * default image, optionally with a scale animation.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.entity.BaseTabEntity;
import com.widget.library.entity.TabImageEntity;
import com.widget.library.entity.TabTextEntity;
import com.widget.library.listener.CommonTabSelectedListener;
import com.widget.library.listener.TabImageLoadListener;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * TabLayout帮助类
 */

public class TabLayoutHelper{

    /**
     * Read afresh on every image-tab selection change, so changing it switches images only at the
     * next select or unselect.
     */
    private boolean isDown = false;//为true时图片tab使用down状态的图片
    private boolean needRefresh = false;//标志tab是否需要刷新

    /**
     * Settings are read from the builder at each use rather than copied, so later setter calls on
     * the same builder change how tabs are restyled afterwards.
     */
    private Builder mBuilder;//构建对象

    /**
     * initView runs before initEvent, so the first styling is applied by direct calls and not
     * through the new listener.
     */
    public TabLayoutHelper(Builder builder){
        mBuilder = builder;
        initView();
        initEvent();
    }

    /**
     * Returns early when no TabLayout was set; the same check guards initEvent.
     */
    private void initView() {
        TabLayout tabLayout = mBuilder.getTabLayout();
        if(tabLayout == null){
            return;
        }
        // Clearing first means each call to Builder.builder() on the same layout rebuilds the tabs
        // from scratch instead of appending.
        tabLayout.removeAllTabs();
        ArrayList<BaseTabEntity> tabItems = mBuilder.getTabItems();
        if(tabItems!=null&&!tabItems.isEmpty()){
            // Each new tab is appended at the end, so i is both the position of the tab just added
            // and the index of its entity in tabItems.
            int i = 0;
            for(BaseTabEntity tabItem:tabItems){
                int tabType = tabItem.getTabType();
                tabLayout.addTab(tabLayout.newTab());
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if(tab!=null){
                    // Type 0 gets the text layout and any other type the image layout; the entity
                    // must then be a TabTextEntity or a TabImageEntity, or the cast in tabText or
                    // tabImage throws ClassCastException.
                    if(tabType == 0){
                        tab.setCustomView(R.layout.tab_text);
                        tabText(tab,i);
                    } else{
                        tab.setCustomView(R.layout.tab_img);
                        tabImage(tab,i);
                    }
                }
                // Lets the tab's container size itself to its custom content instead of the
                // layout's fixed tab height.
                getTabView(tab).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                i++;
            }
        }
        // With no tabs the selected position is -1 and getTabAt returns null, so an empty item
        // list stops here and the strip padding is left unchanged.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if(selectedTab == null){
            return;
        }
        // Unselecting first resets every text tab to the normal style, then selecting styles only
        // the chosen one; for an image tab the default image is loaded and then replaced by the
        // selected one.
        selectTab(selectedTab,false);
        selectTab(selectedTab,true);

        // Reached only when a tab exists to select.
        View tab = selectedTab.getCustomView();
        // Measuring with UNSPECIFIED specs gives the custom view's natural size before any layout
        // pass.
        int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tab.measure(wMeasureSpec, hMeasureSpec);

        int selectedTabHeight = tab.getMeasuredHeight();
        // 3dp is converted to pixels and used as the bottom padding of the tab strip.
        int bottomHeight = WidgetUtils.widgetTransFormaDiptoPx(tabLayout.getContext(),3f);
        // The TabLayout's first child is the LinearLayout strip that holds the tab views; bottom
        // gravity lines tabs of differing heights up along their bottom edge.
        LinearLayout tabLinearLayout = (LinearLayout) tabLayout.getChildAt(0);
        tabLinearLayout.setGravity(Gravity.BOTTOM);
        tabLinearLayout.setPadding(tabLinearLayout.getPaddingLeft(),tabLinearLayout.getPaddingTop(),tabLinearLayout.getPaddingRight(),bottomHeight);
    }

    /**
     * selectIndex is the tab's position and also indexes tabItems; the layout must contain a
     * TextView with id tab_txt.
     */
    private void tabText(TabLayout.Tab tab,int selectIndex){
        View tabView = tab.getCustomView();
        TextView mTitleView = (TextView)tabView.findViewById(R.id.tab_txt);
        ArrayList<BaseTabEntity> tabItems = mBuilder.getTabItems();
        TabTextEntity entity = (TabTextEntity)tabItems.get(selectIndex);
        mTitleView.setText(entity.getText());
    }

    /**
     * An empty default path falls back to the entity's drawable resource; otherwise loading is
     * handed to the entity's listener, and with no listener the ImageView keeps whatever the
     * layout gave it.
     */
    private void tabImage(TabLayout.Tab tab,int selectIndex){
        View tabView = tab.getCustomView();
        ImageView mImgView = (ImageView)tabView.findViewById(R.id.tab_img);
        ArrayList<BaseTabEntity> tabItems = mBuilder.getTabItems();
        TabImageEntity entity = (TabImageEntity)tabItems.get(selectIndex);
        String imagePath = entity.getDefaultImagePath();
        String defaultImageSize = entity.getDefaultImageSize();
        if(TextUtils.isEmpty(imagePath)){
            mImgView.setImageResource(entity.getImageRes());
        } else{
            TabImageLoadListener listener = entity.getListener();
            if(listener!=null){
                listener.loadImage(mImgView,imagePath,defaultImageSize);
            }
        }

    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    /**
     * clearOnTabSelectedListeners removes every selection listener on the layout, including ones
     * registered elsewhere, before adding this one.
     */
    private void initEvent(){
        final TabLayout tabLayout = mBuilder.getTabLayout();
        if(tabLayout == null){
            return;
        }
        final CommonTabSelectedListener listener = mBuilder.getListener();

        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab,true);
                if(listener!=null){
                    listener.onTabSelected(tab);
                }
                // Reports the selection to the Sensors Data SDK, passing this anonymous listener
                // as the source.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTab(tab,false);
                if(listener!=null){
                    listener.onTabUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselect does not restyle the tab; it is only forwarded.
                if(listener!=null){
                    listener.onTabReselected(tab);
                }
            }
        });

    }

    private void selectTab(TabLayout.Tab tab,boolean isSelect){
        View tabView = tab.getCustomView();
        if(tabView!=null){
            setTabSelected(tabView,isSelect,tab.getPosition());
        }

    }

    /**
     * A tab counts as text only if its custom view's root is itself a TextView; any other root is
     * treated as an image tab and cast to ImageView.
     */
    private void setTabSelected(View tabView,boolean isSelect,int position){
        if(tabView instanceof TextView){
            TextView mTitleView = (TextView)tabView;
            if(isSelect){
                selectText(mTitleView);
            } else{
                // Unselecting resets every text tab in the layout, not just the one passed in.
                TabLayout tabLayout = mBuilder.getTabLayout();
                int tabCount = tabLayout.getTabCount();
                for(int i = 0;i<tabCount;i++){
                    View itemView = tabLayout.getTabAt(i).getCustomView();
                    if(itemView!=null&&itemView instanceof TextView){
                        unSelectText((TextView)itemView);
                    }
                }
            }
        } else{
            // Without a listener the image is not reloaded, but the scale animation still runs
            // when enabled.
            boolean tabScaleNoTextAnimation = mBuilder.isTabScaleNoTextAnimation();
            // Uses the entity at the position of the tab passed in.
            TabImageEntity entity = (TabImageEntity)mBuilder.getTabItems().get(position);
            TabImageLoadListener listener = entity.getListener();
            String imagePath = entity.getDefaultImagePath();
            String selectImagePath = entity.getSelectImagePath();
            String defaultImageSize  = entity.getDefaultImageSize();
            String selectImageSize = entity.getSelectImageSize();
            ImageView img = (ImageView)tabView;
            if(isSelect){
                if(tabScaleNoTextAnimation){
                    // Grows from 1 to 1.2 times, so the selected image tab ends enlarged; the
                    // unselect branch shrinks it from 1.2 back to 1.
                    scaleTab(tabView,1f,1f,1.2f);
                }

                if(listener!=null){
                    // isDown swaps in the down-choose image and size in place of the selected
                    // image and size.
                    listener.loadImage(img,isDown()?entity.getDownChooseImagePath():selectImagePath,isDown()?entity.getDownChooseImageSize():selectImageSize);
                }
            } else{
                if(tabScaleNoTextAnimation){
                    scaleTab(tabView,1.2f,1f,1f);
                }

                if(listener!=null){
                    listener.loadImage(img,isDown()?entity.getDownImagePath():imagePath,isDown()?entity.getDownImageSize():defaultImageSize);
                }
            }
        }

    }

    /**
     * Zero or false means not configured, so that property is left as it is; a color of 0 (fully
     * transparent) therefore cannot be chosen as a selected color.
     */
    private void selectText(TextView tabTextView){

        if(mBuilder.isTabTextSelectedBold()){
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        int tabTextSelectedSize = mBuilder.getTabTextSelectedSize();
        if(tabTextSelectedSize!=0){
            // The one-argument setTextSize takes the value in sp.
            tabTextView.setTextSize(tabTextSelectedSize);
        }

        int tabTextSelectedColor = mBuilder.getTabTextSelectedColor();
        if(tabTextSelectedColor!=0){
            tabTextView.setTextColor(tabTextSelectedColor);
        }

        int backgroundSelectedColor = mBuilder.getTabBackgroundSelectedColor();
        if(backgroundSelectedColor!=0){
            tabTextView.setBackgroundColor(backgroundSelectedColor);
        }

    }

    /**
     * Unlike selectText, this always restores a normal typeface, falls back to 14sp when no normal
     * size is set and clears the background when no normal background color is set; an unset
     * normal text color leaves the current color in place.
     */
    private void unSelectText(TextView tabTextView){

        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        int tabTextNormalSize = mBuilder.getTabTextNormalSize();
        if(tabTextNormalSize!=0){
            tabTextView.setTextSize(tabTextNormalSize);
        } else{
            tabTextView.setTextSize(14f);
        }

        int tabTextNormalColor = mBuilder.getTabTextNormalColor();
        if(tabTextNormalColor!=0){
            tabTextView.setTextColor(tabTextNormalColor);
        }

        int tabBackgroundNormalColor = mBuilder.getTabBackgroundNormalColor();
        if(tabBackgroundNormalColor!=0){
            tabTextView.setBackgroundColor(tabBackgroundNormalColor);
        } else{
            tabTextView.setBackground(null);
        }

    }

    /**
     * Expects three values (start, middle, end), or indexing throws
     * ArrayIndexOutOfBoundsException; X and Y scale together over 200ms while slowing down.
     */
    private void scaleTab(View tabView, float ... scales) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleAnimatornY = ObjectAnimator.ofFloat(tabView, View.SCALE_Y,
                scales[0], scales[1], scales[2]);
        ObjectAnimator scaleAnimatornX = ObjectAnimator.ofFloat(tabView, View.SCALE_X,
                scales[0], scales[1], scales[2]);

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleAnimatornX).with(scaleAnimatornY);
        animatorSet.start();
    }


    /**
     * Fluent settings for TabLayoutHelper, where 0 or false means not set; builder() applies them
     * to the TabLayout straight away.
     */
    public static class Builder{

        private TabLayout tabLayout;
        private CommonTabSelectedListener listener;
        private ArrayList<BaseTabEntity> tabItems;
        private int tabTextSelectedColor;
        private int tabTextNormalColor;
        private int tabBackgroundSelectedColor;
        private int tabBackgroundNormalColor;
        private boolean tabTextSelectedBold;
        private int tabTextSelectedSize;
        private int tabTextNormalSize;
        private boolean tabScaleNoTextAnimation;

        public int getTabTextSelectedColor() {
            return tabTextSelectedColor;
        }

        public Builder setTabTextSelectedColor(int tabTextSelectedColor) {
            this.tabTextSelectedColor = tabTextSelectedColor;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
         */
        public Builder setTabTextSelectedColor(String tabTextSelectedColor) {
            this.tabTextSelectedColor = Color.parseColor(tabTextSelectedColor);
            return this;
        }

        public int getTabTextNormalColor() {
            return tabTextNormalColor;
        }

        public Builder setTabTextNormalColor(int tabTextNormalColor) {
            this.tabTextNormalColor = tabTextNormalColor;
            return this;
        }

        public Builder setTabTextNormalColor(String tabTextNormalColor) {
            this.tabTextNormalColor = Color.parseColor(tabTextNormalColor);
            return this;
        }

        public int getTabBackgroundSelectedColor() {
            return tabBackgroundSelectedColor;
        }

        public Builder setTabBackgroundSelectedColor(int tabBackgroundSelectedColor) {
            this.tabBackgroundSelectedColor = tabBackgroundSelectedColor;
            return this;
        }

        public int getTabBackgroundNormalColor() {
            return tabBackgroundNormalColor;
        }

        public Builder setTabBackgroundNormalColor(int tabBackgroundNormalColor) {
            this.tabBackgroundNormalColor = tabBackgroundNormalColor;
            return this;
        }

        public boolean isTabTextSelectedBold() {
            return tabTextSelectedBold;
        }

        public Builder setTabTextSelectedBold(boolean tabTextSelectedBold) {
            this.tabTextSelectedBold = tabTextSelectedBold;
            return this;
        }

        public int getTabTextSelectedSize() {
            return tabTextSelectedSize;
        }

        public Builder setTabTextSelectedSize(int tabTextSelectedSize) {
            this.tabTextSelectedSize = tabTextSelectedSize;
            return this;
        }

        public int getTabTextNormalSize() {
            return tabTextNormalSize;
        }

        public Builder setTabTextNormalSize(int tabTextNormalSize) {
            this.tabTextNormalSize = tabTextNormalSize;
            return this;
        }

        public boolean isTabScaleNoTextAnimation() {
            return tabScaleNoTextAnimation;
        }

        public Builder setTabScaleNoTextAnimation(boolean tabScaleNoTextAnimation) {
            this.tabScaleNoTextAnimation = tabScaleNoTextAnimation;
            return this;
        }

        public TabLayout getTabLayout() {
            return tabLayout;
        }

        public Builder setTabLayout(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
            return this;
        }

        public CommonTabSelectedListener getListener() {
            return listener;
        }

        public Builder setListener(CommonTabSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public ArrayList<BaseTabEntity> getTabItems() {
            return tabItems;
        }

        public Builder setTabItems(ArrayList<BaseTabEntity> tabItems) {
            this.tabItems = tabItems;
            return this;
        }

        /**
         * Each call creates a new helper that rebuilds the tabs and replaces the layout's
         * selection listeners.
         */
        public TabLayoutHelper builder(){

            return new TabLayoutHelper(this);
        }

    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * 通过反射获取Tab里面的view
     * @param tab
     * @return
     */
    public View getTabView(TabLayout.Tab tab) {
        // Reads TabLayout.Tab's private view field by reflection, which holds the whole tab
        // container rather than the custom view set with setCustomView.
        Field field = null;
        try {
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }
}
