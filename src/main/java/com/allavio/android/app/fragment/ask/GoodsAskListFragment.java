/*
 * Shows a paged list of consultation entries for one goods item, loaded from
 * "/goods.html?do=getConsults" with the "gid", "typeid" and "page" parameters. setRefresh resets
 * PAGENUM to 1 and sends a request, while a pull-up first increments PAGENUM and then sends one.
 * ResultSucceed parses the "rows" array, clears mData only when the page is 1, appends the rows,
 * and then notifyDataChanged refreshes the adapter and toggles the empty-state view. mData is the
 * same list the adapter was built with, so it is only ever changed in place.
 */
package com.allavio.android.app.fragment.ask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.adapter.goods.AdapterAskList;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.goods.detial.ask.EntityAskList;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsAskListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private PullToRefreshListView listView;
	private AdapterAskList adapterMain;
	// 页码
	protected int PAGENUM = 1;
	/**
	 * Passed to AdapterAskList in initViews and only cleared or appended to afterwards, so the
	 * adapter keeps seeing the current rows.
	 */
	private List<EntityAskList> mData = new ArrayList<EntityAskList>();
	private String gid;
	private String tid;
	/**
	 * Request id given to XHttpUtils and matched again in ResultSucceed.
	 */
	private final int GET_GOODS_LIST = 1;

	@SuppressLint("ValidFragment")
	public GoodsAskListFragment(){}
	@SuppressLint("ValidFragment")
	public GoodsAskListFragment(String gid,String tid) {
		super();
		// gid is sent as "gid" and tid as "typeid". Both stay null when the no-argument
		// constructor is used.
		this.gid = gid;
		this.tid=tid;
	}
	@Override
	public void LoginSucceed(String username,String pwd) {
		super.LoginSucceed(username,pwd);
		// After a login, reloads from page 1 with the loading state shown.
		setRefresh(true);
	}
	public void ResultFinal(int mothed_id, Object... object) {
		super.ResultFinal(mothed_id, object);
		// Ends the pull-to-refresh state. This dereferences listView, so initViews must already
		// have run.
		listView.onRefreshComplete();
	}
	@Override
	public void ResultSucceed(JSONObject json,int mothedID,Object... object){
		//得到返回的json后，需要重写此函数即可
		super.ResultSucceed(json,mothedID,object);
		if (mothedID == GET_GOODS_LIST) {
			try {
				List<EntityAskList> list = JSON.parseArray(json.getString("rows"), EntityAskList.class);
				// For example, when PAGENUM is 1 the old rows are dropped, and after one pull-up
				// (PAGENUM 2) the new rows are added after them. If "rows" is missing, getString
				// throws, the exception is caught, and mData is left unchanged.
				if (PAGENUM < 2) {
					mData.clear();
				}
				mData.addAll(list);
				notifyDataChanged();

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void httpInitData() {
		XHttpUtils utils = new XHttpUtils(GET_GOODS_LIST, context, this);
		utils.addPara("gid", gid);
		utils.addPara("typeid", tid);
		utils.addPara("page",String.valueOf(PAGENUM));
		utils.send("/goods.html?do=getConsults");
	}

	public void initData() {
		// Loads only when nothing is shown yet, so existing rows survive a repeat call.
		if (null != mData && mData.size() < 1) {
			setRefresh(true);
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		listView = (PullToRefreshListView) contentView.findViewById(R.id.activity_listview_id);
		// BOTH turns on pull-down (reload page 1) and pull-up (next page).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapterMain = new AdapterAskList(getInflater(),mData);
		listView.setAdapter(adapterMain);

	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
	}
	public void onChange(Object... value) {
		// 在每次被选中时可能会发生数据的改变，需要在这里改变数据内容
		super.onChange(value);
		
		// isLoaded comes from BaseFragment; a reload happens only while it is false.
		if (!isLoaded) {
			setRefresh(true);
		}
	}
	
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates and initialises only once. On later calls the cached view is detached from its
		// old parent, because Android rejects adding a view that already has a parent.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_surprise_listview_layout, container, false);
			initViews();
		}
		ViewGroup p = (ViewGroup) contentView.getParent();
		if (p != null) {
			p.removeView(contentView);
		}

		return contentView;
	}
	
	
	public void onStart() {
		super.onStart();
	}
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Passes false so no loading view is shown, but setRefresh still resets to page 1.
		setRefresh(false);
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before the request, so httpInitData asks for the next page and ResultSucceed
		// appends it.
		PAGENUM++;// 上拉的时候，加载下一页
		httpInitData();
	}
	public void setRefresh(boolean enable){
		super.setRefresh(enable);
		// Only the loading view depends on enable; the page reset and the request happen either
		// way.
		if(enable)
			setLoading();
		PAGENUM = 1;
		httpInitData();
	}

	@Override
	public void notifyDataChanged() {
		adapterMain.notifyDataSetChanged();
		// An empty list shows the no-content view with the title "暂无咨询".
		if(null!=mData&&mData.size()>0)
			contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.GONE);
		else{
			contentView.findViewById(R.id.main_back_nocontent_bg).setVisibility(View.VISIBLE);
			((TextView)contentView.findViewById(R.id.main_back_nocontent_title)).setText("暂无咨询");
		}
	}
}
