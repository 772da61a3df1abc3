/*
 * Lets the user submit the tracking number and freight cost for the return shipment of record
 * "pam1". onCreate loads the shipping companies and the return address, and CbOrderWlManager keeps
 * the company list and the current selection. Tapping the company row opens a chooser built from
 * that list; the selection is stored in the manager and shown through notifyDataChanged. The "提交"
 * button checks the company, the number and the freight in that order, then posts them with the
 * selected company's key, and a successful post closes the screen. Any click before the first load
 * finishes starts a reload instead of acting.
 */
package com.allavio.android.app.activity.myepet.order.cborder.records;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.manager.myepet.cborder.CbOrderWlManager;
import com.allavio.android.app.view.dialog.listener.DialogItemClickListener;

import org.json.JSONObject;

/**
 * 返回物流单号
 */
public class ActivityCBRecordsInputwl extends BaseActivity {
	/**
	 * The two tags let ResultSucceed tell a company-list response from a submit response.
	 */
	private final int GET_WLCOMPANY_CDE = 1;
	private final int POST_WLCOMPANY_CDE = 2;
	private TextView txtCompany;
	private EditText editWuliu;
	private EditText editYunfei;
	private CbOrderWlManager manager;
	private TextView txt_address;
	/**
	 * 初始化参数
	 */
	@Override
	public void httpInitData() {
		// This load shows no loading message, unlike the submit request.
		AfinalHttpUtil post = new AfinalHttpUtil(this, false);
		post.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult result, String url, JSONObject json) {
				CheckResult(result, GET_WLCOMPANY_CDE, url, json);
			}
		});

		post.Post("appmall/user/rgood.html?do=getGistics");
	}

	/**
	 * 提交数据
	 * 
	 * @param WlNum
	 * @param wlPrice
	 */
	private void httpPostDate(String WlNum, String wlPrice) {
		setLoading("正在提交 ....");
		AfinalHttpUtil afinalHttp = new AfinalHttpUtil(this, false);
		afinalHttp.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult result, String url, JSONObject json) {
				CheckResult(result, POST_WLCOMPANY_CDE, url, json);
			}
		});
		// The record id is the "pam1" extra set by the list screen's shipping-number action.
		afinalHttp.addPara("id", getIntent().getStringExtra("pam1"));
		afinalHttp.addPara("wlid", WlNum);
		afinalHttp.addPara("yunfei", wlPrice);
		// The key comes from the manager's current selection; RightListener calls this only after
		// checking that a company is selected.
		afinalHttp.addPara("companykey", getManager().getCompanyKey());
		afinalHttp.Post("appmall/user/rgood.html?do=addSetwl");
	}

	@Override
	protected void LoginResult(String url, String result) {
		super.LoginResult(url, result);
		httpInitData();
	}

	@Override
	public void ResultSucceed(JSONObject json, int flag, Object... object) {
		switch (flag) {
		case GET_WLCOMPANY_CDE:
			// Replaces the company list, then refreshes the company label from whatever selection
			// the manager now holds.
			getManager().setInfos(json.optJSONArray("sendway"));
			txt_address.setText(json.optString("address"));
			notifyDataChanged();
			break;
		case POST_WLCOMPANY_CDE:
			// A successful submit closes this screen; the list screen is not reloaded here.
			finish();
			break;
		}
	}

	@Override
	public void RightListener(View view) {
		super.RightListener(view);
		// The checks run in order (company, number, freight), and the first failure shows a toast
		// and stops. TextUtils.isEmpty checks only length, so input made of spaces passes.
		if (getManager().getSelectedCompany() == null) {
			Toast("请选择物流公司");
		} else {
			String wlNum = editWuliu.getText().toString();
			String wlPrice = editYunfei.getText().toString();
			if (TextUtils.isEmpty(wlNum)) {
				Toast("请填写物流单号");
				editWuliu.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(wlPrice)) {
				Toast("请填写运费");
				editYunfei.requestFocus();
				return;
			}
			httpPostDate(wlNum, wlPrice);
		}
	}

	public CbOrderWlManager getManager() {
		return manager;
	}

	@Override
	public void initViews() {
		super.initViews();
		manager = new CbOrderWlManager();
		findViewById(R.id.view_select_company).setOnClickListener(this);
		txtCompany = (TextView) findViewById(R.id.txt_input_wlnum_com);
		txtCompany.setOnClickListener(this);
		txt_address = (TextView) findViewById(R.id.txt_input_wl_address);
		editWuliu = (EditText) findViewById(R.id.editInputWlid);
		editYunfei = (EditText) findViewById(R.id.editCborderYunfei);
	}

	private DialogItemClickListener itemclickListener = new DialogItemClickListener() {

		@Override
		public void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
			// The dialog is closed first, and position indexes the manager's company list that
			// filled it.
			dialog.dismiss();
			getManager().selectCompany(position);
			notifyDataChanged();
		}
	};

	/**
	 * 通知数据改变
	 */
	public void notifyDataChanged() {
		txtCompany.setText(getManager().getSelectedCompanyName());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Until the first load succeeds, every click reloads and returns, so the tapped action is
		// dropped and must be repeated.
		if (!isLoaded) {
			httpInitData();
			return;
		}
		switch (v.getId()) {
		case R.id.view_select_company:
		case R.id.txt_input_wlnum_com:
			// If the company list is empty, a tap fetches it again instead of opening an empty
			// chooser.
			if (getManager().isHasInfos()) {
				AlertList("选择物流公司",getManager().getInfos() , itemclickListener);
			} else {
				httpInitData();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_cbrecord_inputwl);
		setTitle("填写物流单号");
		setRight("提交");
		initViews();
		httpInitData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The manager is released and the field cleared once the activity is destroyed.
		if(manager!=null){
			manager.onDestory();
			manager=null;
		}
	}
}
