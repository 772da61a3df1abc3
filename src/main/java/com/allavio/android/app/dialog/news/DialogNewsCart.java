package com.allavio.android.app.dialog.news;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;

import app.util.LogUtils2;

public class DialogNewsCart extends BaseDialog implements View.OnClickListener {

	private TextView txtJion;//加入购物车文字

	private OnNewsGoodsListener goodsListener;

	public OnNewsGoodsListener getGoodsListener() {
		if (null == goodsListener)
			LogUtils2.logInfo("DialogNewsCart.setGoodsListener:此方法不调用，恐怕你试一千遍也执行不起");
		return goodsListener;
	}

	public DialogNewsCart(Context context)
	{
		super(context, R.style.dialog_style);
		initViews(context);
	}

	@Override
	public void initViews(Context context)
	{
		super.initViews(context);
		setContentView(R.layout.dialog_news_cart);
		txtJion = (TextView) findViewById(R.id.txt_show);
		((Button)findViewById(R.id.left_btn)).setOnClickListener(this);
		((Button)findViewById(R.id.right_btn)).setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.left_btn:
			dismiss();
			break;
		
		case R.id.right_btn:
			getGoodsListener().httpNewsGiveUp();
			dismiss();
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	
	public void setGoodsListener(OnNewsGoodsListener goodsListener) {
		this.goodsListener = goodsListener;
	}
	
	public interface OnNewsGoodsListener{
		void httpNewsGiveUp();//取消去逛逛
	}
}
