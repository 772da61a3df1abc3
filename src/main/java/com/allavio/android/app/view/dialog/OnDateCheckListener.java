/*
 * Opens a date picker when the attached view is clicked and reports the picked date, tagged with
 * the id given at construction, to a listener. Months are one-based on both sides, because the
 * picker's zero-based month is converted on the way in and again on the way out.
 */
package com.allavio.android.app.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

public class OnDateCheckListener implements View.OnClickListener {

	private Context context;
	/**
	 * 年份
	 */
	private int year;

	/**
	 * 月份
	 */
	private int month;
	/**
	 * 天数
	 */
	private int day;
	/**
	 * 回调ID
	 */
	private int opearnid;

	/**
	 * 时间选择器回调对象
	 */
	private OnSelectedListener onSelectedListener;

	/**
	 * 初始化
	 * 
	 * @param context
	 * @param year
	 * @param month
	 * @param day
	 * @param opearnid
	 */
	public OnDateCheckListener(Context context, int year, int month, int day,
			int opearnid) {
		this.context = context;
		this.year = year;
		this.month = month;
		this.day = day;
		this.opearnid = opearnid;
	}

	/**
	 * 设置回调接口
	 * 
	 * @param onSelectedListener
	 */
	public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
		this.onSelectedListener = onSelectedListener;
	}

	@Override
	public void onClick(View v) {
		// For month 3 the picker opens on index 2, which is March.
		new DatePickerDialog(context, onDateSetListener, year, month - 1, day)
				.show();
	}

	DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// setOnSelectedListener must have been called before a date is picked; the month is
			// shifted back to one-based here.
			onSelectedListener.SelectedData(opearnid, year, monthOfYear + 1,
					dayOfMonth);
		}
	};

	/**
	 * 选择时间的回调接口
	 */
	public interface OnSelectedListener {
		public void SelectedData(int opearnid, int year, int month, int day);
	}
}
