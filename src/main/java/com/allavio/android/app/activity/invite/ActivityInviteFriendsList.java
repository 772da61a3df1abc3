/*
 * Shows a random handful of the phone's contacts, lets the user check some, and opens the SMS app
 * addressed to the checked numbers. Contact loading is started in onStart through the
 * ManagerPhoneList singleton. Results come back through the listener registered in initViews. That
 * listener refills the random list with 5 entries if it is empty, offers a retry dialog when there
 * are no contacts, and redraws the list. The singleton's listener is cleared in onDestroy.
 */
package com.allavio.android.app.activity.invite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.phone.AdapterMainPhoneList;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityOSPhone;
import com.allavio.android.app.manager.ManagerPhoneList;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityInviteFriendsList extends BaseHeadActivity{
	/**
	 * The share link, title and description are read from the intent in initViews. They are passed
	 * on only when opening the "more friends" page.
	 */
	ListView list;
	BasicAdapter selectorRow;
	String shareLink="";
	String shareTitle="";
	String description="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_invite_friends_list);
		setTitle("邀请好友");
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		shareLink=getIntent().getStringExtra("shareLink");
		shareTitle=getIntent().getStringExtra("shareTitle");
		description=getIntent().getStringExtra("description");
		findViewById(R.id.refresh).setOnClickListener(this);
		findViewById(R.id.moreFriend).setOnClickListener(this);
		findViewById(R.id.dialog_button).setOnClickListener(this);
		list=(ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);
		// The adapter shows the singleton's random subset, the same list that item clicks, the
		// refresh button and the send button read.
		selectorRow=new AdapterMainPhoneList(LayoutInflater.from(this), ManagerPhoneList.getInstance().getInfosRandom());
		list.setAdapter(selectorRow);
		// The singleton holds this listener until onDestroy sets it back to null.
		ManagerPhoneList.getInstance().setOnManagerPhoneListListener(onManagerPhoneListListener);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so contacts are reloaded each time the page becomes visible again,
		// including after returning from the SMS app.
		refreshData();
	}

	@Override
	protected void onDestroy() {
		ManagerPhoneList.getInstance().setOnManagerPhoneListListener(null);
		super.onDestroy();
	}

	private void refreshData(){
		ManagerPhoneList.getInstance().setInfos(this);
	}
	private void whetherNoData() {
		if(!ManagerPhoneList.getInstance().isHasInfos()){
			// Clicking "再来一次" reloads the contacts. The other button has no listener.
			ConfirmDialog dialog=new ConfirmDialog(this, "通讯录为空或获取失败", "再来一次", "算了", new OnDialogButtonListener() {
				@Override
				public void clickDialogButton(BaseDialog dialog, View view) {
					refreshData();
				}
			}, null);
			dialog.show();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		// The position indexes the random list, since that list backs the adapter.
		ManagerPhoneList.getInstance().getInfosRandom().get(position).setAutoCheck();
		selectorRow.notifyDataSetChanged();
	}
	private ManagerPhoneList.onManagerPhoneListListener onManagerPhoneListListener=new ManagerPhoneList.onManagerPhoneListListener() {
		@Override
		public void onCommonBreak(int type,String mes) {
			// Only type 1 refills the list or checks for missing data; every type still redraws.
			if(type==1){
				// An empty random list after loading gets 5 entries drawn, using the same call as
				// the refresh button.
				if(ManagerPhoneList.getInstance().getInfosRandom().size()==0){
					ManagerPhoneList.getInstance().getInfosForSize(5,true);
				}
				whetherNoData();
			}
			selectorRow.notifyDataSetChanged();
		}
	};
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		super.onClick(v);
		switch (v.getId()){
			case R.id.refresh:
				// Draws a new set of 5 contacts and redraws the list.
				ManagerPhoneList.getInstance().getInfosForSize(5,true);
				selectorRow.notifyDataSetChanged();
				break;
			case R.id.moreFriend:
				// The full list page opens only when contacts were loaded.
				if(ManagerPhoneList.getInstance().isHasInfos()){
					GoActivity.goActivityInviteFriendsMoreList(this, shareTitle, description, shareLink);
				}
				break;
			case R.id.dialog_button:
				if(!ManagerPhoneList.getInstance().isHasInfos()){
					return;
				}
				// Collects the checked entries of the random list; unchecked ones are left out.
				List<EntityOSPhone> sharesPlatform=new ArrayList<EntityOSPhone>();
				for(EntityOSPhone phone:ManagerPhoneList.getInstance().getInfosRandom()){
					if(phone.isCheck()){
						sharesPlatform.add(phone);
					}
				}
				shareSMS(sharesPlatform);
				break;
		}
	}

	private void shareSMS(List<EntityOSPhone> numbers) {
		String smsBody=getIntent().getStringExtra("description");
		// The recipients are joined into an "smsto:" URI, for example "smsto:123;456;". The body
		// comes from the intent's description extra.
		Uri smsToUri = Uri.parse("smsto:" + getMobile(numbers));
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		sendIntent.putExtra("sms_body", smsBody );
		startActivity(sendIntent);
	}
	private String getMobile(List<EntityOSPhone> numbers) {
		String str="";
		if (numbers != null) {
			for (EntityOSPhone number : numbers) {
				// Each number is followed by ';'. Numbers 123 and 456 give "123;456;", and an
				// empty or null list gives "".
				str = str + number.getPhoneNum() + ";";
			}
		}
		return str;
	}
}
