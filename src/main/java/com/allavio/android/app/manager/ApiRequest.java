/*
 * Builds ready-made requests on top of AfinalHttpUtil. Each factory sets the result callback, the
 * parameters and the address, then returns the request unsent, so the caller must call Post()
 * itself. The code request passes true to the superclass constructor and the account request
 * passes false.
 */
package com.allavio.android.app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.ReqUrls;
import com.allavio.android.app.basic.http.util.onPostResult;

/**
 * 常用的旧版请求：创建好地址、参数和回调，调用方再 Post()
 */
public class ApiRequest extends AfinalHttpUtil {

    public ApiRequest(Context context, boolean bool) {
        super(context, bool);
    }

    /**
     * 发送手机验证码
     *
     * @param phone 手机号码，为空时不传
     * @param type  验证码类型
     */
    public static ApiRequest create(Context context, String phone, int type, onPostResult postResult) {
        ApiRequest request = new ApiRequest(context, true);
        request.setPostResult(postResult);
        // A null or empty phone is simply left out, while type is always sent as its decimal
        // string.
        if (!TextUtils.isEmpty(phone)) {
            request.addPara("phone", phone);
        }
        request.addPara("type", String.valueOf(type));
        request.setUrl(ReqUrls.URL_SEND_CHECKCODE);
        return request;
    }

    /**
     * 发送手机验证码
     */
    public static ApiRequest sendSmsCode(Context context, String phone, int type, onPostResult postResult) {
        // Builds the same request as create, under a different name.
        return create(context, phone, type, postResult);
    }

    /**
     * 获取登录账户信息（用户名及是否固定了用户名）
     */
    public static ApiRequest loadAccountInfo(Context context, onPostResult postResult) {
        ApiRequest request = new ApiRequest(context, false);
        request.setPostResult(postResult);
        request.setUrl(ReqUrls.URL_UPLOGIN_USERNAME);
        return request;
    }
}
