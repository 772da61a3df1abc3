/*
 * Shows the member's message list in a pull-to-refresh list. The list data is held by the shared
 * ManagerMessage instance. Each load, whether from onCreate, login or a pull gesture, goes through
 * setRefresh, then httpInitData, which sends request code 1. ResultSucceed stores the returned
 * "list" array in the manager and calls notifyDataSetChanged, which switches between the list and
 * the empty-state text. ResultFinal ends the pull indicator once a request finishes. A click opens
 * either a chat or a web page, depending on whether the entry has an icon.
 */
package com.allavio.android.app.activity.myepet.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.message.AdapterMessageList;
import com.allavio.android.app.api.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.base.entity.EntityMessageInfo;
import app.util.ChatRouter;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONObject;

public class ActivityMessageCenter extends BaseRefreshListViewActivity
		implements  PullToRefreshBase.OnRefreshListener<ListView> {
	private AdapterMessageList adapterMessage;

	private ManagerMessage manager;

	@Override
	public void LoginSucceed(String memberID, String member_token) {
		super.LoginSucceed(memberID, member_token);
		// Reload after login, because before login the request returns no messages and the empty
		// text says the user is not logged in.
		setRefresh(true);
	}
	
	//获取管理对象的操作
	public ManagerMessage getManager(){
		return manager;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_listview_torefresh_layout);
		setTitle("消息中心");
		initViews();
		setRefresh(true);
	}
	
	
	/**
	 * 初始化控件
	 */
	@Override
	public void initViews(){
		super.initViews();
		// Message state in MainManager is cleared as soon as the center is opened, before any data
		// arrives.
		MainManager.getInstance().ClearMessage();
		manager=ManagerMessage.getInstance();
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.getRefreshableView().setDividerHeight(0);
		//注册监听器
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		// The adapter is built on the list from manager.getInfos(), so new data only shows after
		// notifyDataSetChanged runs.
		adapterMessage=new AdapterMessageList(getLayoutInflater(), manager.getInfos());
		setAdapter(adapterMessage);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// With no entries the list is hidden and the empty text is shown instead; otherwise the
		// empty view is turned off.
		if (getManager().isHasInfos()) {
			listView.setVisibility(View.VISIBLE);
			getHeadView().setVisiNocontent(false);
		}else {
			listView.setVisibility(View.GONE);
			setNocontent("没有消息列表或者还未登录");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-check the list and the empty state each time the activity returns to the foreground.
		notifyDataSetChanged();
	}
	
	/**
	 * 列表点击事件
	 */
	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click position is used directly as an index into the manager's list, so the
		// adapter's row order must match that list.
		EntityMessageInfo _info=(EntityMessageInfo) getManager().getInfos().get(position);
		// Entries with no icon are handled as consultation messages: unread state is cleared and
		// the URL goes to ChatRouter.openChat. Entries with an icon open the URL in the web detail page.
		if (TextUtils.isEmpty(_info.getIcon())) {
			getManager().clearUnReadMsgInfo();
			ChatRouter.openChat(ActivityMessageCenter.this, _info.getUrl(), "从消息中心发起咨询", "");
		}else {
			GoActivity.GoDetialWeb(ActivityMessageCenter.this, _info.getUrl());
		}
		// The entry is marked as clicked after navigation starts, whichever branch was taken.
		_info.ClickInfo();
	}
	

	@Override
	public void resultOtherMode(JSONObject res, int index, Object... values) {
		super.resultOtherMode(res, index, values);
		notifyDataSetChanged();
	}

	//获取列表的代码标识
	private final int GET_DATA_CODE =1;
	//获取数据结果
	@Override
	public void ResultSucceed(JSONObject headerInfo, int index,
			Object... values) {
		super.ResultSucceed(headerInfo, index, values);
		// Only responses tagged with GET_DATA_CODE carry the message list.
		if (GET_DATA_CODE==index) {
			//添加数据
			getManager().setInfos(headerInfo.optJSONArray("list"));
			notifyDataSetChanged();
		}
	}

	@Override
	public void ResultFinal(int requestSource, Object... values) {
		super.ResultFinal(requestSource, values);
		// Stops the pull-to-refresh indicator.
		onRefreshComplete();
	}
	
	@Override
	public void setRefresh(boolean doRefresh) {
		super.setRefresh(doRefresh);
		// A pull gesture passes false, so no loading text is shown over the pull indicator. Either
		// way the request is sent.
		if (doRefresh) {
			setLoading("正在加载 ....");
		}
		httpInitData();
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		setRefresh(false);
	}

	@Override
	public void httpInitData() {
		XHttpUtils xHttpUtils =new XHttpUtils(GET_DATA_CODE, this, this);
		xHttpUtils.send("/user/message.html?do=indexV3");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null!=manager) {
			// The manager comes from getInstance rather than being created here, and this activity
			// calls its onDestory when it is destroyed.
			manager.onDestory();
		}
	}
}
