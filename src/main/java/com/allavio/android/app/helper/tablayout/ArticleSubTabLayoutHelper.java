/*
 * Builds a row of text tabs in a MainIndexSlideSubTabView from a menu list, one tab per entry, and
 * highlights the first. Tapping another tab removes the highlight from the tab at the layout's
 * last index and highlights the tapped one. It then calls selectTab and passes the index to the
 * listener. The views list, filled in tab order, is how a click finds the previously highlighted
 * tab. Tapping the tab already at the last index only reports the click to Sensors Analytics.
 */
package com.allavio.android.app.helper.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityMenusList;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 子tab布局数据处理
 */

public class ArticleSubTabLayoutHelper {
    MainIndexSlideSubTabView tabLayout;
    Context context;
    /**
     * Read at click time, so it may be set before or after initTabLayout; when null, clicks still
     * restyle tabs but notify no one.
     */
    private OnTabSelectedListener tabSelectedListener;

    public ArticleSubTabLayoutHelper(MainIndexSlideSubTabView tabLayout, Context context){
        this.tabLayout=tabLayout;
        this.context=context;
    }

    /**
     * One tab view per entry, in tab order: the view at position i carries tag i.
     */
    private List<View> views = new ArrayList<>();

    public void initTabLayout(final ArrayList<EntityMenusList> entityList){
        // An empty list returns before clearing, so the tabs from a previous call stay on screen;
        // a null list throws NullPointerException here.
        if (entityList.isEmpty()){
            return;
        }
        // Old tabs, the last index and the views list are reset together so indices restart at 0
        // and match the new tabs.
        tabLayout.clearTabs();
        tabLayout.setLastIndex(0);
        views.clear();
        int i = 0;
        for (final EntityMenusList entity:entityList){
            // isLast is true only for the final entry, e.g. i == 2 for three entries.
            final View view = createTabView(entity,i == entityList.size() - 1);
            tabLayout.addTab(view);
            view.setTag(i);
            view.findViewById(R.id.txt_tab).setOnClickListener(new View.OnClickListener(){
                public void onClick(View viewtab){

                    // The tag set below holds the Integer i, so toString and valueOf give back
                    // this tab's index.
                    int index = Integer.valueOf(view.getTag().toString());
                    if (tabLayout.getLastIndex() == index){
                        SensorsDataAutoTrackHelper.trackViewOnClick(viewtab);
                        return;
                    }
                    // Clicks come only after the loop has finished, so views holds every tab and
                    // the last index points at a valid entry.
                    ViewSetChoose(false,views.get(tabLayout.getLastIndex()));
                    ViewSetChoose(true,view);
                    tabLayout.selectTab(index);
                    if (tabSelectedListener != null){
                        tabSelectedListener.onTabSelected(index);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(viewtab);
                }
            });
            // Only tab 0 starts highlighted, matching setLastIndex(0) above: with three entries,
            // tab 0 is red and tabs 1 and 2 are gray.
            ViewSetChoose(i == 0,view);
            i++;
            views.add(view);
        }
    }

    /**
     * Selected tabs get the red background and #e75656 text; all others get the gray background
     * and text_black_color.
     */
    private void ViewSetChoose(boolean isChoose,View view) {
        TextView txt = view.findViewById(R.id.txt_tab);
        if (isChoose){
            txt.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_index_tablayout_red));
            txt.setTextColor(Color.parseColor("#e75656"));
        }else{
            txt.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_index_tablayout_gray));
            txt.setTextColor(this.context.getResources().getColor(R.color.text_black_color));
        }
    }

    /**
     * 生成view
     * @param entity
     * @param isLast
     * @return
     */
    private View createTabView(EntityMenusList entity,boolean isLast){
        // Inflated with no parent; the tab layout receives it through addTab.
        View tablayoutView = LayoutInflater.from(this.context).inflate(R.layout.layout_tablayout_subtab,null);
        TextView txt = tablayoutView.findViewById(R.id.txt_tab);
        View viewRight = tablayoutView.findViewById(R.id.view_right);
        txt.setText(entity.getName());
        // The right-hand view is shown only on the last tab and hidden on all others.
        if (isLast){
            viewRight.setVisibility(View.VISIBLE);
        }else{
            viewRight.setVisibility(View.GONE);
        }
        return tablayoutView;
    }

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface OnTabSelectedListener{
        public void onTabSelected(int index);
    }
}
