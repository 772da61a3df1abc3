/*
 * This is the second registration step. The phone number from the empty-string extra is shown, and
 * the user requests a code, then enters the code, a username and the password twice. The register
 * button is enabled only while all four fields are filled. Sending the code posts the phone to
 * ReqUrls.URL_SEND_CHECKCODE; a success reply starts the ButtonTime countdown. Registering checks
 * the fields in order, encodes the password and posts to do=postSubmit. A success reply stores the
 * login state, requests app init, passes ActivityLogin to CloseActivity and finishes. Both
 * requests share CheckResult and are told apart by their flags.
 */
package com.allavio.android.app.activity.login.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.login.ActivityLogin;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.ReqUrls;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.security.PasswordEncoder;
import com.allavio.android.app.view.mybutton.TimerButton.ButtonTime;
import com.allavio.android.app.view.myedit.editview.EditTextChangeListener;
import com.allavio.android.app.view.myedit.editview.MyEditView;

import org.json.JSONObject;

import app.config.AppConfig;

/**
 *  注册信息验证
 */
public class ActivityRegisterPost extends BaseActivity implements EditTextChangeListener{
    
    private MyEditView editCode,editUsername,editPwd1,editPwd2;
    /**
     * Holds the four fields so the listener setup and isFullalledit can loop over them; it is
     * filled in initViews.
     */
    private final MyEditView[] editviews=new MyEditView[4];
    private final int POST_REGISTER_CODE=1;
    private final int SEND_CODE_CODE=2;
    private Button btnRegister;
    private ButtonTime btnSendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_register_layout);
        setTitle("");
        initViews();
    }

    /**
     * 验证信息
     */
    public boolean onPostRegister(View v){
        // Checks run in order: code, username, password, confirmation, then equality. The first
        // failure shows a toast and returns false. True means the request was actually sent.
        String Yancode=editCode.getText().toString();
        String username=editUsername.getText().toString();
        String userpwd1=editPwd1.getText().toString();
        String userpwd2=editPwd2.getText().toString();
        if(TextUtils.isEmpty(Yancode)){
            Toast("");
            editCode.requestFocus();
        }else{
            if(TextUtils.isEmpty(username)){
                Toast("用户名/昵称不能为空");
                editUsername.requestFocus();
            }else{
                if(TextUtils.isEmpty(userpwd1)){
                    Toast("");
                }else{
                    if(TextUtils.isEmpty(userpwd2)){
                        Toast("");
                    }else{
                        // The two passwords are compared exactly as typed, without trimming.
                        if(userpwd2.equals(userpwd1)){
                            // Only the encoded form leaves the device. The same encoded value is
                            // sent as both password and passwordag.
                            httpPostRegister(username, 
                                    PasswordEncoder.encode(userpwd1, ""), 
                                    Yancode);
                            return true;
                        }else{
                            Toast("两次输入的密码不一致");
                        }
                    }
                }
            }
        }
        return false;
    }

    private void httpPostRegister(String username,String password,String code){
        setLoading("");
        AfinalHttpUtil httpUtil=new AfinalHttpUtil(ActivityRegisterPost.this,true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult state, String msg, JSONObject data) {
                CheckResult(state, POST_REGISTER_CODE, msg, data);
            }
        });

        httpUtil.addPara("username", username);
        httpUtil.addPara("password", password);
        httpUtil.addPara("passwordag", password);
        // The phone comes from the same empty-string extra the previous step put it under.
        httpUtil.addPara("bdphone", getIntent().getStringExtra(""));
        String moid=getIntent().getStringExtra("");
        // moid is sent only when non-empty.
        if(!TextUtils.isEmpty(moid)){
            httpUtil.addPara("moid", moid);
        }
        httpUtil.addPara("code", code);
        httpUtil.Post("appmall/register.html?do=postSubmit");
    }

    //发送验证码
    private void httpSendCode(){
        setLoading("正在发送校验码 ....");
        AfinalHttpUtil httpUtil=new AfinalHttpUtil(this,true);
        httpUtil.setPostResult(new onPostResult() {
			
			@Override
			public void dealResult(ModeResult state, String msg, JSONObject data) {
                CheckResult(state, SEND_CODE_CODE, msg, data);
			}
		});
        // The code goes to the phone passed in from the previous step, not to anything typed on
        // this screen.
        httpUtil.addPara("phone", getIntent().getStringExtra(""));
        httpUtil.Post(ReqUrls.URL_SEND_CHECKCODE);
    }

    @Override
    public void ResultSucceed(JSONObject data, int Flag, Object... paras) {
       switch (Flag) {
        case POST_REGISTER_CODE:
        	// Runs only after the server accepts the registration.
        	getShareperferences().setLogoState(true);
        	AppConfig.requestAppInit(0, this, "0,1,2", null);
            // ActivityLogin is handed to CloseActivity before this screen finishes itself.
            CloseActivity(ActivityLogin.class);
            finish();
            break;
        case SEND_CODE_CODE:
            // The countdown starts only after the server confirms the send, so a failed send does
            // not lock the button.
            btnSendCode.start(0);
        	break;
        default:
            break;
        } 
    }

    @Override
    public void initViews() {
        super.initViews();
        
        TextView phonenum=(TextView) findViewById(R.id.register_phonenum_edit);
        // The phone is shown read-only from the intent.
        phonenum.setText(getIntent().getStringExtra(""));
        
        editCode=(MyEditView) findViewById(R.id.register_yancode_edit);
        editUsername=(MyEditView)findViewById(R.id.register_username_edit);
        editPwd1=(MyEditView)findViewById(R.id.register_userpwd_edit);
        editPwd2=(MyEditView)findViewById(R.id.sure_userpwd_edit);
        
        editviews[0]=editCode;
        editviews[1]=editUsername;
        editviews[2]=editPwd1;
        editviews[3]=editPwd2;
        // Every field reports to TextChanged, so any edit rechecks whether the register button may
        // be enabled.
        for(MyEditView editview : editviews){
            editview.setOnTextChangeListener(this);
        }
        
        btnSendCode=(ButtonTime) findViewById(R.id.register_sendcode_btn);
        btnSendCode.setOnClickListener(this);
        btnRegister=(Button) findViewById(R.id.btn_register_post);
        btnRegister.setOnClickListener(this);
    }

    public boolean isFullalledit(){
        for(MyEditView editview : editviews){
            // One empty field is enough to keep registration disabled.
            if(editview.isEmpty()){
                return false;
            }
        }
        return true;
    }

    @Override
    public void TextChanged(View viewc, CharSequence s, int start, int before,
            int count) {
        // Recomputed on each keystroke from all four fields, not just the one edited.
        btnRegister.setEnabled(isFullalledit());
    }
    
    @Override
    public void onClick(View v) {
    	super.onClick(v);
    	switch (v.getId()) {
		case R.id.register_sendcode_btn:
			httpSendCode();
			break;
		case R.id.btn_register_post:
			 // The true/false result is not used here; failures have already shown their toast.
			 onPostRegister(v);
			break;

		default:
			break;
		}

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the screen is gone.
        if(btnSendCode!=null){
            btnSendCode.stop();
        }
    }
}
