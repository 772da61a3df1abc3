/*
 * Static helpers that each build an XHttpUtils from the caller's tag, context and listener, add
 * form parameters, and send it to a server-relative path. The result comes back through the
 * OnPostResultListener, and the tag lets one listener tell several requests apart. Methods that
 * pass no HttpMethod rely on whatever that constructor defaults to. Nothing is shared between
 * calls: each call makes and sends its own XHttpUtils.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

public class HttpRequests {
    /**
     * 批量添加收藏
     * @param http_tag
     * @param cx
     * @param onRequestListener
     * @param gids
     * @param noToast
     */
    public static void addFavorites(int http_tag, Context cx,OnPostResultListener onRequestListener,String gids,boolean noToast){
        // gids is sent as one string exactly as given, so any joining of several ids must be done
        // by the caller.
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag,cx, HttpRequest.HttpMethod.POST,onRequestListener);
        mHttpUtils.addPara("gids", gids);
        if(noToast) {
            // The AppConfig key/value pair is added only when noToast is true; otherwise the
            // request carries gids alone.
            mHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        mHttpUtils.send("/user/favorites.html?do=addMany");
    }
    /**
     * 发送验证吗
     */
    public static void sendPhoneCode(int http_tag, Context cx,String phone_no,String code_type, OnPostResultListener mOnRequestListener){

        // This endpoint is shared with sendGeetestCode and sendCodeWithToken; the three calls
        // differ only in the extra parameters they add.
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, cx, HttpRequest.HttpMethod.POST, mOnRequestListener);
        mHttpUtils.addPara("phone",phone_no);
        mHttpUtils.addPara("code_type", code_type);
        mHttpUtils.send("/code.html?do=SendCode");
    }
    public static void sendGeetestCode(int http_tag, Context cx,String phone_no,String code_type,String geetest_challenge,String geetest_validate, String geetest_seccode, OnPostResultListener mOnRequestListener){

        // All three geetest values are added without an emptiness check, unlike the optional
        // top_token in sendCodeWithToken.
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, cx, HttpRequest.HttpMethod.POST, mOnRequestListener);
        mHttpUtils.addPara("phone",phone_no);
        mHttpUtils.addPara("code_type", code_type);
        mHttpUtils.addPara("geetest_challenge",geetest_challenge);
        mHttpUtils.addPara("geetest_validate",geetest_validate);
        mHttpUtils.addPara("geetest_seccode",geetest_seccode);
        mHttpUtils.send("/code.html?do=SendCode");
    }
    /**
     *获地理位置信息
     */
    public static void getPlaceList(int http_tag, Context cx,OnPostResultListener mOnRequestListener){
        // No parameters and no explicit method are given, so the constructor's default verb is
        // used.
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, cx, mOnRequestListener);
        mHttpUtils.send("/user/place.html?do=getList");
    }
    /**
     * 获取version
     */
    public static void getVersion(int http_tag, Context mContext, OnPostResultListener mOnRequestListener){
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, mContext, mOnRequestListener);
        mHttpUtils.send("/getversion.html");
    }

    /**
     * 发送验证吗（带防刷验证）
     */
    public static void sendCodeWithToken(int http_tag, Context cx, String phone_no, String code_type, String top_token,OnPostResultListener mOnRequestListener){
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, cx, HttpRequest.HttpMethod.POST, mOnRequestListener);
        mHttpUtils.addPara("phone", phone_no);
        mHttpUtils.addPara("code_type", code_type);
        // With a null or empty token the request is the same as sendPhoneCode.
        if(!TextUtils.isEmpty(top_token)) {
            mHttpUtils.addPara("top_token", top_token);
        }
        mHttpUtils.send("/code.html?do=SendCode");
    }

    /**
     * 获取绑定的手机验证码
     *
     * @param http_tag
     *            当前请求
     * @param cx
     *            当前的上下文
     * @param onRequestListener
     *            请求的监听
     * @param phone
     * 			 手机号
     * @param type
     *            类型
     */
    public static void sendBindPhoneCode(int http_tag, Context cx,
                                         OnPostResultListener onRequestListener, String phone, String type) {
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, cx, HttpRequest.HttpMethod.POST,onRequestListener);
        // Each of phone and type is posted only when non-empty; if both are empty the request goes
        // out with no parameters.
        if (!TextUtils.isEmpty(phone)) {
            mHttpUtils.addPara("phone", phone);
        }
        if (!TextUtils.isEmpty(type)) {
            mHttpUtils.addPara("type", type);
        }
        mHttpUtils.send("/user/bdphone.html?do=sendCode");
    }

    /**
     * 获取重新绑定手机验证码
     *
     * @param http_tag
     *            当前请求
     * @param cx
     *            当前的上下文
     * @param onRequestListener
     *            请求的监听
     * @param phone
     * 			 手机号
     * @param type
     *            类型
     */
    public static void sendRebindPhoneCode(int http_tag, Context cx,
                                           OnPostResultListener onRequestListener, String phone, String type) {
        // Same path and the same conditional parameters as sendBindPhoneCode, so the server sees
        // the two calls identically.
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, cx, HttpRequest.HttpMethod.POST,onRequestListener);
        if (!TextUtils.isEmpty(phone)) {
            mHttpUtils.addPara("phone", phone);
        }
        if (!TextUtils.isEmpty(type)) {
            mHttpUtils.addPara("type", type);
        }
        mHttpUtils.send("/user/bdphone.html?do=sendCode");
    }

    /**
     * 设置活动位置
     * @param http_tag
     *            当前请求
     * @param cx
     *            当前的上下文
     * @param onRequestListener
     *            请求的监听
     * @param placeid
     * 			  地区ID
     * @param adid
     * @param other
     */
    public static void setPlaceWid(int http_tag, Context cx,OnPostResultListener onRequestListener,
                                   String placeid,String adid, String other){
        // Uses the constructor without a method; each of the three ids is optional and skipped
        // when null or empty.
        XHttpUtils mHttpUtils = new XHttpUtils(http_tag, cx, onRequestListener);
        if (!TextUtils.isEmpty(placeid)) {
            mHttpUtils.addPara("placeid", placeid);
        }
        if (!TextUtils.isEmpty(adid)) {
            mHttpUtils.addPara("adid", adid);
        }
        if (!TextUtils.isEmpty(other)) {
            mHttpUtils.addPara("other", other);
        }
        mHttpUtils.send("/place.html?do=setWid");
    }

    /**
     * 更改订单状态
     *
     * @param requestResult_tag
     *            请求requestResult_tag
     * @param cx
     *            当前的上下文
     * @param onRequestListener
     *            请求的监听
     * @param oid
     *            订单ID
     */
    public static void confirmOrder(int requestResult_tag, Context cx,
                                              OnPostResultListener onRequestListener, String oid) {
        XHttpUtils mHttpUtils = new XHttpUtils(requestResult_tag, cx,
                HttpRequest.HttpMethod.POST, onRequestListener);
        // The order id is both handed to setObjects and posted as the oid parameter.
        mHttpUtils.setObjects(oid);
        mHttpUtils.addPara("oid", oid);
        mHttpUtils.send("/user/orders.html?do=confirmOrder");
    }
}
