package com.allavio.android.app.basic;

import android.content.IntentFilter;
import android.view.View;

import com.allavio.android.app.base.broadcast.LoginReceiver;
import com.allavio.android.app.base.manager.ManagerLogin;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.basic.api.ui.BasicFragment;
import com.allavio.android.app.basic.http.util.Jsonselovetor;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.util.AppLog;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;

/**
 * Fragment base of the older "basic" screens: the fragment counterpart of basic.api.ui.BaseActivity.
 * It keeps the inflated content view, routes the results of basic.http.AfinalHttpUtil through
 * CheckResult to ResultSucceed / ResultFailed, and hands a finished login back to LoginResult.
 */
public abstract class BaseFragment extends BasicFragment implements View.OnClickListener, LoginReceiver.OnLoginListener {

    /** the inflated page, kept across view recreation by the subclasses */
    protected View contentView;

    private LoginReceiver loginReceiver;

    protected void initViews() {
    }

    protected void httpInitData() {
    }

    /**
     * Marks the page as loading; CheckResult clears the mark when the answer comes back.
     */
    public void setRefresh(boolean isInitloadData) {
        isLoadData = true;
    }

    public ShareperferencesUitl getShareUtil() {
        return ShareperferencesUitl.getInstance();
    }

    public FinalBitmap getBitmap() {
        return FinalBitmap.create(context);
    }

    /**
     * Entry point for every request result: closes the loading dialog, then dispatches the
     * server's "code" (see Jsonselovetor) as basic.api.ui.BaseActivity does.
     */
    public void CheckResult(ModeResult type, int requestState, String msg, JSONObject jsonObject, Object... value) {
        Cancel();
        isLoadData = false;
        if (type == ModeResult.SUCCEED && jsonObject != null) {
            String message = jsonObject.optString("msg");
            ModeJson mode = Jsonselovetor.JXJsontype(jsonObject.optString("code"));
            switch (mode) {
                case SUCCEED:
                    Toast(message);
                    ResultSucceed(jsonObject, requestState, value);
                    break;
                case NOT_LOGIN:
                    Toast(message);
                    PleaseLogin();
                    break;
                case ALERT:
                    Alert("提示消息", message);
                    ResultFailed(requestState, mode, message, value);
                    break;
                default:
                    Toast(message);
                    ResultFailed(requestState, mode, message, value);
                    break;
            }
        } else {
            Toast(msg);
        }
    }

    protected void ResultSucceed(JSONObject jsonObject, int requestState, Object... value) {
    }

    protected void ResultFailed(int requestState, ModeJson type, String msg, Object... value) {
    }

    /**
     * Called once the login screen reports success.
     */
    protected void LoginResult(String username, String userid) {
        AppLog.log("登录用户名：" + username);
    }

    @Override
    public void LoginSucceed(String username, String userid) {
        LoginResult(username, userid);
    }

    /**
     * Opens the login screen and listens for its result.
     */
    public void PleaseLogin() {
        if (loginReceiver == null && context != null) {
            loginReceiver = new LoginReceiver();
            loginReceiver.setOnLoginListener(this);
            context.registerReceiver(loginReceiver, new IntentFilter(ManagerLogin.ACTION_LOGIN));
        }
        GoActivity.GoLogin(context);
    }

    @Override
    public void onClick(View v) {
        AppLog.log("v.getid()" + v.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginReceiver != null) {
            context.unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }
}
