/*
 * Completes account registration for a phone number passed in by the previous screen: it requests
 * an SMS code, then posts the username, password, phone and code. Each HTTP response comes back
 * with an operation id, SEND_CODE_CODE or POST_REGISTER_CODE, to ResultSucceed or ResultFailed. A
 * successful code request starts a one-second countdown on the send button, held in send_count,
 * which the other callbacks reset or stop. A successful registration finishes the login and phone
 * screens by their registered names, marks the user as logged in and closes this screen.
 */
package com.allavio.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.AfinalHttpUtil;
import com.allavio.android.app.util.ShareperferencesUitl;
import com.allavio.android.app.view.myedit.editview.MyEditView;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

	public static final String IS_REGISTER="is_register";
	public static final String REGISTER_PHONE="REGISTER_PHONE";
    private TextView phone_num_edit;
    private MyEditView yan_code_edit;
    private MyEditView username_edit;
    private MyEditView userpwd_edit;
    private MyEditView surepwd_edit;
    private TextView send_code_btn;
    private Button post_btn;
    private ImageButton back_btn;
    private  final int POST_REGISTER_CODE=1;
    private  final int SEND_CODE_CODE=2;
    private String PhoneNum="";
    private ShareperferencesUitl shareperferencesUitl;
    private boolean isregister=false; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_layout);
		AddActivity(this, "registeractivity");
		shareperferencesUitl=ShareperferencesUitl.getInstance(this);
		Intent intent=getIntent();
		PhoneNum=intent.getStringExtra("REGISTER_PHONE");
		// Defaults to true when the extra is absent, so the rebind warning shows unless the caller
		// passes false.
		isregister=intent.getBooleanExtra(IS_REGISTER, true);
		if (isregister) {
			Toast("该手机号已经注册过帐号，重新注册会解绑原账号，重新绑定新帐号！");
		}
		initUI();
	}
	
	
	private void initUI(){
		phone_num_edit=(TextView) findViewById(R.id.register_phonenum_edit);
		back_btn=(ImageButton) findViewById(R.id.reg_back_btn);
		post_btn=(Button) findViewById(R.id.reg_post_btn);
		send_code_btn=(TextView) findViewById(R.id.register_sendcode_btn);
		yan_code_edit=(MyEditView) findViewById(R.id.register_yancode_edit);
		username_edit=(MyEditView) findViewById(R.id.register_username_edit);
		userpwd_edit=(MyEditView) findViewById(R.id.register_userpwd_edit);
        surepwd_edit=(MyEditView) findViewById(R.id.sure_userpwd_edit);
		send_code_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		post_btn.setOnClickListener(this);
		phone_num_edit.setText(PhoneNum);
	}


	@Override
	public void ResultFailed(int opearnid, int failedid, Object... obj) {
		super.ResultFailed(opearnid, failedid, obj);
		switch (opearnid) {
		case SEND_CODE_CODE://发送短信验证码失败
			// Puts the countdown back to its full 120 seconds; a countdown that is already running
			// continues from 120.
			send_count=120;
			break;
		case POST_REGISTER_CODE://提交申请失败
			send_count=120;
			break;

		default:
			break;
		}
	}
	@Override
	public void ResultSucceed(JSONObject result, int opearnid,
			Object... obj) {
		super.ResultSucceed(result, opearnid,obj);
		switch (opearnid) {
		case POST_REGISTER_CODE://提交申请
			Toast("注册成功！");
			// These names must match the keys the login and phone screens registered with
			// AddActivity.
			Exitaction.FinishActivity("LoginActivity");
			Exitaction.FinishActivity("registerPhone");
			shareperferencesUitl.PutIntDate("isrefresh", 1);
			shareperferencesUitl.PutboolearnDate("islogined", true);
			// -1 matches neither branch of task, so any pending tick stops rescheduling itself.
			send_count=-1;
			onBackPressed();
			break;
		case SEND_CODE_CODE://发送验证码
			Toast("发送成功");
			send_code_btn.setBackgroundResource(R.drawable.btn_gra_style);
			send_code_btn.setTextColor(resources.getColor(R.color.gray_text_color));
			send_code_btn.setEnabled(false);
			// Starts the countdown at once; the button stays disabled so another code cannot be
			// requested until the countdown ends.
			handler.postDelayed(task, 0);
			break;

		default:
			break;
		}
	}
	private final Handler handler = new Handler();  
	/**
	 * Shared by task and the result callbacks: positive values count down, 0 re-enables the button
	 * and resets to 120, and -1 stops task.
	 */
	private int send_count=120; 
	private Runnable task = new Runnable() {  
	      public void run() {  
	    	// While positive, each run schedules the next one a second later and then shows the
	    	// lowered value: from 120 the button shows 119, 118, down to 0 over 120 runs, and the
	    	// run after that restores the button to its send state.
	    	if (send_count>0) {
				handler.postDelayed(this, 1000);
				send_count--;
				send_code_btn.setText(""+send_count);
			}else if(send_count==0){
				Toast("重新发送");
				send_code_btn.setBackgroundResource(R.drawable.buttom_post_btn_style);
				send_code_btn.setTextColor(resources.getColor(R.color.black));
				send_code_btn.setText("发送");
				send_count=120;
				send_code_btn.setEnabled(true);
			}
	    	
	    	
	    }  
	 }; 
	private void SendCode() {
		  Alert(getRString(R.string.sending));
		  AfinalHttpUtil httpUtil=new AfinalHttpUtil(this,true);
		  httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, SEND_CODE_CODE,false);
				Cancel();
			}
		});
		  httpUtil.addPara("phone", PhoneNum);
		  httpUtil.Excute("http://api.shop.example/appmall/user/bdphone.html?do=sendCode");
	}
	private void CheckPost(){
		 String yanCode= yan_code_edit.getText().toString();
		 String username=username_edit.getText().toString();
		 String userpwd =userpwd_edit.getText().toString();
		 String surepwd=surepwd_edit.getText().toString();
		 // Checks run in order and only the first failure is shown; the two password entries must
		 // both be non-empty and equal before anything is posted.
		 if (yanCode.equals(null)||"".equals(yanCode)) {
			Toast("请输入验证码！");
		 }else if (username==null||"".equals(username)) {
			 Toast("用户名不能空！");
		}else if (userpwd==null||surepwd==null||"".equals(userpwd)||"".equals(surepwd)) {
			Toast("密码不能空！");
		}else if (!surepwd.equals(userpwd)) {
			Toast("两次的密码不一致！");
		}else{
			PostRegister(username, userpwd, PhoneNum,yanCode);
		}
	}
	private void PostRegister(String username,String userpwd,String PhoneNum,String y_code){
		  Alert(getRString(R.string.sending));
		  AfinalHttpUtil httpUtil=new AfinalHttpUtil(this,true);
		  httpUtil.setPostResult(new AfinalHttpUtil.onPostResult() {
			
			@Override
			public void dealResult(JSONObject result) {
				CheckResultForView(result, POST_REGISTER_CODE,false);
				Cancel();
			}
		});
		  httpUtil.addPara("username", username);
		  httpUtil.addPara("password", userpwd);
		  // The same password fills both fields because CheckPost has already confirmed that the
		  // two entries match.
		  httpUtil.addPara("passwordag", userpwd);
		  httpUtil.addPara("bdphone", PhoneNum);
		  httpUtil.addPara("code", y_code);
		  httpUtil.Excute("https://api.shop.example/appmall/register.html?do=postSubmit");
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.register_sendcode_btn://发送验证码

			SendCode();
			break;
		case R.id.reg_post_btn://提交
			CheckPost();
			break;
		case R.id.reg_back_btn://返回
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so the next tick neither reschedules itself nor updates the button.
		send_count=-1;
	}
}
