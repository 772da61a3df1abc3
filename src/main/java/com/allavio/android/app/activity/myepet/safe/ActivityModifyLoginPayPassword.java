/*
 * Lets the user set a login or pay password after proving ownership of a phone number with an SMS
 * code. Screen texts and the request types come from the JSON in the "params" intent extra. The
 * send-code button goes through the captcha manager, which calls back into one of the httpSendCode
 * variants. Every response comes back to ResultSucceed keyed by the request id. Save checks phone,
 * code and password in that order, then posts the encrypted password and closes the screen once
 * the server replies.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.listenner.OnMyepetLoginTextinputListener;
import com.allavio.android.app.view.login.LoginTextInputLayout;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.StringUtils;
import app.util.ToastUtils;

import app.captcha.CaptchaManager;

import app.api.HttpRequests;

import crypto.CryptoUtil;

/**
 * @desc 设置登录/支付密码
 */
@Route(path = "userSaveCenter")
public class ActivityModifyLoginPayPassword extends BaseActivity implements TextWatcher, OnMyepetLoginTextinputListener {

    private TextView btnSure;
    private LoginTextInputLayout ltilMobileLayout, ltilCodeLayout, ltilPasswordLayout;
    /**
     * Filled only by analysisParam: title and placeHolder label the screen, type goes with the
     * reset request, and msgType goes with every code request.
     */
    private String title, placeHolder, type, msgType;

    private CaptchaManager nonInductiveUtil;
    /**
     * Request ids that ResultSucceed switches on; the first send attempt uses 1, sends that follow
     * a captcha check use 3, and the reset uses 2.
     */
    private final int SEND_YZCODE_CODE = 1, SEND_YZCODE2_CODE = 3;
    protected final int POST_FIND_CODE = 2;

    /**
     * If parsing fails the exception is only printed, so any field not yet assigned stays null and
     * the screen shows no title or hint.
     */
    private void analysisParam(String params) {
        try {
            JSONObject obj = JSON.parseObject(params);
            title = obj.getString("title");
            placeHolder = obj.getString("placeHolder");
            type = obj.getString("type");
            msgType = obj.getString("msgType");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void httpForgetPassword() {

    }

    /**
     * Starts the resend countdown on the code field and tells the user that the code is on its
     * way.
     */
    private void verificationSendSuccess() {
        ltilCodeLayout.getBtnCode().startCountDown(0);
        ToastUtils.showShort("验证码已发送，请注意查收！");
    }

    @Override
    public void ResultSucceed(org.json.JSONObject result, int what, Object... param) {
        super.ResultSucceed(result, what, param);
        switch (what) {
            case SEND_YZCODE_CODE:
                // For the first send attempt the response is first offered to the captcha manager;
                // the countdown starts only when handleConfig returns false.
                if (!ltilCodeLayout.getNonInductiveUtil().handleConfig(result)) {
                    verificationSendSuccess();
                }
                break;
            // Responses to the token or challenge paths are taken as a finished send.
            case SEND_YZCODE2_CODE:
                verificationSendSuccess();
                break;
            // After a successful reset the server message is shown and the screen closes.
            case POST_FIND_CODE:
                ToastUtils.showShort(result.optString("msg"));
                onBackPressed();
                break;
            default:
                break;
        }
    }

    protected void httpPostReset(String password) {
        // The password is encrypted before it is sent; the code and phone go as typed.
        password = CryptoUtil.encrypt(password);
        setLoading(getString(R.string.pass_url2get));
        XHttpUtils httpUtils = new XHttpUtils(POST_FIND_CODE, this, HttpRequest.HttpMethod.POST, this);
        httpUtils.addPara("code", ltilCodeLayout.getEditTextString());
        httpUtils.addPara("phone", ltilMobileLayout.getEditTextString());
        httpUtils.addPara("type", type);
        httpUtils.addPara("password", password);
        httpUtils.send("/user/loginpass.html?do=ResetPass");
    }

    @Override
    public boolean httpSendCode() {
        if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditText().getText().toString())) {
            ToastUtils.showShort(getString(R.string.register_phone_style_text));
        } else {
            nonInductiveUtil.notifySendCode();
        }
        return true;
    }

