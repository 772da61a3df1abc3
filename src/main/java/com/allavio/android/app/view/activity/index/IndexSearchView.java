/*
 * Builds the home-screen header: a logo, a second image button and a search text. Both images
 * follow the cat or dog mode stored in AppPrefs. That mode is applied at inflation and again
 * whenever updateModes is called. onClick handles only two ids: the search text opens
 * ActivitySearch, and the image button asks the IndexListener to open a fixed web address. Any
 * other clicked id falls through the switch with no action.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.index.ActivitySearch;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.manager.main.KindMode;
import com.allavio.android.app.manager.interfaces.index.IndexListener;
import com.allavio.android.app.util.AppLog;
import app.util.AppPrefs;
import com.allavio.android.app.view.image.MainImageView;

/**
 * 描述：首页商品搜索界面视图
 */
public class IndexSearchView extends BaseLinearLayout implements View.OnClickListener {

	public IndexSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public IndexSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexSearchView(Context context) {
		super(context);
		initViews(context);
	}

	// 多模式头部

	private MainImageView logoView;
	private MainImageView bangBoxView;
	private TextView searchView;
	
	/**
	 * The preference is read on every call, so calling this after the stored kind changes updates
	 * both images. It needs initViews to have run first so both views exist.
	 */
	public void updateModes() {
		KindMode mode = AppPrefs.getInstance().isCatKind() ? KindMode.cat : KindMode.dog;
		this.logoView.setMode(mode);
		this.bangBoxView.setMode(mode);
	}
	
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.linear_index_search_layout, this, true);

		this.logoView = (MainImageView) findViewById(R.id.imgIndexTopLogo);
		logoView.setTag(true);
		this.logoView.setOnClickListener(this);

		this.bangBoxView = (MainImageView) findViewById(R.id.btnIndexTopBangBox);
		bangBoxView.setTag(false);
		this.bangBoxView.setOnClickListener(this);

		this.searchView = (TextView) findViewById(R.id.txtIndexTopSearch);
		this.searchView.setOnClickListener(this);
		
		// The mode is applied once during inflation so the images match the stored kind from the
		// start.
		updateModes();

	}

	private IndexListener indexListener;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtIndexTopSearch: // 搜索点击事件
			
			if (context != null) {
				Intent searchIntent = new Intent(context, ActivitySearch.class);
				context.startActivity(searchIntent);
			}
			break;
		case R.id.btnIndexTopBangBox: // 盒子的点击事件
			// The button's address is fixed in code. Without a listener the tap is only logged.
			if (indexListener != null)
				indexListener.IndexGoWebByurl("http://wap.store.example/bangbox");
			else
				// 若为空，则输出提示信息
				AppLog.print("IndexSearchView.IndexGoWebByurl();傻叉");
			break;
		}

	}
	
	/**
	 * 描述：设置接口
	 * @param indexListener
	 */
	public void setIndexListener(IndexListener indexListener) {
		this.indexListener = indexListener;
	}

	/**
	 * Null or empty text keeps the hint already shown instead of blanking it.
	 */
	public void setHintText(String searchText) {
		if(!TextUtils.isEmpty(searchText) && this.searchView != null){
			this.searchView.setText(searchText);
		}
		
	}
}
