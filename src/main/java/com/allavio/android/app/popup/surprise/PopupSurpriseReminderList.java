/*
 * Builds a small reminder drop-down: a vertical LinearLayout holds an arrow view aligned right
 * above a ListView fed by ReminderAdapter, wrapped in a focusable PopupWindow 100 sp wide. The
 * height is computed from the item count when the popup is built. show places it below the anchor
 * near its right edge, and showUp places it above the anchor at the screen's left edge. Clicks on
 * the container dismiss it, and item clicks go to the listener set by setOnItemClickListener.
 */
package com.allavio.android.app.popup.surprise;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.surprise.ReminderAdapter;
import app.util.ViewUtils2;
import com.allavio.android.app.entity.index.surpriseeveryday.EntityReminder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopupSurpriseReminderList {
    private PopupWindow mPopupWindow;
    private ListView mListView;
    LinearLayout relativeLayout;

    public PopupSurpriseReminderList(Context context, List<EntityReminder> nums, int width) {
        mListView = new ListView(context);
        mListView.setId(R.id.list);
        mListView.setVerticalScrollBarEnabled(false);
       mListView.setBackgroundResource(R.drawable.bg_fang_btn_black_t_foucs_3);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
       ReminderAdapter adapter=new ReminderAdapter(LayoutInflater.from(context),nums);
        mListView.setAdapter(adapter);
        relativeLayout=new LinearLayout(context);
        relativeLayout.setGravity(Gravity.RIGHT);
        relativeLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.removeAllViews();
        //创建一个箭头的View
        View view=new View(context);
        view.setBackgroundResource(R.drawable.ic_arrow_drop_up_black_24dp);
        // The arrow is 20 by 10 sp-scaled pixels, with a 10 sp right margin so it sits near the
        // popup's right edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils2.sp2px(context, 20), ViewUtils2.sp2px(context, 10));
        layoutParams.rightMargin=ViewUtils2.sp2px(context,10);
        relativeLayout.addView(view,layoutParams);
        //添加list
        relativeLayout.addView(mListView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Height is count × 40 + 18 in sp-scaled units, e.g. 3 reminders give 138; it is fixed
        // here and does not follow later changes to the adapter's data.
        mPopupWindow = new PopupWindow(relativeLayout,ViewUtils2.sp2px(context,100), adapter.getCount()*ViewUtils2.sp2px(context, 40)+ViewUtils2.sp2px(context,18), true);
        mPopupWindow.setAnimationStyle(R.style.alpha_animation);
        mPopupWindow.setOutsideTouchable(true);
        //关闭操作
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        if(mListView != null){
            mListView.setOnItemClickListener(listener);
        }
    }

    public void show(View view) {

        // Right-aligns the popup to the anchor: with a 300 px popup and a 100 px anchor the offset
        // is 220, so the popup's right edge lands at anchorLeft + 80, 20 px inside the anchor's
        // right edge.
        int offsetX= mPopupWindow.getWidth() -view.getWidth()+20;
        mPopupWindow.update();
        // The negative y offset pulls the popup up by 10 sp so the arrow overlaps the anchor's
        // bottom.
        mPopupWindow.showAsDropDown(view, -offsetX,-ViewUtils2.sp2px(view.getContext(), 10));
    }
    public void showUp(View view)
    {
        {
            mPopupWindow.update();
            //获取view在屏幕上的位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            //显示在view上方
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - mPopupWindow.getHeight());
        }

    }
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
