/*
 * Loads the invite-friends campaign from the server and shows its image, share link and either an
 * activity button or the description with a friend count. The buttons open a share page, the
 * contact invite list, the activity page or the rules page. httpInitData runs on create and after
 * login. ResultSucceed fills the single invateMain entity in place, and every click handler reads
 * its fields, so clicks made before the response use the entity's initial values.
 */
package com.allavio.android.app.activity.invite;

import android.Manifest;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinInvateMain;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.permission.MPermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

public class ActivityInviteFriendsMain extends BaseHeadActivity {

	@Override
	public void LoginSucceed(String url, String params) {
		super.LoginSucceed(url, params);
		httpInitData();
	}

	/**
	 * Passed to XHttpUtils and matched in ResultSucceed; the two must stay equal or the response
	 * is ignored.
	 */
	private final int LOAD_INVITEFRIEND_CODE=1;
	private final EntityEpetJijinInvateMain invateMain=new EntityEpetJijinInvateMain();
	private TextView txtDesText;
	private TextView friendNum;
	private TextView btnShareActivity;
	private TextView avatarText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_invite_friends_main);
		setTitle("邀请好友");
		initViews();
		httpInitData();
	}
	
	@Override
	public void initViews() {
		super.initViews();

		txtDesText = (TextView) findViewById(R.id.desText);
		txtDesText.setText(Html.fromHtml(invateMain.getContent()));
		friendNum = (TextView) findViewById(R.id.friendNum);
		btnShareActivity = (TextView) findViewById(R.id.activityShareButton);
		// Hidden until a response says the activity should be shown.
		btnShareActivity.setVisibility(View.GONE);
		btnShareActivity.setOnClickListener(this);
		findViewById(R.id.dialog_button).setOnClickListener(this);
		avatarText=(TextView) findViewById(R.id.avatarText);
        findViewById(R.id.shareButton).setOnClickListener(this);
		findViewById(R.id.provisionText).setOnClickListener(this);
	}


	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		super.onClick(v);
		switch (v.getId()){
			case R.id.shareButton:
				GoActivity.goShareWebTo(this,"",invateMain.getShareTitle(),invateMain.getDescription()
						,invateMain.getShareLink(),
						invateMain.getShareImg(), "");
				break;
			case R.id.dialog_button:
				// The invite list reads the contacts, so it opens only after READ_CONTACTS is
				// granted. A denial does nothing.
				MPermissionUtils.requestPermissionsResult(this, 0, new String[]{Manifest.permission.READ_CONTACTS}, new MPermissionUtils.OnPermissionListener() {
					@Override
					public void onPermissionGranted() {
						
						GoActivity.GoActivityInviteFriendsList(ActivityInviteFriendsMain.this
								,invateMain.getShareTitle()
								,invateMain.getDescription()
								,avatarText.getText().toString());
					}
					
					@Override
					public void onPermissionDenied() {
		
					}
				});


				break;
			case R.id.activityShareButton:
				GoActivity.GoDetialWeb(ActivityInviteFriendsMain.this, invateMain.getActivityUrl());
				break;
			case R.id.provisionText:
				GoActivity.GoDetialWeb(ActivityInviteFriendsMain.this, invateMain.getRulesLink());
				break;
		}
	}
	@Override
	public void ResultSucceed(JSONObject json, int type, Object... params) {
		super.ResultSucceed(json, type, params);
		switch (type){
			case LOAD_INVITEFRIEND_CODE:
				invateMain.FormatByJSON(json);

				ImageView image = (ImageView)findViewById(R.id.topImage);
				ImageLoader.getInstance().display(image, invateMain.getActivityimg());

				// Stores the share link in avatarText; the invite-list click later reads it back
				// from here.
				avatarText.setText(invateMain.getShareLink());
				// The activity button and the description plus friend count are shown as
				// alternatives, never both.
				if (invateMain.isShowactivity()) {
					btnShareActivity.setVisibility(View.VISIBLE);
					txtDesText.setVisibility(View.GONE);
					friendNum.setVisibility(View.GONE);

				} else {
					btnShareActivity.setVisibility(View.GONE);
					txtDesText.setVisibility(View.VISIBLE);
					friendNum.setVisibility(View.VISIBLE);
					// The people count is HTML and is rendered through Html.fromHtml.
					friendNum.setText(Html.fromHtml(invateMain.getPeoplenum()));
					
				}
				break;
		}

	}
	@Override
	public void httpInitData() {
		setLoading("请稍后 ....");
		final XHttpUtils http=new XHttpUtils(LOAD_INVITEFRIEND_CODE, this,this);
			// The response comes back through ResultSucceed with LOAD_INVITEFRIEND_CODE as its
			// type.
			http.send("/friend/main.html?do=InviteFriend");
	}
}
