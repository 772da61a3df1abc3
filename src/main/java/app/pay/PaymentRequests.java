/*
 * Builds payment requests: one asks the server which pay accounts apply to an order or cart, and
 * the others start payment on a named channel. A channel name from payChannels picks a payment
 * endpoint and a request code handed to XHttpUtils, so the callback can tell channels apart. The
 * lakala channel instead opens a web page whose URL carries the order ids and password. Optional
 * JSON strings are flattened into extra request fields; JSON that fails to parse is printed and
 * skipped, and the rest is still sent.
 */
package app.pay;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.manager.jump.GoActivity;

import app.config.ApiServerConfig;
import app.config.AppConfig;
import app.util.CdnUrlManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequests {
    public static final int[] payIconResIds = {
            R.drawable.payway_alipay,
            R.drawable.payway_wx,
            R.drawable.payway_union,
            R.drawable.payway_lakla,
            R.drawable.payway_alipay_trade
    };

    /**
     * The pay methods compare against indices, not names, so reordering this array changes which
     * endpoint each name reaches.
     */
    public static final String[] payChannels = new String[]{
            "alipay",
            "weixin",
            "chinapay",
            "lakala",
            "alipaytrade",
            "upop",
            "alipayfq",
            "jdpay",
            "chinapay",
            "jdoverseapay",
            "chinaums"
    };

    /**
     * Asks for the pay accounts usable for the given orders. Every field is optional except the
     * parameter key, which is always sent with param_val.
     */
    public static void requestPayAccount(Context context, int requestCode, OnPostResultListener callback, String payList, String source_params, String sename, String cartListJson, String param_val) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, HttpRequest.HttpMethod.POST, callback);
        if (!TextUtils.isEmpty(payList)) {
            xHttpUtils.addPara("oids", payList);
        }

        // Each top-level key of the cart JSON becomes a request field with its string value, e.g.
        // {"cid":"5"} adds cid=5.
        if (!TextUtils.isEmpty(cartListJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cartListJson);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    xHttpUtils.addPara(key, jsonObject.optString(key));
                }
                // fromtype falls back to "other" only when the cart JSON parsed, has no non-empty
                // fromtype and no source_params is given; an empty cart JSON adds no fallback.
                if (!jsonObject.has("fromtype") || TextUtils.isEmpty(jsonObject.optString("fromtype"))) {
                    if (TextUtils.isEmpty(source_params)) {
                        xHttpUtils.addPara("fromtype", "other");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The "noplay" marker means no sename field is sent.
        if (!TextUtils.isEmpty(sename) && !"noplay".equals(sename)) {
            xHttpUtils.addPara("sename", sename);
        }

        // A non-empty source_params is added as fromtype after the cart fields.
        if (!TextUtils.isEmpty(source_params)) {
            xHttpUtils.addPara("fromtype", source_params);
        }

        xHttpUtils.addPara(AppConfig.paramKey, param_val);
        xHttpUtils.send("/payment.html?do=getPayAccount");
    }

    public static void startChannelPay(Context context, OnPostResultListener callback, String payChannel, String payList, String pay_token, String pay_password, String otherJson) {
        // Delegates with an empty otherParams, so no params field is sent.
        startChannelPayWithExtras(context, callback, payChannel, payList, pay_token, pay_password, "", otherJson);
    }

    /**
     * Maps payChannel to an endpoint and request code, then posts the order, password, extras and
     * pay token. payChannel must be non-null because equals is called on it.
     */
    public static void startChannelPayWithExtras(Context context, OnPostResultListener callback, String payChannel, String payList, String pay_token, String pay_password, String otherParams, String otherJson) {
        String url = "";
        // Gets at most one increment: 2 for alipay, chinaums and alipayfq, 3 for alipaytrade, 4
        // for weixin, 5 for chinapay, 6 for upop and 7 for jdpay and jdoverseapay.
        int responseCode = 0;
        if (payChannel.equals(payChannels[0])) {
            responseCode += 2;
            url = "/payment.html?do=useNewAlipayAppPay";
        } else if (payChannel.equals(payChannels[10])) {//银联支付
            responseCode += 2;
            url = "/payment.html?do=useChinaumsAppPay";
        } else if (payChannel.equals(payChannels[1])) {
            responseCode += 4;
            url = "/payment.html?do=useWeChatAppPay";
        } else if (payChannel.equals(payChannels[2])) {
            responseCode += 5;
            url = "/payment.html?do=upopAppPay";
        } else if (payChannel.equals(payChannels[5])) {//银联快捷支付
            responseCode += 6;
            url = "/payment.html?do=upopKjAppPay";
        } else if (payChannel.equals(payChannels[3])) {
            // Lakala is not posted. The resolved base URL gets the order ids and password appended
            // and opens in a web page, then the method returns; a null config does nothing.
            ApiServerConfig lakalaConfig = CdnUrlManager.getInstance().resolveByMode("/payment.html?do=lakalaApp");
            if (lakalaConfig != null) {
                String lakalaPayUrl;
                if (!TextUtils.isEmpty(payList)) {
                    // e.g. payList "A1" and pay_password "p" give the base plus
                    // "&oid=A1&singlepay=p"; without payList only singlepay is added.
                    lakalaPayUrl = String.format("%s&oid=%s&singlepay=%s", lakalaConfig.getBaseUrl(), payList, pay_password);
                } else {
                    lakalaPayUrl = String.format("%s&singlepay=%s", lakalaConfig.getBaseUrl(), pay_password);
                }
                if (!TextUtils.isEmpty(otherJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(otherJson);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Each extra JSON pair is appended as &key=value, using the string
                            // that optString returns.
                            lakalaPayUrl += "&" + key + "=" + jsonObject.optString(key);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                GoActivity.GoDetialWeb(context, lakalaPayUrl);
            }
            return;
        } else if (payChannel.equals(payChannels[4])) {
            responseCode += 3;
            url = "/payment.html?do=useAlipayOverseaAppPay";
        } else {
            // alipayfq reuses the Alipay endpoint with code 2; the JD names go to the JD endpoint
            // with code 7.
            if (payChannel.equals(payChannels[6])) {
                //支付宝分期走支付宝支付接口
                responseCode += 2;
                url = "/payment.html?do=useNewAlipayAppPay";
            } else if (payChannel.equals(payChannels[8])
                    || payChannel.equals(payChannels[7])
                    || payChannel.equals(payChannels[9])) {
                //京东支付
                responseCode += 7;
                url = "/payment.html?do=useJdpay";
            }
        }

        // An unmatched channel leaves url empty, so no request is built or sent.
        if (!TextUtils.isEmpty(url)) {
            XHttpUtils postData = new XHttpUtils(responseCode, context, HttpRequest.HttpMethod.POST, callback);
            // Password and params are sent only when non-empty; need_pay is added even when
            // pay_token is empty or null.
            if (!TextUtils.isEmpty(pay_password)) {
                postData.addPara("singlepay", pay_password);
            }
            if (!TextUtils.isEmpty(otherParams)) {
                postData.addPara("params", otherParams);
            }
            if (!TextUtils.isEmpty(payList)) {
                postData.addPara("oid", payList);
            }
            postData.addPara("need_pay", pay_token);
            postData.setObjects(payChannel);
            if (!TextUtils.isEmpty(otherJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(otherJson);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        postData.addPara(key, jsonObject.optString(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            postData.send(url);
        }
    }

    /**
     * Delegates with an empty otherParams, so no params field is sent.
     */
    public static void startChannelPayWithMode(Context context, OnPostResultListener callback, String payChannel, String payList, String pay_token, String pay_password, String otherJson, String source_tag) {
        startChannelPayWithModeAndExtras(context, callback, payChannel, payList, pay_token, pay_password, "", otherJson, source_tag);
    }

    /**
     * Uses the same channel mapping as startChannelPayWithExtras, except that lakala resolves its
     * URL by source_tag and ignores otherJson. The parameter key is sent only for the region-code
     * source.
     */
    public static void startChannelPayWithModeAndExtras(Context context, OnPostResultListener callback, String payChannel, String payList, String pay_token, String pay_password, String otherParams, String otherJson, String source_tag) {
        String url = "";
        int responseCode = 0;
        if (payChannel.equals(payChannels[0])) {
            responseCode += 2;
            url = "/payment.html?do=useNewAlipayAppPay";
        } else if (payChannel.equals(payChannels[10])) {//银联支付
            responseCode += 2;
            url = "/payment.html?do=useChinaumsAppPay";
        } else if (payChannel.equals(payChannels[1])) {
            responseCode += 4;
            url = "/payment.html?do=useWeChatAppPay";
        } else if (payChannel.equals(payChannels[2])) {
            responseCode += 5;
            url = "/payment.html?do=upopAppPay";
        } else if (payChannel.equals(payChannels[3])) {
            // resolveByType picks the config for source_tag, and the URL carries only oid and
            // singlepay.
            ApiServerConfig allApiConfig = CdnUrlManager.getInstance().resolveByType("/payment.html?do=lakalaApp", source_tag);

            if (allApiConfig != null) {
                if (!TextUtils.isEmpty(payList)) {
                    GoActivity.GoDetialWeb(context, String.format("%s&oid=%s&singlepay=%s", allApiConfig.getBaseUrl(), payList, pay_password));
                } else {
                    GoActivity.GoDetialWeb(context, String.format("%s&singlepay=%s", allApiConfig.getBaseUrl(), pay_password));
                }
            }
            return;
        } else if (payChannel.equals(payChannels[4])) {
            responseCode += 3;
            url = "/payment.html?do=useAlipayOverseaAppPay";
        } else if (payChannel.equals(payChannels[5])) {//银联快捷支付
            responseCode += 6;
            url = "/payment.html?do=upopKjAppPay";
        } else if (payChannel.equals(payChannels[6])) {
            //支付宝分期走支付宝支付接口
            responseCode += 2;
            url = "/payment.html?do=useNewAlipayAppPay";
        } else if (payChannel.equals(payChannels[7])
                || payChannel.equals(payChannels[8])
                || payChannel.equals(payChannels[9])) {
            //京东支付
            responseCode += 7;
            url = "/payment.html?do=useJdpay";
        }

        if (!TextUtils.isEmpty(url)) {
            XHttpUtils postData = new XHttpUtils(responseCode, context, HttpRequest.HttpMethod.POST, callback);
            if (!TextUtils.isEmpty(pay_password)) {
                postData.addPara("singlepay", pay_password);
            }
            if (!TextUtils.isEmpty(otherParams)) {
                postData.addPara("params", otherParams);
            }
            // The version tag is sent under the parameter key only when source_tag equals
            // AppConfig.regionCode.
            if (AppConfig.regionCode.equals(source_tag)) {
                postData.addPara(AppConfig.paramKey, AppConfig.versionTag);
            }
            // Here the extra JSON pairs are added before oid and need_pay, the reverse of the
            // order in startChannelPayWithExtras.
            if (!TextUtils.isEmpty(otherJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(otherJson);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        postData.addPara(key, jsonObject.optString(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            postData.setObjects(payChannel);
            if (!TextUtils.isEmpty(payList)) {
                postData.addPara("oid", payList);
            }
            postData.addPara("need_pay", pay_token);
            postData.send(url);
        }
    }
}
