/*
 * Shows EntityTabMenu entries as title tabs in a MainIndexSlideSubTabView, with the selected tab
 * drawn on the checked background in white text. populate rebuilds every tab, numbers each through
 * its tag, keeps the views in tabViews in the same order and starts with tab 0 selected. Clicking
 * another title unstyles the view at the container's last index, styles the clicked one, selects
 * its index on the container and informs the listener. This class sets the container's last index
 * only to 0 in populate; later values come from the container itself.
 */
package app.widget.menutab;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.entity.templeteindex.EntityTabMenu;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TabMenuView {
    MainIndexSlideSubTabView  tabView;private List<View>tabViews=new ArrayList<>();
    Context  context; private OnTabSelectedListener listener;
    public TabMenuView(MainIndexSlideSubTabView tabView,Context context) {
        this.tabView=tabView;
        this.context=context;
    }
    /**
     * The tabView parameter shadows the field, so this styles a single tab item; selected gets the
     * checked background and white text, otherwise the default background and the black text
     * color.
     */
    private void updateTabStyle(boolean isSelected, View tabView) {
        TextView tvTitle = tabView.findViewById(R.id.tv_title);

        if (isSelected) {
            tvTitle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_tabs_checked_background));
            tvTitle.setTextColor(Color.WHITE);
        } else {
            tvTitle.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.order_tabs_default_background));
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_black_color));
        }
    }
    private View createTabItem( EntityTabMenu menusList, boolean isLast) {
        View tabView = LayoutInflater.from( context).inflate(R.layout.index_video_tab_item_view, null);
        TextView tvTitle = tabView.findViewById(R.id.tv_title);
        View dividerView = tabView.findViewById(R.id.divider_view);
        tvTitle.setText(menusList.getMenu_name());
        if(isLast){
            dividerView.setVisibility(View.VISIBLE);
        }else{
            dividerView.setVisibility(View.GONE);
        }

        return tabView;
    }
    public void populate(ArrayList<EntityTabMenu>menusLists){
        // Returns before clearing, so an empty list keeps whatever tabs were shown before.
        if(menusLists.isEmpty()) return;
        tabView.clearTabs();
        int index = 0;
        // Resetting the last index to 0 matches tab 0 being styled as selected below, so the first
        // click on another tab unstyles tab 0.
        tabView.setLastIndex(0);tabViews.clear();
        for ( EntityTabMenu menusList:menusLists ) {
            View tabItem = createTabItem( menusList, index == menusLists.size() - 1);
            tabView.addTab(tabItem);
            // 设置标签索引
            tabItem.setTag(index);
            // 点击切换选中标签
            tabItem.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int selectedIndex = Integer.valueOf(tabItem.getTag().toString());
                    // When the clicked tab is already the selected one, only the click is tracked
                    // before returning.
                    if (selectedIndex == tabView.getLastIndex()) {SensorsDataAutoTrackHelper.trackViewOnClick(v);return;}
                    // 取消之前选中标签的样式
                    updateTabStyle(false, tabViews.get(tabView.getLastIndex()));
                    // 设置当前选中标签的样式
                    updateTabStyle(true, tabItem);
                    // 切换到对应标签
                    tabView.selectTab(selectedIndex);
                    // The listener may be null, and is read at click time rather than captured in
                    // populate.
                    if (listener != null)  listener.onTabSelected(selectedIndex);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            updateTabStyle(index == 0,tabItem);
            // Appending in loop order keeps each view at the position stored in its tag, which the
            // click handler needs for tabViews.get(lastIndex).
            tabViews.add(tabItem);
            index++;

        }
    }
    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
