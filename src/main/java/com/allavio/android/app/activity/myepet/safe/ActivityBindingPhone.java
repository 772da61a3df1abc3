/*
 * Binds a phone number to the account whose uid comes in the launching intent, using a
 * verification code, then applies the login data the server returns. The code input carries a
 * captcha helper and has this activity as its listener; the httpSendCode variants send code
 * requests under SEND_CHECKCODE or SEND_CHECK2CODE. The bind request and the follow-up account
 * choice report to ResultSucceed, which routes by request code. A bind reply listing users opens a
 * bottom sheet to pick one, and that choice sends a second request. Either way the final reply
 * saves the phone, stores session data via loginForNameOrPhone, closes the login screen and leaves
 * this one.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.activity.login.ActivityLoginNew;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.dialog.CUBottomView;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.otto.LoginStateEvent;
import com.allavio.android.app.entity.login.EntityUserInfo;
import com.allavio.android.app.entity.myepet.setting.EntityBindingUserInfo;
import com.allavio.android.app.listenner.OnMyepetLoginTextinputListener;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.allavio.android.app.view.login.BindingPhoneUserView;
import com.allavio.android.app.view.login.LoginTextInputLayout;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import java.util.List;

import helper.TokenManager;
import app.api.HttpRequests;
import app.device.DeviceInfoUploader;
import app.jump.TargetNavigator;
import app.captcha.CaptchaManager;
import app.userdb.UserInfoDao;

import org.json.JSONObject;

import app.util.AppPrefs;
import app.util.SensorsTracker;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ServiceChatManager;

@Route(path = "bind_phone")
public class ActivityBindingPhone extends BaseActivity implements OnMyepetLoginTextinputListener, TextWatcher, BindingPhoneUserView.OnPhoneUserViewListener {
    private LoginTextInputLayout ltilMobileLayout,ltilCodeLayout;
    private TextView btnBinding;
    private CaptchaManager nonInductiveUtil;
	/**
	 * Request codes shared with ResultSucceed; SEND_CHECKCODE is 1, the same literal
	 * httpSendCode(String) passes.
	 */
	private final int SEND_CHECKCODE=1,POST_BIND_CODE=2,SEND_CHECK2CODE=3,POST_BIND_ACCOUNT_CODE=4;
    /**
     * Account id from the launching intent, sent with both bind requests.
     */
    private String uid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
		nonInductiveUtil = new CaptchaManager(this);
		findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
        ltilMobileLayout=findViewById(R.id.ltil_phone);
        ltilMobileLayout.goneRightViews();
        ltilMobileLayout.setLayoutHint("请输入手机号码");
        ltilCodeLayout=findViewById(R.id.ltil_code);
        ltilCodeLayout.setNonInductiveUtil(nonInductiveUtil);
        ltilCodeLayout.visibilityVerificationCode();
        ltilCodeLayout.setNonInductiveListener(this);
        ltilCodeLayout.setLayoutHint("请输入验证码");
        btnBinding=findViewById(R.id.btn_binding_phone);
        btnBinding.setOnClickListener(this);
        findViewById(R.id.iv_delete_account).setVisibility(View.GONE);
        findViewById(R.id.v_other_way_binding).setVisibility(View.GONE);
        findViewById(R.id.ll_other_way_login).setVisibility(View.GONE);
        ltilMobileLayout.ejectNumberKeyboard();
        ltilCodeLayout.ejectNumberKeyboard();
        ltilMobileLayout.getEditText().addTextChangedListener(this);
        ltilCodeLayout.getEditText().addTextChangedListener(this);
        uid=getIntent().getStringExtra("uid");

    }

    @Override
    public boolean httpSendCode() {
        if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditTextString())) {
            ToastUtils.showShort(getString(R.string.mine_go_error_phone));
        } else {
           // Hands over to the captcha helper rather than sending a request here.
           nonInductiveUtil.notifySendCode();
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper's dialog when the screen is destroyed.
        ltilCodeLayout.getNonInductiveUtil().releaseDialog();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both inputs feed this watcher, so the button style is recomputed from both fields on
        // every edit; the style is only visual, and onClick still checks the input.
        String phoneStr=ltilMobileLayout.getEditText().getText().toString();
        String codeStr=ltilCodeLayout.getEditText().getText().toString();
        if(TextUtils.isEmpty(phoneStr)||TextUtils.isEmpty(codeStr)){
            btnBinding.setBackgroundResource(R.drawable.shape_radius_cccccc);
            btnBinding.setTextColor(getResources().getColor(com.allavio.android.user.R.color.rg_btn_text_color));
        }else {
            btnBinding.setBackgroundResource(R.drawable.button_bg_cu_bottom_view);
            btnBinding.setTextColor(getResources().getColor(R.color.widget_white));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void httpForgetPassword() {
    }

    @Override
    public void resultFirst(int requestCode, Object... obj) {
        super.resultFirst(requestCode, obj);
        // Dismisses the captcha dialog whatever the request code.
        ltilCodeLayout.getNonInductiveUtil().dismissDialog();
    }

    @Override
    public void ResultSucceed(JSONObject response, int RequestCode,Object...obj) {
        super.ResultSucceed(response, RequestCode, obj);
        switch (RequestCode){
			case SEND_CHECKCODE:
				// When handleConfig returns true the captcha helper takes the reply and no
				// countdown starts; false means the code was sent.
				if(!ltilCodeLayout.getNonInductiveUtil().handleConfig(response)){
					verificationSendSuccess();
				}
              break;
            // Sends made through httpSendCode2 and httpSendCode3 are treated as sent, with no
            // handleConfig check.
            case SEND_CHECK2CODE:
            verificationSendSuccess();
                break;
			case POST_BIND_CODE:
				// A users list means the bind is not finished: the user picks an account, and
				// chooseUser sends a second request whose reply returns as POST_BIND_ACCOUNT_CODE.
				if (response.has("users")) {
					choosePhoneUser(JSON.parseArray(response.optString("users"), EntityBindingUserInfo.class));
					return;
				}
				// 无需选择账号时继续执行绑定完成逻辑
			case POST_BIND_ACCOUNT_CODE:
			    // The first extra object is the mobile number that both bind requests attach
			    // through setObjects, and it is saved as the bound phone.
			    ManagerMyepet.getInstance().setBindphone(obj[0].toString());
				ltilCodeLayout.getBtnCode().onDestroy();
                loginForNameOrPhone(response,obj);
                MyActivityManager.getInstance().closeActivityByClass(ActivityLoginNew.class);
                onBackPressed();
				break;
        }
    }
    private void choosePhoneUser(List<EntityBindingUserInfo> datas) {
        // A pick in the sheet calls chooseUser through OnPhoneUserViewListener.
        BindingPhoneUserView bindingPhoneUserView = new BindingPhoneUserView(this, datas);
        bindingPhoneUserView.setOnPhoneUserViewListener(this);
        CUBottomView.BottomViewSheetBuilder builder = new CUBottomView.BottomViewSheetBuilder(this);
        builder.setContentView(bindingPhoneUserView);
        builder.onCreate().show();
    }

    /**
     * 验证码请求成功提语
     */
    private void verificationSendSuccess() {
        ltilCodeLayout.getBtnCode().startCountDown();
        ToastUtils.showShort("验证码已发送，请注意查收！");
    }

    @Override
    public void chooseUser(EntityBindingUserInfo item) {
        setLoading("正在提交 ....");
        String mobileNum = ltilMobileLayout.getEditTextString();
        XHttpUtils httpUtils = new XHttpUtils(POST_BIND_ACCOUNT_CODE,this, HttpRequest.HttpMethod.POST,this);
        httpUtils.setObjects(mobileNum);
        httpUtils.addPara("ac_id", item.getAc_id());
        httpUtils.addPara("phone", mobileNum);
        httpUtils.addPara("uid", uid);
        httpUtils.send("/center/phone.html?do=MakeMainAccount");
    }
	/**
	 * 绑定手机号
	 */
	public void httpBindingPhone() {
		setLoading("正在提交 ....");
		String mobileNum = ltilMobileLayout.getEditTextString();
		// POST with the typed code; the number is attached as an extra object so ResultSucceed can
		// save it.
		XHttpUtils httpUtils = new XHttpUtils(POST_BIND_CODE,this, HttpRequest.HttpMethod.POST,this);
		httpUtils.setObjects(mobileNum);
		httpUtils.addPara("phone_code", ltilCodeLayout.getEditTextString());
		httpUtils.addPara("phone", mobileNum);
		httpUtils.addPara("uid", uid);
		httpUtils.send("/center/phone.html?do=BindPhone");
	}

    protected void httpSendCode(String challenge) {
       setLoading("正在发送验证码 ....");
       // Passes literal request code 1, equal to SEND_CHECKCODE, so its reply goes through the
       // handleConfig check.
       HttpRequests.sendRebindPhoneCode(1, this, this, challenge, "bind");
    }
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.back) {
			onBackPressed();
		} else if (id == R.id.btn_binding_phone) {
			// The input is checked again here because the button is only restyled, never disabled,
			// while fields are empty.
			if (!StringUtils.isPhoneNumber(ltilMobileLayout.getEditTextString())) {
				ToastUtils.showShort("未输入手机号或格式不正确");
			} else if (TextUtils.isEmpty(ltilCodeLayout.getEditTextString())) {
				ToastUtils.showShort("请输入验证码");
			} else {
				httpBindingPhone();
			}
		}
	}

	@Override
	public void httpSendCode1() {
       // First-stage send; ResultSucceed may hand its reply to the captcha helper.
       HttpRequests.sendPhoneCode(SEND_CHECKCODE, this, ltilMobileLayout.getEditText().getText().toString(), "NEW_BD_PHONE", this);
	}

	@Override
	public void httpSendCode2(String geetest_challenge, String geetest_validate, String geetest_seccode) {
		 // Sends the number with the three captcha results; the reply is handled as
		 // SEND_CHECK2CODE.
		 HttpRequests.sendGeetestCode(SEND_CHECK2CODE, this, ltilMobileLayout.getEditText().getText().toString(), "NEW_BD_PHONE",
				 geetest_challenge, geetest_validate, geetest_seccode, this);
	}

	@Override
	public void httpSendCode3(String ticket) {
       	// The ticket-based send shares SEND_CHECK2CODE, so its reply also skips the handleConfig
       	// check.
       	HttpRequests.sendCodeWithToken(SEND_CHECK2CODE, this, ltilMobileLayout.getEditText().getText().toString(), "NEW_BD_PHONE",ticket,this);
	}

    /**
     * Marks the app logged in, then stores credentials by type: type 1 saves the username and
     * inserts or updates the local user record, and any other type saves only the phone. Returns
     * whether that store succeeded.
     */
    public boolean setLoginResult(String loginPhone,String password,String type){
        AppPrefs.getInstance().saveLoginState(mContext, true);
        if("1".equals(type)){
            AppPrefs.getInstance().setLoginUsername(loginPhone);
            if(!UserInfoDao.getInstance(getApplicationContext()).hasUserInfo(loginPhone)){
                return UserInfoDao.getInstance(getApplicationContext()).insertUserInfo(new EntityUserInfo(loginPhone,password));
            }else{
                return UserInfoDao.getInstance(getApplicationContext()).updateUserInfo(loginPhone,new EntityUserInfo(loginPhone,password));
            }
        }else {
            return AppPrefs.getInstance().setLoginPhoneNumber(loginPhone);
        }

    }
    private void loginForNameOrPhone(JSONObject obj,Object ...objects) {
        String usephone="",pass="";
        // Username and password are read only when there are at least two extra objects, and
        // stored only when a third gives the type; a single phone object leaves both empty and
        // skips setLoginResult.
        if(null!=objects&&objects.length>=2){
            usephone=objects[0].toString();
            pass=objects[1].toString();
        }
        BusProvider.getInstance().post(new LoginStateEvent());
        BusProvider.getInstance().post(new IsNeedRefreshPage(true));
        if(null!=objects&&objects.length>2){
            setLoginResult(usephone,pass,objects[2].toString());
        }
        // Strips a fixed prefix from mall_uid, so the prefix followed by 123 becomes 123; missing
        // fields are saved as empty strings, and a missing level as 0.
        String mappingId = obj.optString("mall_uid").replace("epet_", "");
        AppPrefs.getInstance().saveUserId(mContext,mappingId);
        AppPrefs.getInstance().setLoginUid(mappingId);
        AppPrefs.getInstance().setLoginName(obj.optString("mall_user"));
        AppPrefs.getInstance().setLoginNickname(obj.optString("nickname"));
        AppPrefs.getInstance().setLoginAvatar(obj.optString("avatar"));
        AppPrefs.getInstance().setLoginLevel(obj.optInt("level", 0));
        AppPrefs.getInstance().setAcId(obj.optString("ac_id"));
        SensorsTracker.getInstance().syncLogin();
        DeviceInfoUploader.uploadDeviceInfo(this);
        // The session token from the reply replaces the stored one; poppet_target then goes to
        // TargetNavigator, and chat service login runs last.
        String userToken = obj.optString("token");
        TokenManager.updateToken(userToken);

        String target = obj.optString("poppet_target");
        TargetNavigator.getInstance().handleTargetJson(mContext, target);
        ServiceChatManager.getInstance(this).login(true);
    }
}
