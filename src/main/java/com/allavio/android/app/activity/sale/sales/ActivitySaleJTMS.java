/*
 * Shows the rule page of one sale activity and leads on to its goods list. onCreate lays out the
 * views, then httpInitData posts the activity id from the launching intent's SALE_ACTIVE_ID extra.
 * ResultSucceed parses the reply's attr object into an EntitySalesRuleInfo and fills the title,
 * rule text and button from it. The button starts disabled and can open ActivitySaleJTMSGoods only
 * after a non-empty rule has arrived.
 */
package com.allavio.android.app.activity.sale.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.EntitySalesRuleInfo;

import org.json.JSONObject;

public class ActivitySaleJTMS extends BaseActivity {
	/**
	 * Rule from the last reply; null until one arrives or when attr is missing, so both
	 * ResultSucceed and onClick test it before use.
	 */
	private EntitySalesRuleInfo salesRuleInfo;
	/**
	 * 按钮：去买商品
	 */
	private Button btnGoGoods;
	/**
	 * Request id handed to CheckResult and matched in ResultSucceed; this page sends only this one
	 * request.
	 */
	private final int INIT_JTMS_CODE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViews(R.layout.activity_sales_jtms_layout);
		setTitle("集体满省");
		// initViews must run before httpInitData so btnGoGoods is assigned before ResultSucceed
		// sets its text and state.
		initViews();
		httpInitData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		salesRuleInfo = null;
	}

	@Override
	public void ResultSucceed(JSONObject json, int id, Object... pam) {
		switch (id) {
		case INIT_JTMS_CODE:
			// A response without "attr" makes optJSONObject return null and leaves
			// salesRuleInfo null.
			JSONObject attr = json.optJSONObject("attr");
			salesRuleInfo = null == attr ? null : JSON.parseObject(attr
					.toString(), EntitySalesRuleInfo.class);
			// A null or empty rule leaves the views as laid out and the button disabled.
			if (null != salesRuleInfo && !salesRuleInfo.isEmpty()) {
				((TextView) this.findViewById(R.id.txtSaleJtmsTitle))
						.setText(salesRuleInfo.getTitle());
				((TextView) this.findViewById(R.id.txtSaleJtmsRule))
						.setText(salesRuleInfo.getRulemsg());
				btnGoGoods.setText(salesRuleInfo.getStatsmsg());
				// A rule that is not running still shows its status text but leaves the button
				// disabled.
				btnGoGoods.setEnabled(salesRuleInfo.isRuning());
			}
			break;
		}
	}

	@Override
	public void httpInitData() {
		this.setLoading("正在加载 ....");
		AfinalHttpUtil ajax = new AfinalHttpUtil(this, true);
		ajax.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult modeResult, String url,
					JSONObject result) {
				CheckResult(modeResult, INIT_JTMS_CODE, url, result);
			}
		});
		ajax.addPara("atid", this.getIntent().getStringExtra("SALE_ACTIVE_ID"));
		ajax.Post("appmall/activity/multi_dis.html");
	}

	@Override
	public void initViews() {
		super.initViews();
		btnGoGoods = (Button) this.findViewById(R.id.btnSaleJtmsGoods);
		btnGoGoods.setEnabled(false);
		btnGoGoods.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnSaleJtmsGoods:
			if (null != salesRuleInfo && !salesRuleInfo.isEmpty()) {
				Intent intentGoods = new Intent(this,
						ActivitySaleJTMSGoods.class);
				// The atid comes from the server's rule rather than the incoming intent, under the
				// same extra key the goods page reads.
				intentGoods.putExtra("SALE_ACTIVE_ID", salesRuleInfo.getAtid());
				this.intentAnimal(intentGoods);
			}
			break;
		default:
			break;
		}
	}

}
