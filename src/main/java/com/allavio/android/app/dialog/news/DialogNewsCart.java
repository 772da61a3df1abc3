/*
 * Dialog that presents a trial product offer and forwards the user's choice to a listener. setInfo
 * stores the offer, shows its HTML price tip on a clickable text and enables that text only when
 * the offer can be bought. Clicking the text asks the listener to add the goods to the cart, the
 * right button reports giving up the offer, and the left button just closes; every path dismisses
 * the dialog. The listener and the offer must both be set before the text or right button is
 * clicked, since those paths use them directly.
 */
package com.allavio.android.app.dialog.news;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allavio.android.app.entity.sales.news.EntityNewsDialog;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;

import app.util.LogUtils2;

public class DialogNewsCart extends BaseDialog implements View.OnClickListener {

	private TextView txtJion;//加入购物车文字

	private OnNewsGoodsListener goodsListener;

	/**
	 * 弹框显示的尝鲜商品信息
	 */
	private EntityNewsDialog info;

	/**
	 * Logs when no listener was set but still returns null to the caller.
	 */
	public OnNewsGoodsListener getGoodsListener() {
		if (null == goodsListener)
			LogUtils2.logInfo("DialogNewsCart.setGoodsListener:此方法不调用，恐怕你试一千遍也执行不起");
		return goodsListener;
	}

	public DialogNewsCart(Context context)
	{
		super(context, R.style.dialog_style);
		// Views are built in the constructor, so setInfo can be called right after construction.
		initViews(context);
	}

	@Override
	public void initViews(Context context)
	{
		super.initViews(context);
		setContentView(R.layout.dialog_news_cart);
		txtJion = (TextView) findViewById(R.id.txt_show);
		txtJion.setOnClickListener(this);
		((Button)findViewById(R.id.left_btn)).setOnClickListener(this);
		((Button)findViewById(R.id.right_btn)).setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.txt_show:
			// Passes the goods id and buy type from the stored offer, then closes the dialog.
			getGoodsListener().httpNewsAddcart(info.getGid(), info.getBuytype());
			dismiss();
			break;
		case R.id.left_btn:
			dismiss();
			break;
		
		case R.id.right_btn:
			// Only the log id is reported for giving up, before closing.
			getGoodsListener().httpNewsGiveUp(info.getLogid());
			dismiss();
			break;
		}
		// The click is reported to the analytics helper after the switch, so every handled button
		// is tracked.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	
	public void setGoodsListener(OnNewsGoodsListener goodsListener) {
		this.goodsListener = goodsListener;
	}
	
	/**
	 * 设置尝鲜商品信息：显示价格提示，可购买时才能点击加入购物车
	 */
	public void setInfo(EntityNewsDialog info) {
		this.info = info;
		// Price tips are rendered as HTML, so markup in them shows as styled text.
		txtJion.setText(Html.fromHtml(info.getPriceTips()));
		// A disabled text view receives no click events, so add-to-cart cannot be triggered when
		// the offer is not buyable.
		txtJion.setEnabled(info.isEnable());
	}

	public interface OnNewsGoodsListener{
		void httpNewsAddcart(String gid, String buytype);//加入购物车
		void httpNewsGiveUp(String logid);//取消去逛逛
	}
}
