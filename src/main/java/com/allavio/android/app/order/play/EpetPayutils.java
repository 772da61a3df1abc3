/*
 * Builds payment page addresses and opens the order payment and payment-result screens through the
 * router. A lazily created shared instance holds the relative payment and result paths. The static
 * helpers pick the host to put in front of such a path from runtime switches. The instance methods
 * turn an order id or a payment URL into route parameters for the "web" or "order_paylogs" route.
 */
package com.allavio.android.app.order.play;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.entity.EntityWebParam;

import app.config.ApiServerConfig;
import app.config.AppConfig;
import app.config.SwitchConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.router.RouteNavigator;
import app.router.UrlParams;

public class EpetPayutils {

    public static final String url_head_wap = "http://wap.store.example";
    public static final String url_head_wap_dev = "http://wap.dev.store.example";

    public static EpetPayutils instance;
    /**
     * 支付页地址
     */
    public String pay_for_web_url = "/pay/main.html?do=getNewPayAccount";
    /**
     * 支付结果页地址
     */
    public String pay_for_web_result = "/pay/main.html?do=payNewSuccess";

    /**
     * Synchronized so that two threads calling at once cannot both see null and create separate
     * instances; the first call creates the object and later calls return it.
     */
    public static synchronized EpetPayutils getInstance() {
        if (null == instance) {
            instance = new EpetPayutils();
        }
        return instance;
    }

    /**
     * 获得拼接主地址的支付页地址
     */
    public static String addUrlHeadForUrl(String url) {
        // Chooses the host by the seller switch: for example "/pay/main.html?do=payNewSuccess"
        // gets url_head_wap_dev in front when the switch is on, and url_head_wap otherwise.
        if (SwitchConfig.getInstance().isSellerAllowed()) {
            return url_head_wap_dev + url;
        } else {
            return url_head_wap + url;
        }
    }

    public static String addUrlHeadForUrl(String url, String version) {
        // Only a version equal to AppConfig.versionTag uses ApiServerConfig.wapUrl as host; any
        // other version, null included, falls back to the switch-based choice, and since equals is
        // called on the tag a null version does not throw here.
        if (AppConfig.versionTag.equals(version)) {
            return ApiServerConfig.wapUrl + url;
        } else {
            return addUrlHeadForUrl(url);
        }
    }

    /**
     * 跳转支付结果页
     */
    public void goPayResultForOrder(Context context, String orderId) {
        EntityWebParam param = new EntityWebParam(orderId);
        RouteNavigator.open(context, "web", UrlParams.buildPam1Map(param.toString()));
    }

    /**
     * 跳转支付结果页
     */
    public void goPayResultforOrder(Context context, String orderId, String jsonParams, String version) {
        // Each key of jsonParams is appended to the order id as "&key=value", so orderId "123"
        // with {"a":"1"} routes "123&a=1"; empty params or JSON that fails to parse leave the id
        // unchanged and the page still opens.
        if (!TextUtils.isEmpty(jsonParams)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParams);
                Iterator<String> iter = jsonObject.keys();
                String key;
                while (iter.hasNext()) {
                    key = iter.next();
                    orderId = orderId + "&" + key + "=" + jsonObject.optString(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EntityWebParam param = new EntityWebParam(orderId);
        RouteNavigator.open(context, "web", UrlParams.buildPam1Map(param.toString()));
    }

    /**
     * 跳转支付页面
     */
    public final void goEpetOrderPay(@NonNull Context context, @NonNull String payUrl, String version, boolean isZhiFuBao, String sourceParam, String extraParam) {
        // Defaults isFromPetShop to false.
        goEpetOrderPay(context, payUrl, version, isZhiFuBao, false, sourceParam, extraParam);
    }

    /**
     * 跳转支付页面
     */
    public final void goEpetOrderPay(@NonNull Context context, @NonNull String payUrl, String version, boolean isZhiFuBao, boolean isFromPetShop, String sourceParam, String extraParam) {
        goEpetOrderPayByNative(context, payUrl, version, isZhiFuBao, isFromPetShop, sourceParam, extraParam);
    }

    /**
     * 跳转支付页面
     *
     * @param isFromPetShop 是否来自宠印
     */
    public void goEpetOrderPayByNative(Context context, String payUrl, String version, boolean isZhiFuBao, boolean isFromPetShop, String sourceParam, String extraParam) {
        // A null context skips navigation without error; otherwise the payment URL, version and
        // flags are packed into route parameters for the payment screen.
        if (context != null) {
            RouteNavigator.open(context, "order_paylogs", UrlParams.buildOrderListParams(payUrl, version, isZhiFuBao, isFromPetShop, sourceParam, extraParam));
        }
    }

    /**
     * 只检查网页支付地址，不做跳转
     */
    public void goPayByWebView(Context context, String webUrl) {
        if (context != null) {
            TextUtils.isEmpty(webUrl);
        }
    }
}
