/*
 * Drives one screen through two flows, new-account registration and forgotten-password reset,
 * chosen by the "type" intent extra that onCreate reads before initViews lays out the fields. The
 * send-code button first validates the phone. In register mode it also asks the server whether the
 * number is free, and only a success response lets the shared CaptchaManager continue. That
 * manager has this activity as its listener, and the httpSendCode1/2/3 callbacks send the actual
 * code. Every request carries one of the request-code constants, and ResultSucceed and
 * ResultConfirm switch on it to handle the reply. Reset mode depends on currentUid, which is
 * filled from a code-send response before the final reset post reads it.
 */
package com.allavio.android.app.activity.login;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.transition.Slide;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.activity.login.bind.ActivityBindMain;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.LoginStateEvent;
import com.allavio.android.app.listenner.OnMyepetLoginTextinputListener;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.login.LoginTextInputLayout;
import com.allavio.android.user.R;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.OnDialogButtonListener;

import app.api.HttpRequests;
import helper.TokenManager;
import app.captcha.CaptchaManager;
import app.config.AppConfig;
import crypto.CryptoUtil;
import span.LinkSpanBuilder;
import com.allavio.android.app.animation.SlideTransition;
import app.util.AppPrefs;
import app.util.LogUtils2;
import app.util.ServiceChatManager;
import app.util.StringUtils;
import app.util.ToastUtils;

import org.json.JSONObject;

/**
 * 注册界面
 *
 */
