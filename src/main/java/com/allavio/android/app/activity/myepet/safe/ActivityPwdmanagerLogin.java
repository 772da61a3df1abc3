/*
 * Lets the user set or change the account's login password. On creation it fetches account info,
 * and the reply's username_lock decides through LoadUI between setup mode (editable username, no
 * old-password row) and change mode (fixed username, old password required). The right-side action
 * checks the fields against that mode, encodes the passwords and posts them. A successful save
 * closes the screen. Both requests pass their replies to CheckResult tagged with INIT_PWD_CODE or
 * SAVE_PWD_CODE, and ResultSucceed switches on those same codes.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.security.PasswordEncoder;
import com.allavio.android.app.manager.ApiRequest;

import org.json.JSONObject;

public class ActivityPwdmanagerLogin extends BaseActivity{
	/**
	 * The two request codes must stay distinct, since ResultSucceed tells the two replies apart by
	 * these values alone.
	 */
	private final int INIT_PWD_CODE=0x01;
	private final int SAVE_PWD_CODE=0x02;
	/**
	 * 是否固定了用户名,0 没有固定，可以设置用户名和登录密码 ，1 固定了用户名，只能修改登录密码
	 */
	private int  username_lock=-1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploginpwd_layout);
		setActivityTitle("");
		setRightText("");
		initPwd();
	}
	private void initPwd(){
		ApiRequest.loadAccountInfo(ActivityPwdmanagerLogin.this, new onPostResult() {
			
			@Override
			public void dealResult(ModeResult result, String resultString,
					JSONObject resultJSON) {
				CheckResult(result, INIT_PWD_CODE, resultString, resultJSON);
				
			}
		}).Post();
	}
	/**
	 * Overrides the login callback to reload account info, so the username field and username_lock
	 * match the account now logged in.
	 */
	@Override
	protected void LoginResult(String requestCode, String message) {
		super.LoginResult(requestCode, message);
		initPwd();
	}
	@Override
	public void RightListener(View sender) {
		super.RightListener(sender);
		String username_str=((EditText)findViewById(R.id.uplogin_username_e)).getText().toString();
		String oldpwd_str=((EditText)findViewById(R.id.uplogin_oldpwd_e)).getText().toString();
		String pwd_str=((EditText)findViewById(R.id.uplogin_newpwd_e)).getText().toString();
		String pwd_1_str=((EditText)findViewById(R.id.uplogin_surepwd_e)).getText().toString();
		// Which checks apply depends on the loaded mode. The username is required only in setup
		// mode (0) and the old password only in change mode (1). While username_lock is still -1,
		// neither check applies.
		if(username_lock==0&&TextUtils.isEmpty(username_str)){
			Toast("请输入用户名");
			return;
		}
		if(TextUtils.isEmpty(oldpwd_str)&&username_lock==1){
			Toast("");
			return;
		}
		if(TextUtils.isEmpty(pwd_str)||TextUtils.isEmpty(pwd_1_str)){
			Toast("");
			return;
		}else if(!pwd_str.equals(pwd_1_str)){
			Toast("两次密码不一样");
			return;
		}
		// Both passwords are encoded before they are sent. The confirmation field is not passed
		// on, because by this point it equals pwd_str.
		SaveLoginPwd(username_str, PasswordEncoder.encode(oldpwd_str, ""), PasswordEncoder.encode(pwd_str, ""));
		
	}
	private void SaveLoginPwd(String username,String oldpwd,String newpwd){
		setLoading("");
		AfinalHttpUtil http=new AfinalHttpUtil(this,true);
		http.setPostResult(new onPostResult() {
			
			@Override
			public void dealResult(ModeResult result, String resultString,
					JSONObject resultJSON) {
				CheckResult(result, SAVE_PWD_CODE, resultString, resultJSON);
				
			}
		});
		http.addPara("username", username+"");
		http.addPara("password_old", oldpwd+"");
		http.addPara("password_new", newpwd+"");
		// The server's confirmation field gets the same encoded new password, because the match
		// was already checked here.
		http.addPara("password_new_ag", newpwd+"");
		http.Post("appmall/user/loginpass.html?do=postSubmit");
	}
	@Override
	public void ResultSucceed(JSONObject jsonObject, int requestCode,
			Object... obj) {
		switch(requestCode){
			case INIT_PWD_CODE:
				((EditText)findViewById(R.id.uplogin_username_e)).setText(jsonObject.optString("username"));
				// optInt gives 0 when the field is missing or not numeric, so a reply without
				// username_lock puts the screen into setup mode.
				username_lock=jsonObject.optInt("username_lock");
				LoadUI();
				break;
			case SAVE_PWD_CODE:
				Toast("");
				onBackPressed();
			break;
		
		}
	}
	private void LoadUI(){
		switch(username_lock){
		case 0:
			findViewById(R.id.uplogin_username_e).setEnabled(true);
			findViewById(R.id.view_pwd_old).setVisibility(View.GONE);
			findViewById(R.id.view_pwd_old_line).setVisibility(View.GONE);
			findViewById(R.id.txt_up_login_pwd_tip).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.txt_up_login_pwd_tip)).setText("初次使用，请设置用户名和密码");
			
			break;
		case 1:
			findViewById(R.id.uplogin_username_e).setEnabled(false);
			findViewById(R.id.view_pwd_old).setVisibility(View.VISIBLE);
			findViewById(R.id.view_pwd_old_line).setVisibility(View.VISIBLE);
			findViewById(R.id.txt_up_login_pwd_tip).setVisibility(View.GONE);
			break;
		// Any value other than 0 or 1 closes the screen, because neither layout fits it.
		default:
			onBackPressed();
			break;
		}
	}
}
