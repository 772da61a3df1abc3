/*
 * Shows a sort bar with a discount item, a price item and a third plain tab, and keeps one
 * currentMode from 1 to 4 that picks which item sorts and in which direction. Clicks on the first
 * two items flip or reset currentMode, then call notifyDataChanged to turn it into the DisMode and
 * PriceMode strings and the arrow modes of both items, and then report 1 or 2 through setResult.
 * The third tab only reports 3. Each constructor calls initViews after the field initializers have
 * run, so the first notifyDataChanged sees mode 1 and shows discount ascending.
 */
package com.allavio.android.app.view.index.sale.clear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseTabView;
import com.allavio.android.app.view.image.SortImageView.Mode;
import com.allavio.android.app.view.sort.SortItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ClearTabView extends BaseTabView implements View.OnClickListener{
	private SortItemView viewTab1,viewTab2;
	private View viewTab3;
	private int currentMode = 1;
	/**
	 * After notifyDataChanged, at most one of DisMode and PriceMode is non-empty and holds up or
	 * down; the other is empty.
	 */
	private String DisMode = "";
	private String PriceMode = "";
	public ClearTabView(Context context) {
		super(context);
		initViews(context);
	}

	public ClearTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ClearTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 *@Description 设置当前状态的值并通知界面刷新
	 * @param mode
	 * 1 折扣 正序
	 * 2 折扣 逆序
	 * 3 价格 正序
	 * 4 价格 逆序
	 */
	public void setMode(final int mode){
		if(currentMode!=mode)
			currentMode = mode;
		// Refreshes even when the mode is unchanged. A value outside 1 to 4 is stored but matches
		// no case in notifyDataChanged, so the strings and arrows keep their last state.
		notifyDataChanged();
	}

	public String getDisCountMode(){
		return DisMode;
	}
	public String getPriceMode(){
		return PriceMode;
	}
	@Override
	public void initViews(Context context) {
		inflater.inflate(R.layout.view_tabbar_clear_layout, this,true);
		viewTab1 = (SortItemView) findViewById(R.id.viewMytab0);
		viewTab1.setText("折扣");
		viewTab1.setOnClickListener(this);
		viewTab2 = (SortItemView) findViewById(R.id.viewMytab1);
		viewTab2.setText("价格");
		viewTab2.setOnClickListener(this);
		int[] colors = {R.color.main_color_red_price_button,R.color.black};
		viewTab1.setColor(colors);
		viewTab2.setColor(colors);
		viewTab1.setTextSize(14);
		viewTab2.setTextSize(14);

		viewTab3 = findViewById(R.id.viewMytab2);
		viewTab3.setOnClickListener(this);
		findViewById(R.id.txtMytab2).setOnClickListener(this);
		((TextView) findViewById(R.id.txtMytab2)).setTextSize(14);
		notifyDataChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.viewMytab0://点击了折扣按钮
			// Example: from 1 a tap gives 2, from 2 it goes back to 1, and from a price mode 3 or
			// 4 it starts again at 1, ascending.
			if(currentMode==1)currentMode = 2;
			else if(currentMode==2)currentMode = 1;
			else currentMode = 1;
			notifyDataChanged();
			// setResult comes after notifyDataChanged, so getDisCountMode and getPriceMode already
			// return the new values when it runs.
			setResult(1);
			break;
		case R.id.viewMytab1:
			if(currentMode==3)currentMode = 4;
			else if(currentMode==4)currentMode=3;
			else currentMode = 3;
			notifyDataChanged();
			setResult(2);
			break;
		case R.id.viewMytab2:
			// The third tab and its text both report 3 and leave currentMode untouched.
			setResult(3);
			break;
		case R.id.txtMytab2:
			setResult(3);
			break;
		default:
			break;
		}
		// Every click, matched or not, is passed to the tracking helper.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	* @Description: 通知当前模式数据已经被改变
	*/
	public void notifyDataChanged(){
		switch(currentMode){
		case 1:
			PriceMode = "";
			DisMode = "up";
			viewTab1.setMode(Mode.UP);
			viewTab2.setMode(Mode.NONE);
			break;
		case 2:
			PriceMode = "";
			DisMode = "down";
			viewTab1.setMode(Mode.DOWN);
			viewTab2.setMode(Mode.NONE);
			break;
		case 3:
			DisMode = "";
			PriceMode = "up";
			viewTab2.setMode(Mode.UP);
			viewTab1.setMode(Mode.NONE);
			break;
		case 4:
			DisMode = "";
			PriceMode = "down";
			viewTab2.setMode(Mode.DOWN);
			viewTab1.setMode(Mode.NONE);
			break;
		}
	}
}
