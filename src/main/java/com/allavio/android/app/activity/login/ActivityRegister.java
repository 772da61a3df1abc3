/*
 * Runs the phone-number registration screen, where the user enters a phone number, an SMS code and
 * a password. Taps on the send-code and register buttons are checked on the device and then sent
 * as HTTP requests tagged with request codes 1 to 3. Responses come back through ResultSucceed, or
 * through ResultConfirm when the server asks for confirmation, and each is routed by that code. A
 * successful registration saves the login state, user id, ac_id and token, closes the login and
 * bind screens, sends broadcasts and finishes. The optional "pam1" intent extra switches the
 * labels to register-and-bind and is sent as moid.
 */
package com.allavio.android.app.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.login.bind.ActivityBindMain;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.android.app.view.countdown.OnCountDownListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.widget.CheckImageView;
import com.widget.library.widget.MyEditText;

import helper.TokenManager;
import app.api.HttpRequests;
import app.config.AppConfig;
import crypto.CryptoUtil;
import app.util.AppPrefs;
import app.util.LogUtils2;
import app.util.ServiceChatManager;
import app.util.StringUtils;
import app.util.ToastUtils;

import org.json.JSONObject;

public class ActivityRegister extends BaseHeadActivity implements OnCountDownListener {
    private EditText editPhone;
    private EditText editUsername;
    private EditText editCode;
    private MyEditText editPwd;
    private CheckImageView checkImageViewEyes;
    private CountdownText btnSendCode;
    private TextView btnRegister;
    /**
     * These request codes tag each XHttpUtils request and pick the branch in ResultSucceed;
     * ResultConfirm handles only code 1.
     */
    private final int CHECK_PHONE_CODE = 1;
    private final int SEND_YZCODE_CODE = 2;
    private final int POST_REGISTER_CODE = 3;
    /**
     * Read from the launching intent, this decides whether goLoginByUsername returns a result to
     * the caller or opens the login screen.
     */
    private boolean isNeedBack = false;
    private TextView txt_register_xieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNeedBack = this.getIntent().getBooleanExtra("is_need_back", false);
        setContentViews(R.layout.activity_register);
        setTitle("注册");
        setAcTitle("注册页");
        initViews();
    }

    @Override
    public void ResultConfirm(JSONObject json, int requestCode, Object... objects) {
        // Only the phone-check request (code 1) gets a dialog; any other confirm response is
        // dropped.
        if (requestCode != 1) {
            return;
        }
        // objects[0] is the phone value that httpCheckPhone attached with setObjects.
        final String phone = objects[0].toString();
        String msg = json.optString("msg");

        final String username = json.optString("username");

        // The dialog shows the server's msg text, and its single button takes the username from
        // the same response on to login.
        new AlertDialog2(this, msg, "去登录", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog baseDialog, View view) {
                goLoginByUsername(username, phone);
            }
        }).show();

    }

    /**
     * Ends this screen in both branches, so the caller or the login screen takes over with the
     * username and phone.
     */
    private void goLoginByUsername(String username, String phone) {
        if (isNeedBack) {
            LogUtils2.logInfo("来自登录注册：需要返回登录");

            Intent intent = new Intent();
            intent.putExtra("username", username);
            intent.putExtra("phone", phone);

            // Uses the caller's "result_code" extra, or 2 when it is absent, so the launching
            // screen can recognise the returned username and phone.
            this.setResult(this.getIntent().getIntExtra("result_code", 2), intent);
        } else {
            LogUtils2.logInfo("来自网页注册：跳转至登录界面");
            PleaseLogin();
        }

        ActivityRegister.this.finish();
    }


    @Override
    public void ResultSucceed(JSONObject json, int requestCode, Object... objects) {
        super.ResultSucceed(json, requestCode, objects);
        switch (requestCode) {
            // Phone check passed: the phone saved with the request is now used to ask for the SMS
            // code.
            case CHECK_PHONE_CODE:
                //执行发送验证码功能
                httpSendCode(objects[0].toString());
                break;
            case SEND_YZCODE_CODE:
                //发送验证码成功,开始倒计时
                btnSendCode.startCountDown(0);
                break;
            case POST_REGISTER_CODE:
                // Marks the user as logged in before the refresh broadcast, so receivers of that
                // broadcast see the new state.
                AppPrefs.getInstance().saveLoginState(mContext, true);
                ManagerBroadcast.sendEpetRefresh(this);
                // Closes the login and bind screens that may sit below this one, so finishing here
                // does not fall back to them.
                MyActivityManager.getInstance().closeActivityByClass(ActivityLogin.class);
                MyActivityManager.getInstance().closeActivityByClass(ActivityBindMain.class);
                //发送注册结果广播
                ManagerBroadcast.sendRegisterResult(this, true);

                //保存UserID
                String userid = json.optString("mall_uid").replace("epet_", "");
                AppPrefs.getInstance().saveUserId(mContext, userid);
                //保存ACID
                AppPrefs.getInstance().setAcId(json.optString("ac_id"));
                String token = json.optString("token");
                // Stores the new session token before the chat service login below.
                TokenManager.updateToken(token);

                ServiceChatManager.getInstance(this).login(true);
                ActivityRegister.this.finish();

                String isbind = json.optString("add_pet");
                if ("1".equals(isbind)) {
                }

        }
    }

    /**
     * Binding mode is on whenever the "pam1" extra is non-empty. The same value is sent as moid in
     * httpRegister.
     */
    private boolean isBind() {
        String moid = this.getIntent().getStringExtra("pam1");
        return !TextUtils.isEmpty(moid);
    }


    /********************************************************************************* 事件监听 */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_send_code:
                // The code is requested straight away once the phone format is valid. The
                // server-side phone check in httpCheckPhone is not used on this path.
                if (!StringUtils.isPhoneNumber(editPhone.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.string_login_phone_error));
                    break;
                }
                httpSendCode(editPhone.getText().toString());

                break;
            case R.id.checkImageView_eyes:
                //密码是否隐藏
                setDispwd(!this.isDisPwd);
                break;
            case R.id.btn_register:
                //首先做验证
                if (!StringUtils.isPhoneNumber(editPhone.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.string_login_phone_error));
                    // Each early return has to log the click itself, because returning skips the
                    // tracking call at the end of onClick. Paths that use break still reach that
                    // call.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText())) {
                    ToastUtils.showShort(getString(R.string.string_login_code_error));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(editPwd.getText())) {
                    ToastUtils.showShort(getString(R.string.string_login_pwd_error));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The three checks run in order (phone format, code non-empty, password
                // non-empty), and only the first failure is shown.
                httpRegister(editPwd.getText().toString());
                break;
            case R.id.txt_register_xieyi:
                GoActivity.GoUserAgreementWeb(this);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /********************************************************************************* 数据请求 */
    protected void httpCheckPhone(String phone) {
        setLoading("正在验证 ....");
        // The phone goes both as a POST parameter and as the attached object, which comes back in
        // ResultSucceed or ResultConfirm.
        XHttpUtils sender = new XHttpUtils(CHECK_PHONE_CODE, this, HttpRequest.HttpMethod.POST, this);
        sender.setObjects(phone);
        sender.addPara("phone", phone);
        sender.send("/register.html?do=postPhone");
    }

    protected void httpSendCode(String phone) {
        setLoading("正在发送校验码 ....");
        HttpRequests.sendBindPhoneCode(SEND_YZCODE_CODE, this, this, phone, "register");
    }

    protected void httpRegister(String password) {
        setLoading("正在注册 ....");
        //加密密码
        password = CryptoUtil.encrypt(password);
        XHttpUtils sender = new XHttpUtils(POST_REGISTER_CODE, this, HttpRequest.HttpMethod.POST, this);
        sender.addPara("bdphone", editPhone.getText().toString());
        sender.addPara("code", editCode.getText().toString());
        sender.addPara("password", password);
        sender.addPara("passwordag", password);

        String moid = this.getIntent().getStringExtra("pam1");
        // moid is added only in binding mode, so a plain registration sends no moid field.
        if (!TextUtils.isEmpty(moid)) {
            sender.addPara("moid", moid);
        }

        sender.addPara("linkedPam", AppConfig.emptyText);
        sender.addPara("channel", AppConfig.channelName);
        sender.send("/register.html?do=postSubmit");
    }

    /********************************************************************************* InitViews */
    @Override
    public void initViews() {
        super.initViews();
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editCode = (EditText) findViewById(R.id.edit_code);
        editPwd = (MyEditText) findViewById(R.id.edit_pwd);
        checkImageViewEyes = (CheckImageView) findViewById(R.id.checkImageView_eyes);
        checkImageViewEyes.setResources(eyesIds);
        checkImageViewEyes.setOnClickListener(this);
        btnSendCode = (CountdownText) findViewById(R.id.btn_send_code);
        btnSendCode.setOnTimeChangedListener(this);
        btnSendCode.setOnClickListener(this);
        btnRegister = (TextView) findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(this);
        //用户协议
        txt_register_xieyi = (TextView) findViewById(R.id.txt_register_xieyi);
        txt_register_xieyi.setOnClickListener(this);

        //判断是否来自绑定
        if (this.isBind()) {
            btnRegister.setText("注册并绑定");
            txt_register_xieyi.setText(Html.fromHtml("点击【注册并绑定】" + ",即表示您阅读并同意<font color='#74be5f'>《E宠用户协议》</font>"));
        } else {
            btnRegister.setText("注册");
            txt_register_xieyi.setText(Html.fromHtml("点击【注册】" + ",即表示您阅读并同意<font color='#74be5f'>《E宠用户协议》</font>"));
        }

    }

    /**
     * Field initializers run at construction, before onCreate, so the icon pair is already set
     * when initViews passes it to the eye toggle.
     */
    private final int[] eyesIds = new int[]{R.drawable.eyes_on, R.drawable.eyes_off};
    private boolean isDisPwd = false;

    /**
     * Keeps the flag, the password field's visibility and the eye icon's checked state in step.
     * onClick flips the flag through this method.
     */
    public void setDispwd(boolean isshow) {
        this.isDisPwd = isshow;
        editPwd.setVisiblePassword(isDisPwd);
        checkImageViewEyes.setChecked(isDisPwd);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The password goes back to hidden each time the screen returns to the foreground.
        setDispwd(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The button is assigned only in initViews, hence the null check before its cleanup.
        if (null != btnSendCode)
            btnSendCode.onDestroy();
    }

    /********************************************************************************* Public Methods */
    @Override
    public void CountDownChanged(View counObj, int second) {
        if (null != btnSendCode) {
            // While seconds remain, the button shows "Ns后重试". At zero, the retry label goes into
            // value_brfore_count_down instead of being set as text directly.
            if (second > 0)
                btnSendCode.setText(second + "s后重试");
            else
                btnSendCode.value_brfore_count_down = "重新获取验证码";
        }
    }

    @NonNull
    @Override
    public String getPageName() {
        return "注册";
    }
}
