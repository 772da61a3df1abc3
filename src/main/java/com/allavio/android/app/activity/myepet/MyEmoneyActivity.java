/*
 * Shows the user's e-money balance in a list header and a paged list of balance change records
 * loaded from the e-money endpoint. getEmoney posts the page and hands the reply to
 * CheckResultForView, and ResultSucceed then routes MY_EMONEY to OmyEmoney. OmyEmoney parses the
 * "logs" array, replaces or appends the records through LoadRecord, and updates the total. PAGENUM
 * is advanced by LoadMore, stepped back on failure, and reset to 1 after login.
 */
package com.allavio.android.app.activity.myepet;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.adapter.MyemoneyListAdapter;
import com.allavio.android.app.entity.myepet.MyEmoneyInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyEmoneyActivity extends BaseActivity implements LoadMoreListView.LoadDataListener{
	private LoadMoreListView emoney_listview;
	private TextView total_money,msg_title_text;
	private List<MyEmoneyInfo> emoneyInfos;
	private MyemoneyListAdapter myemoneyListAdapter;
	private static final int MY_EMONEY=1;
	private ImageButton back_btn;
	private int PAGENUM=1;
	/**
	 * Row view ids passed with the record layout to MyemoneyListAdapter.
	 */
	private final int[] viewid={R.id.change_count_text,R.id.type,R.id.happen_time,R.id.decribe};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myemoney_layout);
		initUI();
		getEmoney(PAGENUM);
	}

	private void initUI() {
		emoney_listview=(LoadMoreListView) findViewById(R.id.my_emoney_list);
		emoney_listview.setSelector(new ColorDrawable(0));
		emoney_listview.setOnLoaddataListener(this);
		// The header holds the total and the list title; it is added before any setAdapter call,
		// which older ListView versions require.
		View v=inflater.inflate(R.layout.view_myemoney_header_layout, null);
		back_btn=(ImageButton) findViewById(R.id.my_emoney_back_btn);
		total_money=(TextView) v.findViewById(R.id.total_emoney);
		msg_title_text=(TextView) v.findViewById(R.id.msg_title_text);
		back_btn.setOnClickListener(this);
		emoney_listview.addHeaderView(v);
	}
	
	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		PAGENUM=1;
		getEmoney(PAGENUM);
	}
	
	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		// Never goes below 1, so a failed first load is retried as page 1.
		if(opearnid==MY_EMONEY&&PAGENUM>1){
			PAGENUM--;
		}
		emoney_listview.setDefault();
	}
	
	private void getEmoney(final int pagenum){
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil=new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				// Unlike the comments screen, replies are not checked against the current page
				// before they reach CheckResultForView.
				CheckResultForView(result, MY_EMONEY, pagenum==1);
				Cancel();
			}
		});
		httpUtil.addPara("page", pagenum+"");
		httpUtil.Excute("http://api.shop.example/appmall/user/emoney.html");
	}
	
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
			case MY_EMONEY:
				emoney_listview.setDefault();
				OmyEmoney(result);
			break;
		}
	}
	
	private void OmyEmoney(JSONObject result){
		try {
			// getJSONArray throws when "logs" is missing, and that skips both the list update and
			// the total.
			List<MyEmoneyInfo>infos=getRecords(result.getJSONArray("logs"));
			// Uses PAGENUM at reply time rather than the page that was requested.
			LoadRecord(infos,PAGENUM);
			String totlemoney=result.getString("emoney");
			// The total is shown with a fixed character escape in front of it.
			total_money.setText("\uffe5"+totlemoney);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	private List<MyEmoneyInfo> getRecords(JSONArray ja){
		List<MyEmoneyInfo> list;
		if(ja!=null&&ja.length()>0){
			list=new ArrayList<MyEmoneyInfo>();
			for(int i=0;i<ja.length();i++){
				MyEmoneyInfo info=new MyEmoneyInfo();
				try {
					JSONObject jo=ja.getJSONObject(i);
					// amount is read through toString and parseInt, so a JSON number or a numeric
					// string both work; a row missing a field is skipped.
					info.setAmonut(Integer.parseInt(jo.get("amonut").toString()));
					info.setType(jo.getString("type"));
					info.setActtime(jo.getString("acttime"));
					info.setRemark(jo.getString("remark"));
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else{
			list=null;
		}
		return list;
	}

	private void LoadRecord(List<MyEmoneyInfo> infos,int pagenum){
		// A null or empty list means no records; the first page then hides the title and clears
		// the list, and a later page only marks loading as over.
		if(infos!=null&&!infos.isEmpty()){
			msg_title_text.setVisibility(View.VISIBLE);
			// Page 1 replaces the data with a new adapter, and later pages append to the list that
			// was passed to that adapter.
			if(pagenum==1){
				emoneyInfos=infos;
				myemoneyListAdapter=new MyemoneyListAdapter(this, R.layout.item_mybalance_record_layout, viewid, emoneyInfos);
				emoney_listview.setAdapter(myemoneyListAdapter);
			}else{
				emoneyInfos.addAll(infos);
				myemoneyListAdapter.notifyDataSetChanged();
			}
		}else{
			emoney_listview.setLoadOver();
			if(pagenum==1){
				Toast(getRString(R.string.change_record_over));
				msg_title_text.setVisibility(View.GONE);
				emoney_listview.setAdapter(null);
			}else{
				Toast(getRString(R.string.change_record_finish));
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.my_emoney_back_btn:
			onBackPressed();
			break;
		}
	}

	@Override
	public void LoadMore() {
		// Advanced before the request is sent; a failure steps it back in ResultFailed.
		PAGENUM++;
		getEmoney(PAGENUM);
	}
}
