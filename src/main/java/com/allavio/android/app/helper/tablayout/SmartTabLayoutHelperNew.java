/*
 * Builds a row of sub-tabs from menu entries inside a MainIndexSlideSubTabView and keeps one of
 * them styled as selected. initTabLayout inflates one view per entry, styles the first as selected
 * and wires a click handler on each tab's text. On a click, the handler restyles the view at the
 * layout's last index as unselected and the clicked view as selected. It then passes the index to
 * the layout and reports it to the optional listener. The views list and the layout's last index
 * are shared state and must stay in step with the tabs that were added.
 */
package com.allavio.android.app.helper.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityTabMenuNew;
import com.allavio.android.app.widget.new_index.MainIndexSlideSubTabView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SmartTabLayoutHelperNew {
    MainIndexSlideSubTabView tabLayout;
    /**
     * Holds the tab views in the same order as the tabs, so a tab index from the layout also
     * indexes this list when the old selection is restyled.
     */
    private List<View> views=new ArrayList<>();
    Context context;
    public SmartTabLayoutHelperNew(MainIndexSlideSubTabView tabLayout, Context context)
    {
        this.tabLayout=tabLayout;
        this.context=context;
    }

    public void initTabLayout(final ArrayList<EntityTabMenuNew> menus)
    {

        // An empty list returns before anything is cleared, so the tabs and views from an earlier
        // call stay as they were.
        if(menus.isEmpty())
        {
            return;
        }

        tabLayout.clearTabs();
        // Resetting to 0 matches the loop below, which styles only the first tab as selected.
        tabLayout.setLastIndex(0);

        views.clear();
        int index=0;
        for(EntityTabMenuNew etmn:menus)
        {
            // Only the last entry shows its right-hand view: with 3 menus, only index 2 gets true.
            final View view=createTabView(etmn,index== menus.size()-1);
            tabLayout.addTab(view);
            // The click handler reads this tag back to learn the tab's position.
            view.setTag(index);
            view.findViewById(R.id.txt_tab).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewtab) {
                    int tabindex=Integer.valueOf(view.getTag().toString());
                    // Clicking the tab that is already selected only records the click, with no
                    // restyle and no listener call.
                    if(tabindex==tabLayout.getLastIndex())
                    {
                        SensorsDataAutoTrackHelper.trackViewOnClick(viewtab);
                        return;
                    }

                    // Unstyles the previously selected view before styling the new one, so exactly
                    // one tab looks selected after the click.
                    ViewSetChoose(false,views.get(tabLayout.getLastIndex()));
                    ViewSetChoose(true,view);
                    tabLayout.selectTab(tabindex);
                    if(tabSelectedListener!=null)
                    {
                        tabSelectedListener.onTabSelected(tabindex);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(viewtab);
                }
            });


            // Index 0 starts selected and all others unselected, in line with setLastIndex(0)
            // above.
            if(index==0)
            {
                ViewSetChoose(true,view);
            }else {
                ViewSetChoose(false,view);
            }
            views.add(view);
            index++;
        }
    }

    private void ViewSetChoose(boolean isChoose,View view)
    {
       // Expects the tab view to contain a txt_tab TextView, as the views inflated by
       // createTabView do.
       TextView txttab=view.findViewById(R.id.txt_tab);
        if(isChoose)
        {
            // The selected style uses a fixed parsed color, while the unselected style reads a
            // color resource.
            txttab.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_index_tablayout_red));
            txttab.setTextColor(Color.parseColor("#e75656"));
        }else {
            txttab.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_index_tablayout_gray));
            txttab.setTextColor(context.getResources().getColor(R.color.text_black_color));
        }
    }

    private View createTabView(EntityTabMenuNew menu,boolean isShowRightDriver)
    {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_tablayout_subtab,null);
        TextView txttab=view.findViewById(R.id.txt_tab);
        View rightView=view.findViewById(R.id.view_right);
        txttab.setText(menu.getMenu_name());
        if(isShowRightDriver)
        {
            rightView.setVisibility(View.VISIBLE);
        }else {
            rightView.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * The listener may stay null, in which case clicks still restyle and select tabs.
     */
    private OnTabSelectedListener tabSelectedListener;

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }
    public interface OnTabSelectedListener
    {
        public void onTabSelected(int index);
    }


}
