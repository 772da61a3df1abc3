/*
 * A picker screen that fetches a list of kinds from the server and sends the chosen row's value
 * and label back to the caller by broadcast. onCreate calls initViews before httpInitData, so the
 * manager and the adapter over its info list exist before the response arrives. ResultSucceed
 * loads the "list" array into the manager and then refreshes the list, or closes the screen if
 * nothing came back. Tapping a row broadcasts on the action name that the caller supplied, then
 * closes. Touching the side bar scrolls to the first row of the touched letter.
 */
package com.allavio.android.app.activity.utilactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.onekey.AdapterOrderList;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.widget.SideBar;
import com.allavio.android.app.manager.ManagerOrderList;

import org.json.JSONObject;

/**
 * 选择品种
 */
public class ActivityCheckPetKind extends BaseHeadActivity implements SideBar.SideBarTouchListener {

	/**
	 * Request id given to XHttpUtils; the same id comes back as the type in ResultSucceed, which
	 * uses it to tell which response it is handling.
	 */
	private final int GET_TYPE_LIST = 1;
	private ListView listview;
	private AdapterOrderList sortAdapter;
	private ManagerOrderList manager;
	private SideBar sideBar;
	
	private ManagerOrderList getManager(){
		return this.manager;
	}

	@Override
	public void ResultSucceed(JSONObject object, int type, Object... object2) {
		super.ResultSucceed(object, type, object2);
		switch (type) {
		case GET_TYPE_LIST:
			getManager().setInfos(object.optJSONArray("list"));
			// An empty result closes the picker instead of showing an empty list.
			if(getManager().isHasInfos()){
				if(sortAdapter!=null){
					sortAdapter.notifyDataSetChanged();
				}
			}else{
				this.finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void httpInitData() {
		this.setLoading();
		// The response is delivered to ResultSucceed of this activity with type GET_TYPE_LIST.
		XHttpUtils httpUtils = new XHttpUtils(GET_TYPE_LIST, this, this);
		httpUtils.addPara("type", this.getIntent()
				.getStringExtra("key"));
		httpUtils.send("/fastbuy.html?do=getTypeList");
	}

	@Override
	public void initViews() {
		super.initViews();
		// Created here, before the adapter reads getInfos() and before the request goes out,
		// because the response handler writes into this manager.
		this.manager=new ManagerOrderList();
		listview = (ListView) this.findViewById(R.id.orderselect_list);
		listview.setOnItemClickListener(this);

		sideBar = (SideBar) this.findViewById(R.id.sidebar);
		sideBar.setTextView((TextView) this.findViewById(R.id.dialog));
		sideBar.setOnTouchSlideBarListener(this);
		sortAdapter = new AdapterOrderList(this.getLayoutInflater(), getManager().getInfos());
		listview.setAdapter(sortAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViews(R.layout.activity_utilityselect);
		this.setTitle("选择品种");
		this.initViews();
		this.httpInitData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The manager is released once and the field cleared, so a second call skips it.
		if(manager!=null){
			manager.onDestory();
			manager=null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// The broadcast action comes from the caller's "action" extra; "pam1" carries the row's
		// value and "pam2" its label, read from the manager's infos at the clicked position.
		Intent intent = new Intent(this.getIntent().getStringExtra("action"));
		intent.putExtra("pam1", getManager().getInfos().get(position)
				.getValue());
		intent.putExtra("pam2", getManager().getInfos().get(position)
				.getLabel());
		sendBroadcast(intent);
		this.finish();
	}

	@Override
	public void onTouchingSlideBar(String s) {
		if(sortAdapter!=null){
			// Only the first character of the touched letter is used; -1 means that letter has no
			// section, so the list is left where it is.
			int position = sortAdapter.getPositionForSection(s.charAt(0));
			if (position != -1) {
				listview.setSelection(position);
			}
		}
	}
}
