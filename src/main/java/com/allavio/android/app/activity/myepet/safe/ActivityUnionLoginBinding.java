/*
 * Binds a third-party login, identified by the "moid" and "oauth_type" intent extras, to an
 * account in one of two ways: a phone number with an SMS code, or a username with a password.
 * onCreate reads the extras and calls initViews, which wires the two input layouts, the buttons
 * and the agreement link, then starts in phone mode. The switch button flips between phoneMode and
 * nameMode through setMode, and current_mode is the shared flag that every submit path checks.
 * Server replies arrive in ResultSucceed, keyed by the request-code constants; a reply may open a
 * user picker, lead to a second bind request, or finish login by saving the returned profile. Code
 * sending is first gated by the CaptchaManager held by ltilCodeLayout, and the listener methods
 * httpSendCode1, httpSendCode2 and httpSendCode3 each send a code request for the number in the
 * mobile field.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.activity.login.ActivityLogin;
import com.allavio.android.app.activity.login.ActivityLoginNew;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.dialog.CUBottomView;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.otto.LoginStateEvent;
import com.allavio.android.app.entity.myepet.setting.EntityBindingUserInfo;
import com.allavio.android.app.listenner.OnMyepetLoginTextinputListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.allavio.android.app.view.login.BindingPhoneUserView;
import com.allavio.android.app.view.login.LoginTextInputLayout;
import com.pay.library.R;

import java.util.List;

import app.api.HttpRequests;
import app.captcha.CaptchaManager;
import crypto.CryptoUtil;
import app.device.DeviceInfoUploader;
import helper.TokenManager;
import span.LinkSpanBuilder;

import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.SensorsTracker;
import app.util.ServiceChatManager;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 第三方联合登录绑定账号
 */

public class ActivityUnionLoginBinding extends BaseActivity implements TextWatcher, OnMyepetLoginTextinputListener, BindingPhoneUserView.OnPhoneUserViewListener {
    /**
     * Third-party login id read from the intent and sent as the "moid" parameter of every
     * OauthBind request; it stays null if the extra is absent.
     */
    private String moid;
    /**
     * Inserted verbatim into the tip text by setTvTip in both modes.
     */
    private String oauth_type;

    /**
     * Holds the phone number in phone mode and the username in name mode; ltilCodeLayout holds the
     * SMS code or the password correspondingly.
     */
    private LoginTextInputLayout ltilMobileLayout;
    private LoginTextInputLayout ltilCodeLayout;
    private TextView btnChangeBinding;
    private TextView tvTitle;
    private TextView btnPost;

    // 定义手机登录 和 用户名登录
    private String PHONE_MODE;
    /**
     * current_mode holds PHONE_MODE or NAME_MODE and is null until initViews calls phoneMode;
     * onClick and httpBinding call equals on it, so neither may run before initViews.
     */
    private String NAME_MODE;
    private String current_mode;
    /**
     * Created in initViews and handed to ltilCodeLayout; httpSendCode triggers it directly, while
     * ResultSucceed, onDestroy and resultFirst reach a captcha helper through
     * ltilCodeLayout.getNonInductiveUtil().
     */
    private CaptchaManager nonInductiveUtil;
    private TextView tvTip;
    /**
     * Passed as the code type in every phone-code request made by the httpSendCode1/2/3 callbacks.
     */
    private String sendCodeType = "OTHER";
    private TextView tvPrompt;

    {
        // An instance initializer runs before the constructor body, so both mode strings are set
        // before any lifecycle method compares against them.
        PHONE_MODE = "phone_mode";
        NAME_MODE = "name_mode";
    }

    /**
     * 验证码发送成功标示
     */
    private final int SEND_YZCODE_CODE = 1;
    /**
     * 验证码验证输入码发送成功标示
     */
    private final int SEND_YZCODE2_CODE = 3;
    /**
     * 绑定账号标示
     */
    private final int POST_REGISTER_CODE = 2;
    /**
     * 账号变更标示
     */
    private final int POST_BIND_ACCOUNT_CODE = 4;


