/*
 * Collects a phone number, checks its format locally, then posts it to the server to see whether
 * it is already registered. A success reply opens RegisterActivity with is_register false. An
 * existing-user reply in ResultConfirm shows a dialog instead: Go_login hands the returned
 * username back to the caller, and Go_on opens registration with is_register true. Phonenum and
 * usernameYemp carry state from the request to these callbacks.
 */
package com.allavio.android.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.AfinalHttpUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 注册验证——第一步
 */
public class RegisterPhoneActivity extends BaseActivity {
	/**
	 * Go_login passes this code to setResult, so the caller can tell a "go log in" return apart
	 * from other results.
	 */
	public static final int RESULT_CODE = 9;	//登录注册后跳回的页面的result-code
	public static final String LOGINNAME = "loginname";	//登录注册后跳回的页面的参数名称
	
	/**
	 * Operation id sent with the phone check; ResultSucceed and ResultConfirm switch on it to tell
	 * this reply apart.
	 */
	private final int POST_PHONE_CODE = 1;
	
	private ImageButton back_btn;
	private Button next_btn;
	private TextView error_msg_text;
	private EditText phoneNum_edit;
	/**
	 * Set by Next before the request and read again in the callbacks, so the number being
	 * registered is the one that was checked.
	 */
	private String Phonenum = "";
	
	//登录跳回页面使用
	String usernameYemp = "";				//用户已存在时的用户名
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_phone_layout);
		AddActivity(this, "registerPhone");
		initUI();
	}
	
	
	
	private void initUI(){
		back_btn = (ImageButton) findViewById(R.id.register_phone_back_btn);
		next_btn = (Button) findViewById(R.id.register_phone_next_btn);
		phoneNum_edit = (EditText) findViewById(R.id.input_P_num);
		error_msg_text = (TextView) findViewById(R.id.error_msg_text);
		
		// The activity is the listener for both buttons, and onClick routes them by view id.
		next_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.register_phone_next_btn:
			Next();
			break;
		case R.id.register_phone_back_btn:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * Next hides this view first, so an error from an earlier attempt vanishes once the input
	 * passes.
	 */
	private void Diserror(String msg){
		error_msg_text.setVisibility(View.VISIBLE);
		error_msg_text.setText(msg);
	}


	//下一步
	private void Next(){
		error_msg_text.setVisibility(View.GONE);
		// Trimming means input made only of spaces takes the "enter a number" branch rather than
		// the format check.
		Phonenum = phoneNum_edit.getText().toString().trim();		//电话号码
		if(Phonenum==null || Phonenum.equals("")){
			//无电话号码
			Diserror("请输入电话号码！");
		}else{
			//有电话号码
			if(isMobileNO(Phonenum)==false){
				//电话号码格式不正确
				Diserror("电话号码格式不正确！");
			}else{
				
				// Reached only for a non-empty number that passes isMobileNO.
				CheckPhoneNum(Phonenum);
			}
		}
	}
	
	
	
	
	@Override
	public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
		super.ResultSucceed(result, opearnid, obj);
		switch (opearnid) {
		case POST_PHONE_CODE:
			// On this path is_register is false; the existing-user path through Go_on passes true.
			Register(Phonenum,false);
			break;

		default:
			break;
		}
	}
	
	
	@Override
	public void ResultConfirm(JSONObject result, int opearnid, Object... obj) {
		super.ResultConfirm(result, opearnid, obj);
		switch (opearnid) {
		case POST_PHONE_CODE:
			try {
				//用户已存在(登录))
				String msg = result.getString("msg");
				// Kept for Go_login. If "msg" or "username" is missing, getString throws and no
				// dialog is shown.
				usernameYemp = result.getString("username");
				AlertSelect("提示消息", msg, "去登录", "继续注册", Go_login, Go_on);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	
	
	//去登录
	private DialogInterface.OnClickListener Go_login = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent();
			// The username goes back under LOGINNAME, and RESULT_CODE 9 marks this return path.
			intent.putExtra(LOGINNAME, usernameYemp);
			setResult(RESULT_CODE, intent);
			// Cleared so a later existing-user reply does not reuse a stale name.
			usernameYemp = "";
			finish();
		}
	};
	
	
	//继续注册
	private DialogInterface.OnClickListener Go_on = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Register does not finish this activity, so it stays on the back stack behind
			// RegisterActivity.
			Register(Phonenum,true);
			usernameYemp = "";
		}
	};
	
	
	
	// 匹配手机号码是否符合格式要求
		public static boolean isMobileNO(String mobiles) {

			// Accepts exactly 11 digits starting with 1: "13812345678" matches, while
			// "23812345678" and the 12-digit "138123456789" do not. The pattern is compiled again
			// on each call.
			Pattern p = Pattern.compile("^((1[0-9]))\\d{9}$");

			Matcher m = p.matcher(mobiles);

			return m.matches();
		}

	
		//检验手机号码是否存在
		private void CheckPhoneNum(String Number){
			// Shows the posting dialog; the callback dismisses it with Cancel after the reply has
			// been handled.
			Alert(getRString(R.string.posting));
			AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
			httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
				
				@Override
				public void dealResult(JSONObject result) {
					CheckResultForView(result, POST_PHONE_CODE, false);
					Cancel();
				}
			});
			httpUtil.addPara("phone", Number);
			httpUtil.Excute("http://api.shopmall.example/appmall/register.html?do=postPhone");
		}
	
	
	//开始注册
	private void Register(String PhoneNum, boolean isRegister){
			// The phone number and the is_register flag are passed as extras for RegisterActivity
			// to read.
			Intent intent = new Intent(this,RegisterActivity.class);
			intent.putExtra("REGISTER_PHONE", PhoneNum);
			intent.putExtra("is_register", isRegister);
			startActivity(intent);
	}
	
}
