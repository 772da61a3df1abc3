/*
 * Shows one news item, a title and an image, on the home screen. initViews creates a single
 * EntityNewInfo holder and looks up both views. setInfo refills that same holder from the first
 * object of the JSON array it is given. It then pushes the box name into the title view and loads
 * the box image through the base class's DisPlayImg.
 */
package com.allavio.android.app.view.activity.index;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.childui.BaseLinearLayout;
import com.allavio.android.app.entity.index.newgoods.EntityNewInfo;

import org.json.JSONArray;

/**
 * 盒子宝贝快讯界面
 */
public class IndexNewsGoods extends BaseLinearLayout {

	public IndexNewsGoods(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public IndexNewsGoods(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public IndexNewsGoods(Context context) {
		super(context);
		initViews(context);
	}

	//快讯数据实体
	private EntityNewInfo info;
	//界面控件
	private ImageView photoView;
	private TextView titleView;
	@Override
	public void initViews(Context context) {
		super.initViews(context);
		// One holder is reused for every setInfo call, so each call overwrites the previous
		// fields.
		this.info = new EntityNewInfo();
		inflater.inflate(R.layout.view_index_news_layout, this, true);
		this.photoView = (ImageView) findViewById(R.id.index_new_box_photo);
		this.titleView = (TextView) findViewById(R.id.index_new_box_title);
	}
	
	public void setInfo(JSONArray list){
		// A null or empty array leaves the previous title and image untouched.
		if(list == null || list.length() <= 0) return;
		// Only element 0 is read; any further elements are ignored.
		this.info.FormatByJSON(list.optJSONObject(0));
		//设置标题
		this.titleView.setText(info.getBox_name());
		//加载图片
		DisPlayImg(photoView, this.info.getBox_img());
	}
	

	
	
}
