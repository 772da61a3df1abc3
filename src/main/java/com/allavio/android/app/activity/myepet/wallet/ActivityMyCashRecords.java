/*
 * Lists the user's cash withdrawal records page by page. onCreate builds the views, then
 * setRefresh(true) calls httpInitData, which asks WalletApi.getCashList for the page held in
 * pagenum, with this activity as the callback. ResultSucceed passes the JSON to
 * notifyDataByChanged, which replaces or extends infos, the list the adapter was built on.
 * ResultFinal then calls startRefresh on the refresh view. Pull-to-refresh, load-more and login
 * all go through the shared pagenum field, so its value when a response arrives decides whether
 * rows are replaced or appended.
 */
package com.allavio.android.app.activity.myepet.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.allavio.android.app.adapter.myepet.wallet.WalletRecoresAdapter;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.mywallet.MyWalletRecordsInfo;
import com.pay.library.R;
import com.lornenor.library.RefreshView;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;

import app.refresh2.OnLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONObject;

import api.request.WalletApi;

import app.util.StringUtils;

/**
 * 我的提现记录
 */
public class ActivityMyCashRecords extends BaseHeadActivity {
	/**
	 * 刷新控件与适配器
	 */
	private RefreshView refreshView;
	private WalletRecoresAdapter cashRecordAdapter;
	/**
	 * 当前的界面方法类
	 */
	private Context context;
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
		setContentViews(R.layout.ac_my_cashrecords);
		context = this;
		setTitle("提现记录");
		setAcTitle("提现记录页");
		initViews();
		setRefresh(true);
	}
	@Override
	public void setRefresh(boolean flag) {
		super.setRefresh(flag);
		// Going back to page 1 makes the next response clear infos instead of appending to it.
		pagenum = 1;
		httpInitData();
	}
	@Override
	public void initViews() {
		super.initViews();
		//获取当前的跟布局
		View layout = findViewById(R.id.max_layout);
		layout.setBackgroundResource(R.color.main_bg);
		//绑定刷新控件
		refreshView = (RefreshView) findViewById(R.id.refreshView);
		refreshView.setOnRefreshListener(context, new OnLoadmoreListener() {
			@Override
			public void onRefresh() {
				pagenum = 1;
				httpInitData();
			}
			@Override
			public void onLoadmore() {
				// Load-more moves to the next page. For example, from page 2 the request asks for
				// page 3, and its rows are added after the existing ones.
				pagenum++;
				httpInitData();
			}
		});
		//适配器
		cashRecordAdapter = new WalletRecoresAdapter(infos);
		MyRecyclerView listRecyclerView = (MyRecyclerView) findViewById(R.id.listRecyclerView);
		listRecyclerView.setBackgroundResource(R.color.main_bg_f7f7f7);
		listRecyclerView.setSystemDivider(false);
		listRecyclerView.setAdapter(cashRecordAdapter);
	}
	@Override
	public void httpInitData() {
		//提交网络请求
		setLoading();
		WalletApi.getCashList(this, 0, pagenum, this);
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
		// A fresh login reloads the list from the first page.
		setRefresh(true);
	}
	private void notifyDataByChanged(JSONObject result) {
		// A pagenum of 1 or less marks a first page, so old rows are dropped. Higher pages keep
		// the old rows and append.
		if (pagenum <= 1) {
			infos.clear();
		}
		JSONArray list = result.optJSONArray("list");
		if (!StringUtils.isEmptyArray(list)) {
			for (int i = 0; i < list.length(); i++) {
				// Each entry of "list" is converted by formatCashRecord into one row object.
				infos.add(new MyWalletRecordsInfo().formatCashRecord(list.optJSONObject(i)));
			}
			// The adapter holds this same infos list, so notifying it is enough to show the new
			// rows. This call is reached only when the page had entries.
			cashRecordAdapter.notifyDataSetChanged();
		}
		if (infos.isEmpty()) {
			// When nothing is left after parsing, the default empty page is shown with type 2.
			// Otherwise the no-content view in the head is hidden.
			showDefaultPage(2, null);
		}else{
			getHeadView().setVisiNocontent(false);
		}
	}
}
