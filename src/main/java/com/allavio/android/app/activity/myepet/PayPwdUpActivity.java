/*
 * Lets the user change the payment password. onCreate loads the current settings, which report
 * whether a phone is bound. When phone_status is 1, the bound number is shown and a texted
 * verification code is required on save. Sending a code starts a countdown: task runs on handler,
 * disables the send button and enables it again when count runs out. Each reply is routed by id
 * through CheckResultForView to ResultSucceed or ResultFailed, and these share the count field
 * with the countdown.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPwdUpActivity extends BaseActivity {

	private EditText oldpwd, newpwd, surepwd, checkcode;
	private EditText hasbind_phone_num;
	private Button send_btn, save_btn;
	private ImageButton back_btn;

	private LinearLayout isbind_phone_linear;

	/**
	 * Request ids that route replies to ResultSucceed and ResultFailed.
	 */
	private final int INIT_UPDATE = 1, SEND_CODE = 2, SAVE_PWD = 3;

	private String phonenum = "";
	/**
	 * Set from the init reply; a value of 1 shows the bound-phone section and makes the code field
	 * required.
	 */
	private int phone_state = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uppaypwd_layout);
		initUI();
		initUp();
	}

	@Override
	protected void onDestroy() {
		// Drops pending ticks so the countdown stops touching the button after the activity is
		// destroyed.
		handler.removeCallbacks(task);
		super.onDestroy();
	}

	private void initUI() {
		back_btn = (ImageButton) findViewById(R.id.up_paypwd_back_btn);
		oldpwd = (EditText) findViewById(R.id.pay_oldpwd_e);
		newpwd = (EditText) findViewById(R.id.pay_newpwd_e);
		surepwd = (EditText) findViewById(R.id.pay_surepwd_e);
		checkcode = (EditText) findViewById(R.id.code_edit);
		send_btn = (Button) findViewById(R.id.send_code_btn);
		save_btn = (Button) findViewById(R.id.post_up_login_btn);
		hasbind_phone_num = (EditText) findViewById(R.id.hasbind_phone_num);
		isbind_phone_linear = (LinearLayout) findViewById(R.id.isbind_phone_linear);

		back_btn.setOnClickListener(this);
		send_btn.setOnClickListener(this);
		save_btn.setOnClickListener(this);
	}

	/**
	 * Loads the bound-phone state; this runs again after login.
	 */
	private void initUp() {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, INIT_UPDATE, false);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.mall.example/appmall/user/paypass.html");
	}

	private void SendCode(String phoneNum) {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, SEND_CODE, false);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.mall.example/appmall/user/bdphone.html?do=sendCode");
	}

	/**
	 * The new password is sent twice, as the new value and as its repeat. The code is added only
	 * when a phone is bound.
	 */
	private void PostSAve(String code, String oldpwd, String newpwd) {
		Alert(getString(R.string.posting));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {

			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, SAVE_PWD, false);
				Cancel();
			}
		});
		httpUtil.addPara("paypass_old", oldpwd);
		httpUtil.addPara("paypass_new", newpwd);
		httpUtil.addPara("paypass_new_ag", newpwd);
		if (phone_state == 1) {
			httpUtil.addPara("code", code);
		}
		httpUtil.Excute("https://api.mall.example/appmall/user/paypass.html?do=postSubmit");
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		initUp();
	}

	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		switch (opearnid) {
		case INIT_UPDATE:
			// Each failure sets count to -1, so a running countdown ends at its next tick and the
			// send button is enabled again.
			count = -1;
			break;
		case SEND_CODE:
			count = -1;
			break;
		case SAVE_PWD:
			count = -1;
			break;
		}
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case INIT_UPDATE:
			Oinit(result);
			break;
		case SEND_CODE:
			Osendcode(result);
			break;
		case SAVE_PWD:
			Toast("修改成功！");
			// Ends any running countdown at its next tick, as on failure.
			count = -1;
			break;

		}
	}

	/**
	 * 处理初始化返回结果
	 * 
	 * @param result
	 */
	private void Oinit(JSONObject result) {
		try {
			phonenum = result.getString("mobilphone_show");
			// Reads the status through toString, so a JSON number and a numeric string both parse.
			phone_state = Integer.parseInt(result.get("phone_status")
					.toString());
			if (phone_state == 1) {
				isbind_phone_linear.setVisibility(View.VISIBLE);
				hasbind_phone_num.setText(phonenum);
			} else {
				isbind_phone_linear.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理发送验证码返回结果
	 * 
	 * @param result
	 */
	private void Osendcode(JSONObject result) {
		Toast("发送成功！");
		// Starts a 120-second countdown; the zero delay runs the first tick at once.
		count = 120;
		send_btn.setBackgroundResource(R.drawable.btn_gra_style);
		send_btn.setTextColor(resources.getColor(R.color.gray_text_color));
		send_btn.setEnabled(false);
		handler.postDelayed(task, 0);
	}

	private final Handler handler = new Handler();

	/**
	 * The shared countdown value, -1 while idle.
	 */
	private int count = -1;

	private Runnable task = new Runnable() {
		@Override
		public void run() {
			// Each tick with count above 0 schedules the next one a second later and shows the
			// reduced value, so from 120 the button reads 119 down to 0. The tick after that finds
			// 0, restores the button and sets count back to 120.
			if (count > 0) {
				handler.postDelayed(this, 1000);
				count = count - 1;
				send_btn.setText("" + count);
			} else if (count <= 0) {
				Toast("重新发送");
				send_btn.setBackgroundResource(R.drawable.buttom_post_btn_style);
				send_btn.setTextColor(resources.getColor(R.color.black));
				send_btn.setText("发送");
				count = 120;
				send_btn.setEnabled(true);
			}
		}
	};

	/**
	 * 保存操作
	 */
	private void PostSave() {
		String oldpwd = this.oldpwd.getText().toString();
		// Checks run in order and stop at the first failure with a toast: old password, new,
		// confirmation, a match, then the code.
		if (!SystemUtil.CheckString(oldpwd)) {
			Toast("请输入旧密码！");
			return;
		}
		String newpwd = this.newpwd.getText().toString();
		if (!SystemUtil.CheckString(newpwd)) {
			Toast("请输入新密码！");
			return;
		}
		String surepwd = this.surepwd.getText().toString();
		if (!SystemUtil.CheckString(surepwd)) {
			Toast("请确认新密码！");
			return;
		}
		if (!newpwd.equals(surepwd)) {
			Toast("两次密码不一样！");
			return;
		}
		String code = "";
		// The code is required only when a phone is bound.
		if (phone_state == 1) {
			code = checkcode.getText().toString();
			if (!SystemUtil.CheckString(code)) {
				Toast("请输入您手机上的验证码！");
				return;
			}
		}
		PostSAve(code, oldpwd, newpwd);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.up_paypwd_back_btn:
			onBackPressed();
			break;
		case R.id.send_code_btn:
			SendCode(phonenum);
			break;
		case R.id.post_up_login_btn:
			PostSave();
			break;
		}
	}
}
