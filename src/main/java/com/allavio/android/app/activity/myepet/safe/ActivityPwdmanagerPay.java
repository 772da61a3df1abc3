/*
 * Lets the user change the payment password, with an SMS code as an extra check when a phone is
 * bound. On creation it wires the send-code button and fetches the bind state. ResultSucceed
 * stores the number and status from that reply and shows the phone row only when isBindPhone
 * holds. A successful send starts the button's countdown, whose ticks come back through OnDuration
 * and OnDurationed. Submitting checks the fields, encodes the passwords and posts them, adding the
 * code only for a bound phone. A successful save stops the countdown and leaves the screen open.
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
import com.allavio.android.app.view.mybutton.SendcodeButton;
import com.allavio.android.app.view.mybutton.OnSendCheckCodeListener;

import org.json.JSONObject;

public class ActivityPwdmanagerPay extends BaseActivity implements OnSendCheckCodeListener{
	private final int INIT_UPDATE_CODE=0x01;
	private final int SEND_CODE_CODE=0x02;
	private final int SAVE_PWD_CODE=0x03;
	/**
	 * Countdown button for sending the SMS code. This activity acts as both its countdown listener
	 * and its click listener.
	 */
	private SendcodeButton send_btn;
	/**
	 * Both fields start unbound (empty number, state 0) until the first reply arrives, so
	 * isBindPhone is false until then.
	 */
	private String phonenum="";
	private int phone_state=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uppaypwd_layout);
		setActivityTitle("");
		initUI();
		initUpPay();
	}
	private void initUI(){
		send_btn=(SendcodeButton) findViewById(R.id.btn_pay_pwd_send_code);
		send_btn.setSendCodeListener(this);
		send_btn.setOnClickListener(this);
	}
	private void initUpPay(){
		AfinalHttpUtil http=new AfinalHttpUtil(this, false);
		http.setPostResult(new onPostResult() {
			
			@Override
			public void dealResult(ModeResult result, String resultString,
					JSONObject resultJSON) {
				CheckResult(result, INIT_UPDATE_CODE, resultString, resultJSON);
				
			}
		});
		http.Post("appmall/user/paypass.html");
	}
	/**
	 * Reloads the bind state on the login callback, so it matches the account now logged in.
	 */
	@Override
	protected void LoginResult(String requestCode, String message) {
		super.LoginResult(requestCode, message);
		initUpPay();
	}
	@Override
	public void ResultSucceed(JSONObject jsonObject, int requestCode,
			Object... obj) {
		switch(requestCode){
		case INIT_UPDATE_CODE:
			phonenum=jsonObject.optString("mobilphone_show");
			phone_state=jsonObject.optInt("phone_status");
			if(isBindPhone()){
				findViewById(R.id.isbind_phone_linear).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.edit_pay_pwd_phone)).setText(phonenum+"");
			}else{
				findViewById(R.id.isbind_phone_linear).setVisibility(View.GONE);
			}
			break;
		case SEND_CODE_CODE:
			Toast("");
			// The countdown starts only after the server accepts the send, so a failed send starts
			// no countdown.
			send_btn.Start();
			break;
		case SAVE_PWD_CODE:
			Toast("");
			// A successful save stops any running countdown, and the screen stays open.
			send_btn.Stop();
			
			break;
		}
	}
	public void PostUpdate(View sender){
		String old_str=((EditText)findViewById(R.id.edit_pay_pwd_old)).getText().toString();
		String newpwd_str=((EditText)findViewById(R.id.edit_pay_pwd_new)).getText().toString();
		String newpwd1_str=((EditText)findViewById(R.id.edit_pay_pwd_new1)).getText().toString();
		String code_str=((EditText)findViewById(R.id.edit_pay_pwd_code)).getText().toString();
		if(TextUtils.isEmpty(old_str)){
			Toast("");
			return;
		}
		if(TextUtils.isEmpty(newpwd_str)||TextUtils.isEmpty(newpwd1_str)){
			Toast("");
			return;
		}else if(!newpwd_str.equals(newpwd1_str)){
			Toast("两次密码不一样");
			return;
		}
		// The code is required only when a phone is bound. For example, phone_status 1 with an
		// empty mobilphone_show counts as unbound, so no code is asked for or sent.
		if(isBindPhone()&&TextUtils.isEmpty(code_str)){
			Toast("");
			return;
		}
		PostSAvePayPwd(code_str, PasswordEncoder.encode(old_str, ""), PasswordEncoder.encode(newpwd_str, ""));
	}
	private void PostSAvePayPwd(String code,String oldpwd,String newpwd){
		setLoading("");
		AfinalHttpUtil http=new AfinalHttpUtil(this,true);
		http.setPostResult(new onPostResult() {
			
			@Override
			public void dealResult(ModeResult result, String resultString,
					JSONObject resultJSON) {
				CheckResult(result, SAVE_PWD_CODE, resultString, resultJSON);
				
			}
		});
		http.addPara("paypass_old", oldpwd);
		http.addPara("paypass_new", newpwd);
		http.addPara("paypass_new_ag", newpwd);
		if(isBindPhone()){
			http.addPara("code", code);
		}
		http.Post("appmall/user/paypass.html?do=postSubmit");
	}
	/**
	 * 是否绑定了手机
	 */
	public boolean isBindPhone(){
		// Both conditions must hold, so state 0 with a number, or state 1 with an empty number,
		// each returns false.
		if(phone_state==1&&!TextUtils.isEmpty(phonenum)){
			return true;
		}
		return false;
	}
	@Override
	public void OnDuration(View sender, int duration) {
		// Shows the remaining duration the button passes in on each tick.
		send_btn.setText(""+duration+"");
		
	}
	@Override
	public void OnDurationed(View sender) {
		send_btn.setText("");
		
	}
	@Override
	public void onClick(View v) {
		// The base handler runs first, and then the send-code button is matched by its id.
		super.onClick(v);
		switch(v.getId()){
		case R.id.btn_pay_pwd_send_code:
			SendCode(phonenum);
			break;
		}
	}
	private void SendCode(String phonenum){
		setLoading("正在发送验证码 ....");
		ApiRequest.sendSmsCode(this, "", 0, new onPostResult() {
			
			@Override
			public void dealResult(ModeResult result, String resultString,
					JSONObject resultJSON) {
				CheckResult(result, SEND_CODE_CODE, resultString, resultJSON);
				
			}
		}).Post();
	}
}
