/*
 * Supplies looping pager pages whose data items are drawable resource IDs, turning each one into a
 * new ImageView that shows that image.
 */
package com.allavio.android.app.adapter.test;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import java.util.ArrayList;

/**
 * <p>
 * 文件名称:AutoViewPagerAdapter
 * 功能描述: 轮播数据适配器
 */
public class AutoViewPagerAdapter extends LoopViewPagerAdapter<Integer> {


	public AutoViewPagerAdapter(Context mContext, ArrayList<Integer> mLoopData) {
		super(mContext, mLoopData);
	}

	@Override
	protected View getItemView(final Integer mEntity, int mPositon) {

		ImageView mImageView = new ImageView(getContext());
		// mEntity must be a valid drawable resource ID. A fresh view is built on every call, with
		// no reuse.
		mImageView.setImageResource(mEntity);


		return mImageView;
	}
}
