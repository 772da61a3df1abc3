/*
 * Base screen for logging in: it sends the login requests (account and password, phone code,
 * one-tap login and binding, third-party binding) and handles every reply in ResultSucceed,
 * choosing the branch by the request code passed to XHttpUtils. A successful login saves the
 * user's data to AppPrefs, posts bus events, updates the token and closes the login screens. A
 * third-party sign-in result comes in either as a broadcast to LoginAuthResult (WeChat) or as a
 * message to AuthHandler (QQ, Weibo), and both reach bindThirdLogin, then httpAuthBind, then the
 * BIND_THIRD_CODE branch. onCreate must call initUtil before it registers the receiver, and
 * onDestroy releases what initUtil created.
 */
package com.allavio.android.app.activity.login;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.allavio.android.app.activity.myepet.safe.ActivityUnionLoginBinding;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerLogin;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.otto.LoginStateEvent;
import com.allavio.android.app.dialog.PrivacyDetailsDialog;
import com.allavio.android.app.entity.login.EntityUserInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.login.OnLoginViewListener;
import com.allavio.android.app.share.utils.sina.SinaUtil;
import com.allavio.android.app.share.utils.tencent.EpetTencentApi;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.allavio.android.app.share.utils.tencent.QQUtils;
import com.allavio.android.app.view.countdown.AnimCountdownText;
import com.pay.library.AlipayAuth;
import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import auth.AuthTask;

import authmodel.AuthRequest;

import app.config.AppConfig;

import app.analytics.CountdownHelper;
import helper.TokenManager;

import app.api.HttpRequests;

import app.device.DeviceInfoUploader;

import app.userdb.UserInfoDao;

import app.util.AppPrefs;
import app.util.SensorsTracker;
import app.util.ToastUtils;
import app.util.ServiceChatManager;

import app.captcha.CaptchaManager;

import crypto.CryptoUtil;

import app.jump.TargetNavigator;

import java.io.PrintStream;

import org.json.JSONObject;

/**
 * 登录页面基本类
 *
 */
public class BaseLoginActivity extends BaseActivity implements OnLoginViewListener {
    /**
     * REQUEST_CODE_REGISTER is the request code for the register screen; RESULT_CODE_REGISTER is
     * put in that screen's intent as the "result_code" extra.
     */
    protected final int REQUEST_CODE_REGISTER = 1;
    protected final int RESULT_CODE_REGISTER = 2;
    /**
     * Password login, phone-code login, one-tap login and one-tap binding all use this code, so
     * each reply goes through loginForNameOrPhone.
     */
    protected final int LOGIN_BYNUM_CODE = 3;
    /**
     * Used only by httpLoginForGeetest; its reply may ask for a captcha instead of completing the
     * login.
     */
    protected final int LOGIN_BYNUM_CODE_GEETEST = 33;
    /**
     * Code for a plain verification-code request; SEND_NON_INDUCTIVE_CHECK_CODE below is the
     * token-carrying variant sent by sendCheckCode2.
     */
    private final int SEND_CHECK_CODE = 4;
    private final int SEND_NON_INDUCTIVE_CHECK_CODE = 8;
    /**
     * 绑定第三方登录返回code
     */
    private final int BIND_THIRD_CODE = 5;
    /**
     * 获取支付宝授权参数返回code
     */
    private final int GET_ALIPAY_MESSAGE = 6;
    /**
     * Its reply goes to authorizeIdentity instead of the Alipay flow, even though loginByIdentity
     * calls the same endpoint as httpGetAlipayMessage.
     */
    private final int GET_IDENTITY_MESSAGE = 7;

    /**
     * Holds the platform of the last successful third-party authorization, either "alipayapp" or
     * the "type" value from the auth bundle.
     */
    private String plateType = "";
    /**
     * Set from the BIND_THIRD_CODE reply; when it is not empty, httpOneLogin and httpOneBinding
     * send it along, so the one-tap request is tied to the pending third-party account.
     */
    protected String moid = "";
    protected String oauth_type = "";

    /**
     * 接收第三方登录结果的广播
     */
    class LoginAuthResult extends BroadcastReceiver {

