/*
 * Shows the red-packet summary and a paged list of red-packet records. onCreate sets up four
 * labels, the refresh view and the adapter, then setRefresh(true) requests page 1 through
 * WalletApi.getRedPacketList. Every successful reply is passed to notifyDataByChanged. That method
 * rewrites the title, amount and subtitle labels, then replaces or extends infos according to
 * pagenum. Empty state is handled by switching between imageNoData and content_layout rather than
 * through the head view.
 */
package com.allavio.android.app.activity.myepet.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.allavio.android.app.adapter.myepet.wallet.WalletMyRedPacketAdapter;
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
 * 我的红包
 */
@Route(path = "red_packet")
public class ActivityMyRedPacket extends BaseHeadActivity {
	/**
	 * 没有数据时的提示图标
	 */
	private ImageView imageNoData;
	/**
	 * 数据统计展示控件
	 */
	private MyTextView[] textViews;
	/**
	 * 数据统计展示控件的数据表
	 */
	private final int[] viewids = {R.id.textLable1,R.id.textLable2,R.id.textLable3,R.id.textLable4};
	/**
	 * 刷新控件与适配器
	 */
	private WalletMyRedPacketAdapter adapter;
	private RefreshView refreshView;
	/**
	 * 当前页数
	 */
	private int pagenum = 1;
	/**
	 * 数据列表
	 */
	private ArrayList<BasicEntity> infos = new ArrayList<BasicEntity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.ac_my_red_packet);
		setTitle("我的红包");
		initViews();
		setRefresh(true);
	}
	@Override
	public void initViews() {
		super.initViews();
		//获取没有数据时的提示图标
		imageNoData = (ImageView) findViewById(R.id.image_no_data);
		//获取数据统计展示控件
		textViews = new MyTextView[viewids.length];
		for (int i = 0; i < viewids.length; i++) {
			textViews[i] = (MyTextView)findViewById(viewids[i]);
		}
		// The fourth label is made visible because it receives the reply's "subtitle".
		textViews[3].setVisibility(View.VISIBLE);
		//绑定刷新控件
	    refreshView = (RefreshView) findViewById(R.id.refreshView);
	    // Pull-down resets pagenum to 1 so the reply replaces the list. Load-more increments it so
	    // the reply is appended. Both go through httpInitData.
	    refreshView.setOnRefreshListener(getApplicationContext(),new OnLoadmoreListener() {
            @Override
	        public void onRefresh() {
	        	pagenum = 1;
				httpInitData();
			}
			@Override
			public void onLoadmore() {
				pagenum++;
				httpInitData();
			}
		});
		//绑定适配器
		adapter = new WalletMyRedPacketAdapter(infos);
		MyRecyclerView listRecyclerView = (MyRecyclerView) findViewById(R.id.listRecyclerView);
		listRecyclerView.setSystemDivider(true);
		listRecyclerView.setAdapter(adapter);
	}
	@Override
	public void httpInitData() {
		//提交网络请求
		setLoading();
		WalletApi.getRedPacketList(this,0, pagenum, this);
	}
	@Override
	public void setRefresh(boolean flag) {
		super.setRefresh(flag);
		// setRefresh always restarts at page 1 whatever the flag, then sends the request.
		pagenum = 1;
		httpInitData();
	}
	@Override
	public void ResultSucceed(JSONObject result, int action, Object... ex_params) {
		super.ResultSucceed(result, action, ex_params);
		notifyDataByChanged(result);
	}
	@Override
	public void LoginSucceed(String tokenid, String uid) {
		super.LoginSucceed(tokenid, uid);
		// A fresh login reloads from the first page.
		setRefresh(true);
	}
	@Override
	public void ResultFinal(int action, Object... ex_params) {
		super.ResultFinal(action, ex_params);
		if (refreshView != null) {
			// startRefresh runs after every request, whether or not it succeeded.
			refreshView.startRefresh();
		}
	}
	private void notifyDataByChanged(JSONObject result) {
		//设置红包信息
		textViews[0].setText(result.optString("title"));
		// Summary labels are rewritten on every reply, including load-more pages. A missing key
		// leaves the label empty, because optString returns an empty string for an absent key.
		textViews[1].setText(String.format("%s", result.optString("hongbao")));
		textViews[3].setText(result.optString("subtitle"));
		//设置数据
		if (pagenum <= 1) {
			// Page 1 clears the old rows. Any later page adds to them.
			infos.clear();
		}
		JSONArray list = result.optJSONArray("logs");
		if (!StringUtils.isEmptyArray(list)) {
			for (int i = 0; i < list.length(); i++) {
				// Each entry of "logs" becomes one row through formatRedPacket.
				infos.add(new MyWalletRecordsInfo().formatRedPacket(list.optJSONObject(i)));
			}
		}
		// The adapter shares infos, so notifying it after the loop shows the updated rows even
		// when none were added.
		adapter.notifyDataSetChanged();
		// With no rows, the placeholder image is shown and content_layout is hidden. With rows,
		// the reverse happens. Each view is null-checked, so a view that is not found is skipped.
		if (infos.isEmpty()) {
			if (imageNoData != null) {
				imageNoData.setVisibility(View.VISIBLE);
			}
			// content_layout is looked up again on each use instead of being kept in a field.
			if (findViewById(R.id.content_layout) != null) {
				findViewById(R.id.content_layout).setVisibility(View.GONE);
			}
		}else{
			if (imageNoData != null) {
				imageNoData.setVisibility(View.GONE);
			}
			if (findViewById(R.id.content_layout) != null) {
				findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
			}
		}
	}
}