    @Override
    public void ResultSucceed(JSONObject data, int requestCode, Object... heads) {
        super.ResultSucceed(data, requestCode, heads);
        switch (requestCode) {
            case SEND_YZCODE_CODE:
                if (!ltilCodeLayout.getNonInductiveUtil().handleConfig(data)) {
                    verificationSendSuccess();
                }
                break;
            case POST_REGISTER_CODE:
                // In phone mode, a reply carrying a "users" array is parsed and shown in a picker,
                // and the method returns. Otherwise there is no break, so control falls into the
                // POST_BIND_ACCOUNT_CODE branch and the reply is treated as a completed login.
                if (PHONE_MODE.equals(current_mode) && data.has("users")) {
                    choosePhoneUser(JSON.parseArray(data.optString("users") , EntityBindingUserInfo.class));
                    return ;
                }
            case POST_BIND_ACCOUNT_CODE:
                // chooseUser attaches the phone with setObjects, and it is stored as the bound
                // phone when it comes back as heads[0].
                if (null != heads && heads.length > 0) {
                    ManagerMyepet.getInstance().setBindphone(heads[0].toString());
                }
                // The profile is saved first; then both login screens are closed and this screen
                // is left through onBackPressed.
                loginSucess(data);
                MyActivityManager.getInstance().closeActivityByClass(ActivityLogin.class);
                MyActivityManager.getInstance().closeActivityByClass(ActivityLoginNew.class);
                onBackPressed();
                break;
            case SEND_YZCODE2_CODE:
                verificationSendSuccess();
                break;
        }

    }

    /**
     * Shows the candidate accounts in a bottom sheet; the picked entry comes back through
     * chooseUser, since this activity is the view's listener.
     */
    private void choosePhoneUser(List<EntityBindingUserInfo> users) {
        BindingPhoneUserView bindingPhoneUserView = new BindingPhoneUserView(this, users);
        bindingPhoneUserView.setOnPhoneUserViewListener(this);
        CUBottomView.BottomViewSheetBuilder builder= new CUBottomView.BottomViewSheetBuilder(this);
        builder.setContentView(bindingPhoneUserView);
        builder.onCreate().show();
    }

    @Override
    public void chooseUser(EntityBindingUserInfo entityBindingUserInfo) {
        setLoading("正在提交 ....");
        String phone = ltilMobileLayout.getEditTextString();
        XHttpUtils xHttpUtils = new XHttpUtils(POST_BIND_ACCOUNT_CODE,
                this,
                HttpRequest.HttpMethod.POST,
                this);
        xHttpUtils.setObjects(phone);
        xHttpUtils.addPara("ac_id", entityBindingUserInfo.getAc_id());
        xHttpUtils.addPara("phone", phone);
        xHttpUtils.addPara("uid", entityBindingUserInfo.getUid());
        xHttpUtils.send("/center/phone.html?do=MakeMainAccount");
    }

    /**
     * Posts the login and refresh events, then stores the reply's profile. optString gives "" for
     * missing fields and level defaults to 0. Every "epet_" in mall_uid is removed, so "epet_123"
     * is saved as "123".
     */
    private void loginSucess(JSONObject data) {
        BusProvider.getInstance().post(new LoginStateEvent());
        BusProvider.getInstance().post(new IsNeedRefreshPage(true));
        String uid = data.optString("mall_uid").replace("epet_", "");
        AppPrefs.getInstance().saveUserId(mContext, uid);
        AppPrefs.getInstance().setLoginUid(uid);
        AppPrefs.getInstance().setLoginNickname(data.optString("nickname"));
        AppPrefs.getInstance().setAcId(data.optString("ac_id"));
        AppPrefs.getInstance().setLoginName(data.optString("mall_user"));
        DeviceInfoUploader.uploadDeviceInfo(this);
        TokenManager.updateToken(data.optString("token"));
        SensorsTracker.getInstance().syncLogin();
        ServiceChatManager.getInstance(ActivityUnionLoginBinding.this).login(true);
        AppPrefs.getInstance().setLoginAvatar(data.optString("avatar"));
        AppPrefs.getInstance().setLoginLevel(data.optInt("level", 0));
    }

    /**
     * Only a non-empty code is encrypted. In phone mode onClick passes "", so nothing is encrypted
     * and the SMS code is read from the field as typed. In name mode the password passed in is
     * encrypted and sent as "password".
     */
    protected void httpBinding(String code) {
        setLoading(getString(R.string.lvarn_user_loading));
        if (!TextUtils.isEmpty(code)) {
            code = CryptoUtil.encrypt(code);
        }

        XHttpUtils xHttpUtils = new XHttpUtils(POST_REGISTER_CODE,
                this,
                HttpRequest.HttpMethod.POST,
                this);
        xHttpUtils.addPara("moid", moid);

        if (current_mode.equals(PHONE_MODE)) {
            xHttpUtils.addPara("bdphone", ltilMobileLayout.getEditText().getText().toString());
            String yzcode = ltilCodeLayout.getEditText().getText().toString();
            xHttpUtils.addPara("code", yzcode);
        } else {
            xHttpUtils.addPara("username", ltilMobileLayout.getEditText().getText().toString());
            xHttpUtils.addPara("password", code);
        }
        xHttpUtils.send("/login.html?do=OauthBind");

    }