    @Override
    public void httpSendCode1() {
        HttpRequests.sendPhoneCode(SEND_YZCODE_CODE, this, ltilMobileLayout.getEditText().getText().toString(), msgType, this);
    }

    @Override
    public void httpSendCode2(String validate, String challenge, String seccode) {
        HttpRequests.sendGeetestCode(SEND_YZCODE2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), msgType, validate, challenge, seccode, this);
    }

    @Override
    public void httpSendCode3(String token) {
        HttpRequests.sendCodeWithToken(SEND_YZCODE2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), msgType, token, this);
    }

    /**
     * Reuses SEND_YZCODE_CODE, so this response is also checked by handleConfig before the
     * countdown starts.
     */
    protected void httpSendRegisterCode(String phone) {
        setLoading(getResources().getString(R.string.msg_pay_for_code));
        HttpRequests.sendBindPhoneCode(SEND_YZCODE_CODE, this, this, phone, msgType);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The captcha manager must exist before the code layout is given it below.
        nonInductiveUtil = new CaptchaManager(this);
        // Runs before the password hint and the title are set, because both read fields that this
        // call fills.
        analysisParam(getIntent().getStringExtra("params"));
        ltilMobileLayout = findViewById(R.id.ltil_mobile_layout);
        ltilMobileLayout.setLayoutHint(getString(R.string.personal_info_phone_replace_enter_new));
        ltilMobileLayout.goneRightViews();
        ltilCodeLayout = findViewById(R.id.ltil_code_layout);
        ltilCodeLayout.setNonInductiveUtil(nonInductiveUtil);
        ltilCodeLayout.setLayoutHint(getString(R.string.user_register_vertification_code));
        ltilCodeLayout.visibilityVerificationCode();
        ltilCodeLayout.setNonInductiveListener(this);
        ltilPasswordLayout = findViewById(R.id.ltil_password_layout);
        ltilPasswordLayout.visibilityIsPassword();
        ltilPasswordLayout.setLayoutHint(placeHolder);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        btnSure = findViewById(R.id.btn_sure);
        btnSure.setText(getString(R.string.personal_info_save));
        btnSure.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        ltilMobileLayout.ejectNumberKeyboard();
        ltilCodeLayout.ejectNumberKeyboard();
        ltilPasswordLayout.ejectNullKeyboard();
        // All three fields share this activity as watcher, so any edit restyles the save button.
        ltilMobileLayout.getEditText().addTextChangedListener(this);
        ltilCodeLayout.getEditText().addTextChangedListener(this);
        ltilPasswordLayout.getEditText().addTextChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews looks up its views.
        setContentView(R.layout.activity_modify_login_pay_password);
        initViews();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_sure:
                // Each early return logs the click itself, because the tracking call at the end is
                // skipped. For example, a valid phone with an empty code shows the code prompt and
                // sends nothing.
                if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditTextString())) {
                    ToastUtils.showShort(getString(R.string.register_phone_style_text));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (TextUtils.isEmpty(ltilCodeLayout.getEditTextString())) {
                    ToastUtils.showShort(getString(R.string.global_vertification_code_enter));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (TextUtils.isEmpty(ltilPasswordLayout.getEditTextString())) {
                    // The password placeholder doubles as the empty-password message.
                    ToastUtils.showShort(placeHolder);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                httpPostReset(ltilPasswordLayout.getEditTextString());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void resultFirst(int what, Object... result) {
        super.resultFirst(what, result);
        ltilCodeLayout.getNonInductiveUtil().dismissDialog();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobile = ltilMobileLayout.getEditText().getText().toString();
        String code = ltilCodeLayout.getEditText().getText().toString();
        String password = ltilPasswordLayout.getEditText().getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            btnSure.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_my_epet_cart_shop_radio_unchecked));
            btnSure.setTextColor(getResources().getColor(com.allavio.android.user.R.color.rg_btn_text_color));
        } else {
            btnSure.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_widget_yellow_ls12));
            btnSure.setTextColor(getResources().getColor(R.color.widget_white));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the captcha dialog held by the code field.
        ltilCodeLayout.getNonInductiveUtil().releaseDialog();
    }
}
