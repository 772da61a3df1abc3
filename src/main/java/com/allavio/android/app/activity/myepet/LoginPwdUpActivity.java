/*
 * Changes the account login password. initUp fetches the current username and a lock flag, and
 * ResultSucceed fills the username field and makes it read-only when the flag is 1. On submit,
 * CheckPost validates the four fields in order and only then calls SavePwd. A successful save
 * shows a toast and closes the screen.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.BaseActivity;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码修改
 * 
 * 
 */
public class LoginPwdUpActivity extends BaseActivity {
	private final int GETUSERNAME = 1;
	private final int SAVE_PWD = 2;
	private ImageButton back_btn;

	private EditText username;
	private EditText oldpwd;
	private EditText newpwd;
	private EditText surepwd;
	private Button post_btn;

	private String username_s;
	/**
	 * Set from the server's "username_lock"; 1 makes the username field read-only, and any other
	 * value leaves it editable.
	 */
	private int username_lock = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploginpwd_layout);
		initUI();
		initUp();
	}

	private void initUI() {
		back_btn = (ImageButton) findViewById(R.id.up_loginpwd_back_btn);
		username = (EditText) findViewById(R.id.uplogin_username_e);
		oldpwd = (EditText) findViewById(R.id.uplogin_oldpwd_e);
		newpwd = (EditText) findViewById(R.id.uplogin_newpwd_e);
		surepwd = (EditText) findViewById(R.id.uplogin_surepwd_e);
		post_btn = (Button) findViewById(R.id.post_up_login_btn);

		post_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);
	}

	/**
	 * 1，登录用户名是否可变 2，登录用户当前账号
	 */
	private void initUp() {
		Alert(getString(R.string.loading));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(LoginPwdUpActivity.this, false);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, GETUSERNAME, false);
				Cancel();
			}
		});
		httpUtil.Excute("http://api.mall.example/appmall/user/loginpass.html");
	}

	private void SavePwd(String username, String oldpwd, String newpwd) {
		Alert(getString(R.string.posting));
		AfinalHttpUtil httpUtil = new AfinalHttpUtil(LoginPwdUpActivity.this, true);
		httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, SAVE_PWD, false);
				Cancel();
			}
		});
		httpUtil.addPara("username", username);
		httpUtil.addPara("password_old", oldpwd);
		httpUtil.addPara("password_new", newpwd);
		// The new password goes out twice, as "password_new" and "password_new_ag", because
		// CheckPost has already required the confirmation to match it.
		httpUtil.addPara("password_new_ag", newpwd);
		httpUtil.Excute("http://api.mall.example/appmall/user/loginpass.html?do=postSubmit");
	}

	@Override
	public void LoginSucceed(boolean isSucceed) {
		super.LoginSucceed(isSucceed);
		// Reloads the username and lock flag after the base activity reports a login.
		initUp();
	}

	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case GETUSERNAME:
			try {
				// The username is set before "username_lock" is read, so if the lock key is
				// missing the name still shows and the field keeps its previous enabled state.
				username_s = result.getString("username");
				username.setText(username_s);
				username_lock = result.getInt("username_lock");
				if(username_lock==1){
					username.setEnabled(false);					
				}else{
					username.setEnabled(true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case SAVE_PWD:
			Toast("修改成功！");
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Validates in field order and returns at the first failure with its own toast. For example, a
	 * blank old password stops the check before the new password is looked at. The match test runs
	 * last, after all four fields have passed SystemUtil.CheckString.
	 */
	private void CheckPost() {
		// When the field is locked, it still holds the server-supplied name, so that name is what
		// gets submitted.
		String username = this.username.getText().toString();
		if (!SystemUtil.CheckString(username)) {
			Toast("请输入用户名！");
			return;
		}

		String oldpwd = this.oldpwd.getText().toString();
		if (!SystemUtil.CheckString(oldpwd)) {
			Toast("请输入原先的密码！");
			return;
		}

		String newpwd = this.newpwd.getText().toString();
		if (!SystemUtil.CheckString(newpwd)) {
			Toast("请输入新密码！");
			return;
		}

		String surepwd = this.surepwd.getText().toString();
		if (!SystemUtil.CheckString(surepwd)) {
			Toast("请输入确认密码！");
			return;
		}

		if (!newpwd.equals(surepwd)) {
			Toast("两次密码不一样！");
			return;
		}

		SavePwd(username, oldpwd, newpwd);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.up_loginpwd_back_btn:
			onBackPressed();
			break;
		case R.id.post_up_login_btn:
			CheckPost();
			break;
		default:
			break;
		}
	}
}
