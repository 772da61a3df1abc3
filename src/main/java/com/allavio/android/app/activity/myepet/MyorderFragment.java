/*
 * Lists the user's orders under three status tabs, with paging, and opens an order's detail on
 * tap. The radio group sets CURRENT_WAY, which is sent as "tp", and restarts at page 1.
 * getOrder(String, int) posts page and status; the GET_ORDER_CODE reply is parsed by
 * getOrder(JSONArray) and shown by LoadOrder, which replaces the data on page 1 and appends on
 * later pages. PAGENUM and CURRENT_WAY are shared by tab changes, LoadMore, Refresh, login and
 * failure rollback. Back and detail navigation both go through managers, and the detail fragment
 * is handed this fragment.
 */
package com.allavio.android.app.activity.myepet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.MyorderListAdapter;
import com.allavio.android.app.entity.myepet.MyOrderInfo;
import com.allavio.android.app.fragment.BaseFragment;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//我的订单
public class MyorderFragment extends BaseFragment implements
		RadioGroup.OnCheckedChangeListener, LoadMoreListView.LoadDataListener {

	
	private RadioGroup radioGroup;
	// 返回按钮
	private ImageButton back_btn;
	// 加载更多数据列表
	private LoadMoreListView my_order_list;
	// 获取订单状态码
	private final int GET_ORDER_CODE = 1;
	// 当前页码
	private int PAGENUM = 1;
	// 当前订单状态
	private String CURRENT_WAY = ONWAY;
	// 用于适配器参考，参考ID
	public static final int[] viewid = { R.id.my_order_code,
			R.id.my_order_money, R.id.my_order_time };
	// 待处理订单
	public static final String ONWAY = "onway";
	// 已成交订单
	public static final String COMPLETE = "complete";
	// 已取消订单
	public static final String DEL = "del";
	// 订单列表
	private List<MyOrderInfo> orderInfos;
	// 列表适配器
	private MyorderListAdapter myorderListAdapter;
	
	/**
	 * Remembers the last checked button so a repeated event for the same button does not reload;
	 * starting at 0 lets the first real check through.
	 */
	private int checkId = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initUI looks up its children on view, so view must be assigned before it runs.
		view = inflater.inflate(R.layout.activity_myorder_layout, null);
		initUI();
		getOrder(CURRENT_WAY, PAGENUM);
		return view;
	}
	
	/**
	 * Restarts the current tab from page 1, replacing whatever pages were loaded.
	 */
	public void Refresh() {
		PAGENUM = 1;
		getOrder(CURRENT_WAY, PAGENUM);
	}

	private void initUI() {
		radioGroup = (RadioGroup) view.findViewById(R.id.myorder_list_radiogroup);
		back_btn = (ImageButton) view.findViewById(R.id.myorder_back_btn);
		my_order_list = (LoadMoreListView) view.findViewById(R.id.my_order_list);
		my_order_list.setSelector(new ColorDrawable(0));
		my_order_list.setOnItemClickListener(this);
		my_order_list.setOnLoaddataListener(this);
		radioGroup.setOnCheckedChangeListener(this);
		back_btn.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(this.checkId == checkedId){
			return ;
		}else{
			this.checkId = checkedId;
		}
		switch (checkedId) {
		case R.id.not_do_order:
			CURRENT_WAY = ONWAY;
			break;
		case R.id.has_do_order:
			CURRENT_WAY = COMPLETE;
			break;
		case R.id.has_cancel_order:
			CURRENT_WAY = DEL;
			break;
		}
		// Resetting the page and the list state before reloading makes the new tab's first page
		// replace the old tab's rows instead of appending to them.
		PAGENUM = 1;
		my_order_list.setDefault();
		getOrder(CURRENT_WAY, PAGENUM);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.myorder_back_btn:
			managers.BackPress(this);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> ada, View v, int posi, long id) {
		super.onItemClick(ada, v, posi, id);
		// The order is taken from the row's tag, not from posi.
		MyOrderInfo info = (MyOrderInfo) v.findViewById(viewid[0]).getTag();
		OrderDetialFragment fragment = new OrderDetialFragment();
		fragment.setOrderid(info.getOid());
		fragment.setMyorderFragment(this);
		managers.IntentFragment(fragment, "myorders");
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_ORDER_CODE:
			try {
				my_order_list.setDefault();
				List<MyOrderInfo> infos = getOrder(result
						.getJSONArray("orders"));
				LoadOrder(infos, PAGENUM);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		my_order_list.setDefault();
		// Undoes LoadMore's increment so the same page is retried next time; page 1 is never
		// lowered to 0.
		if (opearnid == GET_ORDER_CODE && PAGENUM > 1) {
			PAGENUM--;
		}
	}

	// 获取线上订单列表
	public void getOrder(String tip, final int pagenum) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(context, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				// pagenum is captured as final so the callback reports the page that was
				// requested.
				CheckResultForView(result, GET_ORDER_CODE, pagenum == 1);
				Cancel();
			}
		});
		httpUtil.addPara("page", pagenum + "");
		// 左（待处理）：onway 已成交：complete 已取消：del
		httpUtil.addPara("tp", tip);
		httpUtil.Excute("http://api.mall.example/appmall/user/orders.html");
	}

	/**
	 * Overload of the request method, chosen by parameter type; returns null for a missing or
	 * empty array, and entries missing any of the six keys are skipped.
	 */
	private List<MyOrderInfo> getOrder(JSONArray ja) {
		List<MyOrderInfo> list = null;
		if (ja == null || ja.length() <= 0) {
			list = null;
		} else {
			list = new ArrayList<MyOrderInfo>();
			for (int i = 0; i < ja.length(); i++) {
				MyOrderInfo orderInfo = new MyOrderInfo();
				try {
					JSONObject jo = ja.getJSONObject(i);
					orderInfo.setGettime(jo.getString("gettime"));
					orderInfo.setSummoney(jo.getString("summoney"));
					orderInfo.setPayway(jo.getString("payway"));
					orderInfo.setRealname(jo.getString("realname"));
					orderInfo.setStats(jo.getString("stats"));
					orderInfo.setOid(jo.getString("oid"));
					list.add(orderInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	/**
	 * 载入订单
	 * 
	 * @param infos
	 */
	private void LoadOrder(List<MyOrderInfo> infos, int pagenum) {
		// An empty first page clears the list and shows the no-orders toast; an empty later page
		// only shows the end toast; both stop further paging.
		if (infos == null || infos.isEmpty()) {
			my_order_list.setLoadOver();
			if (pagenum == 1) {
				Toast(getString(R.string.order_over));
				my_order_list.setAdapter(null);
			} else {
				Toast(getString(R.string.order_finish));
			}
		} else {
			if (pagenum == 1) {
				orderInfos = infos;
				myorderListAdapter = new MyorderListAdapter(inflater,
						R.layout.item_myorder_layout, viewid, orderInfos);
				my_order_list.setAdapter(myorderListAdapter);
			} else {
				// Appends to the list the adapter already holds, so notifying the adapter shows
				// the new rows.
				orderInfos.addAll(infos);
				myorderListAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Reloads the current tab at the current PAGENUM, without resetting it to 1.
	 */
	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// 重新获取订单列表
		getOrder(CURRENT_WAY, PAGENUM);
	}

	@Override
	public void LoadMore() {
		// Raised before the request and lowered again by ResultFailed if the request fails.
		PAGENUM++;
		getOrder(CURRENT_WAY, PAGENUM);
	}
}
