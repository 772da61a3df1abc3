/*
 * Login panel that switches two shared input rows between account-and-password entry and
 * phone-plus-SMS-code entry. modeLogin decides the hints and keyboards, how clickToLogin validates
 * input, and which request each captcha callback makes. Network and navigation work goes to an
 * OnLoginViewListener, with a CaptchaManager step ahead of password logins and code sends, so both
 * must be set before the user interacts. A shared text watcher restyles the login button as the
 * fields fill or empty.
 */
package com.allavio.android.app.view.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.listenner.OnMyepetLoginTextinputListener;
import com.allavio.android.app.manager.login.OnLoginViewListener;
import com.allavio.android.app.view.countdown.AnimCountdownText;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.StringUtils;
import app.util.ToastUtils;

import app.captcha.CaptchaManager;

public class LoginView extends BaseLinearLayout implements View.OnClickListener, TextWatcher, OnMyepetLoginTextinputListener {
    /**
     * Takes every network and navigation request; the click and callback paths call it directly,
     * so setOnLoginListener must run first.
     */
    protected OnLoginViewListener loginListener;
    private TextView tvLoginMode;
    private LoginTextInputLayout ltilPhoneAccountLayout;
    private LoginTextInputLayout ltilCodeLayout;
    public TextView tvChangeMode;
    private TextView btnLogin;
    /**
     * Captcha step started by clickToLogin in NORMAL mode and by httpSendCode; setNonInductiveUtil
     * also hands it to the code row.
     */
    private CaptchaManager nonInductiveUtil;
    // 提示框；此界面仅在短信模式时显示提示框
    private TextView tip;
    /**
     * 登录界面的布局模式
     */
    public enum ModeLogin {
        // 账号密码登录模式
        NORMAL(1),
        // 短信验证码登录模式
        PHONE(2);
        /**
         * Index passed by each constant, 1 for NORMAL and 2 for PHONE.
         */
        protected int state = 1;

        private ModeLogin(int index) {
            this.state = index;
        }
    }

    // 模式
    public  ModeLogin modeLogin = ModeLogin.NORMAL;

    /**
     * Field initializers run in declaration order, so this takes NORMAL; later mode changes update
     * only modeLogin.
     */
    protected ModeLogin current_mode = this.modeLogin;

