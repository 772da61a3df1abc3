/*
 * Full-screen image viewer that takes a list of image URLs and a start position from the launching
 * intent. ImageSeeerAdapter fills a Gallery, and selecting an item loads that URL through
 * BitmapUtil into a DragImageView sized to the screen. A global layout listener measures the
 * status bar once and gives the DragImageView the height left over.
 */
package com.allavio.android.app.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.notlist.ImageSeeerAdapter;
import com.allavio.android.app.util.BitmapUtil;
import com.allavio.android.app.view.DragImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class ImageSeeerActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener, ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Intent extra keys the caller fills with the start index and the URL list.
	 */
	public static final String POSITION = "position";
	public static final String URLSNAME = "URLSNAME";

	private BitmapUtil bitmapUtil;

	private Gallery gallery;
	// 状态栏高度
	private int state_height;
	// 要显示的图片路径
	private List<String> urls = new ArrayList<String>();;
	// 指定的当前显示图片
	private int position = 0;
	// 显示的 View
	private DragImageView dragImageView;

	private ImageSeeerAdapter seeerAdapter;

	private ViewTreeObserver viewTreeObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing or empty list only shows a toast, and no layout is set.
		urls = getIntent().getStringArrayListExtra(URLSNAME);
		position = getIntent().getIntExtra(POSITION, 0);
		if (urls != null && urls.size() > 0) {
			initUI();
		} else {
			Toast("this image is null");
		}
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {
		setContentView(R.layout.activity_imageseeer_layout);
		gallery = (Gallery) findViewById(R.id.gallery_seeer);
		dragImageView = (DragImageView) findViewById(R.id.switcher);
		dragImageView.setmActivity(this);
		viewTreeObserver = dragImageView.getViewTreeObserver();
		ViewGroup.LayoutParams layoutParams = dragImageView.getLayoutParams();
		// The full screen size comes from BaseActivity, which filled it in super.onCreate.
		layoutParams.width = screenWidth;
		layoutParams.height = screenHeight;
		dragImageView.setLayoutParams(layoutParams);
		viewTreeObserver.addOnGlobalLayoutListener(this);
		seeerAdapter = new ImageSeeerAdapter(this, urls);
		gallery.setAdapter(seeerAdapter);
		gallery.setSelection(position);
		gallery.setOnItemSelectedListener(this);
		// Tells the adapter which item to mark as selected and redraws the Gallery.
		setSelection(position);
	}

	/**
	 * 设置选中图片
	 * 
	 * @param position
	 */
	private void setSelection(int position) {
		seeerAdapter.setSelection(position);
		seeerAdapter.notifyDataSetChanged();
	}

	/**
	 * 选择图片 重新加载处理
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Each selection creates a new loader sized to the screen for the chosen URL.
		bitmapUtil = new BitmapUtil(urls.get(position), screenWidth,
				screenHeight, dragImageView, this);
		bitmapUtil.LoadImage();
		setSelection(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onGlobalLayout() {
		// A height of 0 means not yet measured. For example, frame.top 72 on a 1920 px screen
		// gives 1848; if frame.top is 0 this runs again on every layout pass.
		if (state_height == 0) {
			// 获取状态栏高度
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			state_height = frame.top;
			dragImageView.setScreen_H(screenHeight - state_height);
			dragImageView.setScreen_W(screenWidth);
		}
	}
}
