package com.allavio.android.app.base.ui;

public interface OnTabSelectedListener {
	/*
	 * 点击自定义TAB后的回调接口
	 * @param where 点击的位置，从1开始
	 */
	public void MyTabSelected(int where);
}
