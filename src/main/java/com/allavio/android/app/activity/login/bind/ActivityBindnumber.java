/*
 * Binds an existing account during joint login. The screen closes at once without a "pam1" extra.
 * Otherwise it checks that both fields are filled and posts the encrypted credentials with "pam1"
 * as "moid". A reply tagged with the login request id stores the user profile and token, closes
 * the earlier binding and login screens, broadcasts a refresh and opens the target the server
 * returned. Calls must go in this order: initViews, then ClickBind, then httpLogin, then
 * ResultSucceed.
 */
package com.allavio.android.app.activity.login.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.login.ActivityLogin;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;

import helper.TokenManager;

import app.config.AppConfig;

import crypto.CryptoUtil;

import app.device.DeviceInfoUploader;

import app.jump.TargetNavigator;

import app.util.AppPrefs;
import app.util.ToastUtils;

import org.json.JSONObject;

public class ActivityBindnumber extends BaseHeadActivity {
    private EditText editName, editPwd;
    /**
     * Request id given to XHttpUtils in httpLogin; ResultSucceed handles only replies carrying
     * this id.
     */
    private final int LOGIN_BYNUM_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_bindnumber);

        setTitle("绑定账号");
        setAcTitle("联合登录绑定");
        initViews();


    }

    /**
     * Name is checked before password, so with both empty only the name prompt shows and no
     * request is sent.
     */
    public void ClickBind(View v) {
        super.onClick(v);
        if (TextUtils.isEmpty(editName.getText())) {
            ToastUtils.showShort("请输入手机号/邮箱/用户名");
        } else {
            if (TextUtils.isEmpty(editPwd.getText())) {
                ToastUtils.showShort("请输入登录密码");
            } else {
                httpLogin(editName.getText().toString(), editPwd.getText().toString());
            }

        }

    }


    @Override
    public void ResultFailed(int act_id, String flag, Object... pam) {
        super.ResultFailed(act_id, flag, pam);
        AppPrefs.getInstance().getLoginStats();

    }

    /**
     * The other screens of the flow are closed before the profile is stored, so that once finish
     * runs the user does not come back to them.
     */
    @Override
    public void ResultSucceed(JSONObject result, int act_id, Object... pam) {
        super.ResultSucceed(result, act_id, pam);
        if (act_id == LOGIN_BYNUM_CODE) {


            MyActivityManager.getInstance().closeActivityByClass(ActivityBindMain.class);
            MyActivityManager.getInstance().closeActivityByClass(ActivityLogin.class);
            MyActivityManager.getInstance().closeActivityByClass(ActivityBindMain.class);

            // Removes every "epet_" occurrence from the mall uid, e.g. "epet_123" is stored as
            // "123"; a missing key gives an empty uid.
            final String uid = result.optString("mall_uid").replace("epet_", "");
            AppPrefs.getInstance().setLoginUid(uid);
            AppPrefs.getInstance().setLoginName(result.optString("mall_user"));
            AppPrefs.getInstance().setLoginNickname(result.optString("nickname"));

            // Login state is saved before the device upload, token update and refresh broadcast,
            // so those steps run for a logged-in user.
            AppPrefs.getInstance().saveLoginState(mContext, true);
            DeviceInfoUploader.uploadDeviceInfo(this);
            final String token = result.optString("token");
            TokenManager.updateToken(token);
            /*登录成功后刷新*/
            ManagerBroadcast.sendEpetRefresh(this);
            final String target = result.optString("poppet_target");
            // Navigation follows the server's "poppet_target" value, and then this screen
            // finishes.
            TargetNavigator.getInstance().handleTargetJson(mContext, target);
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The request needs "pam1" as its "moid", so without it the screen finishes before binding
        // its fields.
        if (TextUtils.isEmpty(getIntent().getStringExtra("pam1"))) {
            finish();
            return;
        }
        editName = (EditText) findViewById(R.id.edit_name);
        editPwd = (EditText) findViewById(R.id.edit_password);
    }

    protected void httpLogin(String name, String pwd) {
        setLoading("请稍后 ....");
        XHttpUtils http = new XHttpUtils(LOGIN_BYNUM_CODE, this, HttpRequest.HttpMethod.POST, this);
        http.addPara("username", CryptoUtil.encrypt(name));
        http.addPara("password", CryptoUtil.encrypt(pwd));
        http.addPara("moid", getIntent().getStringExtra("pam1"));
        http.addPara("linkedPam", AppConfig.emptyText);

        http.send("/login.html?do=postSubmit");
    }

}
