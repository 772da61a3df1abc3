/*
 * Lets a user reset the login password in two server round trips. First the phone number is posted
 * to request a verification code, and the uid in the reply is kept in currentUid. Then the post
 * button sends that uid, the typed code and the encrypted new password, and the activity closes
 * once that request succeeds. Both requests report to the one ResultSucceed callback, which tells
 * them apart by the SEND_CHECK_CODE or POST_FIND_CODE id given to XHttpUtils. The countdown button
 * is relabelled on each tick and released in onDestroy.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import app.util.StringUtils;
import com.allavio.android.app.base.utils.ToastUtil;
import crypto.CryptoUtil;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.android.app.view.countdown.OnCountDownListener;
import com.widget.library.widget.CheckImageView;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.widget.library.widget.MyEditText;

import org.json.JSONObject;

/**
 * 找回登录密码页面
 */
public class Activityfindloginpwd extends BaseHeadActivity implements
		OnCountDownListener {
	protected EditText editPhonenum = null;
	protected EditText editCheckCode;
	private MyEditText editNewPwd;

	/**
	 * 发送验证码
	 */
	protected final int SEND_CHECK_CODE = 1;
	/** 提交重置密码的请求 */
	protected final int POST_FIND_CODE = 2;

	/**
	 * 当前这个UID
	 */
	protected String currentUid = "";

	private CountdownText send_code;

	private CheckImageView disAblepwd;

	/**
	 * Eye icons given to the show-password toggle in initViews as its image set.
	 */
	private final int imgids[] = { R.drawable.ico_login_eye_f,
			R.drawable.ico_login_eye };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_epet_find_loginpwd_layout);
		setTitle("找回密码");
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		editPhonenum = (EditText) findViewById(R.id.edit_find_pwd_phone);
		editCheckCode = (EditText) findViewById(R.id.edit_find_pwd_code);
		editNewPwd = (MyEditText) findViewById(R.id.edit_find_pwd_new);
		// The field starts masked, which matches the toggle being set unchecked just below.
		editNewPwd.setInputTypePassword();
		disAblepwd = (CheckImageView) findViewById(R.id.btnDisablepwdFindPwd);
		disAblepwd.setResources(imgids);
		disAblepwd.setChecked(false);
		disAblepwd.setOnClickListener(this);
		findViewById(R.id.btn_find_pwd_post).setOnClickListener(this);
		send_code = (CountdownText) findViewById(R.id.btn_find_loginpwd_code);
		send_code.setOnTimeChangedListener(this);
		send_code.setOnClickListener(this);
	}

	@Override
	public void CountDownChanged(View sender, int count) {
		// Ticks with a count of 0 or less leave the label as it is, and the null check covers
		// ticks that arrive before initViews or after teardown.
		if (send_code != null && count > 0)
			send_code.setText(count + "s后重试");

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_find_loginpwd_code:

			if (TextUtils.isEmpty(editPhonenum.getText().toString().trim())) {
				ToastUtil.Toast("请输入手机号码");
			} else {
				// Only emptiness is checked here; httpSendCode checks the phone number's format
				// before anything is sent.
				httpSendCode(editPhonenum.getText().toString().trim());
			}
			break;
		case R.id.btnDisablepwdFindPwd:
			// The toggle is flipped first and its new state is then read, so the password field
			// always follows the icon.
			disAblepwd.setAutoCheck();
			/** 设置是不是显示密码 */
			editNewPwd.setVisiblePassword(disAblepwd.isChecked());
			break;
		case R.id.btn_find_pwd_post:
			// The checks stop at the first failure. currentUid stays empty until a send-code
			// request succeeds, so a reset cannot be posted before a code has been requested.
			if (TextUtils.isEmpty(editPhonenum.getText().toString().trim()))
				ToastUtil.Toast("请输入手机号码");
			else if (TextUtils.isEmpty(currentUid))
				ToastUtil.Toast("请获取验证码");
			else if (TextUtils.isEmpty(editCheckCode.getText().toString()
					.trim())) {
				ToastUtil.Toast("请输入验证码");
				editCheckCode.requestFocus();
			} else if (TextUtils.isEmpty(editNewPwd.getText().toString().trim())) {
				ToastUtil.Toast("请输入密码");
				editNewPwd.requestFocus();
			} else {
				httpPostReset(editNewPwd.getText().toString().trim());
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid,
			Object... requestCodes) {
		super.ResultSucceed(result, opearnid, requestCodes);
		switch (opearnid) {
		case SEND_CHECK_CODE:
			// optString yields an empty string when "uid" is missing, which keeps the post button
			// blocked. The countdown starts only after the server has accepted the request.
			currentUid = result.optString("uid");
			send_code.startCountDown(0);
			break;
		case POST_FIND_CODE:
			finish();
			break;
		}

	}

	/**
	 * 点击发送验证码
	 */
	protected void httpSendCode(String phone) {
		// A number with a bad format never reaches the server; the user gets a toast instead.
		if (StringUtils.isPhoneNumber(phone)) {
			setLoading("请稍后 ....");
			XHttpUtils http = new XHttpUtils(SEND_CHECK_CODE, this,
					HttpRequest.HttpMethod.POST, this);
			http.addPara("phone", phone);
			http.send("/user/getpassword.html");
		} else
			ToastUtil.Toast("电话号码格式不正确!");

	}

	/**
	 * 提交重置密码
	 */
	protected void httpPostReset(String pwd) {
		// The password is encrypted once and sent as both newpwd and rptpwd, because this screen
		// has a single password field. The code is read again here without trimming.
		String temppwd = CryptoUtil.encrypt(pwd);
		setLoading("正在验证 ....");
		XHttpUtils http = new XHttpUtils(POST_FIND_CODE, this,
				HttpRequest.HttpMethod.POST, this);
		http.addPara("uid", currentUid);
		http.addPara("yzcode", editCheckCode.getText().toString());
		http.addPara("newpwd", temppwd);
		http.addPara("rptpwd", temppwd);
		http.send("/user/getpassword.html?do=resetword");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown held by the button when the activity goes away.
		if (send_code != null)
			send_code.onDestroy();
	}
}
