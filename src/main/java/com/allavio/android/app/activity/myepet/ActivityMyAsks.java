/*
 * Shows the user's consultation records as a paged pull-to-refresh list. onCreate builds the list
 * and asks for page 1 with a loading indicator. Pulling down resets PAGENUM to 1 and pulling up
 * raises it, and each request posts that page number. The reply passes through CheckResult into
 * ResultSucceed, where the "asks" array is parsed into entities. LoadAsks then either replaces the
 * list (page 1) or appends to it, so PAGENUM must already hold the requested page when the reply
 * arrives.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.AsksListAdapter;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.EntityMyAsksInfo;
import com.allavio.android.app.refresh.PullToRefreshBase;
import com.allavio.android.app.refresh.PullToRefreshBase.Mode;
import com.allavio.android.app.refresh.PullToRefreshBase.OnRefreshListener2;
import com.allavio.android.app.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 我的咨询
 *
 */
public class ActivityMyAsks extends BaseActivity implements OnRefreshListener2<ListView> {
	/**
	 * Request code passed to CheckResult so that ResultSucceed can tell this reply apart from
	 * others.
	 */
	private final int GET_MYASKS_CODE=1;


	/**
	 * Page sent with the next request, and also the switch LoadAsks reads to choose between
	 * replacing and appending; for example, after two pull-ups it is 3 and the reply is appended.
	 */
	private int PAGENUM=1;//初始页码
	/***
	 * 下拉列表
	 */
	private PullToRefreshListView listview;
	/***
	 * 数据
	 */
	private List<EntityMyAsksInfo> asksInfos;
	private AsksListAdapter asksListAdapter;
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reset before the request so that LoadAsks rebuilds the adapter instead of appending
		// duplicates.
		PAGENUM=1;
		httpgetAsks(false);//不显示Loading
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		PAGENUM++;
		httpgetAsks(false);//不显示Loading
	}

	@Override
	public void ResultSucceed(JSONObject json, int what, Object... obj) {
		switch (what) {
		case GET_MYASKS_CODE:
			// A missing or empty "asks" array makes JXAsks return null, which LoadAsks treats as
			// no data.
			JSONArray askArray=json.optJSONArray("asks");
			LoadAsks(JXAsks(askArray));
			break;

		default:
			break;
		}
		
	}

	@Override
	public void ResultFailed(int what, ModeJson modeJson, String msg,
			Object... object) {
		super.ResultFailed(what, modeJson, msg);
		// Closes the refresh header after a failure so that the list can be pulled again.
		onRefreshComplete();
		Cancel();
	}
	/***
	 * 解析我的咨询
	 * @param askArray
	 */
	private List<EntityMyAsksInfo> JXAsks(JSONArray askArray){
		// Stays null when the array is absent or empty; LoadAsks handles null and an empty list
		// the same way.
		List<EntityMyAsksInfo> asksInfolist=null;
		if(askArray!=null&&askArray.length()>0){
			EntityMyAsksInfo asksInfo=null;
			JSONObject asksObjext=null;
			asksInfolist=new ArrayList<EntityMyAsksInfo>();
			for (int i = 0; i < askArray.length(); i++) {
				asksInfo=new EntityMyAsksInfo();
				asksObjext=askArray.optJSONObject(i);
				asksInfo.setGid(asksObjext.optString(""));
				asksInfo.setSubject(asksObjext.optString("subject"));
				asksInfo.setPhoto(asksObjext.optString("photo"));
				asksInfo.setPubtime(asksObjext.optString("pubtime"));
				asksInfo.setContent(asksObjext.optString("content"));
				asksInfo.setReply(asksObjext.optString("reply"));
				asksInfo.setReplyr(asksObjext.optString("replyr"));
				asksInfo.setType(asksObjext.optString("type"));
				asksInfolist.add(asksInfo);
			}
		}
		
		return asksInfolist;
	}
	/***
	 * 装载我的咨询
	 * @param infos
	 */
	private void LoadAsks(List<EntityMyAsksInfo> infos){
		if(infos!=null&&!infos.isEmpty()){
			// On page 1 a new adapter is built on the parsed list itself, so asksInfos and the
			// adapter share one list object; later pages add to that list and only need a redraw.
			if(PAGENUM==1){
				asksInfos=infos;
				asksListAdapter=new AsksListAdapter(getLayoutInflater(), asksInfos);
				asksListAdapter.setBitmap(getBitmap());
				listview.setAdapter(asksListAdapter);
			}else {
				asksInfos.addAll(infos);
				notifyDataSetChanged();
			}
		}else{
			// An empty first page clears the list and shows the no-data message; an empty later
			// page only tells the user that everything is loaded.
			if(PAGENUM==1){
				Toast(getString(R.string.order_asks_over));//尚无可用数据
				listview.setAdapter(null);
			}else {
				Toast(getString(R.string.order_asks_finish));//已加载完成
			}
			
		}
	}
	/***
	 * 更新装载的数据
	 */
	private void notifyDataSetChanged() {
		if(asksListAdapter!=null){
			asksListAdapter.notifyDataSetChanged();
		}
	}
	/***
	 * 获取我的咨询
	 */
	private void httpgetAsks(boolean isShow){
		if(isShow){
			setLoading("");
		}
		
		AfinalHttpUtil afinalHttpUtil=new AfinalHttpUtil(ActivityMyAsks.this,
				true);
		afinalHttpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult modeResult, String resultmsg,
					JSONObject json) {

				// onRefreshComplete runs after CheckResult on every result, so the pull header
				// always closes.
				CheckResult(modeResult, GET_MYASKS_CODE, resultmsg, json);
				onRefreshComplete();

			}
		});
		// The page number is sent as a string parameter.
		afinalHttpUtil.addPara("page", PAGENUM+"");
		afinalHttpUtil.Post("appmall/user/consult.html");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myasks_layout);
		setActivityTitle("");
		initUI();
		httpgetAsks(true);
	}

	/**
	 * 下拉刷新完成
	 */
	final void onRefreshComplete() {
		if(listview!=null){
			listview.onRefreshComplete();
		}

	}
	/**
	 * 初始化控件
	 */
	private void initUI() {
		// Starts with an empty list, so asksInfos is not null before the first page arrives.
		asksInfos=new ArrayList<EntityMyAsksInfo>();
		listview=(PullToRefreshListView)findViewById(R.id.my_asks_list);
		//设置更新模式
		listview.setMode(Mode.BOTH);
		listview.setOnRefreshListener(this);
		listview.setOnItemClickListener(this);
	}

	@Override
	protected void LoginResult(String result, String content) {
		super.LoginResult(result, content);
		// After login the list restarts from page 1 with the loading indicator shown.
		PAGENUM=1;
		httpgetAsks(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// The click position is shifted by one, so row 0 is treated as not backed by asksInfos.
		GoGoodsDetial(asksInfos.get(position-1).getGid(), 0, asksInfos.get(position-1).getSubject(), "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the adapter and empties the shared list when the screen is destroyed.
		if(asksListAdapter!=null){
			asksListAdapter.onDestory();
			asksListAdapter=null;		
		}
		if(asksInfos!=null){
			asksInfos.clear();
			asksInfos=null;
		}
		
	}
}
