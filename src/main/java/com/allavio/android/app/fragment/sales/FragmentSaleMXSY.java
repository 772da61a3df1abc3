/*
 * Loads a buy-X-get-Y activity's rule and gift goods by atid, then shows the title, the rule text
 * and one row per gift. onCreateView calls getData, ResultSucceed parses the response with JXMXSY
 * and LoadData fills the views while building the gift id string pam1. The select button opens
 * FragmentSaleMXSYList with atid, pam1 and whether the gift list has exactly one entry; an
 * activity whose stats is not "normal" has that button disabled.
 */
package com.allavio.android.app.fragment.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.entity.sales.EntityRuleInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满X送Y
 * 
 */
public class FragmentSaleMXSY extends BaseFragment {

	private final int INIT_MXSY_CODE = 0;
	/**
	 * Must be set through setAtid before the view is created, since onCreateView sends it straight
	 * away.
	 */
	private String atid = "0";
	private FinalBitmap bitmap;

	/**
	 * Built in LoadData: one gift gives its bare gid, several give "gid|1" entries joined by
	 * commas, e.g. "7|1,9|1"; it stays empty if there are no gifts.
	 */
	private String pam1 = "";

	private ImageButton back_btn;
	private Button selectgoods_btn;
	private TextView jtms_title;
	private TextView jtms_guize;

	private LinearLayout send_goods_linear;

	/**
	 * Holds the last parsed result, and stays null until a load succeeds or when parsing fails;
	 * onClick reads it.
	 */
	private EntityRuleInfo ruleInfo;

