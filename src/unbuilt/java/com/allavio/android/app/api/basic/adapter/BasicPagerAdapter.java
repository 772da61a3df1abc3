/*
 * Base for ViewPager adapters that holds an inflater and a single click listener. Subclasses call
 * Click to forward an index, code and extra data to that listener, and a warning is logged instead
 * when no listener has been set.
 */
package com.allavio.android.app.api.basic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;

/**
 * @desction: 自动ViewPager适配器
 */
public abstract class BasicPagerAdapter extends PagerAdapter {

	private LayoutInflater layoutInflater;
	private OnItemClickTypeListener onItemClickTypeListener;

	/** 回调方法,用户拓展点击事件监听器 */
	public void setClickListener(OnItemClickTypeListener onItemClickTypeListener) {
		this.onItemClickTypeListener = onItemClickTypeListener;
	}


	/** 获取当前运行视图上下文 */
	public LayoutInflater getInflater() {
		return layoutInflater;
	}

	public BasicPagerAdapter(LayoutInflater layoutInflater) {
		this.layoutInflater = layoutInflater;
	}

	/**
	 * 回调方法
	 *
	 * @param code 点击代码
	 * @param data 可变参数列表
	 */
	public void Click(int index, int code, Object... data) {
		if (null != onItemClickTypeListener) {
			onItemClickTypeListener.Click(index, code,data);
			return;
		}
		EpetLog.w("Click：请先实现回调接口");
	}
	
	public void setLayout(View v, int width, int height) {
		// The view's existing params object is changed and set again, so the view must already
		// have layout params.
		ViewGroup.LayoutParams lay = v.getLayoutParams();
		lay.width = width;
		lay.height = height;
		v.setLayoutParams(lay);
	}
	
	public void onDestroy(){
		
	}
}
