/*
 * Shows a paged, pull-to-refresh list of return and exchange records. onCreate calls initViews to
 * build the list and adapter, then requests page 1. Pulling down resets PAGENUM to 1 and pulling
 * up increments it; both re-post with that page number. Each response goes to CheckResult tagged
 * GET_RECORD_CDE, and ResultSucceed replaces the rows on page 1 or appends them on later pages.
 * Button taps inside a row come back through Click and pass the record id as "pam1" to the next
 * screen.
 */
package com.allavio.android.app.activity.myepet.order.cborder.records;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.cborder.CBRecordsAdapter;
import com.allavio.android.app.listener.ActivityCallback;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.order.cborder.EntityCBRecordInfo;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 退换记录
 */
public class ActivityCBRecords extends BaseRefreshListViewActivity implements ActivityCallback, OnRefreshListener2<ListView> {

	/**
	 * Tag given to CheckResult and matched in ResultSucceed to recognise a record-list response.
	 */
	private final int GET_RECORD_CDE = 1;
	/**
	 * The adapter is built on this same list object, so changing it and then calling
	 * notifyDataSetChanged updates the visible rows.
	 */
	private List<EntityCBRecordInfo> cbRecordInfos;
	private CBRecordsAdapter adapterCBRecords;

	/**
	 * 初始化参数
	 * 
	 * @param isShow
	 */
	private void httpInitData(boolean isShow) {
		// Only onCreate and the post-login reload pass true; the pull handlers pass false.
		if (isShow) {
			setLoading("正在加载 ....");
		}
		AfinalHttpUtil post = new AfinalHttpUtil(this, true);
		post.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult result, String url, JSONObject json) {
				CheckResult(result, GET_RECORD_CDE, url, json);
				// Runs for every result, not only successful ones, so the refresh header always
				// stops spinning.
				onRefreshComplete();
			}
		});
		// The page number comes from PAGENUM, which each caller sets before calling here.
		post.addPara("page", String.valueOf(PAGENUM));
		post.Post("appmall/user/rgood.html");
	}

	@Override
	public void Click(int position, int flag, Object... object) {
		// The adapter is expected to pass the tapped record as the first extra argument; the cast
		// throws if it passes anything else.
		EntityCBRecordInfo info = (EntityCBRecordInfo) object[0];
		Intent intent;
		// Here position is an action code, not a row index: 0 opens the detail screen, 1 opens
		// shipping-number entry, 2 opens the goods page, and any other value does nothing.
		switch (position) {
		case 0: // 详细
			intent = new Intent(this, ActivityCBRecordsDetial.class);
			intent.putExtra("pam1", info.getId());
			intentAnimal(intent);
			break;
		case 1: // 寄出物流单号
			intent = new Intent(this, ActivityCBRecordsInputwl.class);
			intent.putExtra("pam1", info.getId());
			intentAnimal(intent);
			break;
		case 2: // 商品详情
			GoGoodsDetial(info.getGid(), 0, "", "");
			break;
		}
	}

	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	protected void LoginResult(String url, String result) {
		super.LoginResult(url, result);
		// After login the list is reloaded from the first page.
		PAGENUM = 1;
		httpInitData(true);
	}

	@Override
	public void ResultSucceed(JSONObject json, int flag, Object... object) {
		switch (flag) {
		case GET_RECORD_CDE:
			// A pull-down sets PAGENUM to 1, so the old rows are cleared and replaced; a pull-up
			// to page 2 keeps them and appends the new ones.
			if (PAGENUM <= 1) {
				cbRecordInfos.clear();
			}
			cbRecordInfos.addAll(JSON.parseArray(json.optJSONArray("list").toString(), EntityCBRecordInfo.class));
			notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		cbRecordInfos = new ArrayList<EntityCBRecordInfo>();
		adapterCBRecords = new CBRecordsAdapter(getLayoutInflater(), cbRecordInfos);
		adapterCBRecords.setBitmap(getBitmap());
		adapterCBRecords.setClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		setAdapter(adapterCBRecords);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_listview_torefresh_layout);
		setTitle("退换记录");
		initViews();
		httpInitData(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cbRecordInfos != null) {
			cbRecordInfos.clear();
			cbRecordInfos = null;
		}
		if (adapterCBRecords != null) {
			adapterCBRecords.onDestory();
			adapterCBRecords = null;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		PAGENUM = 1;
		httpInitData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The next page is requested, and because PAGENUM is now above 1 its rows are appended.
		PAGENUM++;
		httpInitData(false);
	}
}