	public void setAtid(String atid) {
		this.atid = atid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sales_mxsy_layout, null);
		initUI();
		getData(atid);
		return view;
	}

	private void initUI() {
		bitmap = FinalBitmap.create(context);
		bitmap.configLoadingImage(R.drawable.epet_photo_small_bg);

		back_btn = (ImageButton) view.findViewById(R.id.sales_mxsy_back_btn);
		jtms_title = (TextView) view.findViewById(R.id.sale_mxsy_title);
		jtms_guize = (TextView) view.findViewById(R.id.sale_mxsy_guize);
		selectgoods_btn = (Button) view.findViewById(R.id.sale_mxsy_select_goods_btn);

		send_goods_linear = (LinearLayout) view.findViewById(R.id.send_goods_linear);

		back_btn.setOnClickListener(this);
		selectgoods_btn.setOnClickListener(this);
	}

	/**
	 * 获取满送规则及商品
	 * 
	 */
	private void getData(String atid) {
		// The loading alert is cancelled in dealResult after the response has been dispatched.
		Alert(toString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject json) {
				CheckResultForView(json, INIT_MXSY_CODE, true);
				Cancel();
			}
		});
		httpUtil.addPara("atid", atid);
		httpUtil.Excute("http://api.mall.example/appmall/activity/maxbuy_send.html");
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		// Failures only reach the base handling; no view state is changed here.
		super.ResultFailed(opearnid, failedid, obj);
	}

	@Override
	public void ResultSucceed(JSONObject json, int opearnid, Object... obj) {
		super.ResultSucceed(json, opearnid, obj);
		switch (opearnid) {
		case INIT_MXSY_CODE:
			ruleInfo = JXMXSY(json);
			LoadData(ruleInfo);
			break;
		}
	}

	/**
	 * 解析满送详情
	 * 
	 * @param json
	 * @return
	 */
	private EntityRuleInfo JXMXSY(JSONObject json) {
		EntityRuleInfo rule = new EntityRuleInfo();
		try {
			// The rule needs "attr" with atid, rulemsg, title, stats and statsmsg; if any is
			// missing the whole rule becomes null and LoadData shows the failure toast.
			JSONObject jo = json.getJSONObject("attr");
			rule.setAtid(jo.get("atid").toString());
			rule.setRulemsg(jo.getString("rulemsg"));
			rule.setTitle(jo.getString("title"));
			rule.setStats(jo.getString("stats"));
			rule.setStatsmsg(jo.getString("statsmsg"));
			// sendlist is parsed in its own try, so a missing or bad gift list leaves the rule
			// shown with no gifts rather than failing the whole load.
			try {
				rule.setZpGoodsInfos(JXzpGoods(json.getJSONArray("sendlist")));
			} catch (Exception e) {
				rule.setZpGoodsInfos(null);
			}			
		} catch (JSONException e) {
			e.printStackTrace();
			rule = null;
		}
		return rule;
	}

	/**
	 * 解析赠品
	 * 
	 * @param ja
	 * @return
	 */
	private List<EntityGoodsInfo> JXzpGoods(JSONArray ja) {
		List<EntityGoodsInfo> list = null;
		if (ja == null || ja.length() < 0) {
			return list;
		} else {
			list = new ArrayList<EntityGoodsInfo>();
			for (int i = 0; i < ja.length(); i++) {
				EntityRuleInfo rule = new EntityRuleInfo();
				EntityGoodsInfo zpinfo = new EntityGoodsInfo();
				try {
					// A gift missing gid, photo or subject is skipped and the others are kept.
					JSONObject jo = ja.getJSONObject(i);
					zpinfo.setGid(jo.get("gid").toString());
					zpinfo.setPhoto(jo.getString("photo"));
					zpinfo.setSubject(jo.getString("subject"));
					list.add(zpinfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * 为view中的控件赋值
	 * 
	 * @param info
	 */
	private void LoadData(EntityRuleInfo info) {
		if (info == null) {
			Toast(toString(R.string.data_load_failed));
		} else {
			jtms_title.setText(info.getTitle());
			// The rule text is trimmed and then indented by eight spaces.
			jtms_guize.setText("        " + info.getRulemsg().toString().trim());
			List<EntityGoodsInfo> list = info.getZpGoodsInfos();

			if (list == null || list.isEmpty()) {
				Toast(toString(R.string.sales_active_zpover));
			} else {
				pam1 = "";
				for (int i = 0; i < list.size(); i++) {
					EntityGoodsInfo zpinfo = list.get(i);

					// A divider goes before each row except the first, e.g. three gifts give three
					// rows and two dividers.
					if (i > 0) {
						View line_view = inflater.inflate(R.layout.view_line_layout, null);
						send_goods_linear.addView(line_view);
					}

					View mView = inflater.inflate(R.layout.item_mxsysend_goods_layout, null);
					// A fixed suffix is appended to the photo path before FinalBitmap loads it.
					bitmap.display(mView.findViewById(R.id.mxsy_goods_Image), zpinfo.getPhoto() + "-100-100-c.png");
					((TextView) mView.findViewById(R.id.mxsy_goods_subject)).setText(zpinfo.getSubject());
					send_goods_linear.addView(mView);

					// A single gift is sent without the "|1" part, unlike the comma-joined form
					// used for several gifts.
					if (list.size() == 1) {
						pam1 = list.get(0).getGid();
					} else if (i == 0) {
						pam1 = pam1 + zpinfo.getGid() + "|1";
					} else {
						pam1 = pam1 + "," + zpinfo.getGid() + "|1";
					}
				}
			}

			// Any stats other than "normal" shows statsmsg and disables the button, while the rule
			// and gifts stay on screen.
			if (!info.getStats().equals("normal")) {
				// 标示这个促销活动已经被禁用
				Toast("" + info.getStatsmsg());
				selectgoods_btn.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.sales_mxsy_back_btn:
			managers.BackPress(FragmentSaleMXSY.this);
			break;

		case R.id.sale_mxsy_select_goods_btn:
			// The list fragment receives pam1 as built by the last LoadData, which is empty when
			// no gifts were loaded.
			FragmentSaleMXSYList fergment = new FragmentSaleMXSYList();
			fergment.setAtid("" + atid);
			fergment.setPam1(pam1);
			// ruleInfo or its gift list may be null here, since the button is reachable before or
			// after a failed load; that counts as not a single gift.
			fergment.setIsone((ruleInfo != null && ruleInfo.getZpGoodsInfos() != null
					&& ruleInfo.getZpGoodsInfos().size() == 1 ? true : false));
			managers.IntentFragment(fergment, "sales_mxsy_list");
			break;
		}
	}
}