        /**
         * Only broadcasts whose "type" is "weixin" are handled; any other type is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("weixin".equals(intent.getStringExtra("type"))) {
                // Turns the broadcast into the same what=86 message that the QQ and Weibo helpers
                // send, so every platform goes through bindThirdLogin; a missing "state" defaults
                // to 0, which is the failure branch there.
                Message message = new Message();
                message.what = 86;
                Bundle bundle = new Bundle();
                bundle.putString("type", "weixin");
                bundle.putInt("state", intent.getIntExtra("state", 0));
                bundle.putString("msg", intent.getStringExtra("msg"));
                message.setData(bundle);
                AuthHandler.sendMessage(message);
            }
        }
    }

    /**
     * 第三方登录相关
     */
    protected SsoHandler ssoHandler;
    /**
     * Created in initUtil, so it is null until onCreate has run.
     */
    private LoginAuthResult loginAuthResult;

    /**
     * Created together with the activity, so the Handler binds to the looper of the thread that
     * creates the activity. It is given to the QQ and Weibo helpers, and what=86 is the only
     * message it acts on.
     */
    @SuppressLint("HandlerLeak")
    protected final Handler AuthHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 86:
                    bindThirdLogin(msg.getData());
                    break;
            }
        }

    };

    /**
     * The Weibo SSO flow returns through an activity result; ssoHandler is non-null only after
     * loginBySina.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @NonNull
    @Override
    public String getPageName() {
        // Returns an empty page name.
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUtil has to come first: it creates loginAuthResult, which is registered just below,
        // and the managers that onDestroy later releases.
        super.onCreate(savedInstanceState);
        initUtil();
        // 注册第三方登录的广播
        IntentFilter loginAuthFilter = new IntentFilter("EPETMALL_ACTION_LOING_WITH_WEB");
        // From Android 13 the export flag is passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginAuthResult, loginAuthFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginAuthResult, loginAuthFilter);
        }
        // If privacy consent is missing, the dialog is shown. Its listener checks consent again
        // and finishes the activity when the user still has not agreed.
        if (!AppPrefs.getInstance().isAgreePrivacy()) {
            PrivacyDetailsDialog dialog = new PrivacyDetailsDialog(this);
            dialog.setListener(() -> {
                if (!AppPrefs.getInstance().isAgreePrivacy()) {
                    finish();
                }
            });
            dialog.show2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册第三方登录的广播
        if (loginAuthResult != null) {
            unregisterReceiver(loginAuthResult);
        }
        managerLogin.onDestory();
        nonInductiveUtil.releaseDialog();
    }

    /**
     * Builds the helpers this class depends on: the captcha manager, the login manager and the
     * broadcast receiver.
     */
    private void initUtil() {
        nonInductiveUtil = new CaptchaManager(this);
        managerLogin = new ManagerLogin();
        loginAuthResult = new LoginAuthResult();
    }


    @Override
    public void resultFirst(int requestCode, Object... obj) {
        super.resultFirst(requestCode, obj);
    }

    @Override
    public void ResultFailed(int requestCode, String msg, Object... obj) {
        super.ResultFailed(requestCode, msg, obj);
        AppPrefs.getInstance().getLoginStats();
    }

    @Override
    public void ResultSucceed(JSONObject result, int requestCode, Object... obj) {
        super.ResultSucceed(result, requestCode, obj);
        // Chooses the branch by the request code each request passed to XHttpUtils; obj holds the
        // values stored with setObjects, if any.
        switch (requestCode) {
            case LOGIN_BYNUM_CODE:
                loginForNameOrPhone(result, obj);
                break;
            case LOGIN_BYNUM_CODE_GEETEST:
                // Any other value, including a missing key (optInt returns 0), counts as a
                // completed login.
                if (1 == result.optInt("top_switch")) {//需要切换校验方式
                    nonInductiveUtil.verifyOrShowCaptcha();
                } else {
                    loginForNameOrPhone(result, obj);
                }
                break;
            case SEND_CHECK_CODE:
                // When handleConfig returns true, the reply is left to the captcha manager and no
                // countdown or toast is shown; only false counts as a code that was sent.
                if (!nonInductiveUtil.handleConfig(result)) {

                    verificationSendSuccess(result);
                }
                break;
            case SEND_NON_INDUCTIVE_CHECK_CODE:

                // The token-carrying request made by sendCheckCode2 does not go through
                // handleConfig.
                verificationSendSuccess(result);
                break;
            case GET_ALIPAY_MESSAGE:
                // The reply's "info" and "key" start the Alipay authorization. On success, its msg
                // is forwarded to httpAuthBind as "alipayapp", which leads to the BIND_THIRD_CODE
                // branch; on failure, a toast is shown and a click is tracked.
                AlipayAuth pay = new AlipayAuth(new OnlinePayListener() {
                    @Override
                    public void onlinePayResult(OnlinePayMode mode, boolean isSuccess, String msg) {
                        if (isSuccess) {
                            plateType = "alipayapp";
                            httpAuthBind(plateType, msg);
                        } else {
                            ToastUtils.showShort(msg);
                            SensorsTracker.getInstance().trackClick("",
                                    "登录方式_支付宝", getAcTitle(), "", "",
                                    "");
                        }
                    }

                });

                pay.auth(this, result.optString("info"),
                        result.optString("key"));
                break;
            case BIND_THIRD_CODE:
                // moid "0" means the third-party account is already linked and the user is now
                // logged in; any other value opens the phone-binding screen with moid and
                // oauth_type.
                moid = result.optString("moid");
                oauth_type = result.optString("oauth_type");
                BusProvider.getInstance().post(new IsNeedRefreshPage(true));
                BusProvider.getInstance().post(new LoginStateEvent());
                AppPrefs.getInstance().saveMainPet(result);
                if ("0".equals(moid)) {
                    getManager().sendBroadcast(this, "", "", result.optString("mall_uid"));
                    // replace removes every occurrence of the prefix, not only a leading one; the
                    // result is stored as both the user id and the login uid.
                    String id = result.optString("mall_uid").replace("epet_", "");
                    AppPrefs.getInstance().saveUserId(mContext, id);
                    AppPrefs.getInstance().setLoginUid(id);
                    AppPrefs.getInstance().setLoginNickname(result.optString("nickname"));
                    AppPrefs.getInstance().setLoginName(result.optString("mall_user"));
                    if (result.has("customer_service")) {
                        JSONObject customer_service = result.optJSONObject("customer_service");
                        if (customer_service != null) {

                            AppPrefs.getInstance().setLoginAvatar(customer_service.optString("avater"));
                            AppPrefs.getInstance().setLoginLevel(customer_service.optInt("level", 0));
                        }
                    }

                    DeviceInfoUploader.uploadDeviceInfo(this);
                    TokenManager.updateToken(result.optString("token"));
                    AppPrefs.getInstance().saveLoginState(mContext, true);
                    ServiceChatManager.getInstance(this).login(true);
                    // setAcId receives optString of an empty key.
                    AppPrefs.getInstance().setAcId(result.optString(""));
                    SensorsTracker.getInstance().syncLogin();
                    // 关闭登录页面
                    MyActivityManager.getInstance().closeActivityByClass(ActivityLoginNew.class);
                    onBackPressed();

                    // 判断是否需要弹出绑定手机号
                    if ("1".equals(result.optString("need_mobile"))) {
                        GoActivity.GoBindingPhone(mContext, id);
                    }
                } else {
                    // The binding screen receives moid and oauth_type; the fields keep them for
                    // later one-tap requests.
                    bindingPhone(moid, oauth_type);
                }
                break;
            case GET_IDENTITY_MESSAGE:
                // Starts identity authorization with the value read from the reply.
                authorizeIdentity(result.optString(""));
                break;
            default:
                break;
        }
    }

    /**
     * 验证码发送成功，执行的操作，具体各个调用单独操作
     *
     * @param result 返回的json串
     */
    private void verificationSendSuccess(JSONObject result) {
        // The countdown view is the one set through setAnimCountdownText.
        CountdownHelper.startCountDownIfEmpty(result, getAnimCountdownText());
        ToastUtils.showShort("验证码已发送，请注意查收！");
    }

    @Override
    public void RightListener(View arg) {

    }

    /**
     * Set by the screen that shows the code button, through setAnimCountdownText; read by
     * verificationSendSuccess.
     */
    AnimCountdownText animCountdownText;

    public AnimCountdownText getAnimCountdownText() {
        return animCountdownText;
    }

    public void setAnimCountdownText(AnimCountdownText animCountdownText) {
        this.animCountdownText = animCountdownText;
    }

    /**
     * Created in initUtil; the captcha branches of ResultSucceed use it, and onDestroy releases
     * its dialog.
     */
    protected CaptchaManager nonInductiveUtil;

    /**
     * Assigned in initUtil; getManager is used for the login broadcast and onDestroy releases it.
     */
    @NonNull
    private ManagerLogin managerLogin;


    public ManagerLogin getManager() {
        return managerLogin;
    }

    /**
     * 如果是普通的登录成功，会走此逻辑
     *
     * @param result 返回的json串
     * @param obj    请求时附带的账号、密码和登录方式
     */
    private void loginForNameOrPhone(JSONObject result, Object... obj) {
        // obj is what httpLogin stored with setObjects: number, password, login type. httpOneLogin
        // and httpOneBinding store nothing, so there obj is empty, the user name and password stay
        // "", and setLoginResult is skipped.
        String userName = "";
        String password = "";
        if (obj != null && obj.length >= 2) {
            userName = obj[0].toString();
            password = obj[1].toString();
        }
        BusProvider.getInstance().post(new LoginStateEvent());
        BusProvider.getInstance().post(new IsNeedRefreshPage(true));
        // A third element, the login type, is needed before credentials are saved; for example obj
        // = {"user", "pw", "1"} saves an account login.
        if (obj != null && obj.length > 2) {
            setLoginResult(userName, password, obj[2].toString());
        }
        getManager().sendBroadcast(this, userName, password, result.optString("mall_uid"));
        // 存储用户uid
        String uid = result.optString("mall_uid").replace("epet_", "");
        AppPrefs.getInstance().saveUserId(mContext, uid);
        AppPrefs.getInstance().setLoginUid(uid);
        AppPrefs.getInstance().setLoginName(result.optString("mall_user"));
        AppPrefs.getInstance().setLoginNickname(result.optString("nickname"));
        AppPrefs.getInstance().saveMainPet(result);
        if (result.has("customer_service")) {
            JSONObject customer_service = result.optJSONObject("customer_service");
            if (customer_service != null) {
                AppPrefs.getInstance().setLoginAvatar(customer_service.optString("avater"));
                AppPrefs.getInstance().setLoginLevel(customer_service.optInt("level", 0));
            }
        }
        AppPrefs.getInstance().setAcId(result.optString(""));
        SensorsTracker.getInstance().syncLogin();
        // Subclass hook, called after the user data is saved and before the token and device info
        // are updated.
        phoneLoginMode();
        DeviceInfoUploader.uploadDeviceInfo(this);
        TokenManager.updateToken(result.optString("token"));
        // The server's "poppet_target" is passed to the navigator, which may open a further page
        // after login.
        String target = result.optString("poppet_target");
        TargetNavigator.getInstance().handleTargetJson(mContext, target);
        ServiceChatManager.getInstance(this).login(true);
        // Unlike the bind branch, this path finishes the activity instead of calling
        // onBackPressed.
        MyActivityManager.getInstance().closeActivityByClass(ActivityLoginNew.class);
        finish();
    }

    /**
     * 手机号登录模式
     */
    protected void phoneLoginMode() {
    }

    /**
     * 通过用户账号方式登录
     *
     * @param loginNumType 账号或手机号登录
     * @param number       账号或手机号
     * @param password     密码或验证码
     */
    @Override
    public void httpLogin(int loginNumType, String number, String password, String nvcVal) {
        // The values given to setObjects come back as obj in ResultSucceed; the login type travels
        // as a string and is later compared with "1".
        this.setLoading("");
        final XHttpUtils xHttpUtils = new XHttpUtils(LOGIN_BYNUM_CODE, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.setObjects(number, password, String.valueOf(loginNumType));
        xHttpUtils.addPara("linkedPam", AppConfig.emptyText);
        // Type 1 sends encrypted credentials and the captcha token nvcVal; any other type sends
        // the phone number and code unencrypted to the phone-login endpoint.
        if (loginNumType == 1) {
            xHttpUtils.addPara("username", CryptoUtil.encrypt(number));
            xHttpUtils.addPara("password", CryptoUtil.encrypt(password));
            xHttpUtils.addPara("top_token", nvcVal);
            xHttpUtils.send("/login.html?do=postSubmit");
        } else {
            xHttpUtils.addPara("phone", number);
            xHttpUtils.addPara("phone_code", password);
            xHttpUtils.send("/center/login.html?do=PhoneLogin");
        }
    }

    /**
     * 通过用户账号方式登录 geetest
     *
     * @param loginNumType 账号或手机号登录
     * @param number       账号或手机号
     * @param password     密码或验证码
     */
    @Override
    public void httpLoginForGeetest(int loginNumType, String number, String password) {
        this.setLoading("");
        // Always an account-style login with encrypted credentials and no top_token; the reply may
        // set top_switch to ask for a captcha.
        final XHttpUtils xHttpUtils = new XHttpUtils(LOGIN_BYNUM_CODE_GEETEST, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.setObjects(number, password, String.valueOf(loginNumType));
        xHttpUtils.addPara("linkedPam", AppConfig.emptyText);
        xHttpUtils.addPara("username", CryptoUtil.encrypt(number));
        xHttpUtils.addPara("password", CryptoUtil.encrypt(password));
        xHttpUtils.send("/login.html?do=postSubmit");
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendCheckCode(String phoneNum) {
        // "LOGIN_CODE" selects the purpose of the code; the reply returns under SEND_CHECK_CODE.
        HttpRequests.sendPhoneCode(SEND_CHECK_CODE, this, phoneNum, "LOGIN_CODE", this);
    }


    /**
     * 发送专用验证码，增加token
     */
    @Override
    public void sendCheckCode2(String phoneNum, String token) {
        // Same purpose as sendCheckCode, with a captcha token; its reply skips the captcha config
        // check.
        HttpRequests.sendCodeWithToken(SEND_NON_INDUCTIVE_CHECK_CODE, this, phoneNum, "LOGIN_CODE", token, this);
    }

    /**
     * 跳转注册页面
     */
    @Override
    public void gotoRegisterActivity() {
        // The register screen gets its result code as an extra so it can answer this request;
        // onActivityResult here only forwards to the Weibo handler.
        Intent i = new Intent(this, ActivityRegisterNew.class);
        i.putExtra("is_need_back", true);
        i.putExtra("result_code", RESULT_CODE_REGISTER);
        startActivityForResult(i, REQUEST_CODE_REGISTER);
    }

    /**
     * Marks the user as logged in before saving anything. Type "1" stores the user name and
     * inserts or updates the saved user-name/password entry; any other type stores the number as
     * the login phone. Returns the result of that store call.
     */
    public boolean setLoginResult(String userName, String password, String phone) {
        AppPrefs.getInstance().saveLoginState(mContext, true);
        if ("1".equals(phone)) {// 账号登录
            AppPrefs.getInstance().setLoginUsername(userName);
            if (!UserInfoDao.getInstance(getApplicationContext())
                    .hasUserInfo(userName)) {
                return UserInfoDao.getInstance(getApplicationContext()).insertUserInfo(
                        new EntityUserInfo(userName, password));
            } else {
                return UserInfoDao.getInstance(getApplicationContext()).updateUserInfo(
                        userName, new EntityUserInfo(userName, password));
            }
        } else {
            return AppPrefs.getInstance()
                    .setLoginPhoneNumber(userName);
        }
    }

    @Override
    public void ForgetPassword() {
        Intent i = new Intent(this, ActivityRegisterNew.class);
        i.putExtra("type", "forgetPassword");
        startActivity(i);
    }

    public void ClickLoginBg(View v) {
        // Tapping the background hides the soft keyboard.
        HidenSoftKey();
    }

    /**
     * 点击登录按钮
     *
     * @return 是否继续执行点击操作
     */
    @Override
    public boolean onClickLoginButton() {
        // Hook for subclasses; returning true lets the click continue.
        return true;
    }

    /**
     * 绑定第三方登录
     *
     * @param bundle 第三方授权结果
     */
    protected void bindThirdLogin(Bundle bundle) {
        // A null bundle does nothing. state 1 starts the server binding with the platform's auth
        // result; any other state shows the message as a toast and tracks a click.
        String msg = "";
        if (bundle != null) {
            if ((bundle.getInt("state") == 1)) {
                plateType = bundle.getString("type");
                httpAuthBind(bundle.getString("type"), bundle.getString("msg"));
            } else {
                ToastUtils.showShort(bundle.getString("msg"));
                if ("qq".equals(bundle.getString("type"))) {
                    msg = "";
                } else if ("weixin".equals(bundle.getString("type"))) {
                    msg = "";
                } else if ("weibo".equals(bundle.getString("type"))) {
                    msg = "";
                }
                SensorsTracker.getInstance().trackClick("",
                        "" + msg,
                        getAcTitle(), msg + "",
                        "", "");
            }
        }
    }

    /**
     * Opens the screen that links a phone number to the third-party account that was not yet
     * bound.
     */
    protected void bindingPhone(String moid, String oauth_type) {
        Intent i = new Intent(this, ActivityUnionLoginBinding.class);
        i.putExtra("moid", moid);
        i.putExtra("oauth_type", oauth_type);
        startActivity(i);
    }

    /**
     * 发送授权绑定第三方登录
     *
     * @param typemode 第三方平台类型
     * @param msg      授权返回的参数
     */
    protected void httpAuthBind(String typemode, String msg) {
        // WeChat sends its auth code through the three-argument overload; every other platform
        // sends its type and auth payload. Both replies return under BIND_THIRD_CODE.
        this.setLoading("");
        if ("weixin".equals(typemode)) {
            this.httpBindAuth(BIND_THIRD_CODE, this, msg, this);
        } else {
            this.httpBindAuth(BIND_THIRD_CODE, this, typemode, msg, this);
        }
    }

    /**
     * 绑定第三方账号
     *
     * @param type     绑定平台
     * @param param    授权参数
     * @param onResult 回调
     */
    public void httpBindAuth(int postcode, Context context, String type, String param,
                             OnPostResultListener onResult) {
        // Generic binding: the platform type and its authorization payload go to the bind
        // endpoint.
        XHttpUtils xhu = new XHttpUtils(postcode, context, HttpRequest.HttpMethod.POST, onResult);
        xhu.addPara("type", type);
        xhu.addPara("param", param);
        xhu.addPara("linkedPam", AppConfig.emptyText);
        xhu.send("/login.html?do=NewBind");
    }

    /**
     * 微信绑定
     *
     * @param wxcode   微信授权code
     * @param onResult 回调
     */
    public void httpBindAuth(int postcode, Context context, String wxcode, OnPostResultListener onResult) {
        // WeChat binding sends the authorization code with grant_type authorization_code to the
        // same bind endpoint.
        String type = "weixin";
        XHttpUtils http = new XHttpUtils(postcode, context, HttpRequest.HttpMethod.POST, onResult);
        http.addPara("type", type);
        http.addPara("appid", "");
        http.addPara("secret", "");
        http.addPara("code", wxcode);
        http.addPara("grant_type", "authorization_code");
        http.addPara("linkedPam", AppConfig.emptyText);
        http.send("/login.html?do=NewBind");

    }

    /**
     * 获取支付宝授权登录参数
     *
     */
    public void httpGetAlipayMessage() {
        // The reply, handled under GET_ALIPAY_MESSAGE, carries the info and key needed to start
        // the Alipay authorization.
        this.setLoading("");
        XHttpUtils xHttpUtils = new XHttpUtils(GET_ALIPAY_MESSAGE, this, this);
        xHttpUtils.send("/login.html?do=getAlipayLoginData");
    }

    /**
     * 一键登录
     *
     * @param token 一键登录token
     */
    public void httpOneLogin(String token) {
        this.setLoading("");
        // The reply is handled as a normal login, but no objects are set, so no credentials are
        // saved.
        final XHttpUtils xHttpUtils = new XHttpUtils(LOGIN_BYNUM_CODE, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.addPara("token", token);
        if (!TextUtils.isEmpty(moid)) xHttpUtils.addPara("moid", moid);
        xHttpUtils.send("/center/login.html?do=OneLogin");
    }

    /**
     * 一键绑定
     *
     * @param token 一键登录token
     */
    public void httpOneBinding(String token) {
        this.setLoading("");
        // Same request code as one-tap login, so a successful binding also finishes as a login in
        // loginForNameOrPhone.
        final XHttpUtils xHttpUtils = new XHttpUtils(LOGIN_BYNUM_CODE, this, HttpRequest.HttpMethod.POST, this);
        xHttpUtils.addPara("token", token);
        if (!TextUtils.isEmpty(moid)) xHttpUtils.addPara("moid", moid);
        xHttpUtils.send("/login.html?do=OauthBind");
    }

    /**
     * 授权身份认证
     *
     */
    private void authorizeIdentity(String info) {
        // info comes from the GET_IDENTITY_MESSAGE reply; the task returns its result through the
        // callback.
        AuthRequest authRequest = new AuthRequest("", "0001", info, 0);
        AuthTask task = new AuthTask(this, authRequest);
        task.start(authResult -> {
            System.out.println("-----------" + authResult.getCode());
            System.out.println("-----------" + authResult.getMessage());
            authResult.getCode();
            authResult.getMessage();
            if ("".equals(authResult.getCode())) {
                PrintStream out = System.out;
                new StringBuilder().append("----------");
                authResult.getResult();
                throw null;
            }
        });
    }

    /********************************************** 特殊登录方式start ************************************************/

    /**
     * 微信登录
     */
    protected void loginByWeixin() {
        EpetWxAPI wxapi = EpetWxAPI.getInstance(getApplicationContext());
        // A false return from sendWxLogin shows an alert; otherwise the result arrives later as a
        // broadcast to LoginAuthResult.
        if (!wxapi.sendWxLogin()) {
            Alert("");
        } else {
            ToastUtils.showShort("");
        }
        SensorsTracker.getInstance().setEntity(new SensorEntity(""));
        SensorsTracker.getInstance().trackClick("登录方式选择按钮", "登录方式_微信", getAcTitle(), "", "", "");
    }

    /**
     * 支付宝登录
     */
    protected void loginByAlipay() {
        // The Alipay flow continues in ResultSucceed once the server returns the authorization
        // data.
        this.httpGetAlipayMessage();
        SensorsTracker.getInstance().setEntity(new SensorEntity(""));
        SensorsTracker.getInstance().trackClick("登录方式选择按钮", "登录方式_支付宝", getAcTitle(), "", "", "");
    }

    /**
     * 身份认证登录
     */
    protected void loginByIdentity() {
        // Same endpoint as the Alipay data, but the request code sends the reply to
        // authorizeIdentity.
        XHttpUtils xHttpUtils = new XHttpUtils(GET_IDENTITY_MESSAGE, this, this);
        xHttpUtils.send("/login.html?do=getAlipayLoginData");
        SensorsTracker.getInstance().setEntity(new SensorEntity(""));
        SensorsTracker.getInstance().trackClick("登录方式选择按钮", "", getAcTitle(), "", "", "");
    }

    /**
     * QQ登录
     */
    protected void loginByQQ() {

        // Authorization starts only when the QQ client is installed. AuthHandler is given to the
        // helper, so the result arrives as a what=86 message.
        if (QQUtils.isQQClientAvailable(this)) {
            ToastUtils.showShort("");

            EpetTencentApi pt = EpetTencentApi.getInstance(getApplicationContext());
            pt.setHandle(AuthHandler);
            pt.startAuth(this);
        } else {
            Alert("");
        }
        SensorsTracker.getInstance().setEntity(new SensorEntity(""));
        SensorsTracker.getInstance().trackClick("登录方式选择按钮", "", getAcTitle(), "", "", "");
    }

    /**
     * 新浪登录
     */
    protected void loginBySina() {
        // The handler is kept so that onActivityResult can pass the SSO result back to it.
        ssoHandler = SinaUtil.getInstance(this).setHandleForSina(AuthHandler).startSinalAuth(this);
        SensorsTracker.getInstance().setEntity(new SensorEntity(""));
        SensorsTracker.getInstance().trackClick("登录方式选择按钮", "登录方式_微博", getAcTitle(), "", "", "");
    }

    /********************************************** 特殊登录方式end ************************************************/
}
