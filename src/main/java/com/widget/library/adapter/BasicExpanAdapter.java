/*
 * Abstract base for expandable-list adapters. It holds a layout inflater, a group layout resource
 * and a child layout resource, each with an array of view ids, and an optional click listener.
 * Subclasses read the layouts and ids through the getters when they build rows. They report taps
 * through ClickGroup and ClickChild, which pass them on to the listener only when one is set.
 */
package com.widget.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.widget.library.listener.OnExpanListClickItemListener;

public abstract class BasicExpanAdapter extends BaseExpandableListAdapter {

	private int group_mView;
	private int[] group_mViewId;
	private int child_mView;
	private int[] child_mViewId;
	protected LayoutInflater mInflater;
	protected OnExpanListClickItemListener itemListener;

	/**
	 * Drops both id arrays, so afterwards getGviewid and getCviewid return null; call it only once
	 * no more rows will be built.
	 */
	public void onDestory() {
		this.group_mViewId = null;
		this.child_mViewId = null;
	}

	/**
	 * 设置适配器点击监听
	 * 
	 * @param listener
	 * @return void
	 */
	public void setOnClickListListener(OnExpanListClickItemListener listener) {
		this.itemListener = listener;
	}

	/**
	 * 调用接口外部点击监听
	 * 
	 * @param prama
	 * @param groupPosi
	 * @param obj
	 * @return void
	 */
	public void ClickGroup(int prama, int groupPosi, Object... obj) {
		// With no listener set, the tap is silently dropped.
		if (itemListener != null) {
			itemListener.ClickGroup(prama, groupPosi, obj);
		}
	}

	/**
	 * 调用接口外部点击监听
	 * 
	 * @param prama
	 * @param groupPosi
	 * @param childPosi
	 * @param obj
	 * @return void
	 */
	public void ClickChild(int prama, int groupPosi, int childPosi,
			Object... obj) {
		if (itemListener != null) {
			itemListener.ClickChild(prama, groupPosi, childPosi, obj);
		}
	}

	/**
	 * With this constructor alone, both layout ids stay 0 and both id arrays stay null.
	 */
	public BasicExpanAdapter(LayoutInflater mInflater) {
		this.mInflater = mInflater;
	}

	public BasicExpanAdapter(LayoutInflater mInflater, int groupView,
			int[] grouInflaterView, int childView, int[] childInflaterView) {
		this(mInflater);
		this.group_mView = groupView;
		this.group_mViewId = grouInflaterView;
		this.child_mView = childView;
		this.child_mViewId = childInflaterView;

	}

	public LayoutInflater getInflater() {
		return this.mInflater;
	}

	public int getGview() {
		return this.group_mView;
	}

	public int[] getGviewid() {
		return this.group_mViewId;
	}

	public int getCview() {
		return this.child_mView;
	}

	public int[] getCviewid() {
		return this.child_mViewId;
	}

	/**
	 * 设置当前的view布局尺寸
	 * 
	 * @param v
	 * @param width
	 * @param heigth
	 * @return void
	 */
	public void setLayout(View v, int width, int heigth) {
		// Edits the view's existing params in place, so v must already have layout params;
		// otherwise getLayoutParams returns null and the next line throws. setLayoutParams is then
		// called so the new size takes effect.
		ViewGroup.LayoutParams lay = v.getLayoutParams();
		lay.width = width;
		lay.height = heigth;
		v.setLayoutParams(lay);
	}
}
