/*
 * Shows the current score balance above a paged list of score changes. onCreate sets up the
 * labels, refresh view and adapter, then setRefresh(true) loads page 1 through
 * WalletApi.getCreditsList. Each successful reply goes to notifyDataByChanged. That method writes
 * the balance from "credits" and then replaces or extends infos from "logs", depending on pagenum.
 * Refresh, load-more and login all reuse httpInitData, and ResultFinal calls startRefresh on the
 * refresh view.
 */
package com.allavio.android.app.activity.myepet.wallet;

import android.os.Bundle;

import com.allavio.android.app.adapter.myepet.wallet.WalletRecoresAdapter;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletRecordsInfo;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.lornenor.library.RefreshView;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;

import app.refresh2.OnLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONObject;

import api.request.WalletApi;

import app.util.StringUtils;

/**
 * 我的积分
 */
@Route(path = "my_credits")
public class ActivityMyScore extends BaseHeadActivity {
	/**
	 * 数据统计展示控件
	 */
	private MyTextView[] textViews;
	/**
	 * 数据统计展示控件的数据表
	 */
	private final int[] viewids = {R.id.textLable1,R.id.textLable2,R.id.textLable3};
	/**
	 * 刷新控件与适配器
	 */
	private RefreshView refreshView;
	private WalletRecoresAdapter recoresAdapter;
	/**
	 * 当前页数
	 */
	private int pagenum = 1;
	/**
	 * 列表数据
	 */
	private ArrayList<BasicEntity> infos = new ArrayList<BasicEntity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The E-money layout is reused, so the same textLable1 to textLable3 ids and
		// listRecyclerView are found here.
		setContentViews(R.layout.ac_my_emoney);
		setTitle("我的积分");
		initViews();
		setRefresh(true);
	}
	@Override
	public void setRefresh(boolean flag) {
		super.setRefresh(flag);
		// Resetting pagenum makes the next reply replace the rows rather than append them.
		pagenum = 1;
		httpInitData();
	}
	@Override
	public void initViews() {
		super.initViews();
		//获取数据统计展示控件
		textViews = new MyTextView[viewids.length];
		for (int i = 0; i < viewids.length; i++) {
			textViews[i] = (MyTextView) findViewById(viewids[i]);
		}
		//设置第0个展示控件的文字(当前积分)
		textViews[0].setText("当前积分");
		//绑定刷新控件
        refreshView = (RefreshView) findViewById(R.id.refreshView);
        refreshView.setOnRefreshListener(this, new OnLoadmoreListener() {
			@Override
			public void onRefresh() {
				pagenum = 1;
				httpInitData();
			}
			@Override
			public void onLoadmore() {
				// Load-more asks for the following page. For example, after page 2 the request is
				// for page 3, and its rows are appended.
				pagenum++;
				httpInitData();
			}
		});
		//适配器
		recoresAdapter = new WalletRecoresAdapter(infos);
		MyRecyclerView listRecyclerView = (MyRecyclerView) findViewById(R.id.listRecyclerView);
		listRecyclerView.setSystemDivider(true);
		listRecyclerView.setAdapter(recoresAdapter);
	}
	@Override
	public void httpInitData() {
		//提交网络请求
		setLoading();
		WalletApi.getCreditsList(this,0, pagenum, this);
	}
	@Override
	public void ResultSucceed(JSONObject result, int action, Object... ex_params) {
		super.ResultSucceed(result, action, ex_params);
		notifyDataByChanged(result);
	}
	@Override
	public void ResultFinal(int action, Object... ex_params) {
		super.ResultFinal(action, ex_params);
		if (refreshView != null) {
			refreshView.startRefresh();
		}
	}
	@Override
	public void LoginSucceed(String tokenid, String uid) {
		super.LoginSucceed(tokenid, uid);
		// A fresh login reloads from page 1.
		setRefresh(true);
	}
	private void notifyDataByChanged(JSONObject result) {
		//设置积分
		textViews[1].setText(String.format("%s", result.optString("credits")));
		//设置数据
		if (pagenum <= 1) {
			// A first page drops the old rows. Later pages extend the list.
			infos.clear();
		}
		JSONArray list = result.optJSONArray("logs");
		if (!StringUtils.isEmptyArray(list)) {
			for (int i = 0; i < list.length(); i++) {
				// Each "logs" entry becomes one row through formatScoreRecord.
				infos.add(new MyWalletRecordsInfo().formatScoreRecord(list.optJSONObject(i)));
			}
		}
		// The adapter is notified even for an empty reply, so clearing page 1 also clears the
		// screen.
		recoresAdapter.notifyDataSetChanged();
		if (infos.isEmpty()) {
			// An empty list shows the "no change records" message. Otherwise the head's no-content
			// view is hidden.
			setNocontent("没有变动记录");
		}else{
			getHeadView().setVisiNocontent(false);
		}
	}
}
