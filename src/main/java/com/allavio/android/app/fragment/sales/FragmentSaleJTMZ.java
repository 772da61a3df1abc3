/*
 * Loads the rule of one gift activity for the atid given through setAtid, shows its title and rule
 * text, and opens FragmentSaleJTMZList for the same atid. onCreateView inflates the layout, binds
 * the views and sends atid in a request. The reply passes through CheckResultForView under
 * INIT_JTMZ_CODE to ResultSucceed, which parses the "attr" object and fills the views through
 * LoadData. setAtid must run before the view is created.
 */
package com.allavio.android.app.fragment.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.sales.EntityRuleInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.AfinalHttpUtil.onPostResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满赠活动规则
 */
public class FragmentSaleJTMZ extends BaseFragment {

	/**
	 * Request code passed to CheckResultForView and matched by ResultSucceed.
	 */
	private final int INIT_JTMZ_CODE = 0;

	private ImageButton back_btn;
	private TextView jtms_title;
	private TextView jtms_guize;
	private Button selectgoods_btn;

	private EntityRuleInfo ruleInfo;

	/**
	 * Defaults to "0" if setAtid is never called.
	 */
	private String atid = "0";

	public void setAtid(String atid) {
		this.atid = atid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initUI reads the inherited view field, so inflation must happen first.
		view = inflater.inflate(R.layout.fragment_sales_jtmz_layout, null);
		initUI();
		getData(atid);
		return view;
	}

	private void initUI() {
		back_btn = (ImageButton) view.findViewById(R.id.sales_jtmz_back_btn);
		jtms_title = (TextView) view.findViewById(R.id.sale_jtmz_title);
		jtms_guize = (TextView) view.findViewById(R.id.sale_jtmz_guize);
		selectgoods_btn = (Button) view
				.findViewById(R.id.sale_jtmz_select_goods_btn);
		back_btn.setOnClickListener(this);
		selectgoods_btn.setOnClickListener(this);
	}

	// 获取活动规则信息
	private void getData(String atid) {
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, INIT_JTMZ_CODE, true);
				Cancel();
			}
		});
		httpUtil.addPara("atid", atid);
		httpUtil.Excute("http://api.shop.example/appmall/activity/multi_send.html");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case INIT_JTMZ_CODE:
			try {
				ruleInfo = JXJTMS(result.getJSONObject("attr"));
				LoadData(ruleInfo);
			} catch (JSONException e) {
				e.printStackTrace();
				selectgoods_btn.setEnabled(false);
				LoadData(null);
			}

			break;

		default:
			break;
		}
	}

	// 解析活动 规则
	private EntityRuleInfo JXJTMS(JSONObject jo) {
		EntityRuleInfo info = new EntityRuleInfo();
		try {
			// toString() takes atid whether it arrives as a number or as a string.
			info.setAtid(jo.get("atid").toString());
			info.setRulemsg(jo.getString("rulemsg"));
			info.setTitle(jo.getString("title"));
			info.setStats(jo.getString("stats"));
			info.setStatsmsg(jo.getString("statsmsg"));
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing rule field makes the result null, which LoadData reports with a toast,
			// leaving the button enabled.
			info = null;
		}
		return info;
	}

	// 加载活动规则
	private void LoadData(EntityRuleInfo info) {
		if (info == null) {
			Toast(toString(R.string.data_load_failed));
		} else {
			jtms_title.setText(info.getTitle());
			// The rule text is trimmed and then indented with eight spaces.
			jtms_guize.setText("        " + info.getRulemsg().toString().trim());
			// Any stats other than "normal" toasts statsmsg and disables the select-goods button.
			if (!info.getStats().equals("normal")) {
				Toast(info.getStatsmsg() + "");
				selectgoods_btn.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sales_jtmz_back_btn:
			managers.BackPress(this);
			break;
		case R.id.sale_jtmz_select_goods_btn:
			FragmentSaleJTMZList saleJTMZList = new FragmentSaleJTMZList();
			saleJTMZList.setAtid(atid + "");
			managers.IntentFragment(saleJTMZList, "sales_jtmz_list");
			break;
		default:
			break;
		}
	}
}
