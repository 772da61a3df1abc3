/*
 * A sort bar with three tabs. The discount and price tabs each switch between up and down, and the
 * third tab is a plain selection. One int mode from 1 to 4 records which of the two sortable tabs
 * is active and its direction. refreshSortModes turns that mode into the arrow state of both
 * SortItemViews and into the "up"/"down"/"" strings that the getters return. onClick first moves
 * mode on and refreshes, then reports the 1-based tab index to the TabSelectedListener.
 */
package com.allavio.android.app.view.activity.clear;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.view.image.SortImageView.Mode;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.allavio.android.app.view.sort.SortItemView;

/**
 * 菜单
 * 
 */
public class ClearTabView extends LinearLayout implements View.OnClickListener {

	private SortItemView discountView = null;
	private SortItemView priceView = null;
	private View salesView = null;
	/**
	 * Mode 1 is discount up, 2 is discount down, 3 is price up and 4 is price down. The default of
	 * 1 makes the discount tab start at UP.
	 */
	private int mode = 1;
	private String discountMode = "";
	private String priceMode = "";
	private TabSelectedListener tabListener = null;

	public ClearTabView(Context context) {
		super(context);
		init(context);
	}

	public ClearTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@TargetApi(11)
	public ClearTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_clear_tab_layout, this, true);

		discountView = (SortItemView) findViewById(R.id.viewMytab0);
		discountView.setText("折扣");
		discountView.setOnClickListener(this);

		priceView = (SortItemView) findViewById(R.id.viewMytab1);
		priceView.setText("价格");
		priceView.setOnClickListener(this);

		salesView = findViewById(R.id.viewMytab2);
		salesView.setOnClickListener(this);
		findViewById(R.id.txtMytab2).setOnClickListener(this);
		// This must run after both SortItemViews are found, because it calls setMode on them.
		refreshSortModes();
	}

	/**
	 * 设置选中一项时的回调
	 * 
	 * @param value
	 *            当前选中项，从1启动
	 */
	private void setChecked(int value) {
		if (tabListener != null) {
			tabListener.MyTabSelected(value);
		} else {
			AppLog.log("ClearSelectorView.Checked:请设置监听");
		}
	}

	/**
	 * 根据mode刷新选择项
	 * 
	 */
	public void refreshSortModes() {
		// After any matched case, only one of discountMode and priceMode is non-empty. A mode
		// outside 1 to 4 matches no case, so the strings and arrows keep their previous values.
		switch (mode) {
		case 1:
			priceMode = "";
			discountMode = "up";
			discountView.setMode(Mode.UP);
			priceView.setMode(Mode.NONE);
			break;
		case 2:
			priceMode = "";
			discountMode = "down";
			discountView.setMode(Mode.DOWN);
			priceView.setMode(Mode.NONE);
			break;
		case 3:
			discountMode = "";
			priceMode = "up";
			priceView.setMode(Mode.UP);
			discountView.setMode(Mode.NONE);
			break;
		case 4:
			discountMode = "";
			priceMode = "down";
			priceView.setMode(Mode.DOWN);
			discountView.setMode(Mode.NONE);
			break;
		}
	}

	public String getDisCountMode() {
		return discountMode;
	}

	public String getPriceMode() {
		return priceMode;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.viewMytab0:
			// The discount tab switches between 1 and 2. Coming from a price mode (3 or 4), it
			// always starts at 1, so the first click after sorting by price gives discount UP.
			if (mode == 1) {
				mode = 2;
			} else if (mode == 2) {
				mode = 1;
			} else {
				mode = 1;
			}
			refreshSortModes();
			setChecked(1);
			break;
		case R.id.viewMytab1:
			// The price tab switches between 3 and 4 in the same way, and from any discount mode
			// it starts at 3.
			if (mode == 3) {
				mode = 4;
			} else if (mode == 4) {
				mode = 3;
			} else {
				mode = 3;
			}
			refreshSortModes();
			setChecked(2);
			break;
		case R.id.viewMytab2:
		// The container and its text both count as tab 3. The mode does not change, so the getters
		// keep returning the last discount or price strings.
		case R.id.txtMytab2:
			setChecked(3);
			break;
		default:
			break;
		}

	}

	/**
	 * 设置模式
	 * 
	 * @param mode
	 */
	public void setMode(int mode) {
		if (this.mode != mode) {
			this.mode = mode;
		}
		// Refreshes even when the value is unchanged, so a call also resyncs the arrows with the
		// current mode.
		refreshSortModes();
	}

	/**
	 * 设置Tab的选中监听
	 * 
	 * @param tabListener
	 */
	public void setOnTabCheckedListener(TabSelectedListener tabListener) {
		this.tabListener = tabListener;
	}

}
