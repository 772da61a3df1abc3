/*
 * Shows the rules of one package activity, identified by the "SALE_ACTIVE_ID" extra, and lets the
 * user continue to goods selection. httpInitData posts the id, and ResultSucceed parses the "attr"
 * object of the reply into EntitySalesRuleInfo. It then fills in the title, the rule text and the
 * bottom button. The button starts disabled and is enabled only when the parsed info reports
 * isRuning. A button click passes the same id on to ActivitySaleMake4.
 */
package com.allavio.android.app.activity.sale;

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

/**
 * 自制礼包活动规则
 */
public class ActivitySaleMake3 extends BaseActivity {
	/**
	 * Request code attached to the rule request and matched in ResultSucceed.
	 */
	private final int INIT_MAKE_CODE = 0;
	/****************************** 促销活动基本信息 *****************************/
	private EntitySalesRuleInfo salesRuleInfo;
	/****************************** 底部按钮 *****************************/
	private Button btnGoGoods;

	@Override
	public void ResultSucceed(JSONObject object, int requestcode, Object... values) {
		switch (requestcode) {
		case INIT_MAKE_CODE:
			// 解析促销活动基本信
			salesRuleInfo = JSON.parseObject(object.optJSONObject("attr").toString(), EntitySalesRuleInfo.class);
			// 基本信息不为空的时候 填充数据
			if (salesRuleInfo != null && !salesRuleInfo.isEmpty()) {
				((TextView) findViewById(R.id.txtSalePackageTitle)).setText(salesRuleInfo.getTitle());
				((TextView) findViewById(R.id.txtSalePackageRule)).setText(salesRuleInfo.getRulemsg());
				// The button label comes from the server status message rather than a fixed
				// string.
				btnGoGoods.setText(salesRuleInfo.getStatsmsg());
				// If the info is null or empty, this line is skipped and the button stays disabled
				// as set in initViews.
				btnGoGoods.setEnabled(salesRuleInfo.isRuning());
			}
			break;
		}
	}

	@Override
	public void httpInitData() {
		setLoading("正在加载 ....");
		AfinalHttpUtil poster = new AfinalHttpUtil(this, true);
		poster.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult resulttype, String jsondatas, JSONObject datas) {
				CheckResult(resulttype, INIT_MAKE_CODE, jsondatas, datas);
			}
		});
		// 获取当前页面传递的数据
		poster.addPara("atid", getIntent().getStringExtra("SALE_ACTIVE_ID"));
		poster.Post("appmall/activity/packages.html?do=getPackage");
	}

	@Override
	public void initViews() {
		super.initViews();
		btnGoGoods = (Button) findViewById(R.id.btnSalePackageGoods);
		btnGoGoods.setOnClickListener(this);
		// Disabled until a reply reports the activity as running, so the user cannot continue
		// before the rules load.
		btnGoGoods.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnSalePackageGoods:
			// 前往选择商品界面
			Intent intent = new Intent(ActivitySaleMake3.this, ActivitySaleMake4.class);
			// The id is forwarded unchanged, so ActivitySaleMake4 queries the same activity.
			intent.putExtra("SALE_ACTIVE_ID",
					getIntent().getStringExtra("SALE_ACTIVE_ID"));
			intentAnimal(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_make3_layout);
		setTitle("自制礼包");
		initViews();
		httpInitData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the parsed info along with the screen.
		salesRuleInfo = null;
	}

}