    public LoginView(Context context) {
        super(context);
        initViews(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setNonInductiveUtil(CaptchaManager nonInductiveUtil) {
        this.nonInductiveUtil = nonInductiveUtil;
        this.ltilCodeLayout.setNonInductiveUtil(nonInductiveUtil);
    }

    public CaptchaManager getNonInductiveUtil() {
        return nonInductiveUtil;
    }

    public AnimCountdownText getbtnCode() {
        return ltilCodeLayout.getBtnCode();
    }

    /**
     * Inflates the layout, binds the rows and buttons, and registers this view for their clicks;
     * both fields share one text watcher so an edit to either re-evaluates the login button.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.context = context;
        inflater.inflate(R.layout.layout_login_view, this, true);
        tvLoginMode = this.findViewById(R.id.tv_login_mode);
        ltilPhoneAccountLayout = (LoginTextInputLayout) findViewById(R.id.ltil_phone_number_layout);
        ltilPhoneAccountLayout.goneRightViews();
        ltilCodeLayout = (LoginTextInputLayout) findViewById(R.id.ltil_phone_code_layout);
        tip = this.findViewById(R.id.tip);
        tvChangeMode = this.findViewById(R.id.tv_change_mode);
        tvChangeMode.setOnClickListener(this);
        btnLogin = this.findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        ltilPhoneAccountLayout.getEditText().addTextChangedListener(this);
        ltilCodeLayout.getEditText().addTextChangedListener(this);
    }

    /**
     * Every branch ends with the analytics click record; the early return for a vetoed login
     * records the click itself first.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The listener may veto a login, in which case nothing is validated or sent.
                if(!loginListener.onClickLoginButton()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                clickToLogin();
                break;
            case R.id.tv_change_mode:
                if (modeLogin == ModeLogin.NORMAL) {
                    setMode(ModeLogin.PHONE);
                } else {
                    setMode(ModeLogin.NORMAL);
                }
                break;
            case R.id.tv_register:
                loginListener.gotoRegisterActivity();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stops with a toast at the first empty field. PHONE mode also requires a valid phone number,
     * then logs in with type 0 and an empty key; NORMAL mode only starts the captcha step.
     */
    protected void clickToLogin() {
        String phone = ltilPhoneAccountLayout.getEditTextString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.hint_info_account_or_phonenumber));
            return;
        }
        String code = ltilCodeLayout.getEditTextString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getResources().getString(R.string.hint_info_code_or_pwd));
            return;
        }
        switch (modeLogin) {
            case NORMAL:
                // The password login itself, type 1, is sent later from httpSendCode1 or
                // httpSendCode3 using the field texts at that time.
                nonInductiveUtil.notifySendCode();
                break;
            case PHONE:
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.hint_info_phone));
                    return;
                }
                loginListener.httpLogin(0, phone, code,"");
                break;
            default:
                break;
        }
    }

    /**
     * 根据Mode的不同，界面做适当的调整
     *
     * @param mode
     */
    public boolean setMode(ModeLogin mode) {
        // Returns false and changes nothing when mode is already current, so it cannot reapply the
        // NORMAL layout on a fresh view; accountPwdLogin or smsCodeLogin do that directly.
        if (!this.modeLogin.equals(mode)) {
            this.modeLogin = mode;
            notifyEdittext(mode);
            return true;
        }
        return false;
    }

    /**
     * Applies the mode's labels, hints and keyboards, then empties both fields so text typed for
     * one mode never carries into the other.
     */
    protected final void notifyEdittext(ModeLogin mode) {
        switch (mode) {
            case NORMAL:
                accountPwdLogin();
                break;
            case PHONE:
                smsCodeLogin();
                break;
            default:
                break;
        }
        this.ltilPhoneAccountLayout.getEditText().invalidate();
        this.ltilCodeLayout.getEditText().invalidate();
        // Clearing fires onTextChanged, which puts the login button back in its inactive style.
        this.ltilPhoneAccountLayout.getEditText().setText("");
        this.ltilCodeLayout.getEditText().setText("");
    }

    public void setOnLoginListener(OnLoginViewListener listener) {
        this.loginListener = listener;
    }

    /**
     * Sets modeLogin itself, so callers may use it without setMode, but then the fields are not
     * cleared.
     */
    public void accountPwdLogin() {
        modeLogin = ModeLogin.NORMAL;
        tip.setVisibility(GONE);
        ltilCodeLayout.visibilityPassword();
        tvLoginMode.setText(getResources().getString(R.string.btn_account_login));
        ltilPhoneAccountLayout.setLayoutHint(getResources().getString(R.string.hint_account_or_phonenumber));
        ltilCodeLayout.setLayoutHint(getResources().getString(R.string.hint_info_password));
        tvChangeMode.setText(getResources().getString(R.string.btn_phone_login));
        ltilPhoneAccountLayout.ejectNullKeyboard();
        ltilCodeLayout.ejectNullKeyboard();
    }

    public void smsCodeLogin() {
        modeLogin = ModeLogin.PHONE;
        tip.setVisibility(VISIBLE);
        ltilCodeLayout.visibilityVerificationCode();
        // Registers this view for the code row's callbacks such as httpSendCode; accountPwdLogin
        // leaves the registration in place.
        ltilCodeLayout.setNonInductiveListener(this);
        tvLoginMode.setText(getResources().getString(R.string.btn_phone_login));
        ltilPhoneAccountLayout.setLayoutHint(getResources().getString(R.string.hint_info_phonenumber));
        ltilCodeLayout.setLayoutHint(getResources().getString(R.string.hint_info_authcode));
        tvChangeMode.setText(getResources().getString(R.string.btn_account_login));
        ltilPhoneAccountLayout.ejectNumberKeyboard();
        ltilCodeLayout.ejectNumberKeyboard();
    }

    public ModeLogin getMode() {
        return this.modeLogin;
    }

    public LoginTextInputLayout getLtilCodeLayout() {
        return ltilCodeLayout;
    }

    /**
     * Toasts and returns false on a malformed number or a listener veto; otherwise starts the
     * captcha step and returns true. The phone field is checked whatever the mode.
     */
    @Override
    public boolean httpSendCode() {
        String phone = ltilPhoneAccountLayout.getEditTextString();
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.hint_info_phone));
            return false;
        }
        if(!loginListener.onClickLoginButton()){
            return false;
        }

        nonInductiveUtil.notifySendCode();
        return true;
    }

    /**
     * Keyless captcha follow-up: NORMAL logs in with type 1 from the account and password fields;
     * PHONE asks for a code for the entered number.
     */
    @Override
    public void httpSendCode1() {
        if (modeLogin == ModeLogin.NORMAL) {
            String account = ltilPhoneAccountLayout.getEditTextString();
            String pwd = ltilCodeLayout.getEditTextString();
            loginListener.httpLoginForGeetest(1,account,pwd);
        } else {
            loginListener.sendCheckCode(ltilPhoneAccountLayout.getEditTextString());
        }
    }

    @Override
    public void httpSendCode2(String phone, String pwd,String sckey) {

    }

    /**
     * Same split as httpSendCode1 but carrying sckey: NORMAL goes through httpLogin with type 1,
     * PHONE through sendCheckCode2.
     */
    @Override
    public void httpSendCode3(String sckey) {
        if (modeLogin == ModeLogin.NORMAL) {
            String account = ltilPhoneAccountLayout.getEditTextString();
            String pwd = ltilCodeLayout.getEditTextString();
            loginListener.httpLogin(1,account,pwd,sckey);
        } else {
            loginListener.sendCheckCode2(ltilPhoneAccountLayout.getEditTextString(),sckey);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads both fields rather than s. Example: account filled and code empty gives the inactive
     * bgshape8 style; typing a code switches to mainshap8 with white text. Only the look changes;
     * clickToLogin repeats the empty checks.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phoneStr = ltilPhoneAccountLayout.getEditTextString();
        String codeStr = ltilCodeLayout.getEditTextString();
        if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(codeStr)) {
            btnLogin.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bgshape8));
            btnLogin.setTextColor(getResources().getColor(com.allavio.android.user.R.color.rg_btn_text_color));
        } else {
            btnLogin.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.mainshap8));
            btnLogin.setTextColor(getResources().getColor(R.color.widget_white));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void httpForgetPassword() {
        loginListener.ForgetPassword();
    }
}
