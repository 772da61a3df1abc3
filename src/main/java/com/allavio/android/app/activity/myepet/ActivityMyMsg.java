/*
 * Loads the user's profile, shows it for editing and posts the edited values back. httpInitData
 * requests the profile, and ResultSucceed maps the "mydata" object onto EntityMymsgInfo with
 * fastjson before LoadMymsg fills the views. The gender radio group keeps the sex field in step (1
 * man, 2 woman, 0 unset), and that value is sent on save. Each date field gets its own
 * DatePickerListener, whose picks come back through DataChoosed under tag 1 (birthday) or 2 (first
 * pet). The right button saves only once the base class reports the data as loaded, and reloads it
 * otherwise.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.listener.DateChooseListener;
import com.allavio.android.app.listener.DatePickerListener;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.text.DateParser;
import com.allavio.android.app.entity.myepet.EntityMymsgInfo;

import org.json.JSONObject;

/***
 * 用于显示我的消息
 * 
 */
public class ActivityMyMsg extends BaseActivity  implements
		RadioGroup.OnCheckedChangeListener,DateChooseListener{
	private TextView txt_username;
	/** 性别单选 */
	private RadioGroup  radioGroup;
	private DatePickerListener dateCheckListener;
	/**
	 * Request codes that route replies from CheckResult to ResultSucceed: 1 for loading the
	 * profile, 2 for saving it.
	 */
	private  final int GET_MYMSG_CODE=1;private EntityMymsgInfo entityMymsgInfo;/** 保存个人信息的LINKID */
	private  final int SAVE_MSG_CODE = 2;
	/**
	 * 真实姓名
	 */
	private EditText realname;
	/***
	 * 男
	 */
	private final int man = R.id.mymsg_radio_man;
	/***
	 * 女
	 */
	private final int women = R.id.mymsg_radio_women;
	/***
	 * 默认是未知
	 */
	private int sex = 0;
	/***
	 * 生日讯息
	 */
	private TextView birthday_text,first_epet_text;

	@Override
	protected void LoginResult(String result, String content) {
		super.LoginResult(result, content);
			// Fetches the profile again after a login.
			httpInitData();
	}
	/***
	 * 向服务器请求个人资料
	 * 
	 */
	@Override
	public void httpInitData() {
		AfinalHttpUtil afinalHttpUtil = new AfinalHttpUtil(ActivityMyMsg.this,
				false);
		afinalHttpUtil.setPostResult(new onPostResult() {

			@Override
			public void dealResult(ModeResult modeResult, String resultmsg,
					JSONObject json) {
				CheckResult(modeResult, GET_MYMSG_CODE, resultmsg, json);
			}
		});
		afinalHttpUtil.Post("appmall/user/mydata.html");
	}

	@Override
	public void ResultSucceed(JSONObject json, int what, Object... obj) {
		switch (what) {
		case GET_MYMSG_CODE:
			JSONObject json1 = json.optJSONObject("mydata");
			entityMymsgInfo= JSON.parseObject(json1.toString(),	EntityMymsgInfo.class);
			if(entityMymsgInfo!=null){
				LoadMymsg(entityMymsgInfo);
			}
			break;
		}
	}
	/***
	 * 加载个人信息
	 * @param msgInfo
	 */
	private void LoadMymsg(EntityMymsgInfo msgInfo) {
		/***************************** 生日讯息 *******************************/
		final int BIRTHDAY_ID = 1;final int FEED_EPET_ID = 2;
		// Fallback start date for the picker when no birthday is stored; otherwise
		// DateParser.parse supplies the three ints, which are passed in order as year, month and
		// day.
		int[] temp_data_array = new int[] { 1949, 10, 1 };
		String temp_date = msgInfo.getBirth();
		if (TextUtils.isEmpty(temp_date)) {
			birthday_text.setText("");
		} else {
			birthday_text.setText(temp_date);
			temp_data_array = DateParser.parse(temp_date);
		}
		// The tag BIRTHDAY_ID (1) matches case 1 in DataChoosed, so a picked date lands in
		// birthday_text.
		dateCheckListener = new DatePickerListener(this, temp_data_array[0],
				temp_data_array[1], temp_data_array[2], BIRTHDAY_ID);
		dateCheckListener.setDateChooseListener(this);
		birthday_text.setOnClickListener(dateCheckListener);
		
/*****************************养首只宠物日期*******************************/
		temp_data_array = new int[] { 1949, 10, 1 };
		temp_date = msgInfo.getFeed_time();
		if (TextUtils.isEmpty(temp_date)) {
			first_epet_text.setText("");
		} else {
			first_epet_text.setText(temp_date);
			temp_data_array = DateParser.parse(temp_date);
		}
		dateCheckListener = new DatePickerListener(this, temp_data_array[0],
				temp_data_array[1], temp_data_array[2], FEED_EPET_ID);
		dateCheckListener.setDateChooseListener(this);
		first_epet_text.setOnClickListener(dateCheckListener);
		
		/*****************************性别选项******************************/
		if (msgInfo.getGender().equals("1") ){
			radioGroup.check(R.id.mymsg_radio_man);
		}else if ("2".equals(msgInfo.getGender())){
			radioGroup.check(R.id.mymsg_radio_women);
		}
		/*****************************用户名******************************/
		txt_username.setText(msgInfo.getUsername());
		/*****************************真实名 ******************************/
		realname.setText(msgInfo.getRealname());
	}

	@Override
	public void initViews() {
		super.initViews();
		txt_username = (TextView) findViewById(R.id.txt_mymsg_username);
		realname = (EditText) findViewById(R.id.mymsg_realname_edit);
		// 性别
		radioGroup = (RadioGroup) findViewById(R.id.check_sex_radiogroup);
		// Registered before any data loads, so that the check() calls in LoadMymsg also update
		// sex.
		radioGroup.setOnCheckedChangeListener(this);
		birthday_text = (TextView) findViewById(R.id.birthday_text);
		first_epet_text = (TextView) findViewById(R.id.mymsg_firstepet_text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views.
		setContentViews(R.layout.activity_mymsg_layout);
		setTitle("");
		setRight("");		
		initViews();
		httpInitData();
	}

	
	/*
	 * 已加载时保存个人信息，否则重新加载
	 * @see com.allavio.android.app.basic.api.ui.BaseActivity#RightListener(android.view.View)
	 */
	@Override
	public void RightListener(View view) {
		// isLoaded comes from the base class and decides between saving and reloading.
		if (isLoaded) {
			// All values are read from the views as displayed, including dates the picker wrote.
			String realname = this.realname.getText().toString();
			String birth = birthday_text.getText().toString();
			String feed_time = first_epet_text.getText().toString();
			//保存个人信息
			httpPostSaveMsg(realname, sex, birth, feed_time);
		} else {
			// 重新加载个人资料
			httpInitData();
		}
	}

	private void httpPostSaveMsg(String realname, int gender,
			String birth, String feed_time) {
		setLoading("");
		AfinalHttpUtil afinalHttpUtil = new AfinalHttpUtil(ActivityMyMsg.this,
				true);
		afinalHttpUtil.setPostResult(new onPostResult() {
			@Override
			public void dealResult(ModeResult modeResult, String resultmsg,
					JSONObject json) {
				CheckResult(modeResult, SAVE_MSG_CODE, resultmsg, json);
			}
		});
		afinalHttpUtil.addPara("realname",realname);
		afinalHttpUtil.addPara("birth", birth);
		afinalHttpUtil.addPara("feed_time", feed_time);
		// Gender is sent as its number, 0 if no radio button was ever checked.
		afinalHttpUtil.addPara("gender", String.valueOf(gender));
		// Saving posts to the same profile endpoint with do=postSubmit, and the reply is routed
		// under SAVE_MSG_CODE.
		afinalHttpUtil.Post("appmall/user/mydata.html?do=postSubmit");
	}
	/***
	 * 记录选中的性别
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves sex as it was.
		switch (checkedId) {
		case R.id.mymsg_radio_man:
			sex = 1;
			break;
		case R.id.mymsg_radio_women:
			sex = 2;
			break;
		default:
			break;
		}
	}

	@Override
	public void DataChoosed(int tag, int year, int month, int day) {
		switch (tag) {
		case 1:
			// The date is written without zero padding; for example, year 2020, month 3 and day 5
			// become "2020-3-5".
			birthday_text.setText(year+"-"+month+"-"+day);
			break;
		case 2:
			first_epet_text.setText(year+"-"+month+"-"+day);
			break;
		}
		
	}
}
