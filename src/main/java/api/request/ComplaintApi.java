/*
 * Sends a complaint text in one POST request under the form field content, with the caller's
 * request code and listener passed straight to XHttpUtils.
 */
package api.request;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 投诉需求接口
 */

public class ComplaintApi {

    /**
     * 提交投诉信息
     * @param context
     * @param requestCode
     * @param listener
     * @param complain
     */
    public static void submitComplaint(Context context, int requestCode,
                                       OnPostResultListener listener, String complain) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context,
                HttpRequest.HttpMethod.POST, listener);

        // No emptiness check is made before adding the text.
        xHttpUtils.addPara("content", complain);

        xHttpUtils.send("/tousu.html");
    }
}
