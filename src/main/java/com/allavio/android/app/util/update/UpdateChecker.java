/*
 * Posts the app flavor to the version-check URL and, when the reply arrives, fills a shared
 * EntityVersionInfo and reports the result through the listener. startUpdate reads its version
 * from that same object, so it depends on a successful check having run first; before that, it
 * passes whatever version a fresh EntityVersionInfo holds.
 */
package com.allavio.android.app.util.update;

import android.content.Context;

import com.allavio.android.app.BuildConfig;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityVersionInfo;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.ReqUrls;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.manager.jump.GoActivity;

import org.json.JSONObject;

/**
 * Asks the server for the newest version (appmall/getversion.html, read by EntityVersionInfo) and
 * reports it to the callback; startUpdate downloads the new package.
 */
public class UpdateChecker {
    private final Context context;
    private OnUpdateCheckListener callback;
    /**
     * Filled in place by each check and read by startUpdate, so it carries state from one call to
     * the other.
     */
    private final EntityVersionInfo versionInfo = new EntityVersionInfo();

    public UpdateChecker(Context context) {
        this.context = context;
    }

    public void setCallback(OnUpdateCheckListener callback) {
        this.callback = callback;
    }

    public void check() {
        AfinalHttpUtil http = new AfinalHttpUtil(context, false);
        http.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult mode, String message, JSONObject result) {
                // The callback is read when the reply arrives, so a listener set after check()
                // still gets the result; with no listener set, the reply is dropped.
                if (callback == null) {
                    return;
                }
                // A non-success mode or a missing JSON body is reported as UNNOMAL together with
                // the message passed to dealResult.
                if (mode != ModeResult.SUCCEED || result == null) {
                    callback.CheckFailed(ModeJson.UNNOMAL, message);
                    return;
                }
                versionInfo.formatDataByJson(result);
                // The installed version comes from BasicApplication.ACCESS_VERSION_NAME, and the
                // server version is EntityVersionInfo's version turned into a string.
                callback.CheckSucceed(versionInfo.isNeedChange(), BasicApplication.ACCESS_VERSION_NAME,
                        String.valueOf(versionInfo.getVersion()), versionInfo.getVersion_msg(), versionInfo.isEnforce_update());
            }
        });
        http.addPara("appname", BuildConfig.FLAVOR);
        http.Post(ReqUrls.URL_CHECK_VERSION);
    }

    /**
     * Uses the context passed here, not the one given to the constructor.
     */
    public void startUpdate(Context context) {
        GoActivity.downLoadEpetMall(context, String.valueOf(versionInfo.getVersion()));
    }
}
