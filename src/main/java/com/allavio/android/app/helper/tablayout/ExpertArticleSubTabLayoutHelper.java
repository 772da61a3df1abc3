/*
 * Builds a row of text tabs in a MainIndexSlideSubTabView from a menu list and highlights the
 * first. Each tab's tag holds its index, and the views list, kept in the same order, lets a click
 * remove the old highlight before the new tab is highlighted. The click then calls selectTab and
 * notifies the listener. The order is reset, build, then click: initTabLayout clears the old tabs,
 * sets the last index to 0 and refills views, so every index a click reads refers to the current
 * tabs.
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

public class ExpertArticleSubTabLayoutHelper {
    MainIndexSlideSubTabView tabLayout;
    Context context;
    /**
     * Read at click time, so it may be set before or after initTabLayout; when null, clicks
     * restyle tabs without a callback.
     */
    private OnTabSelectedListener tabSelectedListener;

    public ExpertArticleSubTabLayoutHelper(MainIndexSlideSubTabView tabLayout, Context context){
        this.tabLayout=tabLayout;//容器
        this.context=context;
    }

    /**
     * Position i holds the tab view tagged i; it is cleared and refilled on each non-empty
     * initTabLayout call.
     */
    private List<View> views = new ArrayList<>();

    public void initTabLayout(final ArrayList<EntityMenusList> entityList){

        // An empty list returns before clearing, so tabs from an earlier call remain; a null list
        // throws NullPointerException.
        if (entityList.isEmpty()){
            return;
        }

        // Clearing the tabs, zeroing the last index and emptying views together keeps tab indices,
        // tags and list positions in step.
        tabLayout.clearTabs();
        tabLayout.setLastIndex(0);
        views.clear();

        int i = 0;
        for (final EntityMenusList entity:entityList){//遍历所有需要的view
            // The right-hand view is shown only for the final entry, e.g. i == 2 of three.
            final View view=createTabView(entity,i== entityList.size()-1);//先去创建子view

            tabLayout.addTab(view);//将view添加到tab中
            view.setTag(i);//给view打上标签

            view.findViewById(R.id.txt_tab).setOnClickListener(new View.OnClickListener(){
                public void onClick(View viewtab){
                    int index = Integer.valueOf(view.getTag().toString());//拿到view的标签，给index赋值
                    if (tabLayout.getLastIndex() == index){//点击的是当前选中的tab，只上报点击事件
                        SensorsDataAutoTrackHelper.trackViewOnClick(viewtab);
                        return;
                    }

                    //把lastIndex对应的view设置成unselected
                    ViewSetChoose(false,views.get(tabLayout.getLastIndex()));
                    //把目前点击的view置为选中
                    ViewSetChoose(true,view);
                    //设置上标签，本次点击数据即为下次的上次数据
                    tabLayout.selectTab(index);
                    //点击事件传递
                    if (tabSelectedListener != null){
                        tabSelectedListener.onTabSelected(index);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(viewtab);
                }
            });
            // Only tab 0 starts highlighted, matching the last index of 0 set above; with three
            // entries, tabs 1 and 2 start gray.
            ViewSetChoose(i == 0,view);
            i++;
            views.add(view);//保存view，点击时据此取消上次的选中
        }
    }

    /**
     * 设置选中
     * @param isChoose
     * @param view
     */
    private void ViewSetChoose(boolean isChoose,View view) {
        // Both branches restyle only the txt_tab text view, never the outer tab view.
        TextView txt = (TextView) view.findViewById(R.id.txt_tab);
        // Selected means the red background and #e75656 text; unselected means the gray background
        // and text_black_color.
        if (isChoose){
            txt.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_index_tablayout_red));
            txt.setTextColor(Color.parseColor("#e75656"));//选中时的文字颜色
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
        // Inflated with no parent; addTab attaches it to the layout.
        View tablayoutView = LayoutInflater.from(this.context).inflate(R.layout.layout_tablayout_subtab,null);
        TextView txt = (TextView) tablayoutView.findViewById(R.id.txt_tab);
        View viewRight = tablayoutView.findViewById(R.id.view_right);
        txt.setText(entity.getName());
        // Only the last tab shows the right-hand view.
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
