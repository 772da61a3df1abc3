/*
 * Static factories that produce string-keyed parameter maps of the shape RouteNavigator takes as
 * query parameters. Most put one value under a fixed key through buildSingleParam. Others combine
 * several values, pull fields out of JSON text with fastjson or org.json, pass a value through
 * AesUtil.encrypt or URLEncoder, or add an entry under AppConfig.paramKey. Each call builds and
 * returns a new map, and no state is shared between calls.
 */
package app.router;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.config.AppConfig;
import app.util.AesUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;

public class UrlParams {
    /**
     * Creates a new mutable HashMap for each call, so a caller may add more entries. The value is
     * stored as given, null included.
     */
    private static HashMap<String, Object> buildSingleParam(String key, String value) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put(key, value);
        return pams;
    }

    public static HashMap<String, Object> buildRegisterParams(String paramValue) {
        return buildSingleParam("is_register", paramValue);
    }

    public static HashMap<String, Object> buildParamOnly(String paramValue) {
        return buildSingleParam("param", paramValue);
    }

    public static HashMap<String, Object> buildTypeParams(String paramValue) {
        return buildSingleParam("type", paramValue);
    }

    /**
     * Yields the same single "param" entry as buildParamOnly, buildParamWrapper and
     * buildParamWrap.
     */
    public static HashMap<String, Object> buildParamValue(String paramValue) {
        return buildSingleParam("param", paramValue);
    }

    public static HashMap<String, Object> buildRegisterType() {
        return buildSingleParam("type", "register");
    }

    public static HashMap<String, Object> buildSubscribeParams(String paramValue, String isNotSubscribeValue) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("params", paramValue);
        pams.put("isNotSubscribe", isNotSubscribeValue);
        return pams;
    }

    public static HashMap<String, Object> buildPayloadParams(String paramValue) {
        // Several builders below put one value under "params" in exactly this way and differ only
        // in name.
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildDataParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildPam1Map(String paramValue) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("pam1", paramValue);
        return pams;
    }

    /**
     * paramValue must be JSON object text. fastjson getString returns null for an absent key, and
     * that null is stored. For example {"type":"2","menushow":"1"} gives type=2 and menushow=1.
     */
    public static HashMap<String, Object> buildMenuParams(String paramValue) {
        HashMap<String, Object> pams = new HashMap<>();
        JSONObject json = JSON.parseObject(paramValue);
        String type = json.getString("type");
        String menuShow = json.getString("menushow");
        pams.put("type", type);
        pams.put("menushow", menuShow);
        return pams;
    }

    public static HashMap<String, Object> buildParamWrapper(String paramValue) {
        return buildSingleParam("param", paramValue);
    }

    public static HashMap<String, Object> buildExtraParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildDetailParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildTypeValue(String paramValue) {
        return buildSingleParam("type", paramValue);
    }

    /**
     * isUpdate is stored as a Boolean, so text concatenation renders it as true or false.
     */
    public static HashMap<String, Object> buildAddressParams(String adId, boolean isUpdate, String isFirstAddress, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("adid", adId);
        pams.put("isUpdate", isUpdate);
        pams.put("isFirstAddress", isFirstAddress);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    /**
     * The update flag goes under the lower-case key isupdate here, a different key from the
     * isUpdate used in buildAddressParams.
     */
    public static HashMap<String, Object> buildFirstAddressParams(String isFirstAddress, boolean isUpdate, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("isFirstAddress", isFirstAddress);
        pams.put("isupdate", isUpdate);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    /**
     * Parses paramValue with fastjson and copies articleId and type, storing null for either one
     * that is absent.
     */
    public static HashMap<String, Object> buildArticleParams(String paramValue) {
        HashMap<String, Object> pams = new HashMap<>();
        JSONObject json = JSON.parseObject(paramValue);
        String articleId = json.getString("articleId");
        String type = json.getString("type");
        pams.put("articleId", articleId);
        pams.put("type", type);
        return pams;
    }

    public static HashMap<String, Object> buildUidParams(String paramValue) {
        return buildSingleParam("uid", paramValue);
    }

    public static HashMap<String, Object> buildExtraUrlParams(String paramValue) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("EXTRA_URL", paramValue);
        return pams;
    }

    public static HashMap<String, Object> buildAycParams(String paramValue, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("aycid", paramValue);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    public static HashMap<String, Object> buildListParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildSearchParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildFilterParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildFromWayParams(String paramValue, String fromWay, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("params", paramValue);
        pams.put("fromway", fromWay);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    /**
     * Wraps the value in a JSON object and passes its serialized text on as params with an empty
     * fromway. For example "a" becomes params={"extends_param":"a"}, fromway="" and the site under
     * AppConfig.paramKey.
     */
    public static HashMap<String, Object> buildExtendsParams(String paramValue, String site) {
        JSONObject json = new JSONObject();
        json.put("extends_param", paramValue);
        return buildFromWayParams(json.toJSONString(), "", site);
    }

    public static HashMap<String, Object> buildParamsWithCode(String paramValue, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("params", paramValue);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    public static HashMap<String, Object> buildContentParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }

    public static HashMap<String, Object> buildParamWrap(String paramValue) {
        return buildSingleParam("param", paramValue);
    }

    /**
     * Stores the AesUtil.encrypt result, not the raw value.
     */
    public static HashMap<String, Object> buildEncodedParams(String paramValue) {
        return buildSingleParam("params", AesUtil.encrypt(paramValue));
    }

    public static HashMap<String, Object> buildBrandParams(String paramValue) {
        return buildSingleParam("brandid", paramValue);
    }

    /**
     * A null or empty input returns an empty map. Otherwise only the extend_pam and gid keys
     * actually present are copied, as strings, so {"gid":5} gives gid="5". Text that fails to
     * parse prints a stack trace and returns the empty map, because the parse is the only step
     * that throws.
     */
    public static HashMap<String, Object> buildExtendPamParams(String paramValue) {
        HashMap<String, Object> pams = new HashMap<>();
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(paramValue);
                if (json.has("extend_pam")) {
                    pams.put("extend_pam", json.optString("extend_pam"));
                }
                if (json.has("gid")) {
                    pams.put("gid", json.optString("gid"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pams;
    }

    /**
     * resource and goodsSign are stored as boxed Integers, while the other two values are strings.
     */
    public static HashMap<String, Object> buildGoodsParams(String goodsId, int resource, int goodsSign, String extendPam) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("gid", goodsId);
        pams.put("GOODS_DETIAL_RESOURCE", resource);
        pams.put("goods_sign", goodsSign);
        pams.put("extend_pam", extendPam);
        return pams;
    }

    public static HashMap<String, Object> buildGoodsExtendParams(String paramValue) {
        return buildSingleParam("GOODS_EXTEND_PAM", paramValue);
    }

    /**
     * URL-encodes the value as UTF-8 before storing it, so "a b&c" becomes "a+b%26c". If the
     * encoding were unsupported, the unencoded value would be kept.
     */
    public static HashMap<String, Object> buildEncodedGoodsExtend(String paramValue) {
        String encoded = paramValue;
        try {
            encoded = URLEncoder.encode(paramValue, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        return buildSingleParam("GOODS_EXTEND_PAM", encoded);
    }

    public static HashMap<String, Object> buildOrderNumberParams(String paramValue) {
        return buildSingleParam("oid", paramValue);
    }

    /**
     * Both flags are stored as Boolean objects with the value of the argument.
     */
    public static HashMap<String, Object> buildOrderListParams(String oids, String fromWay, boolean isDetail,
                                                               boolean callBackEnable, String extendData, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("oids", oids);
        pams.put("fromway", fromWay);
        pams.put("detial", isDetail ? true : false);
        pams.put("callBackEnable", callBackEnable ? true : false);
        pams.put("extendData", extendData);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    /**
     * If paramValue parses as JSON, only its "param" field is kept: {"param":"x"} gives x, and a
     * missing field gives an empty string from optString. If parsing fails, the stack trace is
     * printed and the whole raw string is stored instead, so "abc" gives abc.
     */
    public static HashMap<String, Object> buildParsedParam(String paramValue) {
        try {
            org.json.JSONObject json = new org.json.JSONObject(paramValue);
            return buildSingleParam("param", json.optString("param"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buildSingleParam("param", paramValue);
    }

    public static HashMap<String, Object> buildEventSourceParams(String paramValue) {
        return buildSingleParam("event_source", paramValue);
    }

    public static HashMap<String, Object> buildFromCartParams(String fromCart, String adId, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("fromcart", fromCart);
        pams.put("adid", adId);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    public static HashMap<String, Object> buildOrderParams(String oid) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("oid", oid);
        return pams;
    }

    public static HashMap<String, Object> buildOrderGroupParams(String paramValue, String gid) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("oid", paramValue);
        pams.put("gid", gid);
        return pams;
    }

    /**
     * The AppConfig.paramKey entry, holding needCheck itself, is added only when needCheck equals
     * AppConfig.regionCode; a null needCheck simply fails that test. "param" is added only when
     * non-empty, so the map may come back empty.
     */
    public static HashMap<String, Object> buildOptionalParams(String paramValue, String needCheck) {
        HashMap<String, Object> pams = new HashMap<>();
        if (AppConfig.regionCode.equals(needCheck)) {
            pams.put(AppConfig.paramKey, needCheck);
        }
        if (!TextUtils.isEmpty(paramValue)) {
            pams.put("param", paramValue);
        }
        return pams;
    }

    public static HashMap<String, Object> buildMemberParams(String paramValue) {
        return buildSingleParam("mid", paramValue);
    }

    public static HashMap<String, Object> buildOrderGoodsParams(String oid, String gid, String rid) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("oid", oid);
        pams.put("gid", gid);
        pams.put("main_rid", rid);
        return pams;
    }

    /**
     * isBrand is stored as the string "1" or "0", unlike the Boolean values other builders store.
     */
    public static HashMap<String, Object> buildBrandItemParams(String itemType, String adId,
                                                               String codes, String unused, String subscription,
                                                               String subscriptionTime, String renewSubscription,
                                                               boolean isBrand, String site) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("adid", adId);
        pams.put("codes", codes);
        pams.put("isbrand", isBrand ? "1" : "0");
        pams.put("itemType", itemType);
        pams.put("subscription", subscription);
        pams.put("subscriptiontimes", subscriptionTime);
        pams.put("renewsubscription", renewSubscription);
        pams.put(AppConfig.paramKey, site);
        return pams;
    }

    public static HashMap<String, Object> buildOrderIdParams(String paramValue) {
        return buildSingleParam("oid", paramValue);
    }

    public static HashMap<String, Object> buildPam1Params(String paramValue) {
        return buildSingleParam("pam1", paramValue);
    }

    public static HashMap<String, Object> buildTitledJsonParams(String json, String title, String sourceActivity) {
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("json", json);
        pams.put("titleName", title);
        pams.put("fromActivity", sourceActivity);
        return pams;
    }

    /**
     * The stored count is one more than the parsed input: empty or null gives 1, and "4" gives 5.
     * Non-empty input must be integer text, or Integer.parseInt throws NumberFormatException.
     */
    public static HashMap<String, Object> buildPamCountParams(String paramValue) {
        HashMap<String, Object> pams = new HashMap<>();
        int count = 1;
        if (!TextUtils.isEmpty(paramValue)) {
            count = count + Integer.parseInt(paramValue);
        }
        pams.put("pam", count);
        return pams;
    }

    /**
     * Same gate as buildOptionalParams, but the stored value is AppConfig.versionTag rather than
     * needCheck. extendData is always put, even when null.
     */
    public static HashMap<String, Object> buildExtendDataParams(String extendData, String needCheck) {
        HashMap<String, Object> pams = new HashMap<>();
        if (AppConfig.regionCode.equals(needCheck)) {
            pams.put(AppConfig.paramKey, AppConfig.versionTag);
        }
        pams.put("extendData", extendData);
        return pams;
    }

    public static HashMap<String, Object> buildRawParams(String paramValue) {
        return buildSingleParam("params", paramValue);
    }
}
