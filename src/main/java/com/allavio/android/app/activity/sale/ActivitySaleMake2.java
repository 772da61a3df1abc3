/*
 * Shows a paged two-column grid of packages for the type id received in "pam1", and opens the
 * rules screen for the tapped package. setRefresh resets PAGENUM to 1 and fetches, and a pull-up
 * increments PAGENUM and fetches the next page. ResultSucceed clears infos on page 1 and appends
 * on later pages, then notifies the one adapter built over infos in initViews. Because of that
 * shared adapter, infos is changed in place and never replaced while the screen lives.
 */
package com.allavio.android.app.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.SaleMakePackageGridAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.sales.make.EntityMakePack2;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自制礼包活动列表
 */
public class ActivitySaleMake2 extends BaseActivity implements OnRefreshListener2<GridView> {
	/**
	 * Request code attached to the page request and matched in ResultSucceed.
	 */
	private final int GET_TYPE_CODE = 1;
	/****************************** 活动数据集合 *****************************/
	private List<EntityMakePack2> infos;
	/****************************** 活动数据展示 *****************************/
	private GridView Gridview;
	/**
	 * The pull-to-refresh wrapper; Gridview is the grid inside it, and the wrapper's refresh state
	 * is ended by onRefreshComplete.
	 */
	private PullToRefreshGridView RefreshGridView;
	/**
	 * Created once over infos, so changes to infos show up only after notifyDataSetChanged.
	 */
	private SaleMakePackageGridAdapter gridAdapter;
	/****************************** 请求数据所需的 *****************************/
	private int PAGENUM = 1;

	/**
	 * 通知刷新
	 */
	private void notifyDataSetChanged() {
		// Guarded because onDestroy sets gridAdapter to null.
		if (gridAdapter != null)
			gridAdapter.notifyDataSetChanged();
	}

	/**
	 * 刷新组件数据还原成功
	 */
	final void onRefreshComplete() {
		// Ends the pull indicator after each reply, whether or not it succeeded.
		if (RefreshGridView != null)
			RefreshGridView.onRefreshComplete();
	}

	@Override
	public void ResultSucceed(JSONObject object, int requestcode, Object... values) {
		switch (requestcode) {
		case GET_TYPE_CODE:
			// Page 1 means a fresh load, so old rows are dropped. For example, a pull-down after
			// reaching page 3 sets PAGENUM to 1, and this reply replaces the list with page 1.
			if (PAGENUM <= 1)
				infos.clear();
			// A missing "list" leaves the rows unchanged. An empty one shows a no-activity toast
			// on page 1 and an end-of-list toast on later pages.
			JSONArray array = object.optJSONArray("list");
			if (array != null) {
				if (array.length() > 0)
					infos.addAll(JSON.parseArray(array.toString(), EntityMakePack2.class));
				else
					Toast(PAGENUM <= 1 ? "没有该促销活动" : "已经到底了");
			}
			// Notified in every case, so a cleared list on page 1 is redrawn even when nothing was
			// added.
			notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void httpInitData() {
		AfinalHttpUtil poster = new AfinalHttpUtil(this, true);
		poster.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult resulttype, String jsondatas, JSONObject datas) {
				CheckResult(resulttype, GET_TYPE_CODE, jsondatas, datas);
				// Runs after CheckResult on every reply, so the pull indicator stops on failures
				// too.
				onRefreshComplete();
			}
		});
		// 获取当前页面传递的数据
		poster.addPara("typeid", getIntent().getStringExtra("pam1"));
		// Sends whatever PAGENUM holds at call time, which the pull callbacks and setRefresh have
		// just set.
		poster.addPara("page", String.valueOf(PAGENUM));
		poster.Post("appmall/activity/packages.html?do=getPackageList");
	}

	@Override
	public void initViews() {
		super.initViews();
		infos = new ArrayList<EntityMakePack2>();
		RefreshGridView = (PullToRefreshGridView) findViewById(R.id.mack_packeg_gridview);
		Gridview = RefreshGridView.getRefreshableView();
		RefreshGridView.setOnRefreshListener(this);
		// Item clicks are attached to the wrapper and arrive at this activity's onItemClick.
		RefreshGridView.setOnItemClickListener(this);

		// 设置列数
		Gridview.setNumColumns(2);
		Gridview.setHorizontalSpacing(2);
		Gridview.setVerticalSpacing(2);
		// The adapter gets the screen width along with the shared list and the bitmap set below.
		gridAdapter = new SaleMakePackageGridAdapter(getLayoutInflater(), infos, getScreenW());
		gridAdapter.setBitmap(getBitmap());
		Gridview.setAdapter(gridAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_make2_layout);
		setTitle("自制礼包");
		initViews();
		// Passing true shows the loading message; this call also sets PAGENUM to 1 and issues the
		// first request.
		setRefresh(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (infos != null) {
			infos.clear();
			infos = null;
		}
		if (gridAdapter != null) {
			// Lets the adapter release its own resources before the reference is dropped.
			gridAdapter.onDestory();
			gridAdapter = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// 打开下一级分类界面
		Intent intent = new Intent(this, ActivitySaleMake3.class);
		intent.putExtra("SALE_ACTIVE_ID", infos.get(position).getAtid());
		intentAnimal(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Pull-down reloads from page 1 without setting the loading message.
		setRefresh(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Incremented before the request, so after page 1 the next request asks for page 2.
		PAGENUM++;
		httpInitData();
	}

	@Override
	public void setRefresh(boolean refreshable) {
		super.setRefresh(refreshable);
		if (refreshable) {
			setLoading("正在加载 ....");
		}
		// Every refresh restarts paging, so ResultSucceed clears the list when the reply arrives.
		PAGENUM = 1;
		httpInitData();
	}
}
