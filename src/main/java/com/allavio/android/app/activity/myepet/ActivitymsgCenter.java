/*
 * A two-tab message screen: the default tab lists site messages, and tab 2 lists push messages.
 * Each tab keeps its own page counter. MsgManager holds both lists, and each of the two adapters
 * wraps one of them; the tab in use decides which adapter the single list view shows. Replies pass
 * through CheckResult into ResultSucceed, which gives each array and its page number to MsgManager
 * and then redraws the matching adapter. Tapping an unread push item marks it read on the server,
 * while tapping a site message opens a web page and marks it read locally.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.msgcenter.MsgCenterListAdapter;
import com.allavio.android.app.adapter.myepet.msgcenter.PushMsgListAdapter;
import com.allavio.android.app.basic.childui.BaseRefreshListViewActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.entity.myepet.msgcenter.EntityPushInfo;
import com.allavio.android.app.manager.msg.MsgManager;
import app.config.AppConfig;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.third.jpush.JPushHelper;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import org.json.JSONObject;

public class ActivitymsgCenter extends BaseRefreshListViewActivity
		implements OnRefreshListener2<ListView>,TabSelectedListener {
	/**
	 * Request codes used to route replies in ResultSucceed: push list, mark-as-read and
	 * site-message list.
	 */
	private final int PUSH_MSGS_CODE=1;//Push消息的编号记录
	private final int MSGS_READED_CODE=2;//记录已读消息的编号
	private final int GET_MSG_CENTER=3;//获取消息中心的编号

	
	private MsgManager msgManager;
	private MsgCenterListAdapter adapterMsgCenter;
	private PushMsgListAdapter adapterMyPushMsg;
	/***
	 * 当前装载的页码
	 */
	private int pagenum_push=1;
	/**
	 * Page counter for site messages, kept apart from pagenum_push so that each tab pages on its
	 * own.
	 */
	private int pagenum_msgcenter=1;
	private MyTopTabView myTopTabView;
	
	/**
	 * 2 selects the push tab; any other value means the site-message tab.
	 */
	private int tabPosition=1;
	private MsgManager getManager() {
		return msgManager;
	}
	@Override
	protected void LoginResult(String result, String content) {
		super.LoginResult(result, content);
		// After login only the visible tab is reloaded, from page 1.
		switch (tabPosition) {
			case 2: {
				pagenum_push=1;
				httpInitPush(true);
				break;
			}
			default:{
				pagenum_msgcenter=1;
				httpInitData(true);
			}
		}
	}

	public void notifyPush() {
		if (adapterMyPushMsg != null) {
			adapterMyPushMsg.notifyDataSetChanged();
		}
	}

	public void notifyCenter() {
		if (adapterMsgCenter != null) {
			adapterMsgCenter.notifyDataSetChanged();
		}
	}

	/****
	 * 获取消息中心数据
	 * @param isShow
	 */
	private void httpInitData(boolean isShow) {
		if(isShow){
			setLoading("");
		}
		
		AfinalHttpUtil afinalHttpUtil=new AfinalHttpUtil(ActivitymsgCenter.this, true);
		afinalHttpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String resultmsg,
					JSONObject json) {
				CheckResult(modeResult, GET_MSG_CENTER, resultmsg, json);
				// Runs after CheckResult on every result so the pull header always closes.
				onRefreshComplete();
			}
			
		});
		afinalHttpUtil.addPara("page", pagenum_msgcenter+"");
		afinalHttpUtil.Post("appmall/user/message.html?do=getSitemsg");
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		switch (tabPosition) {
			case 2:{
				pagenum_push=1;
				httpInitPush(false);
				break;
			}
			default:{
				pagenum_msgcenter=1;
				// The no-argument httpInitData posts without a loading indicator.
				httpInitData();
				break;
			}
		}
		
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		switch (tabPosition) {
			case 2:{
				pagenum_push++;
				httpInitPush(false);
				break;
			}
			default:{
				pagenum_msgcenter++;
				httpInitData();
				break;
			}
		}
		
	}

	@Override
	public void httpInitData() {
		httpInitData(false);
	}
	/***
	 * 点击Tab的回调
	 */
	@Override
	public void MyTabSelected(int tabPosition) {
		// The position is stored first, because the pull handlers, ItemClick and LoginResult all
		// branch on it.
		this.tabPosition=tabPosition;
		switch (this.tabPosition) {
			case 2:{
				// Swaps the adapter; a tab's data stays in MsgManager, so returning to it only
				// redraws unless the manager reports no entries.
				listView.setAdapter(adapterMyPushMsg);
				if(getManager().isHasInfos()){
					notifyPush();
				}else{
					httpInitPush(true);
				}
				break;
			}
			default:{
				listView.setAdapter(adapterMsgCenter);
				if(getManager().isHasMsgInfos()){
					notifyCenter();
				}else{
					httpInitData(true);
				}
			}
		}
	}
	private void httpInitPush(boolean isShow){
		if(isShow){
			setLoading("");
		}
		AfinalHttpUtil afinalHttpUtil=new AfinalHttpUtil(ActivitymsgCenter.this, true);
		afinalHttpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String resultmsg,
					JSONObject json) {
				CheckResult(modeResult, PUSH_MSGS_CODE, resultmsg, json);
				onRefreshComplete();
			}
			
		});
		afinalHttpUtil.addPara("page", pagenum_push+"");
		afinalHttpUtil.Post("appmall/user/message.html");
	}
	private void httpReaded(String id_temp,final int position) {
		// Only unread items post a read request; the position travels through CheckResult as an
		// extra argument and comes back as obj[0].
		if(!getManager().getInfos().get(position).isReaded()){
			AfinalHttpUtil afinalHttpUtil = new AfinalHttpUtil(ActivitymsgCenter.this, true);
			afinalHttpUtil.setPostResult(new onPostResult() {
				@Override
				public void dealResult(ModeResult modeResult, String resultmsg, JSONObject json) {
					CheckResult(modeResult, MSGS_READED_CODE, resultmsg, json,position);
				}
			});
			afinalHttpUtil.addPara("asid",id_temp);
			afinalHttpUtil.Post("appmall/user/message.html?do=readMessage");
		}
	}
	/***
	 * 单击处理
	 */
	@Override
	public void ItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		EntityPushInfo info;
		switch (tabPosition) {
		case 2:
			info=getManager().getInfos().get(position);
			httpReaded(info.getAsid(),position);
			// The handler is split on '|'; for example, "user|x" gives urls[0] "user", which
			// closes this screen, while other handlers go to JPushHelper. A null split or a bare
			// "|" is only logged.
			String[] urls=StringSplitter.split(info.getHandler(),'|');
			if(urls!=null&&!info.getHandler().equals("|")){
				if(urls[0].equals("user")){
					finish();
				}else{
					JPushHelper.handle(this, info.getHandler());
				}
			}else{
				AppLog.log("");
			}
			break;

		default:
			//打开相应的页面
			GoWebView(""+getManager().getMsgInfos().get(position).getPmid());
			getManager().getMsgInfos().get(position).setReaded(true);
			notifyCenter();
			break;
		}
		

	}
	@Override
	public void ResultSucceed(JSONObject json, int what, Object... obj) {
		switch (what) {
		case PUSH_MSGS_CODE:
			//装载数据
			getManager().setInfos(json.optJSONArray("list"), pagenum_push);
			notifyPush();
			break;
		case MSGS_READED_CODE:
			Toast(json.optString("msg"));
			// The position passed as an extra to CheckResult comes back here as obj[0].
			int p=Integer.parseInt(obj[0].toString());
			getManager().getInfos().get(p).setReaded(true);
			notifyPush();
			break;
		case GET_MSG_CENTER:
			getManager().setMsgInfos(json.optJSONArray("list"), pagenum_msgcenter);
			notifyCenter();
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_mymsgcenter_layout);
		setTitle("");
		initViews();
		httpInitData(true);
	}
	@Override
	public void initViews() {
		super.initViews();
		tabPosition=1;
		// The manager must exist before the adapters, because they are built on its list objects.
		msgManager = new MsgManager();
		myTopTabView = (MyTopTabView) findViewById(R.id.my_tab_msgcenter_list);
		myTopTabView.setTabSelectedListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.activity_listview_id);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		// The adapters are bound to the manager's lists, so notifyPush and notifyCenter are enough
		// to show new data.
		adapterMsgCenter = new MsgCenterListAdapter(getLayoutInflater(),getManager().getMsgInfos());
		adapterMsgCenter.setBitmap(getBitmap());
		//初始化push
		adapterMyPushMsg = new PushMsgListAdapter(getLayoutInflater(),getManager().getInfos());
		//默认装载消息中心
		listView.setAdapter(adapterMsgCenter);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Runs AppConfig.requestAppInit each time the screen stops.
		AppConfig.requestAppInit(0, this, "0,1,2", null);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the manager's data when the screen is destroyed.
		if(msgManager!=null){
			msgManager.onDestory();
			msgManager=null;
		}
		
	}
}
