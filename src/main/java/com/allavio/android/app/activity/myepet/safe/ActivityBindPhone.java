/*
 * Binds a phone number that is confirmed with a verification code. The user enters a number, taps
 * the countdown button to request a code through PublicApi.httpSendCode, then submits number and
 * code through either the header button or the confirm button, which both run RightListener.
 * ResultSucceed tells the two requests apart by their ids: a successful code request starts the
 * countdown, and a successful bind stores the new number in ManagerMyepet and leaves the screen.
 * CountDownChanged relabels the button on each tick.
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
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.PublicApi;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.android.app.view.countdown.OnCountDownListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

/**
 * 绑定手机
 */
public class ActivityBindPhone extends BaseHeadActivity implements OnCountDownListener{

    /**
     * Request ids; each is passed with its request and comes back as opearnid so ResultSucceed can
     * pick the matching branch.
     */
    private final int SEND_CHECKCODE=1;
    private final int POST_BIND_CODE=2;
    private EditText editPhoneNum,check_code;
    private CountdownText send_code;
    private TextView btnSure;
    @Override
    public void LoginSucceed(String username,String userpwd){
        super.LoginSucceed(username, userpwd);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_bindphone_layout);
        setTitle("绑定电话");
        initViews();
    }

    @Override
    public void initViews(){
        super.initViews();
        editPhoneNum=(EditText)findViewById(R.id.edit_bind_phone);
        check_code=(EditText)findViewById(R.id.edit_bind_phone_code);
        send_code=(CountdownText)findViewById(R.id.btn_bind_phone_send_code);
        // This activity is both the click and the tick listener for the countdown button, so taps
        // reach onClick and ticks reach CountDownChanged.
        send_code.setOnClickListener(this);
        send_code.setOnTimeChangedListener(this);

        btnSure=(TextView)findViewById(R.id.btn_post_bind_phone);
        btnSure.setOnClickListener(this);
        initBind();
    }

    protected void initBind(){
        boolean bindPhone= ManagerMyepet.getInstance().isBindPhone();
        String phone=ManagerMyepet.getInstance().getPhone();
        editPhoneNum.setText(phone);
        // The confirm label reads as a rebind when a number is already bound, otherwise as a first
        // binding.
        btnSure.setText(bindPhone ?"重新绑定":"绑定电话");
        if(bindPhone){
            Alert("您当前绑定的手机号是："+phone+"<br/>重新绑定会解绑之前的号码");
        }
    }

    @Override
    public void CountDownChanged(View view, int leftTime) {
        // Above zero the label shows the seconds left, e.g. 45 gives 45s后重试; at zero it returns to
        // its idle text.
        if(leftTime>0){
            send_code.setText(leftTime + "s后重试");
        }else{
            send_code.setText("获取验证码");
        }
    }

    @Override
    public void RightListener(View v){
        super.RightListener(v);
        // The number is checked before the code, so a bad number is reported first; both must pass
        // before any request is sent.
        if(!StringUtil.isMobileNO(editPhoneNum.getText().toString())){
            ToastUtil.Toast("未输入手机号或格式不正确");
        }else if(TextUtils.isEmpty(check_code.getText())){
            ToastUtil.Toast("请输入验证码");
        }else{
            httpInitData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_bind_phone_send_code:
                if(!StringUtil.isMobileNO(editPhoneNum.getText().toString())){
                    ToastUtil.Toast("未输入手机号或格式不正确");
                }else{
                    httpSendCode(editPhoneNum.getText().toString());
                }
                break;
            case R.id.btn_post_bind_phone:
                // The confirm button reuses the header's validation and submit path.
                RightListener(v);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid){
            case SEND_CHECKCODE:
                send_code.startCountDown();
                break;
            case POST_BIND_CODE:
                // obj[0] is the phone string attached with setObjects in httpInitData, so the
                // number stored is the one read when the request was sent, even if the field
                // changed meanwhile.
                ManagerMyepet.getInstance().setBindphone(obj[0].toString());
                send_code.onDestroy();
                onBackPressed();
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading("正在提交 ....");
        String phoneStr=editPhoneNum.getText().toString();
        XHttpUtils httpUtils=new XHttpUtils(POST_BIND_CODE,this,HttpRequest.HttpMethod.POST,this);
        // Attaches the submitted number to the request so ResultSucceed can read it back as
        // obj[0].
        httpUtils.setObjects(phoneStr);
        httpUtils.addPara("code",check_code.getText().toString());
        httpUtils.addPara("phone",phoneStr);
        httpUtils.send("/user/bdphone.html?do=postSubmitV3");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        send_code.onStop();
    }

    protected void httpSendCode(String phoneNum){
        setLoading("正在发送验证码 ....");
        PublicApi.httpSendCode(SEND_CHECKCODE, this, this, phoneNum, "bind");
    }
}
