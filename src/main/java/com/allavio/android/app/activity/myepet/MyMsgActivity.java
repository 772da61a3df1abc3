/*
 * Shows and edits the signed-in user's profile: username, real name, email, gender, birthday and
 * first pet-keeping date. onCreate looks up the views and requests the stored data. The reply
 * comes back through ResultSucceed with GET_MYMSG_CODE; getMsg parses it and LoadMymsg writes it
 * into the widgets and attaches a date picker to each date label. The radio group keeps isman in
 * step, and the pickers write their text back through SelectedData. The save button turns the
 * current field texts into one POST, and its success (SAVE_MSG_CODE) shows a toast and leaves the
 * screen.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.entity.MymsgInfo;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.view.dialog.OnDateCheckListener;

import org.json.JSONException;
import org.json.JSONObject;

//我的信息
public class MyMsgActivity extends BaseActivity implements
		OnDateCheckListener.OnSelectedListener, RadioGroup.OnCheckedChangeListener {
	// 提交获取信息
	private final int GET_MYMSG_CODE = 1;

	// 提交修改信息
	private final int SAVE_MSG_CODE = 2;

	private EditText Email, username, realname;
	private RadioButton man, women;
	// 我的信息
	private MymsgInfo mymsgInfo;

	// 性别0未填写，1男，2女
	private int isman = 0;

	private RadioGroup radioGroup;

	private TextView birthday_text, first_epet_text;

	private Button save_btn;

	// 返回按钮
	private ImageButton back_btn;

	/**
	 * 日期选择器标识：生日、第一次养宠时间
	 */
	private final int BIRTHDAY_ID = 1;
	private final int FEED_EPET_ID = 2;

	/**
	 * LoadMymsg assigns this field twice, so afterwards it holds only the first-pet-date listener;
	 * the birthday label keeps its own listener only as its click listener.
	 */
	private OnDateCheckListener dateCheckListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymsg_layout);
		initUI();
		// getMymsg runs after initUI because the reply handler (LoadMymsg) writes into the views
		// that initUI looks up.
		getMymsg();
	}

	// 初始化
	private void initUI() {
		back_btn = (ImageButton) findViewById(R.id.my_msgback_btn);
		birthday_text = (TextView) findViewById(R.id.birthday_text);
		first_epet_text = (TextView) findViewById(R.id.mymsg_firstepet_text);

		username = (EditText) findViewById(R.id.mymsg_username_edit);
		realname = (EditText) findViewById(R.id.mymsg_realname_edit);
		Email = (EditText) findViewById(R.id.mymsg_email_edit);

		radioGroup = (RadioGroup) findViewById(R.id.check_sex_radiogroup);

		man = (RadioButton) findViewById(R.id.mymsg_radio_man);
		women = (RadioButton) findViewById(R.id.mymsg_radio_women);

		save_btn = (Button) findViewById(R.id.mymsg_save_btn);

		radioGroup.setOnCheckedChangeListener(this);
		// Both buttons route to this activity's onClick, which dispatches by view id.
		save_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the two known button ids change isman; any other id leaves the previous value, so
		// it stays 0 (unset) until a button is checked.
		switch (checkedId) {
		case R.id.mymsg_radio_man:
			isman = 1;
			break;
		case R.id.mymsg_radio_women:
			isman = 2;
			break;
		}
	}

	// 获取我的消息
	private void getMymsg() {
		// The loading dialog opened here is closed by Cancel() in the callback, after
		// CheckResultForView has routed the reply.
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_MYMSG_CODE, false);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.mall.example/appmall/user/mydata.html");
	}

	private void SaveMsg(String username, String raname, int sex,
			String birth, String email, String feed) {
		Alert(getString(R.string.posting));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, SAVE_MSG_CODE, false);
				Cancel();
			}
		});
		// Empty fields are left out of the request rather than sent blank, while gender is sent
		// every time, so 0 goes out when neither button was ever checked.
		if (!username.equals("") && !username.equals(null)) {
			httpUtil.addPara("username", username);
		}
		if (!raname.equals("") && !raname.equals(null)) {
			httpUtil.addPara("realname", raname);
		}
		httpUtil.addPara("gender", sex + "");
		if (!birth.equals("") && !birth.equals(null)) {
			httpUtil.addPara("birth", birth);
		}
		if (!email.equals("") && !email.equals(null)) {
			httpUtil.addPara("email", email);
		}
		if (!feed.equals("") && !feed.equals(null)) {
			httpUtil.addPara("feed_time", feed);
		}
		httpUtil.Excute("http://api.mall.example/appmall/user/mydata.html?do=postSubmit");
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// 重新获取我的消息
		getMymsg();
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		// 获取我的消息
		case GET_MYMSG_CODE:
			try {
				// If "mydata" is missing the JSONException skips LoadMymsg, so nothing is shown;
				// if a field inside it is missing, getMsg returns null and LoadMymsg shows the
				// load-failed toast.
				mymsgInfo = getMsg(result.getJSONObject("mydata"));
				LoadMymsg(mymsgInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// 修改我的信息
		case SAVE_MSG_CODE:
			Toast(getRString(R.string.caozuo_succeed));
			// After a successful save the toast is shown first, then the screen is closed.
			onBackPressed();
			break;
		}
	}

	// 获取信息
	private MymsgInfo getMsg(JSONObject jo) {
		// Returns null for a null object or when any of the seven keys is missing or has the wrong
		// type, so a partly filled profile is dropped as a whole.
		MymsgInfo myinfo = null;

		if(jo == null){
			myinfo = null;
		}else{
			myinfo = new MymsgInfo();
			try {
				myinfo.setUsername(jo.getString("username"));
				myinfo.setUsername_lock(jo.getInt("username_lock"));
				myinfo.setRealname(jo.getString("realname"));
				myinfo.setGender(jo.getInt("gender"));
				myinfo.setFeed_time(jo.getString("feed_time"));
				myinfo.setBirth(jo.getString("birth"));
				myinfo.setEmail(jo.getString("email"));
			} catch (JSONException e) {
				e.printStackTrace();
				myinfo = null;
			}		
		}
		return myinfo;
	}

	// 载入我的消息
	private void LoadMymsg(MymsgInfo mymsgInfo) {
		if(mymsgInfo==null){
			Toast(getRString(R.string.data_load_failed));
		}else{
			// Fallback date (year, month, day) handed to the picker when no birthday is stored, so
			// the picker always has a date to open on.
			int[] Bir_date = { 1991, 8, 24 };
			// 生日
			String birth = mymsgInfo.getBirth();
			if (!birth.equals(null) && !birth.equals("")) {
				birthday_text.setText(mymsgInfo.getBirth());
				// The stored text must be in FormatDate's form, e.g. "2010-3-5", which gives
				// {2010, 3, 5}.
				Bir_date = FormatDate(birth);
			} else {
				birthday_text.setText("");
			}
			dateCheckListener = new OnDateCheckListener(this, Bir_date[0],
					Bir_date[1], Bir_date[2], BIRTHDAY_ID);
			dateCheckListener.setOnSelectedListener(this);
			birthday_text.setOnClickListener(dateCheckListener);

			// 养宠时间
			int[] feedepet_date = { 1991, 8, 24 };
			String feedDate = mymsgInfo.getFeed_time();
			if (!feedDate.equals(null) && !feedDate.equals("")) {
				first_epet_text.setText(feedDate);
				feedepet_date = FormatDate(feedDate);
			} else {
				first_epet_text.setText("");
			}
			dateCheckListener = new OnDateCheckListener(this, feedepet_date[0],
					feedepet_date[1], feedepet_date[2], FEED_EPET_ID);
			dateCheckListener.setOnSelectedListener(this);
			first_epet_text.setOnClickListener(dateCheckListener);

			// 性别
			int sex = mymsgInfo.getGender();
			// isman takes the server value so that saving without touching the radio group sends
			// the stored gender back; a value other than 1 or 2 checks neither button.
			isman = sex;
			switch (sex) {
			case 1:
				man.setChecked(true);
				break;
			case 2:
				women.setChecked(true);
				break;
			}
			username.setText(mymsgInfo.getUsername());
			/**
			 * 判断用户名是否被修改过，username_lock==1时，用户名已修改过，反之，没有修改过
			 * 同时把控件给禁了，用户名修改过就不能修改了
			 */

			if (mymsgInfo.getUsername_lock() == 1) {
				username.setEnabled(false);
			} else {
				username.setEnabled(true);
			}

			realname.setText(mymsgInfo.getRealname());

			Email.setText(mymsgInfo.getEmail());

		}
	}

	/**
	 * Splits on "-" and parses the first three parts, e.g. "2015-06-01" gives {2015, 6, 1}; with
	 * fewer than three parts it throws ArrayIndexOutOfBoundsException, with a non-numeric part
	 * NumberFormatException, and neither is caught here.
	 */
	public int[] FormatDate(String datestr) {
		// 0:年，1:月，2:日
		String[] name = datestr.split("-");
		int[] date = new int[3];
		for (int i = 0; i < 3; i++) {
			date[i] = Integer.parseInt(name[i]);
		}
		return date;
	}

	// 日期选择
	@Override
	public void SelectedData(int opearnid, int year, int month, int day) {
		// Written without zero padding, e.g. (2015, 6, 1) becomes "2015-6-1", which FormatDate
		// reads back as the same three numbers and the save request sends as is.
		String date = year + "-" + month + "-" + day;
		if (opearnid == BIRTHDAY_ID) {
			birthday_text.setText(date);
		} else if (opearnid == FEED_EPET_ID) {
			first_epet_text.setText(date);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.my_msgback_btn:
			this.onBackPressed();
			break;
		case R.id.mymsg_save_btn:
			SaveMsg();
			break;
		}
	}

	/**
	 * Reads the values at click time, so the date labels hold either the server text or the last
	 * picker result.
	 */
	private void SaveMsg() {

		// 用户名
		String uname = username.getText().toString();
		// 真实姓名
		String rname = realname.getText().toString();
		// 生日
		String birth = birthday_text.getText().toString();
		// 邮箱
		String email = Email.getText().toString();
		// 第一次养宠时间
		String feed = first_epet_text.getText().toString();

		
		System.out.println("uname:"+uname+",rname:"+rname+",isman:"+isman+",birth:"+birth+",email:"+email+",feed:"+feed);		
		SaveMsg(uname, rname, isman, birth, email, feed);
	}
}
