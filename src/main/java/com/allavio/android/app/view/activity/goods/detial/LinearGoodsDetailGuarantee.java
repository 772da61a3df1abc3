/*
 * Shows a fixed guarantee block that acts as one button. The layout registers itself as its own
 * click listener; each click is reported to Sensors analytics and then opens webDetailUrl through
 * GoActivity.GoDetialWeb.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品详情页-活体保障中的信息布局
 */
public class LinearGoodsDetailGuarantee extends BaseLinearLayout implements View.OnClickListener {
	
	ImageView more_btn = null;
	
	public LinearGoodsDetailGuarantee(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	
	
	public LinearGoodsDetailGuarantee(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}



	public LinearGoodsDetailGuarantee(Context context) {
		super(context);
		initViews(context);
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.linear_goods_detail_guarantee, this,true);
		more_btn = (ImageView) findViewById(R.id.more_btn);
		
		// Set on the layout itself; more_btn is only looked up and gets no listener of its own.
		setOnClickListener(this);
	}

	/**
	 * onClick reads this at tap time, so setWebDetailUrl can change the target whenever it is
	 * called; this default applies until then.
	 */
	private String webDetailUrl = "wap.allavio.com";
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		GoActivity.GoDetialWeb(context, webDetailUrl);
		int id = v.getId();
		switch (id) {
		}
	}

	/**
	 * 设置更多连接
	 */
	public void setWebDetailUrl(String webDetailUrl) {
		this.webDetailUrl = webDetailUrl;
	}

}
