/*
 * Builds a row of sub-category tabs from a list of category entities and keeps one of them
 * highlighted. initTabLayout clears the tab view and inflates one tab per entry with its text and
 * a ratio-sized icon. It stores each tab in views at the index written to its tag and marks the
 * first one chosen. A click on a tab's text reads the previous index from the tab view, swaps the
 * highlight colors, selects the new index and notifies the optional listener. The views list and
 * the tab view's last index must stay aligned, or the swap recolors the wrong old tab.
 */
package com.allavio.android.app.helper.adorableclawunion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.base.utils.ColorUtils;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.adorableclawunion.EntityExperientialTeacherCate;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SubTabHelper {

    MainIndexSlideSubTabView tabLayout;
    Context context;

    public SubTabHelper(MainIndexSlideSubTabView tabLayout, Context context) {
        this.tabLayout = tabLayout;
        this.context = context;
    }

    /**
     * Tab views in insertion order; index i matches the tag set on that tab, which the click
     * handler relies on.
     */
    private List<View> views = new ArrayList<>();
    public void initTabLayout(final ArrayList<EntityExperientialTeacherCate> menus) {

        // An empty list returns early and leaves any existing tabs and stored views untouched.
        if (menus.isEmpty()) {
            return;
        }

        tabLayout.clearTabs();
        tabLayout.setLastIndex(0);

        views.clear();

        int i = 0;


        for (EntityExperientialTeacherCate cate : menus) {
            final View tabView = createTabView(cate);

            tabLayout.addTab(tabView);

            // The tag records the position so the click handler can read it back after the loop
            // counter has moved on.
            tabView.setTag(i);

            tabView.findViewById(R.id.txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = Integer.valueOf(tabView.getTag().toString());
                    // Clicking the tab that is already selected only records the analytics event
                    // and changes nothing else.
                    if (pos == tabLayout.getLastIndex()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    ViewSetChoose(false, views.get(tabLayout.getLastIndex()));
                    ViewSetChoose(true, tabView);

                    tabLayout.selectTab(pos);
                    if(null!=tabSelectedListener){
                        tabSelectedListener.onTabSelected(pos);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Only the first tab starts highlighted, matching the last index of 0 set above.
            ViewSetChoose(i == 0, tabView);

            views.add(tabView);

            i++;
        }
    }

    private void ViewSetChoose(boolean isChoose, View tabview) {
        final TextView textView = (TextView) tabview.findViewById(R.id.txt);

        if (isChoose) {
            textView.setTextColor(ColorUtils.Companion.parseColor("#e75656"));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.text_black_color));
        }

    }

    /**
     * 创建Tab标签视图
     */
    private View createTabView(EntityExperientialTeacherCate tabMenu) {
        View tabContainer = LayoutInflater.from(context).inflate(R.layout.item_adorableclaw_subtab, null);

        TextView mTabTextView = (TextView) tabContainer.findViewById(R.id.txt);

        ImageView mTabImg = (ImageView) tabContainer.findViewById(R.id.img);

        mTabTextView.setText(tabMenu.getTag_name());

        EpetBitmap.getInstance().DisPlay(mTabImg, tabMenu.getImage());

        ViewUtils2.setSizeByRatio(mTabImg, tabMenu.getImg_size(), true);

        return tabContainer;
    }


    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private OnTabSelectedListener tabSelectedListener;

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }
}
