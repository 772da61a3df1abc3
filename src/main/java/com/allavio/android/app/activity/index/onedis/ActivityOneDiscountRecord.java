/*
 * Shows the trial records screen with two tabs: a paged list of all records, and an order list
 * loaded in one request. currentMode records the chosen tab, and setRefresh uses it to choose
 * which request to send. Each reply passes through CheckResult to ResultSucceed, which fills the
 * manager and attaches the matching adapter.
 */
package com.allavio.android.app.activity.index.onedis;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.onedis.OneDiscountOrderAdapter;
import com.allavio.android.app.adapter.sales.onedis.OneDiscountRecordAdapter;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.onedis.EntityOnedisRecorf;
import com.allavio.android.app.manager.sales.onedis.OneDiscountRecordManager;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import org.json.JSONObject;

public class ActivityOneDiscountRecord extends BaseRefreshListViewActivity implements OnRefreshListener2<ListView>
	,TabSelectedListener
{
	/**
	 * 获取所有体验记录的数据 请求码
	 */
	private final int GET_ALLRECORD_CODE = 1;
	/**
	 * 获取体验记录订单数据 请求码
	 */
	private final int GET_RECORDORDER_CODE = 2;
	/**
	 * 一折体验的管理类
	 */
	private OneDiscountRecordManager manager;
	/**
	 * 两个Tab控制切换
	 */
	private MyTopTabView myTabViewofTwo;
	/**
	 * 记录int制定当前是哪种状态
	 */
	private int currentMode = 1;
	/**
	 * 所有记录
	 */
	private OneDiscountRecordAdapter onedisRecord;
	/**
	 * 商品订单
	 */
	private OneDiscountOrderAdapter onedisOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_onedisrecord_layout);
		// 设置标题名称
		setTitle("秒杀记录");
		initViews();
		setRefresh(true);
	}

	@Override
	public void initViews() {
		super.initViews();
		manager = new OneDiscountRecordManager();
		myTabViewofTwo = (MyTopTabView) findViewById(R.id.my_tab_record);
		myTabViewofTwo.setTabSelectedListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		// Both pull directions are enabled because the first tab pages, and MyTabSelected changes
		// this when the tab changes.
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		onedisRecord = new OneDiscountRecordAdapter(getLayoutInflater(),
				manager.getInfos());
		onedisRecord.setBitmap(getBitmap());
		onedisOrder = new OneDiscountOrderAdapter(getLayoutInflater(),
				manager.getOrderInfos());
		onedisOrder.setBitmap(getBitmap());
		// The record adapter is attached before any data arrives, so the first tab starts with an
		// empty list that is filled by the first reply.
		setAdapter(onedisRecord);
	}

	@Override
	public void httpInitData() {
		AfinalHttpUtil aHttpUtil = new AfinalHttpUtil(this, true);
		aHttpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult modeResult, String resultMsg,
					JSONObject result) {
				CheckResult(modeResult, GET_ALLRECORD_CODE, resultMsg, result);
				onRefreshComplete();
			}
		});
		aHttpUtil.addPara("page", String.valueOf(PAGENUM));
		aHttpUtil.Post("appmall/activity/tiyan.html?do=getRecords");
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up always requests the next records page. The order tab allows only pull-down, so
		// this is reached from the records tab.
		PAGENUM++;
		httpInitData();
	}

	public OneDiscountRecordManager getManager() {
		return manager;
	}

	@Override
	public void setRefresh(boolean pull) {
		super.setRefresh(pull);
		if (pull) {
			setLoading("正在加载 ....");
		}
		// Only the records tab resets PAGENUM. The order request carries no page, so it reloads
		// the whole list.
		switch (currentMode) {
		case 1:
			PAGENUM = 1;
			httpInitData();
			break;
		case 2:
			httpGetOrder();
			break;
		}
	}
	/**
	 * 登录后刷新
	 */
	@Override
	protected void LoginResult(String userId, String token) {
		super.LoginResult(userId, token);
		setRefresh(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != manager) {
			manager.onDestory();
			manager = null;
		}
		if (null != onedisRecord) {
			onedisRecord.onDestory();
			onedisRecord = null;
		}
		if (null != onedisOrder) {
			onedisOrder.onDestory();
			onedisOrder = null;
		}
	}

	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks are handled only on the records tab. The position indexes the manager's record
		// list directly.
		if (currentMode == 1) {
			EntityOnedisRecorf entity = getManager().getInfos().get(position);
			GoGoodsDetial(entity.getGid(), 0, entity.getSubject(),
					entity.getPrice());
		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int what, Object... objects) {
		switch (what) {
		case GET_ALLRECORD_CODE:
			getManager().setInfos(result.optJSONArray("list"), PAGENUM);
			// Page 1 replaces the list by reattaching the adapter. Later pages were appended by
			// setInfos, so a notify is enough.
			if (PAGENUM <= 1) {
				setAdapter(onedisRecord);
			} else {
				notifyDataSetChanged();
			}
			break;
		case GET_RECORDORDER_CODE:
			// The one-argument setInfos fills the order list, which is always loaded whole, so the
			// adapter is attached every time.
			getManager().setInfos(result.optJSONArray("list"));
			setAdapter(onedisOrder);
			break;
		}
	}
	/**
	 * 获取体验的Order订单
	 */
	private void httpGetOrder() {
		AfinalHttpUtil aHttpUtil = new AfinalHttpUtil(this, true);
		aHttpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult modeResult, String resultMsg,
					JSONObject result) {
				CheckResult(modeResult, GET_RECORDORDER_CODE, resultMsg, result);
				onRefreshComplete();
			}
		});
		aHttpUtil.Post("appmall/activity/tiyan.html?do=topRecords");
	}

	@Override
	public void MyTabSelected(int index) {
		// The old tab's list is cleared before the new data loads.
		setAdapter(null);
		switch (index) {
		case 1:
			// currentMode must change before the refresh, since setRefresh picks the request from
			// it.
			currentMode = 1;
			listView.setMode(Mode.BOTH);
			break;
		case 2:
			currentMode = 2;
			listView.setMode(Mode.PULL_FROM_START);
			break;
		}
		setRefreshing();
	}

}
