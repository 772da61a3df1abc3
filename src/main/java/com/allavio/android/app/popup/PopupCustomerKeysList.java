/*
 * Builds a small popup list of customer key entries and shows it either below or above an anchor
 * view. The constructor puts a white list inside a background layout, sizes the window from the
 * item count, and makes a tap on that layout dismiss the popup. Callers then attach an item click
 * listener and call show or showUp.
 */
package com.allavio.android.app.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.CustomerKeyAdapter;
import com.allavio.android.app.base.entity.CustomerKeyEntity;
import app.util.ViewUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopupCustomerKeysList {
	private ListView mListView;
	private PopupWindow mPopupWindow;

	public PopupCustomerKeysList(Context context,List<CustomerKeyEntity> items,int alloW) {
		
		mListView = new ListView(context);
		mListView.setId(R.id.list);
		mListView.setBackgroundColor(Color.WHITE);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		CustomerKeyAdapter adapter=new CustomerKeyAdapter(LayoutInflater.from(context),items,context);
		mListView.setAdapter(adapter);
		relativeLayout=new RelativeLayout(context);
		relativeLayout.removeAllViews();
		relativeLayout.setBackgroundResource(R.drawable.bks);
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayout.addView(mListView,layoutParams);
		// Width is 100 sp. Height is 8 sp of padding plus 42 sp per item, so three items give 134
		// sp; both values are converted to pixels. The true flag makes the window focusable.
		mPopupWindow = new PopupWindow(relativeLayout,
				ViewUtils2.sp2px(context, 100),ViewUtils2.sp2px(context,8+adapter.getCount()*42),
				true);
		mPopupWindow.setAnimationStyle(R.style.slide_alpha_bottom_to_up_animation);
		mPopupWindow.setOutsideTouchable(true);
		// A tap on the layout itself, rather than on a list row, closes the popup and then reports
		// the click for tracking.
		relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupCustomerKeysList.this.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}
	RelativeLayout relativeLayout;
	/**
	 * 为PopupWindow设置事件监听器
	 * 
	 * @param listener
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		if (mListView != null) {
			mListView.setOnItemClickListener(listener);
		}
	}

	/**
	 * 显示PopupWindow
	 * 
	 * @param anchor
	 */
	public void show(View anchor) {
		// Subtracting half the anchor width from half the popup width centers the popup under the
		// anchor. A 300 px popup over a 100 px anchor gives x = 100, and the negative offset
		// shifts the popup 100 px left.
		int x = mPopupWindow.getWidth() / 2 - anchor.getWidth() / 2;
		mPopupWindow.update();
		mPopupWindow.showAsDropDown(anchor, -x, 0);
	}
	public void showUp(View anchor) {
		mPopupWindow.update();
		int[] locs = new int[2];
		anchor.getLocationOnScreen(locs);
		// The y position is the anchor's screen top minus the popup height, so the popup's bottom
		// edge meets the anchor's top. The x position stays at the screen's left edge.
		mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, locs[1]-mPopupWindow.getHeight());
	}

	/**
	 * 关闭PopupWindow
	 */
	public void dismiss() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}

}
