/*
 * Shows a pull-to-refresh list of tracking entries for one order. The order id comes from the
 * "ORDER_ID_NAME" intent extra and is posted with do=delivery. The "delist" array in the response
 * is parsed into EntityOrderwlInfo items, which replace the contents of the list shared with the
 * adapter. Data loads on create, on pull and after login. initViews must run before httpInitData
 * because it creates that list.
 */
package com.allavio.android.app.activity.myepet.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.order.OrderwlAdapter;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.order.EntityOrderwlInfo;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener;
import com.allavio.android.app.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单跟踪
 *
 */
public class ActivityFollowOrder extends BaseRefreshListViewActivity implements
		OnRefreshListener<ListView> {

	/**
	 * Flag handed to CheckResult and matched in ResultSucceed to route the delivery response.
	 */
	private final int GET_ORDER_FOLLOW = 1;
	private OrderwlAdapter adapterOrderwl;
	/**
	 * The same instance is given to the adapter in initViews, so it is changed in place; assigning
	 * a new list would leave the adapter showing the old one.
	 */
	private List<EntityOrderwlInfo> infos;

	@Override
	public void ItemClick(AdapterView<?> parent, View view,
			int position, long id) {

	}

	@Override
	public void LoginSucceed(String Action, String Pam1) {
		super.LoginSucceed(Action, Pam1);
		// Sends the tracking request again once the base class reports a login.
		httpInitData();
	}

	@Override
	public void ResultSucceed(JSONObject datas, int FLAG, Object... Param) {
		switch (FLAG) {
		case GET_ORDER_FOLLOW:
			JSONArray array = datas.optJSONArray("delist");
			// A missing or empty array returns before the clear, so a refresh that yields zero
			// entries keeps the entries already on screen.
			if (array == null || array.length() <= 0) {
				return;
			}
			// Clearing before refilling keeps repeated refreshes from stacking duplicates.
			infos.clear();
			int size = array.length();
			for (int i = 0; i < size; i++) {
				infos.add(new EntityOrderwlInfo(array.optJSONObject(i)));
			}
			notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void httpInitData() {

		setLoading("正在加载 ....");
		AfinalHttpUtil util = new AfinalHttpUtil(this, true);
		util.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult result, String datas,
					org.json.JSONObject jo) {
				CheckResult(result, GET_ORDER_FOLLOW, datas, jo);
				// Runs for every result passed to the callback, so the pull indicator stops on
				// failure too.
				onRefreshComplete();
			}
		});
		// Same extra key that ActivityOrderDetial fills with the order's oid.
		util.addPara("oid", getIntent().getStringExtra("ORDER_ID_NAME"));
		String sign_key = "do=delivery";
		util.Post("appmall/user/orders.html?" + sign_key);

	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		// Created before the adapter and before the first httpInitData, which ResultSucceed
		// depends on.
		infos = new ArrayList<EntityOrderwlInfo>();
		adapterOrderwl = new OrderwlAdapter(getLayoutInflater(), infos);
		setAdapter(adapterOrderwl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_listview_torefresh_layout);
		setTitle("订单跟踪");
		initViews();
		httpInitData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (infos != null) {
			infos.clear();
			infos = null;
		}
		if (adapterOrderwl != null) {
			adapterOrderwl.onDestory();
			adapterOrderwl = null;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		httpInitData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		notifyDataSetChanged();
	}

}
