/*
 * First step of a buy-X-get-Y offer. It loads the rule and the gift list for SALE_ACTIVE_ID, shows
 * them, and leads on to the product-picking page. The reply for INIT_MXSY_CODE fills salesRuleInfo
 * from "attr" and the manager from "sendlist". The continue button is enabled only when a
 * non-empty rule reports that it is running. A click passes the activity id and the manager's send
 * parameters on to ActivitySaleMXSYGoods.
 */
package com.allavio.android.app.activity.sale.sales;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.EntitySalesRuleInfo;
import com.allavio.android.app.manager.sale.sales.MXSYManager;

import org.json.JSONObject;

/**
 * 买X送Y 步骤1 活动信息及赠品展示-->挑选商品
 */
public class ActivitySaleMXSY extends BaseActivity {

	/** 买X送Y活动信息 */
	private EntitySalesRuleInfo salesRuleInfo;
	/** 确定按钮 */
	private Button btngoGoods;
	private MXSYManager manager;
	/**送赠品的容器*/
	private LinearLayout linearSendGoods;

	/** 获取管理器 */
	public MXSYManager getManager() {
		return manager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_sales_mxsy_layout);
		setTitle("买X送Y");
		initViews();
		httpInitData();
	}

	@Override
	public void initViews() {
		super.initViews();
		manager = new MXSYManager();
		btngoGoods = (Button) findViewById(R.id.btnSalemxsyGoods);
		btngoGoods.setOnClickListener(this);
		// Stays disabled until a loaded rule says it is running.
		btngoGoods.setEnabled(false);
		linearSendGoods=(LinearLayout)this.findViewById(R.id.send_goods_linear);
	}
	/**
	 * 加载买X送Y活动信息回调key
	 */
	private final int INIT_MXSY_CODE = 0;

	@Override
	public void httpInitData() {
		setLoading("正在加载 ....");
		AfinalHttpUtil fh = new AfinalHttpUtil(this, true);
		fh.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult result, String msg, JSONObject json) {
				CheckResult(result, INIT_MXSY_CODE, msg, json);
			}
		});
		fh.addPara("atid", getIntent().getStringExtra("SALE_ACTIVE_ID"));
		fh.Post("appmall/activity/maxbuy_send.html");
	}

	@Override
	public void ResultSucceed(JSONObject result, int action, Object... args) {
		switch (action) {
		case INIT_MXSY_CODE:
			// If "attr" is absent, optJSONObject returns null and salesRuleInfo stays null.
			JSONObject attr = result.optJSONObject("attr");
			salesRuleInfo = null == attr ? null : JSON.parseObject(attr
					.toString(), EntitySalesRuleInfo.class);
			// 设置可以选择赠品的数据!!!
			getManager().setInfos(result.optJSONArray("sendlist"));
			// Titles, rule text and button are updated only for a rule that is present and not
			// empty. Otherwise the layout defaults stay and the button stays disabled.
			if (salesRuleInfo != null && !salesRuleInfo.isEmpty()) {
				((TextView) findViewById(R.id.txtSalemxsyTitle))
						.setText(salesRuleInfo.getTitle());
				((TextView) findViewById(R.id.txtSalemxsyRule))
						.setText(salesRuleInfo.getRulemsg());
				btngoGoods.setText(salesRuleInfo.getStatsmsg());
				// isRuning alone decides whether the user can move on to picking products.
				btngoGoods.setEnabled(salesRuleInfo.isRuning());
			}
			// 显示赠品
			getManager().showSendGoods(linearSendGoods, getLayoutInflater(), getBitmap());
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnSalemxsyGoods:
			// 跳转到挑选商品页面
			if (salesRuleInfo != null && !salesRuleInfo.isEmpty()) {
				//先判断是否有可以赠送的数量
				//如果没有则给一个提示信息并阻止下一步操作
				if(TextUtils.isEmpty(this.getManager().getSendParams())){
					Toast("赠品已经送完");
					return;
				}
				// The send parameters are passed on as "pam1". The next page puts them in front of
				// its own selected goods when it adds to the cart.
				Intent intent = new Intent(this, ActivitySaleMXSYGoods.class);
				intent.putExtra("SALE_ACTIVE_ID", salesRuleInfo.getAtid());
				intent.putExtra("pam1", getManager().getSendParams());
				intentAnimal(intent);
			}
			break;
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The rule and the manager are dropped, so getManager returns null from this point on.
		salesRuleInfo = null;
		if(manager!=null){
			manager.onDestory();
			manager=null;
		}
	}
}
