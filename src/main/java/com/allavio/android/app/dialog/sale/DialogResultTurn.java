/*
 * Dialog that shows a turn number and, when an order must wait, a live countdown of the expected
 * wait. setInfo accepts either raw JSON, which it parses into an entity, or the entity itself; the
 * countdown starts only for orders with a positive wait time. Each tick rewrites the wait text,
 * and reaching zero closes the dialog. Dismissing always stops the countdown view, and the confirm
 * button either hands control to a registered listener or just closes.
 */
package com.allavio.android.app.dialog.sale;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.entity.sales.libao.EntityLibaoturnInfo;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.android.app.view.countdown.OnCountDownListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;

import org.json.JSONObject;

import app.util.DateUtils;

/**
 * 结果查询
 */
public class DialogResultTurn extends BaseDialog implements View.OnClickListener,
		OnCountDownListener {

	private TextView txtOrdernum;// 订单编号
	private CountdownText txtOrderTime;// 倒计时预计时间

	/**
	 * 确定事件监听器
	 */
	private onTurnSureListener sureListener = null;

	public interface onTurnSureListener {
		public void ClickTurnSure(BaseDialog dialog, View v);
	}

	public DialogResultTurn(Context context) {
		super(context, R.style.dialog_style);
		initViews(context);
	}

	@Override
	public void CountDownChanged(View view, int secondTime) {
		// The split duration's four parts are shown as days, hours, minutes and seconds, in that
		// order.
		String[] time = DateUtils.splitDuration(secondTime);
		String tt = time[0] + "天" + time[1] + "时" + time[2] + "分" + time[3]
				+ "秒";
		txtOrderTime.setText("预计需等待" + tt);
		// The text is refreshed before the check, so the last tick at zero still updates before
		// the dialog closes.
		if (secondTime <= 0)
			dismiss();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Stops the countdown view when the dialog closes so it no longer ticks afterwards.
		if (null != txtOrderTime)
			txtOrderTime.onDestroy();
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		setContentView(R.layout.dialog_order_result);
		txtOrdernum = (TextView) findViewById(R.id.txt_order_num);
		txtOrderTime = (CountdownText) findViewById(R.id.timer);
		findViewById(R.id.dialog_sure_id).setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// A registered listener takes over the click and receives the dialog, so closing it is
		// then the listener's job.
		if (null != sureListener) {
			sureListener.ClickTurnSure(this, v);
		} else {
			dismiss();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public void setInfo(JSONObject object) {
		// A null object is ignored and the views keep what they showed before.
		if (null != object) {
			EntityLibaoturnInfo turninfo = new EntityLibaoturnInfo();
			turninfo.FormatByJSON(object);
			setInfo(turninfo);
		}
	}

	public void setOnSureListener(onTurnSureListener sureListener) {
		this.sureListener = sureListener;
	}

	public void setInfo(EntityLibaoturnInfo turninfo) {
		txtOrdernum.setText(Html.fromHtml(turninfo.getTurnnum()));
		// Without an order or with a wait of 0 or less, no countdown starts and the timer view is
		// left as it was.
		if (turninfo.isOrder() && turninfo.getWait_time() > 0) {
			txtOrderTime.setTime(turninfo.getWait_time());
			txtOrderTime.setOnTimeChangedListener(this);
			txtOrderTime.startCountDown();
		}
	}

}
