/*
 * Sends POST requests to the identity-card endpoint. One fetches the user's card details for an ad
 * id, and the other submits front and back image URLs for verification. Each call also adds the
 * app-wide parameter key, and the response reaches the given listener tagged with the caller's
 * request code.
 */
package app.pay;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

public class IdCardRequests {

    /**
     * 获取用户的身份信息
     */
    public static void requestIdCard(int requestCode, Context context, OnPostResultListener callback, String adid, String param_val) {
        XHttpUtils postData = new XHttpUtils(requestCode, context, HttpRequest.HttpMethod.POST, callback);
        postData.addPara("adid", adid);
        postData.addPara(AppConfig.paramKey, param_val);
        postData.send("/idcard.html");
    }

    public static void submitIdCardVerify(int requestCode, Context context, OnPostResultListener callback, String adid, String cardUrl, String cardUrl2, String param_val) {
        XHttpUtils postData = new XHttpUtils(requestCode, context, HttpRequest.HttpMethod.POST, callback);
        postData.addPara("adid", adid);
        postData.addPara("frontimage", cardUrl);
        postData.addPara("backimage", cardUrl2);
        postData.addPara(AppConfig.paramKey, param_val);
        // Same endpoint, with a do action that selects verification submit.
        postData.send("/idcard.html?do=idCardVerifySubmit");
    }

}
