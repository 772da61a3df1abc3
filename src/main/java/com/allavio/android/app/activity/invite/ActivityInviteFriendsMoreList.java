/*
 * Shows all loaded contacts with an alphabet side bar for jumping, lets the user check contacts,
 * and opens the SMS composer for the checked numbers. It loads nothing itself. It shows whatever
 * ManagerPhoneList already holds, and refreshData only redraws. Item clicks, the send button and
 * the side bar all work on the singleton's full list through the same adapter.
 */
package com.allavio.android.app.activity.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.phone.AdapterPhoneList;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityOSPhone;
import com.allavio.android.app.base.widget.SideBar;
import com.allavio.android.app.manager.ManagerPhoneList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

    public class ActivityInviteFriendsMoreList extends BaseHeadActivity implements
	com.allavio.android.app.base.widget.SideBar.SideBarTouchListener{
	private BasicAdapter selectorRow;
	private ListView listView;
	private SideBar sidrBar=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_invite_morefriends_list);
		setTitle("邀请好友");
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		findViewById(R.id.dialog_button).setOnClickListener(this);
		sidrBar=(SideBar) findViewById(R.id.sidrbar);
		// While touched, the side bar shows the current letter in this text view.
		sidrBar.setTextView((TextView) findViewById(R.id.txtSlideBarFoucs));
		sidrBar.setOnTouchSlideBarListener(this);
		sidrBar.setTextColor(R.color.dialog_tiltle_blue);
		listView=(ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		selectorRow=new AdapterPhoneList(LayoutInflater.from(this), ManagerPhoneList.getInstance().getInfos());
		listView.setAdapter(selectorRow);
		// Only redraws; the contacts must already have been loaded into the singleton.
		refreshData();
	}

	@Override
	public void ResultSucceed(JSONObject json, int type, Object... params) {
		super.ResultSucceed(json, type, params);

	}
	private void refreshData(){
		selectorRow.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// The position indexes the singleton's full list, which backs this adapter.
		ManagerPhoneList.getInstance().setCheckItem(position);
		selectorRow.notifyDataSetChanged();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		super.onClick(v);
		if(v.getId()==R.id.dialog_button){
			List<EntityOSPhone> numbers=new ArrayList<EntityOSPhone>() ;
			for(EntityOSPhone phone:ManagerPhoneList.getInstance().getInfos()){
				if(phone.isCheck()){
					numbers.add(phone);
				}
			}
			shareSMS(numbers);
		}
	}
	private void shareSMS(List<EntityOSPhone> numbers) {
        String Mobile = getMobile(numbers);
        // Uses ACTION_VIEW with the mms-sms type and an "address" extra rather than an smsto URI.
        // A newline is appended to the description body.
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.putExtra("address", Mobile);
        intent.putExtra("sms_body", getIntent().getStringExtra("description")+"\n");  
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
	}
	private String getMobile(List<EntityOSPhone> numbers) {
		String str="";
		if (numbers != null) {
			for (EntityOSPhone number : numbers) {
				// Same format as on the list page: "123;456;" for two numbers, "" for none.
				str = str + number.getPhoneNum() + ";";
			}
		}
		return str;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onTouchingSlideBar(String key) {
		if(selectorRow!=null){
			int positon=((AdapterPhoneList)selectorRow).getPositionForSection(key.charAt(0));
			// getPositionForSection returns -1 when no contact matches the letter, and then the
			// list stays where it is.
			if(positon!=-1){
				listView.setSelection(positon);
			}
		}
	}
}
