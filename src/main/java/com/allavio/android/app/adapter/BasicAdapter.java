/*
 * Shared base for the list adapters: it keeps the inflater, row layout resource, child view id
 * array and Resources given at construction and hands them to subclasses. Note that getView() here
 * returns the layout id and does not clash with BaseAdapter's three-argument getView.
 */
package com.allavio.android.app.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

public abstract class BasicAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	
	private int mView;
	
	private int[] mViewId;
	
	private Resources resources = null;

	
	public BasicAdapter(LayoutInflater inflater,int mView ,int[] mViewId,Resources resources) {
		
		this.mInflater = inflater;
		this.mView = mView;
		this.mViewId = mViewId;
		
		this.resources = resources;
	}
	
	protected LayoutInflater getInflater()
	{
		return this.mInflater;
	}
		
	protected int getView()
	{
		return this.mView;
	}
	
	protected int[] getViewId()
	{
		return this.mViewId;
	}

	public Resources getResources() {
		return resources;
	}
	
	
	/**
	 * Decodes the resource anew on every call; nothing is cached here, so each bound row gets
	 * fresh placeholder bitmaps.
	 */
	public Bitmap getBitmap(int imagesouceid)
	{
		return BitmapFactory.decodeResource(resources, imagesouceid);
	}

}
