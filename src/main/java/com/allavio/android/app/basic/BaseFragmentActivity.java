/*
 * Base for fragment screens that turns a finished request into screen actions: CheckResult reads
 * the server's code and message, shows a toast or alert, and hands the answer to the ResultSucceed
 * or ResultFailed hooks, which subclasses override. A login-required answer goes to the login
 * screen instead. initViews and httpInitData are empty hooks for subclasses to fill.
 */
package com.allavio.android.app.basic;

import android.text.TextUtils;

import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.app.basic.api.ui.BasicFragmentActivity;
import com.allavio.android.app.basic.http.util.Jsonselovetor;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.util.AppLog;

import org.json.JSONObject;

/**
 * FragmentActivity base of the older "basic" screens: what basic.api.ui.BaseActivity gives the
 * plain activities (CheckResult dispatch of basic.http.AfinalHttpUtil answers, initViews /
 * httpInitData hooks, goods detail, preferences) on top of BasicFragmentActivity.
 */
public abstract class BaseFragmentActivity extends BasicFragmentActivity {

    public void initViews() {
    }

    public void httpInitData() {
    }

    public ShareperferencesUitl getShareUtil() {
        return ShareperferencesUitl.getInstance();
    }

    /**
     * 前往商品详情页面
     */
    public void GoGoodsDetial(String goodsId, int category, String position, String queryid) {
        // TextUtils.isEmpty covers both null and "", so either case only logs and opens nothing.
        if (!TextUtils.isEmpty(goodsId)) {
            GoActivity.GoGoodsDetail(this, goodsId, category, "");
        } else {
            AppLog.log("GoGoodsDetial：商品编号不能为空");
        }
    }

    /**
     * Entry point for every request result: dispatches the server's "code" (see Jsonselovetor)
     * to ResultSucceed / ResultFailed as basic.api.ui.BaseActivity does.
     */
    public void CheckResult(ModeResult type, int requestState, String msg, JSONObject jsonObject, Object... value) {
        // Only a successful transport with a body is parsed; any other case shows the transport
        // message msg, not the body's "msg" field, and calls neither hook.
        if (type == ModeResult.SUCCEED && jsonObject != null) {
            String message = jsonObject.optString("msg");
            ModeJson mode = Jsonselovetor.JXJsontype(jsonObject.optString("code"));
            switch (mode) {
                case SUCCEED:
                    Toast(message);
                    ResultSucceed(jsonObject, requestState, value);
                    break;
                // A login-required answer calls neither hook, so a subclass waiting on
                // ResultFailed gets no callback for it.
                case NOT_LOGIN:
                    Toast(message);
                    GoActivity.GoLogin(this);
                    break;
                // ALERT uses a dialog instead of a toast but still reports failure, passing the
                // mode so subclasses can tell it apart.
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
}