@Route(path = "register")
public class ActivityRegisterNew extends BaseMaterialDesignActivity implements TextWatcher, OnMyepetLoginTextinputListener {
    /**
     * Request codes given to XHttpUtils and HttpRequests and handed back to ResultSucceed,
     * ResultConfirm and resultFirst to tell replies apart; each must stay distinct, and the
     * numbers do not follow the flow order.
     */
    private final int CHECK_PHONE_CODE = 1;//手机号验证
    private final int SEND_YZCODE_CODE = 2;//发送验证码
    private final int SEND_YZCODE2_CODE = 7;//发送验证码(验证后)
    private final int SEND_CHECK_CODE = 4;//发送验证码
    private final int SEND_CHECK2_CODE = 6;//发送验证码(重设密码)
    private final int POST_REGISTER_CODE = 3;//注册
    private final int POST_FIND_CODE = 5;//重设密码
    private LoginTextInputLayout ltilMobileLayout;
    private LoginTextInputLayout ltilCodeLayout;
    private LoginTextInputLayout ltilPasswordLayout;
    /**
     * Read from the "is_need_back" extra in onCreate; goLoginByUsername uses it to choose between
     * returning a result to the caller and opening the login flow.
     */
    private boolean isNeedBack = false;
    private TextView btnRegister;
    private LinearLayout promptLayout;
    private TextView tvTitle;
    /**
     * onCreate replaces this with the extra or with "register" when absent; only "forgetPassword"
     * is ever compared, so any other value behaves as registration.
     */
    private String type = "";
    /**
     * Created in initViews and handed to ltilCodeLayout, so ltilCodeLayout.getNonInductiveUtil()
     * elsewhere in this class reaches the same manager.
     */
    private CaptchaManager nonInductiveUtil;
    /**
     * Filled from "list.uid" in the SEND_CHECK_CODE and SEND_CHECK2_CODE replies and posted as
     * "uid" by httpPostReset; it stays "" until a reset-mode code has been sent successfully.
     */
    protected String currentUid = "";
    /**
     * Set as the password field's digits in initViews, registerView and forgetPasswordView, so
     * both modes use the same character set.
     */
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-/:;()@&&”’!?,.[]{}#%^*+=•¥£€><~|\\_";
    private CheckBox checkBox;
    /**
     * Starts true and is changed only by the checkbox listener; onClick sends httpRegister only
     * while it is true.
     */
    private boolean isAgree = true;
    private TextView txt_register_xieyi;
    @TargetApi(21)
    private void buildEnterTransition() {
        // setEnterTransition needs API 21, so older devices skip it and keep the default window
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status-bar and navigation-bar backgrounds are excluded so that only the content
            // slides in.
            Slide slide = new SlideTransition.Builder().setSlideEdge(5).setDuration(500).setExcludeTarget(new Integer[]{
                    android.R.id.statusBarBackground, android.R.id.navigationBarBackground}, true).Build();
            getWindow().setEnterTransition(slide);
        }
    }


    /**
     * Reset-mode labels: forgotten-password title, new-password hint, confirm button, and the
     * prompt layout hidden; the keyboard and digits setup matches registerView.
     */
    private void forgetPasswordView() {
        tvTitle.setText(getResources().getString(R.string.forget_password_str));
        ltilPasswordLayout.setLayoutHint(getResources().getString(R.string.set_new_password));
        btnRegister.setText(getResources().getString(R.string.confirm_str));
        promptLayout.setVisibility(View.GONE);
        ltilMobileLayout.ejectNumberKeyboard();
        ltilCodeLayout.ejectNumberKeyboard();
        ltilPasswordLayout.ejectNullKeyboard();
        ltilPasswordLayout.setDigits(DIGITS);
    }

    /**
     * Reached from the dialog shown when the phone check returns a confirm result. With isNeedBack
     * the username and phone go back to the caller under the "result_code" extra, defaulting to 2;
     * otherwise PleaseLogin() runs. The screen finishes in both cases.
     */
    private void goLoginByUsername(String username, String phone) {
        if (isNeedBack) {
            LogUtils2.logInfo("来自登录注册：需要返回登录");
            Intent intent = new Intent();
            intent.putExtra("username", username);
            intent.putExtra("phone", phone);
            setResult(getIntent().getIntExtra("result_code",2), intent);
        } else {
            LogUtils2.logInfo("来自网页注册：跳转至登录界面");
            PleaseLogin();
        }
        finish();
    }

    /**
     * 是否是绑定手机号
     */
    private boolean isBind(){
        // Same "pam1" extra that httpRegister sends as "moid" when it is non-empty.
        String pam1=getIntent().getStringExtra("pam1");
        return !TextUtils.isEmpty(pam1);
    }

    /**
     * Register-mode labels with the prompt layout shown; initViews calls this when type is
     * anything other than "forgetPassword".
     */
    private void registerView() {
        tvTitle.setText(getResources().getString(R.string.register_str));
        ltilPasswordLayout.setLayoutHint(getResources().getString(R.string.user_register_str5));
        btnRegister.setText(getResources().getString(R.string.next_step_str));
        promptLayout.setVisibility(View.VISIBLE);
        ltilMobileLayout.ejectNumberKeyboard();
        ltilCodeLayout.ejectNumberKeyboard();
        ltilPasswordLayout.ejectNullKeyboard();
        ltilPasswordLayout.setDigits(DIGITS);
    }

    /**
     * Shared end step for every successful code send: starts the resend countdown on the code
     * button and shows a toast.
     */
    private void verificationSendSuccess() {
        ltilCodeLayout.getBtnCode().startCountDown(0);
        ToastUtils.showShort("验证码已发送，请注意查收！");
    }

    @Override
    public void BackListener(View v) {
        HidenSoftKey();
        super.BackListener(v);
    }

    @Override
    public void ResultConfirm(JSONObject obj, int requestCode, Object... para) {
        // Only the phone check gets special handling. The server message is shown with a login
        // button, and para[0] is the phone that httpCheckPhone attached with setObjects.
        if (requestCode == CHECK_PHONE_CODE) {
            final String phone = para[0].toString();
            String msg = obj.optString("msg");
            final String username = obj.optString("username");
            AlertDialog2 ad = new AlertDialog2(this, msg, getResources().getString(R.string.login_str), new OnDialogButtonListener() {

                @Override
                public void clickDialogButton(BaseDialog dialog, View v) {
                    goLoginByUsername(username, phone);
                }
            });
            ad.show();
        }
    }

    /**
     * super runs first, then the reply is routed by request code. Each case below matches one
     * request sent from this class.
     */
    @Override
    public void ResultSucceed(JSONObject obj, int requestCode, Object... para) {
        super.ResultSucceed(obj, requestCode, para);
        switch (requestCode) {
            case CHECK_PHONE_CODE:
                // The number passed the check, so the captcha manager is told to go on with
                // sending the code.
                nonInductiveUtil.notifySendCode();
                break;
            case SEND_YZCODE_CODE: {
                // The countdown starts only when handleConfig returns false; a true result means
                // the reply was consumed by the captcha manager instead.
                if (!ltilCodeLayout.getNonInductiveUtil().handleConfig(obj)) {
                    verificationSendSuccess();
                }
                break;
            }
            case SEND_CHECK2_CODE: {
                // The reset-mode send after the captcha keeps the account uid for the later
                // httpPostReset.
                currentUid = obj.optJSONObject("list").optString("uid");
                verificationSendSuccess();
                break;
            }
            case SEND_YZCODE2_CODE: {
                verificationSendSuccess();
                break;
            }
            case POST_REGISTER_CODE:
                // The button is disabled and restyled grey so a second submit can't happen while
                // the screen closes.
                btnRegister.setClickable(false);
                btnRegister.setEnabled(false);
                btnRegister.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_register));
                btnRegister.setTextColor(getResources().getColor(R.color.rg_btn_text_color));
                AppPrefs.getInstance().setLoginUid(obj.optString("mall_uid"));
                AppPrefs.getInstance().setLoginName(obj.optString("mall_user"));
                AppPrefs.getInstance().saveLoginState(mContext, true);
                ManagerBroadcast.sendEpetRefresh(this);
                // Login and bind screens are closed so going back does not return to them after a
                // successful sign-up.
                MyActivityManager.getInstance().closeActivityByClass(ActivityLogin.class);
                MyActivityManager.getInstance().closeActivityByClass(ActivityBindMain.class);
                ManagerBroadcast.sendRegisterResult(this, true);
                // The stored user id is mall_uid with "epet_" removed, for example "epet_123"
                // becomes "123"; replace removes every occurrence, not just a prefix.
                AppPrefs.getInstance().saveUserId(mContext, obj.optString("mall_uid").replace("epet_", ""));
                AppPrefs.getInstance().setAcId(obj.optString("ac_id"));
                TokenManager.updateToken(obj.optString("token"));
                if ("1".equals(obj.optString("add_pet"))) {
                }
                ServiceChatManager.getInstance(this).login(true);
                //通知登录状态变更
                BusProvider.getInstance().post(new LoginStateEvent());
                //返回
                onBackPressed();
                break;
            // Like SEND_YZCODE_CODE, but the uid from "list.uid" is also kept for the reset.
            case SEND_CHECK_CODE: {
                if (!ltilCodeLayout.getNonInductiveUtil().handleConfig(obj)) {
                    verificationSendSuccess();
                }
                currentUid = obj.optJSONObject("list").optString("uid");
                break;
            }
            case POST_FIND_CODE:
                // Password reset done: show the server message and close.
                ToastUtils.showShort(obj.optString("msg"));
                finish();
                break;

        }
    }

    @NonNull
    @Override
    public String getPageName() {
        return getString(R.string.register_title);
    }

    protected void httpCheckPhone(String phone) {
        setLoading("正在验证 ....");
        XHttpUtils http = new XHttpUtils(CHECK_PHONE_CODE, this, HttpRequest.HttpMethod.POST, this);
        // The phone is attached as an extra object so that ResultConfirm gets it back as para[0].
        http.setObjects(phone);
        http.addPara("phone", phone);
        http.send("/register.html?do=postPhone");
    }

    protected void httpPostReset(String s) {
        // The password is encrypted once, and the same value fills both newpwd and rptpwd, so the
        // server's repeat check always matches.
        String mD5pw = CryptoUtil.encrypt(s);
        setLoading(getResources().getString(R.string.setting_pwd_str));
        XHttpUtils http = new XHttpUtils(POST_FIND_CODE, this, HttpRequest.HttpMethod.POST, this);
        http.addPara("uid", currentUid);
        // The code is sent as typed, together with the uid kept from the code-send reply.
        http.addPara("yzcode", ltilCodeLayout.getEditText().getText().toString());
        http.addPara("newpwd", mD5pw);
        http.addPara("rptpwd", mD5pw);
        http.send("/user/getpassword.html?do=resetword");
    }

    protected void httpRegister(String s) {
        setLoading(getResources().getString(R.string.glob_processing_str));
        // Both password and passwordag carry the same encrypted value; onClick passes the raw text
        // here, while reset mode passes the trimmed text.
        String mD5pw = CryptoUtil.encrypt(s);
        XHttpUtils http = new XHttpUtils(POST_REGISTER_CODE, this, HttpRequest.HttpMethod.POST, this);
        http.addPara("bdphone", ltilMobileLayout.getEditText().getText().toString());
        http.addPara("code", ltilCodeLayout.getEditText().getText().toString());
        http.addPara("password", mD5pw);
        http.addPara("passwordag", mD5pw);
        String pam1=getIntent().getStringExtra("pam1");
        // "moid" is added only when the pam1 extra is present and non-empty.
        if(!TextUtils.isEmpty(pam1)){
            http.addPara("moid", pam1);
        }
        http.addPara("linkedPam", AppConfig.emptyText);
        http.addPara("channel", AppConfig.channelName);
        http.send("/register.html?do=postSubmit");
    }

    @Override
    public boolean httpSendCode() {

        // Always returns true whether or not the phone is valid; an invalid number only shows a
        // toast.
        if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditText().getText().toString())) {
            ToastUtils.showShort(getString(R.string.login_phone_error_hint));
        } else {
            // Reset mode goes straight to the captcha manager. Register mode checks the phone
            // first, and its success case in ResultSucceed then calls notifySendCode.
            if ("forgetPassword".equals(type)) {
                nonInductiveUtil.notifySendCode();
            } else {
                httpCheckPhone(ltilMobileLayout.getEditText().getText().toString());
            }

        }
        return true;
    }

    @Override
    public void httpSendCode1() {
        // Plain code send. Reset mode uses scene "RESET_PASSWORD" with SEND_CHECK_CODE so the
        // reply stores the uid; register mode uses "OTHER" with SEND_YZCODE_CODE.
        if ("forgetPassword".equals(type)) {

            HttpRequests.sendPhoneCode(SEND_CHECK_CODE, this, ltilMobileLayout.getEditText().getText().toString(), "RESET_PASSWORD", this);

        } else {
            HttpRequests.sendPhoneCode(SEND_YZCODE_CODE, this, ltilMobileLayout.getEditText().getText().toString(), "OTHER", this);
        }
    }

    @Override
    public void httpSendCode2(String geetest_challenge, String geetest_validate, String geetest_seccode) {
        // Captcha-verified send with the three geetest values. It uses the "2" request codes,
        // whose replies skip handleConfig and start the countdown directly.
        if ("forgetPassword".equals(type)) {
            HttpRequests.sendGeetestCode(SEND_CHECK2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), "RESET_PASSWORD", geetest_challenge, geetest_validate, geetest_seccode, this);
        } else {
            HttpRequests.sendGeetestCode(SEND_YZCODE2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), "OTHER", geetest_challenge, geetest_validate, geetest_seccode, this);
        }
    }

    @Override
    public void httpSendCode3(String token) {
        // Token-based variant with the same request codes, so its replies are handled exactly like
        // httpSendCode2.
        if ("forgetPassword".equals(type)) {
            HttpRequests.sendCodeWithToken(SEND_CHECK2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), "RESET_PASSWORD", token, this);
        } else {
            HttpRequests.sendCodeWithToken(SEND_YZCODE2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), "OTHER", token, this);
        }

    }

    protected void httpSendForgetPasswordCode(String phone) {
        // The phone is checked on the client first. A valid number is posted under
        // SEND_CHECK_CODE, so the reply takes the same uid-storing path as httpSendCode1 in reset
        // mode.
        if (StringUtils.isPhoneNumber(phone)){
            setLoading(getResources().getString(R.string.getting_code));
            XHttpUtils http = new XHttpUtils(SEND_CHECK_CODE, this, HttpRequest.HttpMethod.POST, this);
            http.addPara("phone", phone);
            http.send("/user/getpassword.html");
        }else {
            ToastUtils.showShort(getResources().getString(R.string.login_phone_error_hint));
        }

    }

    protected void httpSendRegisterCode(String phone) {
        setLoading(getResources().getString(R.string.send_code_ing));

        // Bind-phone code with scene "register", answered through the SEND_YZCODE_CODE case.
        HttpRequests.sendBindPhoneCode(SEND_YZCODE_CODE, this, this, phone, "register");
    }

    @Override
    public void initViews() {
        super.initViews();
        // The manager must exist before it is given to the code layout and before its listener is
        // set below.
        nonInductiveUtil = new CaptchaManager(this);
        ltilMobileLayout = findViewById(R.id.ltil_mobile_layout);
        ltilMobileLayout.setLayoutHint(getResources().getString(R.string.mobile_login_hint));
        ltilMobileLayout.goneRightViews();
        ltilCodeLayout = findViewById(R.id.ltil_code_layout);
        ltilCodeLayout.setNonInductiveUtil(nonInductiveUtil);
        nonInductiveUtil.setListener(this);
        ltilCodeLayout.setLayoutHint(getResources().getString(R.string.code_hint));
        ltilCodeLayout.visibilityVerificationCode();
        ltilCodeLayout.setNonInductiveListener(this);
        // The code field takes any text, not only digits, although registerView and
        // forgetPasswordView later call ejectNumberKeyboard on it.
        ltilCodeLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        ltilPasswordLayout = findViewById(R.id.ltil_password_layout);
        ltilPasswordLayout.visibilityIsPassword();
        ltilPasswordLayout.setDigits(DIGITS);
        // Title and back views come from the pay library's ids, not this module's R; back is a
        // field inherited from the base activity.
        tvTitle = findViewById(com.pay.library.R.id.tv_title);
        btnRegister = findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(this);
        back = findViewById(com.pay.library.R.id.back);
        promptLayout = findViewById(R.id.prompt_layout);
        //checkBox
        checkBox = findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    LogUtils2.logInfo("checkBox 选中=====================================");
                    isAgree = true;
                } else {
                    LogUtils2.logInfo("checkBox 未选中=====================================");
                    isAgree = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
        txt_register_xieyi = findViewById(R.id.txt_register_xieyi);

        // The agreement text from the layout is rebuilt as a span, and its account_pro part
        // becomes a #FF5757 link that opens the user-agreement web page.
        String content = txt_register_xieyi.getText().toString();

        // 创建 LinkSpanBuilder 实例
        LinkSpanBuilder linkSpanBuilder = new LinkSpanBuilder();
        SpannableString spannableString = linkSpanBuilder
                .setLink("#FF5757", String.valueOf(getResources().getString(R.string.account_pro)))
                .setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        //点击后逻辑
                        GoActivity.GoUserAgreementWeb(ActivityRegisterNew.this);

                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .build(content);

        // 设置 spannableString 到 TextView
        txt_register_xieyi.setText(spannableString);
        // A fully transparent highlight hides the coloured flash when the link is tapped.
        txt_register_xieyi.setHighlightColor(Color.parseColor("#00ffffff"));
        // A link movement method is needed so taps inside the TextView reach the link span.
        txt_register_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        back.setOnClickListener(this);

        // All three fields share this watcher, so any edit triggers onTextChanged and restyles the
        // button.
        ltilMobileLayout.getEditText().addTextChangedListener(this);
        ltilCodeLayout.getEditText().addTextChangedListener(this);
        ltilPasswordLayout.getEditText().addTextChangedListener(this);
        // type must already be set here, which onCreate guarantees by reading it before calling
        // initViews.
        if ("forgetPassword".equals(type)) {
            forgetPasswordView();
        } else {
            registerView();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Each early return below reports the click itself, because the return skips the tracking
        // call at the end of the method.
        if (id == com.pay.library.R.id.back) {
            onBackPressed();
        } else if (id == R.id.btn_register) {
            // Checks run in order: phone format, non-empty code, non-empty password; the first
            // failure shows a toast and stops.
            if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditText().getText().toString())) {
                ToastUtils.showShort(getString(R.string.login_phone_error_hint));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(ltilCodeLayout.getEditText().getText()))
            {
                ToastUtils.showShort(getString(R.string.code_empty_hint));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(ltilPasswordLayout.getEditText().getText())) {
                ToastUtils.showShort(getString(R.string.password_hint));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if ("forgetPassword".equals(type)) {
                httpPostReset(ltilPasswordLayout.getEditText().getText().toString().trim());
            } else {
                //先判断是否勾选协议
                if (isAgree){
                    httpRegister(ltilPasswordLayout.getEditText().getText().toString());

                }else {
                    ToastUtils.showShort("请同意,用户注册协议");
                }

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildEnterTransition();
        // Intent extras are read before setContentView and initViews because initViews picks the
        // mode from type.
        isNeedBack = getIntent().getBooleanExtra("is_need_back", false);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "register";
        }
        setContentView(R.layout.activity_register_layout);
        if ("forgetPassword".equals(type)) {
            setTitle(getString(R.string.forget_password));
            // Both modes set the same activity title string; only the window title differs.
            setAcTitle("注册页");
        } else {
            setTitle(getString(R.string.register_title));
            setAcTitle("注册页");
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any captcha dialog still open is dismissed when the screen is destroyed.
        ltilCodeLayout.getNonInductiveUtil().dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobileNumber = ltilMobileLayout.getEditText().getText().toString();
        String verificationCode = ltilCodeLayout.getEditText().getText().toString();
        String password = ltilPasswordLayout.getEditText().getText().toString();
        // This only switches the button between grey and blue. Clicking still works on grey, and
        // onClick repeats the checks.
        if (TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(verificationCode) || TextUtils.isEmpty(password)) {
            btnRegister.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_register));
            btnRegister.setTextColor(getResources().getColor(R.color.rg_btn_text_color));
        } else {
            btnRegister.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_register_blue));
            btnRegister.setTextColor(getResources().getColor(com.pay.library.R.color.widget_white));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void httpForgetPassword() {

    }

    @Override
    public void resultFirst(int requestCode, Object... para) {
        super.resultFirst(requestCode, para);
        // The captcha dialog is dismissed as soon as the base class reports a reply for any
        // request.
        ltilCodeLayout.getNonInductiveUtil().dismissDialog();
    }
}
