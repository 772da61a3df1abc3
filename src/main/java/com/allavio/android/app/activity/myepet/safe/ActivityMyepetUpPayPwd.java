/*
 * Changes the payment password, adding a verification code when a phone is bound. On creation, and
 * again after a login, it loads the current state from the paypass page; the reply sets phonenum
 * and phone_state, and isBindPhone decides whether the phone row with its code input is shown. The
 * send button requests a code and starts its countdown on success. RightListener checks the old
 * password, the new password and, for a bound phone, the code, then POSTs the encrypted passwords.
 * A successful save ends the countdown and leaves the screen.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.PublicApi;
import com.allavio.android.app.util.pwd.AESHelper;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.android.app.view.countdown.OnCountDownListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.widget.CheckImageView;
import com.widget.library.widget.MyEditText;

import org.json.JSONObject;

/**
 * 修改支付密码
 */
public class ActivityMyepetUpPayPwd extends BaseHeadActivity implements OnCountDownListener {

    /**
     * Request ids passed with each request and matched against opearnid in ResultSucceed.
     */
    private final int INIT_UPDATE_CODE=1;
    private final int SEND_CODE_CODE=2;
    private final int SAVE_PWD_CODE=3;

    private EditText editOld,editCode;
    private MyEditText  editNews;
    private CheckImageView btnDisablepwd;
    private CountdownText send_btn;
    private TextView txtPhone;

    /**
     * Filled from the init response; until then the phone counts as unbound, so no code is asked
     * for.
     */
    private String phonenum="";
    private int phone_state=0;

    @Override
    public void LoginSucceed(String username,String userpwd){
        super.LoginSucceed(username, userpwd);
        httpInitData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_epet_uppaypwd_layout);
        setTitle("修改支付密码");
        initViews();

        httpInitData();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews has bound the button.
        if(send_btn!=null){
            send_btn.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void initViews(){
        super.initViews();
        editOld=(EditText)findViewById(R.id.edit_pay_pwd_old);
        editNews=(MyEditText)findViewById(R.id.edit_pay_pwd_new);
        btnDisablepwd=(CheckImageView)findViewById(R.id.btnDisablepwd);
        btnDisablepwd.setResources(imgids);
        btnDisablepwd.setChecked(false);
        btnDisablepwd.setOnClickListener(this);

        txtPhone=(TextView)findViewById(R.id.edit_pay_pwd_phone);
        editCode=(EditText)findViewById(R.id.edit_pay_pwd_code);
        send_btn=(CountdownText)findViewById(R.id.btn_pay_pwd_send_code);
        send_btn.setOnTimeChangedListener(this);
        send_btn.setOnClickListener(this);

    }

    @Override
    public void RightListener(View v){
        super.RightListener(v);
        String oldOne=editOld.getText().toString();
        String newOne=editNews.getText().toString();
        if(TextUtils.isEmpty(oldOne)){
            ToastUtil.Toast("请输入旧密码");
        }else if(TextUtils.isEmpty(newOne)){
            ToastUtil.Toast("请输入新密码");
        }else if(isBindPhone() && TextUtils.isEmpty(editCode.getText())){
            ToastUtil.Toast("请输入验证码");
        }else{
            httpUpdate(AESHelper.Encrypt(oldOne), AESHelper.Encrypt(newOne));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btnDisablepwd:
                btnDisablepwd.setAutoCheck();
                editNews.setVisiblePassword(btnDisablepwd.isChecked());
                break;
            case R.id.btn_pay_pwd_send_code:
                SendCode(phonenum);
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean isBindPhone(){
        // Both a status of 1 and a non-empty displayed number are needed; e.g. status 1 with an
        // empty mobilphone_show counts as unbound.
        return phone_state==1 && !TextUtils.isEmpty(phonenum);
    }

    private final int[] imgids=new int[]{R.drawable.ico_login_eye_f,R.drawable.ico_login_eye};
    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid){
            case INIT_UPDATE_CODE:
                // optString and optInt fall back to an empty string and 0 when a key is missing,
                // which isBindPhone treats as no bound phone.
                phonenum=result.optString("mobilphone_show");
                phone_state=result.optInt("phone_status");
                if(isBindPhone()) {
                    findViewById(R.id.isbind_phone_linear).setVisibility(View.VISIBLE);
                    txtPhone.setText(phonenum);
                }else{
                    findViewById(R.id.isbind_phone_linear).setVisibility(View.GONE);
                }
                break;
            case SEND_CODE_CODE: // 验证码
                send_btn.startCountDown();
                break;
            case SAVE_PWD_CODE:
                // The countdown is ended here as well as in onDestroy, before the screen closes.
                send_btn.onDestroy();
                onBackPressed();
                break;
        }
    }

    @Override
    public void CountDownChanged(View view, int leftTime) {
        if(leftTime>0){
            // e.g. 30 seconds left shows 30秒后重试; at zero the idle label returns.
            send_btn.setText(leftTime + "秒后重试");
        }else{
            send_btn.setText("发送验证码");
        }
    }

    @Override
    public void httpInitData() {
        // No HTTP method is passed here, unlike the POST requests elsewhere in this class.
        XHttpUtils httpUtils=new XHttpUtils(INIT_UPDATE_CODE,this,this);
        httpUtils.send("/user/paypass.html");
    }

    protected void SendCode(String phoneNum){
        setLoading("正在发送验证码 ....");
        PublicApi.httpSendCode(SEND_CODE_CODE, this, this, "", "pay");
    }

    protected void httpUpdate(String oldpwd,String newpwd){
        setLoading("正在提交 ....");
        XHttpUtils utils=new XHttpUtils(SAVE_PWD_CODE,this,HttpRequest.HttpMethod.POST,this);
        utils.addPara("paypass_old",oldpwd);
        utils.addPara("paypass_new",newpwd);
        utils.addPara("paypass_new_ag",newpwd);
        // The code parameter is sent only for a bound phone, mirroring the check in RightListener.
        if(isBindPhone()) {
            utils.addPara("code", editCode.getText().toString());
        }
        utils.send("/user/paypass.html?do=postSubmit");
    }
}
