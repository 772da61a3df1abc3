/*
 * Static helpers that each build one XHttpUtils request from a caller-chosen request id, a Context
 * and an OnPostResultListener, add form parameters, and send it to a server path. The result comes
 * back through the listener tagged with the request id, so one listener can tell calls apart.
 * Methods that pass HttpMethod.POST send POST; the rest use the constructor with no method
 * argument. Optional strings are added only when TextUtils.isEmpty is false, so null and "" both
 * leave the parameter out.
 */
package com.allavio.android.app.config;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 公用请求接口类
 *
 */
public class PublicApi {
    /**
     * gids is always added as given, even when null or empty.
     */
    public static void httpGetHistory(int questid, Context con, OnPostResultListener lisn, String gids) {
        XHttpUtils utils = new XHttpUtils(questid, con, lisn);
        utils.addPara("gids", gids);
        utils.send("/goodslist.html?do=getViewed");
    }

    /**
     * Same parameter as httpGetHistory, but a different action on the same path.
     */
    public static void httpMainGetHistory(int questid, Context con, OnPostResultListener lisn, String gids) {
        XHttpUtils utils = new XHttpUtils(questid, con, lisn);
        utils.addPara("gids", gids);
        utils.send("/goodslist.html?do=gethistory");
    }


    /**
     * The single gid is sent under the plural name gids, to the same addMany action as the isHK
     * overload.
     */
    public static void httpCollect(int questid, Context con, OnPostResultListener lisn, String gid) {
        XHttpUtils utils = new XHttpUtils(questid, con, HttpRequest.HttpMethod.POST, lisn);
        utils.addPara("gids", gid);
        utils.send("/user/favorites.html?do=addMany");
    }

    // 添加对是否为海淘的标识判断
    public static void httpCollect(int questid, Context con, OnPostResultListener lisn, String gid, boolean isHK) {
        XHttpUtils utils = new XHttpUtils(questid, con, HttpRequest.HttpMethod.POST, lisn);
        utils.addPara("gids", gid);
        // The extra key and value from SystemConfig are added only for isHK; otherwise this
        // matches the three-argument httpCollect.
        if (isHK) {
            utils.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        }
        utils.send("/user/favorites.html?do=addMany");
    }

    /**
     * Both filters are optional; with both empty the request carries no parameters.
     */
    public static void httpGetCommen(int questid, Context con, OnPostResultListener lisn, String type, String age) {
        XHttpUtils utils = new XHttpUtils(questid, con, lisn);
        if (!TextUtils.isEmpty(type)) {
            utils.addPara("type", type);
        }
        if (!TextUtils.isEmpty(age)) {
            utils.addPara("age", age);
        }
        utils.send("/fastbuy.html?do=getMatchGoods");
    }

    public static void httpSendCode(int questid, Context con, OnPostResultListener lisn, String zpone, String type) {
        XHttpUtils utils = new XHttpUtils(questid, con, HttpRequest.HttpMethod.POST, lisn);
        if (!TextUtils.isEmpty(zpone)) {
            utils.addPara("phone", zpone);
        }
        if (!TextUtils.isEmpty(type)) {
            utils.addPara("type", type);
        }
        utils.send("/user/bdphone.html?do=sendCode");
    }

    // 注册的发送验证码
    public static void httpRegistSendCode(int questid, Context con, OnPostResultListener lisn, String zpone, String type) {
        // Same method, parameters and path as httpSendCode, so both calls send the same request.
        XHttpUtils utils = new XHttpUtils(questid, con, HttpRequest.HttpMethod.POST, lisn);
        if (!TextUtils.isEmpty(zpone)) {
            utils.addPara("phone", zpone);
        }
        if (!TextUtils.isEmpty(type)) {
            utils.addPara("type", type);
        }
        utils.send("/user/bdphone.html?do=sendCode");
    }

    // 第一次发送验证码
    public static void httpGeetestSendCode1(int questCode, Context context, String phone, String code_type, OnPostResultListener listener) {
        // phone and code_type are added even when empty.
        XHttpUtils utils = new XHttpUtils(questCode, context, HttpRequest.HttpMethod.POST, listener);
        utils.addPara("phone", phone);
        utils.addPara("code_type", code_type);
        utils.send("/code.html?do=SendCode");
    }

    // 第二次发送验证码
    public static void httpGeetestSendCode2(int questCode, Context context, String phone, String code_type, String challenge, String validate, String seccode, OnPostResultListener listener) {
        // Same path and base parameters as httpGeetestSendCode1, plus the three geetest values.
        XHttpUtils utils = new XHttpUtils(questCode, context, HttpRequest.HttpMethod.POST, listener);
        utils.addPara("phone", phone);
        utils.addPara("code_type", code_type);
        utils.addPara("geetest_challenge", challenge);
        utils.addPara("geetest_validate", validate);
        utils.addPara("geetest_seccode", seccode);
        utils.send("/code.html?do=SendCode");
    }

    // 行为认证的发送验证码
    public static void httpNoninductiveSendCode(int questCode, Context context, String phone, String code_type, String top_token, OnPostResultListener listener) {
        XHttpUtils utils = new XHttpUtils(questCode, context, HttpRequest.HttpMethod.POST, listener);
        utils.addPara("phone", phone);
        utils.addPara("code_type", code_type);
        // top_token is the only optional field; phone and code_type are always sent.
        if (!TextUtils.isEmpty(top_token)) {
            utils.addPara("top_token", top_token);
        }
        utils.send("/code.html?do=SendCode");
    }

    /**
     * 更改密码______获取验证接口，用于获取修改的详细信息
     */
    public static void httpInitUpdateLP(int questid, Context con, OnPostResultListener lisn) {
        // No parameters are added.
        XHttpUtils utils = new XHttpUtils(questid, con, lisn);
        utils.send("/user/loginpass.html");
    }

    /**
     * 公用的确认收货
     *
     * @param que
     * @param con
     * @param lisn
     * @param oids
     */
    public static void httpSureShouhuo(int que, Context con, OnPostResultListener lisn, String oids) {
        XHttpUtils utils = new XHttpUtils(que, con, HttpRequest.HttpMethod.POST, lisn);
        // oids is both attached with setObjects and sent as the oid parameter.
        utils.setObjects(oids);
        utils.addPara("oid", oids);
        utils.send("/user/orders.html?do=confirmOrder");
    }

    /**
     * /getversion.html
     * 获取当前APP的版本信息
     */
    public static void httpGetVersionInfo(int quest, Context context, OnPostResultListener lisn)
    {
        XHttpUtils utils = new XHttpUtils(quest, context, lisn);
        utils.send("/getversion.html");
    }

    public static void httpGetPlace(int questid, Context con, OnPostResultListener lisn) {
        // No parameters are added.
        XHttpUtils utils = new XHttpUtils(questid, con, lisn);

        utils.send("/user/place.html?do=getList");
    }

    public static void httpSetPlace(int questid, Context con, OnPostResultListener lisn, String placeid, String adid, String other) {
        // Uses the constructor with no method argument, unlike the other calls in this class that
        // change data; each of the three ids is optional.
        XHttpUtils utils = new XHttpUtils(questid, con, lisn);
        if (!TextUtils.isEmpty(placeid)) {
            utils.addPara("placeid", placeid);
        }
        if (!TextUtils.isEmpty(adid)) {
            utils.addPara("adid", adid);
        }
        if (!TextUtils.isEmpty(other)) {
            utils.addPara("other", other);
        }
        utils.send("/place.html?do=setWid");
    }

}
