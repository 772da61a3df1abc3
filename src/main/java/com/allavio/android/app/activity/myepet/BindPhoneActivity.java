/*
 * Runs the phone binding screen, where the user either binds a new mobile number or cancels the
 * one already bound, in both cases confirmed with an SMS check code. On start, initBind asks the
 * server for the current state, and Oinit sets phone_status, the title, the number field and the
 * submit button text from the reply. SendCode and PostSave build their requests from phone_status,
 * and the server replies come back through ResultSucceed and ResultFailed, keyed by the three
 * operation ids. The send_count field and a handler Runnable run the resend countdown on the
 * send-code button.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.util.AfinalHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
	/**
	 * Operation ids passed to CheckResultForView and handed back as opearnid to ResultSucceed and
	 * ResultFailed, one per request, so they must stay distinct.
	 */
	private final int GET_INIT_CODE = 1;
	private final int SEND_CHECKCODE = 2;
	private final int POST_BIND_CODE = 3;

	private TextView bind_title;
	private ImageButton back_btn;

	private EditText phoneNum;
	private EditText check_code;
	private Button sendcode_btn;
	private Button post_btn;
	// 判断是绑定手机还是更改手机
	private int phone_status = 0;
	/**
	 * Holds the trimmed number the user typed in bind mode, or the display string the server
	 * returns, which Oinit copies into the disabled field when phone_status is 1.
	 */
	private String PhoneNum = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindphone_layout);
		initUI();
		initBind();
	}

	private void initUI() {
		bind_title = (TextView) findViewById(R.id.bind_phone_title);

		back_btn = (ImageButton) findViewById(R.id.bind_back_btn);
		phoneNum = (EditText) findViewById(R.id.bind_phone);
		check_code = (EditText) findViewById(R.id.bind_checkcode);
		sendcode_btn = (Button) findViewById(R.id.bind_sendcode_btn);
		post_btn = (Button) findViewById(R.id.post_btn);

		back_btn.setOnClickListener(this);
		sendcode_btn.setOnClickListener(this);
		post_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bind_back_btn:
			onBackPressed();
			break;
		case R.id.bind_sendcode_btn:
			// In bind mode the typed number is required and sent. Otherwise the server already
			// holds the number, so an empty string is passed and SendCode adds no phone parameter.
			if (phone_status == 0) {// 绑定
				PhoneNum = phoneNum.getText().toString().trim();
				if (PhoneNum.equals(null) || PhoneNum.equals("")) {
					Toast(getRString(R.string.please_inout_phonenum));
					break;
				}
				SendCode(PhoneNum);
			} else {// 修改
				SendCode("");
			}

			break;
		case R.id.post_btn:
			CheckPost();
			break;
		default:
			break;
		}
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// Reloads the binding state whenever the base activity reports a login, so the page
		// reflects the logged-in account.
		initBind();
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		switch (opearnid) {
		case SEND_CHECKCODE:
			// A value of -1 makes the next countdown tick do nothing and stop rescheduling.
			send_count = -1;
			break;
		case GET_INIT_CODE:
			send_count = -1;
			break;
		case POST_BIND_CODE:
			// A value of 0 makes the next pending tick take the reset branch, so the send button
			// comes back at once instead of after the remaining seconds.
			send_count = 0;
			break;
		default:
			break;
		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GET_INIT_CODE:
			Oinit(result);
			break;
		case SEND_CHECKCODE:
			Toast(getRString(R.string.send_succeed));
			// Starts a countdown of 120: the first tick runs immediately and shows 119, then one
			// tick runs per second until the label reads 0 at about 119 s. The tick after that, at
			// about 120 s, re-enables the button.
			send_count = 120;
			sendcode_btn.setBackgroundResource(R.drawable.btn_gra_style);
			sendcode_btn.setTextColor(resources.getColor(R.color.gray_text_color));
			sendcode_btn.setEnabled(false);
			handler.postDelayed(task, 0);
			break;
		case POST_BIND_CODE:
			Toast(getRString(R.string.caozuo_succeed));
			send_count = -1;
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * 1，得到数据解析phone_status,获取电话号码，并根据状态符显示现实
	 * 
	 * @param result
	 */
	private void Oinit(JSONObject result) {
		try {
			// If either key is missing, the exception is only logged, so phone_status keeps its
			// earlier value (0 on first load) and the page falls through to the bind layout below.
			phone_status = result.getInt("phone_status");
			PhoneNum = result.getString("mobilphone_show");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A status of 1 means a number is already bound: the field is locked and the submit button
		// becomes the cancel action.
		if (phone_status == 1) {
			bind_title.setText(getRString(R.string.cancel_bind));
			phoneNum.setText(PhoneNum);
			phoneNum.setEnabled(false);
			post_btn.setText(getRString(R.string.cancel_bind));
		} else {
			bind_title.setText(getRString(R.string.bindphone));
			phoneNum.setEnabled(true);
			phoneNum.setText("");
			post_btn.setText(getRString(R.string.sure_bind));
		}

	}

	/**
	 * 1，得到phone_status过程需要初始化页面
	 */
	private void initBind() {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(BindPhoneActivity.this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GET_INIT_CODE, false);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.mall.example/appmall/user/bdphone.html");
	}

	/**
	 * 1，发送验证码
	 * 
	 * @param phoneNum
	 */
	private void SendCode(String phoneNum) {
		Alert(getString(R.string.sending));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(BindPhoneActivity.this, phone_status == 0);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, SEND_CHECKCODE, false);
				Cancel();
			}
		});
		httpUtil.setDealBug(new AfinalHttpUtil.onDealBug() {

			@Override
			public void dealBug(String bugmsg) {
				Alert("BUG", bugmsg);
			}
		});
		// The phone parameter is only sent when binding; for status 1 the request carries no
		// number.
		if (phone_status == 0) {
			httpUtil.addPara("phone", phoneNum);
		}
		httpUtil.Excute("http://api.mall.example/appmall/user/bdphone.html?do=sendCode");
	}

	/**
	 * 1，phone_status区别绑定和更改步骤，0-绑定，1-更改 2，发送电话，验证码结果
	 * 
	 * @param code
	 * @param phoneNum
	 */
	private void PostSave(String code, String phoneNum) {
		Alert(getString(R.string.posting));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(BindPhoneActivity.this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, POST_BIND_CODE, false);
				Cancel();
			}
		});
		httpUtil.addPara("code", code);
		if (phone_status == 0) {
			httpUtil.addPara("phone", phoneNum);
		}
		// Sent in both modes so the server can tell a bind submission from a cancel submission.
		httpUtil.addPara("phone_status", phone_status + "");
		httpUtil.Excute("https://api.mall.example/appmall/user/bdphone.html?do=postSubmit");
	}

	/**
	 * Stops at the first missing input with a toast. The check code is always required, and the
	 * phone number only when phone_status is 0.
	 */
	private void CheckPost() {
		String phone = phoneNum.getText().toString().trim();
		String code = check_code.getText().toString();
		if (code.equals("") || code.equals(null)) {
			Toast(getRString(R.string.please_input_check_code));
			return;
		}
		if (phone_status == 0) {

			if (phone.equals("") || phone.equals(null)) {
				Toast(getRString(R.string.please_inout_phonenum));
				return;
			}
			PostSave(code, phone);
		} else {
			PostSave(code, "");
		}

	}

	/**
	 * Countdown state shared by the success and failure handlers and the task: above 0 means
	 * counting, 0 means reset the button, below 0 means idle.
	 */
	private int send_count = -1;

	private final Handler handler = new Handler();
	private Runnable task = new Runnable() {

		// Each tick reschedules itself before decrementing. The 0 branch restores the button and
		// sets the count back to 120 without reposting, which ends the loop. Negative values leave
		// the button as it is.
		public void run() {
			if (send_count > 0) {
				handler.postDelayed(this, 1000);
				send_count--;
				sendcode_btn.setText("" + send_count);
			} else if (send_count == 0) {
				Toast("重新发送");
				sendcode_btn.setBackgroundResource(R.drawable.buttom_post_btn_style);
				sendcode_btn.setTextColor(resources.getColor(R.color.black));
				sendcode_btn.setText("发送");
				send_count = 120;
				sendcode_btn.setEnabled(true);
			} else if (send_count < 0) {

			}
		}
	};

	protected void onDestroy() {
		super.onDestroy();
		// Setting -1 means any callback still queued on the handler finds a negative count and
		// does not post again after the activity is gone.
		send_count = -1;
	};

}
