/*
 * Lets the user pick a delivery method and, where offered, a delivery time for an order. Opening
 * the page requests the methods for the "pam1" extra, and tapping a method requests that method's
 * time slots. ManagerCartOrderSend holds the loaded data and choices and backs the list adapter.
 * notifyDataChanged refreshes the list and shows the time row only when the manager has times. The
 * header's right button broadcasts "pam1", the chosen method id and the time key, then closes.
 */
package com.allavio.android.app.activity.buycar.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.adapter.cart.order.AdapterSendWays;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.cart.order.CartOrder;
import com.allavio.android.app.manager.cart.order.ManagerCartOrderSend;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import org.json.JSONObject;

/**
 * 选择配送方式
 */
public class ActivityPaySend extends BaseHeadActivity {

	private ListView listView;
	// 初始化数据
	private final int INIT_DATA_CODE = 1;
	private final int GET_SEND_TIMES = 2;
	/**
	 * Created once in initViews and read through getManager everywhere else.
	 */
	private ManagerCartOrderSend paySendManager;
	private AdapterSendWays adapterSendWays;
	private View viewSendTime;
	private TextView txtTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_send_ways_layout);
		setTitle("选择配送方式");
		initViews();
		httpInitData();
	}

	/**
	 * 初始化组件
	 */
	@Override
	public void initViews() {
		super.initViews();
		paySendManager = new ManagerCartOrderSend();
		listView = (ListView) findViewById(R.id.asp_list);
		listView.setOnItemClickListener(this);

		adapterSendWays = new AdapterSendWays(getLayoutInflater(),
				paySendManager.getInfos());
		listView.setAdapter(adapterSendWays);
		viewSendTime = findViewById(R.id.asp_send_time);
		viewSendTime.setOnClickListener(this);
		txtTime = (TextView) findViewById(R.id.asp_send_time_value);
		// httpInitData in onCreate sends hkKey, so it must be read here before that call.
		hkKey = getIntent().getStringExtra(AppConfig.paramKey);
	}

	private ManagerCartOrderSend getManager() {
		return paySendManager;
	}

	@Override
	public void ResultSucceed(JSONObject json, int code, Object... pams) {
		super.ResultSucceed(json, code, pams);
		switch (code) {
		case INIT_DATA_CODE:
			getManager().setInfo(json);
			notifyDataChanged();
			break;
		case GET_SEND_TIMES:
			// The tapped position, passed through setObjects, comes back in pams[0] and marks the
			// method checked only once its times arrive.
			getManager().setInfos(json.optJSONArray("sendTimes"));
			getManager().setCheckedSendWay(Integer.parseInt(pams[0].toString()));
			notifyDataChanged();
			break;
		}
	}

	@Override
	public void RightListener(View view) {
		super.RightListener(view);
		// "pam1" is passed through unchanged, alongside the chosen method id and time key.
		CartOrder.sendBroadcastSend(ActivityPaySend.this, getIntent()
				.getStringExtra("pam1"), getManager().getSwid(), getManager()
				.getChoosedTimeKey());
		finish();
	}

	@Override
	public void LoginSucceed(String newHkKey, String str) {
		super.LoginSucceed(newHkKey, str);
		httpInitData();
	}

	protected void httpGetTimes(String pam1, int position) {
		setLoading();
		XHttpUtils ut = new XHttpUtils(GET_SEND_TIMES, this, this);
		ut.setObjects(position);
		ut.addPara("swid", pam1);
		ut.addPara(AppConfig.paramKey, hkKey);
		// The current time choice goes along with the method id.
		ut.addPara("sendTime", getManager().getChoosedTimeKey());
		ut.send("/cart/order.html?do=getSendTimeList");
	}

	@Override
	public void httpInitData() {
		setLoading();
		XHttpUtils ut = new XHttpUtils(INIT_DATA_CODE, ActivityPaySend.this,
				this);
		ut.addPara("wid", getIntent().getStringExtra("pam1"));
		ut.addPara(AppConfig.paramKey, hkKey);
		ut.send("/cart/order.html?do=chooseSendWay");
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(view.getId()==R.id.asp_send_time){
			// Picking a time in the dialog closes it, records the position in the manager and
			// refreshes the shown label.
			AlertList("选择配送时间", getManager().getTimes(), new DialogSingleList.OnItemClickListener() {
				@Override
				public void DialogListItemClick(BasicDialog infoDialog,
						AdapterView<?> parent, View view, int position, long id) {
					infoDialog.dismiss();
					getManager().setCheckTime(position);
					txtTime.setText(getManager().getChoosedTimeLabel());
				}
				@Override
				public void DialogDismiss(BasicDialog infoDialog) {
					
				}
			});
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// Requests times for the tapped method's swid, keeping the position for the response.
		httpGetTimes(getManager().getInfos().get(position)
				.getSwid(), position);
	}
	
	protected void notifyDataChanged() {
		if (adapterSendWays != null) {
			adapterSendWays.notifyDataSetChanged();
		}
		// The time row appears only when the manager reports times for the current method.
		if (getManager().isHasTimes()) {
			viewSendTime.setVisibility(View.VISIBLE);
			txtTime.setText(getManager().getChoosedTimeLabel());
		} else {
			viewSendTime.setVisibility(View.GONE);
		}
	}

	/**
	 * Filled from the intent in initViews and sent with both requests.
	 */
	private String hkKey="";
}
