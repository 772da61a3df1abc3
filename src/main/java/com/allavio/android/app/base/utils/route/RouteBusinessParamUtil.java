/*
 * Builds the parameter maps for individual in-app page routes, in the HashMap<String, Object> form
 * that NativeRouteUtil's jump methods accept. Most single-value builders delegate to param. Others
 * take a JSON string and copy selected fields out of it, parsing with fastjson or org.json
 * depending on the method. Several add SystemConfig.HK_PARAM_KEY, either with a value supplied by
 * the caller or only when the site equals SystemConfig.HK. Values keep their Java types, so
 * booleans and ints are stored boxed rather than as strings.
 */
package com.allavio.android.app.base.utils.route;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.util.pwd.AESHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;

public class RouteBusinessParamUtil {

    /**
     * isUpdate is stored as a boxed Boolean under "isUpdate", while isFirstAddress stays a string.
     * addressUpdateParams uses the lowercase key "isupdate" instead.
     */
    public static HashMap<String, Object> addressParams(String adid, boolean isUpdate, String isFirstAddress, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("adid", adid);
        map.put("isUpdate", isUpdate);
        map.put("isFirstAddress", isFirstAddress);
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);
        return map;
    }

    public static HashMap<String, Object> wetGradePresellActivityPageParams(String jsonParam) {
        HashMap<String, Object> map = new HashMap<>();
        // Parsed with fastjson. A key missing from the JSON gives a null value, which is still put
        // into the map.
        JSONObject jsonObject = JSON.parseObject(jsonParam);
        String type = jsonObject.getString("type");
        String menuShow = jsonObject.getString("menushow");
        map.put("type", type);
        map.put("menushow", menuShow);
        return map;
    }

    public static HashMap<String, Object> userSaveCenterActivityPageParams(String jsonParam) {

        // The JSON string is passed through untouched under "params".
        return param("params", jsonParam);
    }

    public static HashMap<String, Object> register() {
        // Takes no input and always yields {type=register}.
        return param("type", "register");
    }

    public static HashMap<String, Object> orderReplyParams(String orderID) {
        return param("oid", orderID);
    }

    public static HashMap<String, Object> orderReturnParams(String orderId) {
        return param("oid", orderId);
    }

    public static HashMap<String, Object> orderFollowParams(String orderId) {
        // The order id goes under "pam1" here, whereas the other order builders use "oid".
        return param("pam1", orderId);
    }

    public static HashMap<String, Object> cartOrderParams(String param, String fromway, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        // The caller's string goes in unchanged under "params". customerAddSubscribeParams reuses
        // this builder with a JSON string it builds itself.
        map.put("params", param);
        map.put("fromway", fromway);
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);
        return map;
    }

    /**
     * 商品达人榜跳转
     *
     * @param gid
     * @return
     */
    public static HashMap<String, Object> goodsDaiyanParams(String gid) {
        return param("gid", gid);
    }

    /**
     * 异步弹窗跳转
     *
     * @param aycid
     * @param hkKey
     * @return
     */
    public static HashMap<String, Object> asyncPopParams(String aycid, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("aycid", aycid);
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);
        return map;
    }

    /**
     * 订单列表跳转
     *
     * @param tabIndex
     * @return
     */
    public static HashMap<String, Object> orderListParams(String tabIndex) {
        HashMap<String, Object> map = new HashMap<>();
        // The tab index is shifted by one and stored as an Integer: "2" gives 3, and an empty or
        // null index gives 1. A non-numeric index throws NumberFormatException from parseInt.
        map.put("pam", TextUtils.isEmpty(tabIndex) ? 1 : (1 + Integer.parseInt(tabIndex)));
        return map;
    }

    /**
     * 品牌页面跳转
     *
     * @param brandId
     * @return
     */
    public static HashMap<String, Object> goodsBrandDetialParams(String brandId) {
        return param("brandid", brandId);
    }

    /**
     * 首页全局跳转
     *
     * @param url
     * @return
     */
    public static HashMap<String, Object> indexGlobleParams(String url) {
        return param("url", url);
    }

    /**
     * 商品列表跳转
     *
     * @param extend_pam
     * @return
     */
    public static HashMap<String, Object> goodsListParams(String extend_pam) {
        // extend_pam is stored exactly as given, with no URL encoding; goodsListV4Param encodes
        // its value first.
        return param("GOODS_EXTEND_PAM", extend_pam);
    }

    /**
     * 获取商品列表页跳转参数
     *
     * @param params
     * @return
     */
    public static HashMap<String, Object> goodsListV4Param(String params) {
        try {
            // Percent-encodes with UTF-8 under the form-encoding rules, so "a b&c" becomes
            // "a+b%26c". UTF-8 is always supported, so the catch branch leaves params raw only in
            // theory.
            params = URLEncoder.encode(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        return param("GOODS_EXTEND_PAM",params);
    }

    /**
     * 商品详情页跳转
     *
     * @param gid
     * @param resource
     * @param goods_sign
     * @param extens
     * @return
     */
    public static HashMap<String, Object> goodsDetailParams(String gid, int resource, int goods_sign, String extens) {
        HashMap<String, Object> map = new HashMap<>();
        // resource and goods_sign are stored as Integers. resource goes under the key
        // "GOODS_DETIAL_RESOURCE", while extens goes under "extend_pam".
        map.put("gid", gid);
        map.put("GOODS_DETIAL_RESOURCE", resource);
        map.put("goods_sign", goods_sign);
        map.put("extend_pam", extens);
        return map;
    }

    /**
     * 订单详情页跳转
     *
     * @param oid
     * @return
     */
    public static HashMap<String, Object> orderDetialParams(String oid) {
        return param("oid", oid);
    }

    /**
     * 商品详情页跳转
     *
     * @param jsonParam
     * @return
     */
    public static HashMap<String, Object> goodsDetailParams(String jsonParam) {
        HashMap<String, Object> map = new HashMap<>();
        // Only keys present in the JSON are copied, each as a string through optString. Null,
        // empty or unparsable input returns an empty map; unparsable input first prints the stack
        // trace.
        if (!TextUtils.isEmpty(jsonParam)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(jsonParam);
                if (jsonObject.has("extend_pam")) {
                    map.put("extend_pam", jsonObject.optString("extend_pam"));
                }
                if (jsonObject.has("gid")) {
                    map.put("gid", jsonObject.optString("gid"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return map;
    }

    public static HashMap<String, Object> myCycleDelivery(String cate_id, int postion, String pet_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate_id", cate_id);
        // The postion argument is stored under the key "position".
        map.put("position", postion);
        map.put("pet_type", pet_type);
        return map;
    }

    /**
     * 支付订单跳转
     *
     * @param oids
     * @param cart
     * @param detial
     * @param callEnable
     * @return
     */
    public static HashMap<String, Object> grderPayParams(String oids, String cart, boolean detial, boolean callEnable, String extendData, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oids", oids);
        // cart is stored under "fromway" and callEnable under "callBackEnable". extendData and
        // hkKey are stored even when null, since HashMap accepts null values.
        map.put("fromway", cart);
        map.put("detial", detial);
        map.put("callBackEnable", callEnable);
        map.put("extendData", extendData);
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);

        return map;
    }

    public static HashMap<String, Object> orderCodeParams(String itemType, String adid, String codes, String data, String subscription,
                                                          String subscriptiontimes, String renewsubscription, boolean isBrand, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("adid", adid);
        map.put("codes", codes);
        // isBrand becomes the string "1" or "0", not a Boolean.
        map.put("isbrand", isBrand ? "1" : "0");
        map.put("itemType", itemType);
        map.put("subscription", subscription);
        map.put("subscriptiontimes", subscriptiontimes);
        map.put("renewsubscription", renewsubscription);
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);

        return map;
    }

    public static HashMap<String, Object> addressUpdateParams(String isFirstAddress, boolean isupdate, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isFirstAddress", isFirstAddress);
        map.put("isupdate", isupdate);
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);

        return map;
    }

    public static HashMap<String, Object> myAddressParams(String fromcart, String adid, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fromcart", fromcart);
        map.put("adid", adid);
        // The HK key takes the caller's hkKey as given, so a null hkKey still produces the entry
        // with a null value.
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);

        return map;
    }

    /**
     * 产品订单页
     *
     * @param json
     * @param titleName
     * @param fromActivity
     * @return
     */
    public static HashMap<String, Object> orderGoods(String json, String titleName, String fromActivity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("json", json);
        map.put("titleName", titleName);
        map.put("fromActivity", fromActivity);
        return map;
    }

    /**
     * 商品搜索页参数
     *
     * @param param
     * @return
     */
    public static HashMap<String, Object> search(String param) {
        HashMap<String, Object> map = new HashMap<>();
        // The search term goes under the camel-case key "keyWord".
        map.put("keyWord", param);
        return map;
    }

    /**
     * 选择城市
     *
     * @param param
     * @return
     */
    public static HashMap<String, Object> choosePlace(String param) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pam", param);
        return map;
    }

    public static HashMap<String, Object> web(String param) {
        HashMap<String, Object> map = new HashMap<>();
        // The value goes under "pam1", the same query key that WebRouteUtil writes by hand for the
        // web route.
        map.put("pam1", param);
        return map;
    }

    public static HashMap<String, Object> alertWeb(String param) {
        HashMap<String, Object> map = new HashMap<>();
        // The alert web page reads its value from "EXTRA_URL" rather than "pam1".
        map.put("EXTRA_URL", param);
        return map;
    }

    public static HashMap<String, Object> nameAuthentication(String param, String epet_site) {
        HashMap<String, Object> map = new HashMap<>();
        // The HK key is added only for the HK site, and its value is epet_site itself. Calling
        // equals on SystemConfig.HK lets a null site fall through with no key, and param is left
        // out when empty.
        if (SystemConfig.HK.equals(epet_site)) {
            map.put(SystemConfig.HK_PARAM_KEY, epet_site);
        }
        if (!TextUtils.isEmpty(param)) {
            map.put("param", param);
        }
        return map;
    }

    public static HashMap<String, Object> orderPay(String param, String epet_site) {

        HashMap<String, Object> map = new HashMap<>();
        // Unlike nameAuthentication, the HK value here is the constant
        // SystemConfig.HK_PARAM_VALUE. extendData is always put, even when null.
        if (SystemConfig.HK.equals(epet_site)) {
            map.put(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        }
        map.put("extendData", param);
        return map;
    }

    public static HashMap<String, Object> orderReply(String oid, String gid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("gid", gid);
        return map;
    }

    public static HashMap<String, Object> myReply(String oid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        return map;
    }

    public static HashMap<String, Object> orderAddReply(String oid, String gid, String main_rid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("gid", gid);
        map.put("main_rid", main_rid);
        return map;
    }

    public static HashMap<String, Object> knowledgeListParams(String type) {
        return param("param", type);
    }

    public static HashMap<String, Object> replyParams(String param) {
        return param("param", param);
    }

    public static HashMap<String, Object> rankParams(String param) {
        return param("param", param);
    }

    public static HashMap<String, Object> expertInfoParams(String param) {
        return param("param", param);
    }

    public static HashMap<String, Object> daydaySurpriseParams(String param) {
        return param("param", param);
    }

    public static HashMap<String, Object> indexSingleParams(String param) {
        try {
           // When param is a JSON object, its "param" field is used, or an empty string if that
           // field is missing, so {"param":"x"} gives x. If parsing fails, the raw string is used
           // instead, so "abc" gives abc.
           org.json.JSONObject jsonObject =  new org.json.JSONObject(param);
           return param("param", jsonObject.optString("param"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param("param",param);
    }

    public static HashMap<String, Object> wetGradeVideoParams(String param) {
        return param("param", param);
    }

    public static HashMap<String, Object> choicePetVarietyParams(String type) {
        return param("type", type);
    }

    public static HashMap<String, Object> petHeadNickNameParams(String param) {
        return param("param", param);
    }

    public static HashMap<String, Object> petVarietiesRetrievalParams(String type) {
        return param("type", type);
    }

    public static HashMap<String, Object> addPetInfoParams(String type) {
        return param("type", type);
    }

    public static HashMap<String, Object> hkIndexParams(String param) {
        return param("param", param);
    }

    public static HashMap<String, Object> adorableclawUnionPersonHomeParams(String uid) {
        return param("uid", uid);
    }

    public static HashMap<String, Object> adorableclawUnionCommentPageParams(String jsonParam) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same approach as wetGradePresellActivityPageParams: a fastjson parse with
        // articleId and type copied out as strings, or as null when absent.
        JSONObject jsonObject = JSON.parseObject(jsonParam);
        String articleId = jsonObject.getString("articleId");
        String type = jsonObject.getString("type");
        map.put("articleId", articleId);
        map.put("type", type);
        return map;
    }

    public static HashMap<String, Object> nearByHospitalParams(String mid) {
        return param("mid", mid);
    }


    public static HashMap<String, Object> petAddPetType(String isRegister) {
        return param("is_register", isRegister);
    }

    public static HashMap<String, Object> bottomDialogParams(String params) {
        return param("params", params);
    }

    public static HashMap<String, Object> bottomListDialogParams(String params) {
        return param("params", params);
    }

    public static HashMap<String, Object> Dialog425Params(String params) {
        return param("params", params);
    }

    public static HashMap<String, Object> CurrencyDialogParams(String params) {
        return param("params", params);
    }

    public static HashMap<String, Object> subscriptionOrderDetail(String params) {
        return param("params", params);
    }

    public static HashMap<String, Object> myPet(String params) {
        return param("params", params);
    }

    public static HashMap<String, Object> customerServiceParams(String params) {
        return param("params", params);
    }

    /**
     * 客服立即下单
     *
     * @param params
     * @param hkKey
     * @return
     */
    public static HashMap<String, Object> customerBuyNowParams(String params, String hkKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        map.put(SystemConfig.HK_PARAM_KEY, hkKey);
        return map;
    }

    /**
     * 客服添加订阅事件
     *
     * @param params
     * @param hkKey
     * @return
     */
    public static HashMap<String, Object> customerAddSubscribeParams(String params, String hkKey) {
        JSONObject jsonObject = new JSONObject();
        // Wraps params as a fastjson object, so "abc" becomes the string {"extends_param":"abc"}.
        // It then builds a cart-order map with an empty fromway and the given HK value.
        jsonObject.put("extends_param", params);
        return cartOrderParams(jsonObject.toJSONString(), "", hkKey);
    }

    public static HashMap<String, Object> backToHomeParams(String params) {
        return param("params", params);
    }

    public static HashMap<String, Object> downLoadAppParams(String downLoadUrl) {
        return param("params", AESHelper.Encrypt(downLoadUrl));
    }

    /**
     * 订阅详情
     *
     * @param subscribeId
     * @param isNotSubscribe
     * @return
     */
    public static HashMap<String, Object> subscribeDetailParams(String subscribeId, String isNotSubscribe) {
        HashMap<String, Object> map = new HashMap<>();
        // The subscription id goes under the generic key "params", next to the isNotSubscribe
        // flag.
        map.put("params", subscribeId);
        map.put("isNotSubscribe", isNotSubscribe);
        return map;
    }

    public static HashMap<String, Object> lookLive(String params) {
        // The value goes under "event_source", not under "params".
        return param("event_source", params);
    }

    public static HashMap<String, Object> orderPurchaseList(String params) {
        return param("params", params);
    }

    /**
     * The first argument is the key and the second is the value, so param("oid", id) yields
     * {oid=id}. A null value is kept as a null entry.
     */
    private static HashMap<String, Object> param(String params, String param) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(params, param);
        return map;
    }

}