    @Override
    public boolean httpSendCode() {
        // Always returns true. A malformed number only shows a toast; a valid one hands control to
        // the captcha helper instead of sending a request here.
        if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditText().getText().toString())) {
            ToastUtils.showShort(getString(R.string.lvarn_user_info_er_mobile));
        } else {
            nonInductiveUtil.notifySendCode();
        }
        return true;
    }

    @Override
    public void httpSendCode1() {
        // Sends the code request under SEND_YZCODE_CODE, so its reply first passes through
        // handleConfig in ResultSucceed.
        HttpRequests.sendPhoneCode(SEND_YZCODE_CODE, this, ltilMobileLayout.getEditText().getText().toString(), sendCodeType, this);
    }

    @Override
    public void httpSendCode2(String sessionKey, String phone, String code) {
        // Uses SEND_YZCODE2_CODE, whose reply starts the countdown without the handleConfig check;
        // httpSendCode3 does the same with a verification token.
        HttpRequests.sendGeetestCode(SEND_YZCODE2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), sendCodeType, sessionKey, phone, code, this);
    }

    @Override
    public void httpSendCode3(String captchaVerification) {
        HttpRequests.sendCodeWithToken(SEND_YZCODE2_CODE, this, ltilMobileLayout.getEditText().getText().toString(), sendCodeType, captchaVerification, this);
    }

    /**
     * Sends a bind-phone code under SEND_YZCODE_CODE with the given type and an empty final
     * argument.
     */
    protected void httpSendCode(String type) {
        setLoading(getString(R.string.string_sending_code));
        HttpRequests.sendBindPhoneCode(SEND_YZCODE_CODE, this, this, type, "");
    }

    @Override
    public void httpForgetPassword() {

    }

    @Override
    public void initViews() {
        super.initViews();
        // Created before ltilCodeLayout is set up, because the layout is given this instance right
        // after.
        nonInductiveUtil = new CaptchaManager(this);
        ltilMobileLayout = findViewById(R.id.ltil_mobile_layout);
        ltilMobileLayout.goneRightViews();
        ltilCodeLayout = findViewById(R.id.ltil_code_layout);
        ltilCodeLayout.setNonInductiveUtil(nonInductiveUtil);
        ltilCodeLayout.visibilityVerificationCode();
        ltilCodeLayout.setNonInductiveListener(this);
        btnChangeBinding = findViewById(R.id.btn_change_binding);
        btnChangeBinding.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.austin_001));
        tvTip = (TextView) findViewById(R.id.tv_tip);
        btnPost = findViewById(R.id.btn_post);
        btnPost.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Both fields report to this activity, so onTextChanged re-evaluates the submit button
        // style whenever either one changes.
        ltilMobileLayout.getEditText().addTextChangedListener(this);
        ltilCodeLayout.getEditText().addTextChangedListener(this);
        tvPrompt = findViewById(R.id.tv_prompt);
        String s = tvPrompt.getText().toString();
        // Turns the agreement text in the prompt view into a red link that opens the user
        // agreement page.
        SpannableString spannableString = new LinkSpanBuilder()
                .setLink("#F03E3E", getString(R.string.login_004))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoActivity.GoUserAgreementWeb(ActivityUnionLoginBinding.this);
                    }
                }).build(s);
        tvPrompt.setText(spannableString);
        // Alpha 00 makes the tap highlight transparent; LinkMovementMethod is what lets the
        // clickable span receive taps at all.
        tvPrompt.setHighlightColor(Color.parseColor("#00ffffff"));
        tvPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the starting mode, hints and tip; this needs tvTip and btnChangeBinding, which are
        // looked up above.
        phoneMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAcTitle("联合登录绑定页");
        // The layout must be set before initViews, and the extras read before it, because
        // phoneMode builds the tip from oauth_type.
        setContentView(R.layout.fragment_union_login_bindings);
        moid = getIntent().getStringExtra("moid");
        oauth_type = getIntent().getStringExtra("oauth_type");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha dialog with the activity; ltilCodeLayout is created in initViews,
        // so this relies on onCreate having run.
        ltilCodeLayout.getNonInductiveUtil().releaseDialog();
    }

    @Override
    public void resultFirst(int requestCode, Object... heads) {
        // Runs on any reply before the per-code handling and closes an open captcha dialog.
        super.resultFirst(requestCode, heads);
        ltilCodeLayout.getNonInductiveUtil().dismissDialog();
    }

    /**
     * 验证发送成功
     */
    private void verificationSendSuccess() {
        ltilCodeLayout.getBtnCode().startCountDown(0);
        ToastUtils.showShort("验证码已发送，请注意查收！");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_change_binding:
                // setMode receives the current mode and switches to the other one.
                setMode(current_mode);
                break;
            case R.id.btn_post:
                // Stays "" in phone mode; only name mode fills it with the password for
                // httpBinding.
                String code = "";
                if (current_mode.equals(PHONE_MODE)) {
                    // Checks run in order: empty number, malformed number, empty code. The first
                    // failure shows a toast and aborts without a request.
                    if (TextUtils.isEmpty(ltilMobileLayout.getEditText().getText().toString())) {
                        ToastUtils.showShort(getString(R.string.lvarn_user_info_mobile));
                        return;
                    } else if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditText().getText().toString())) {
                        ToastUtils.showShort(getString(R.string.lvarn_user_info_er_mobile));
                        return;
                    }
                    if (TextUtils.isEmpty(ltilCodeLayout.getEditText().getText().toString())) {
                        ToastUtils.showShort(getString(R.string.lvarn_user_info_yzcode));
                        return;
                    }

                } else {
                    if (TextUtils.isEmpty(ltilMobileLayout.getEditText().getText().toString())) {
                        ToastUtils.showShort(getString(R.string.UserloginPasswordNoInput));
                        return;
                    }
                    if (TextUtils.isEmpty(ltilCodeLayout.getEditText().getText().toString())) {
                        ToastUtils.showShort(getString(R.string.lvarn_user_info_password));
                        return;
                    }
                    code = ltilCodeLayout.getEditText().getText().toString();
                }
                httpBinding(code);
                break;
        }
    }

    public void phoneMode() {
        current_mode = PHONE_MODE;
        setTvTip(oauth_type, getString(R.string.austin_003));
        ltilMobileLayout.setLayoutHint(getString(R.string.lvarn_user_info_mobile));
        ltilCodeLayout.setLayoutHint(getString(R.string.lvarn_user_info_yzcode));
        ltilCodeLayout.visibilityVerificationCode();
        btnChangeBinding.setText(getString(R.string.austin_005));
        ltilMobileLayout.ejectNumberKeyboard();
        ltilCodeLayout.ejectNumberKeyboard();
    }

    public void nameMode() {
        current_mode = NAME_MODE;
        setTvTip(oauth_type, getString(R.string.austin_002));
        ltilMobileLayout.setLayoutHint(getString(R.string.login_username));
        ltilCodeLayout.setLayoutHint(getString(R.string.lvarn_user_info_password));
        ltilCodeLayout.visibilityIsPassword();
        btnChangeBinding.setText(getString(R.string.austin_004));
        ltilMobileLayout.ejectNullKeyboard();
        ltilCodeLayout.ejectNullKeyboard();
    }

    /**
     * Clearing both fields fires onTextChanged, which resets the submit button to its inactive
     * style for the new mode.
     */
    private void setMode(String mode) {
        if (mode.equals(PHONE_MODE)) {
            nameMode();
        } else {
            phoneMode();
        }
        ltilMobileLayout.getEditText().setText("");
        ltilCodeLayout.getEditText().setText("");
    }

    private void setTvTip(String qq, String text) {
        // Joins three string resources around the login type and the mode text, and renders the
        // result with Html.fromHtml so those resources may contain markup.
        String tip = getString(R.string.austin_006) + qq + getString(R.string.austin_008) + text + getString(R.string.austin_007);
        tvTip.setText(Html.fromHtml(tip));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String phone = ltilMobileLayout.getEditText().getText().toString();
        String code = ltilCodeLayout.getEditText().getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            btnPost.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.authi_btn_login_bg));
            btnPost.setTextColor(getResources().getColor(R.color.widget_white));
        } else {
            btnPost.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.authi_btn_login_nor_bg));
            btnPost.setTextColor(getResources().getColor(com.allavio.android.user.R.color.rg_btn_text_color));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SensorEntity sensorEntity=SensorsTracker.getInstance().getEntity();
        SensorsTracker.getInstance().trackClick("联合登录绑定取消","联合登录绑定取消",getAcTitle(),sensorEntity!=null?sensorEntity.getEvent_source_pam():"","返回取消联合绑定","");
        SensorsTracker.getInstance().clearReferer();
    }
}
