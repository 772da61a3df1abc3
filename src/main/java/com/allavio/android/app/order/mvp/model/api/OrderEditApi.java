/*
 * Builds parameter maps for the settlement (order410) page and sends them through HttpRequest,
 * covering the goods list, code pay, receipt settings, initial order data, order creation and
 * currency updates. Caller JSON, given as text or as a JSONObject, is flattened into string
 * parameters by the two getParams overloads. Those overloads can also write one extra value under
 * a key that the JSON names in need_set_value_key. Later entries replace earlier ones with the
 * same key, so the order of put and putAll matters, and it differs between methods. TJXHttpUtils
 * is an XHttpUtils variant that handles ALERT responses itself.
 */
package com.allavio.android.app.order.mvp.model.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.OnDialogButtonListener;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderEditApi {


    public void httpGetInventory(int requestCode,OnPostResultListener postResultListener,String wid, String extraJson, String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wid", wid);
        // The empty need_set_value means no substitution happens; bad JSON just adds nothing.
        params.putAll(getParams(extraJson,""));
        // Put last, so paramKey replaces any same-named key from extraJson.
        params.put(AppConfig.paramKey, s);
        HttpRequest httpRequest = new HttpRequest(requestCode, "/cart/order410.html?do=goodsList", params, postResultListener);
        httpRequest.httpGet2();
    }

    public void httpGetSubscribeInventory(int requestCode,String wid, OnPostResultListener postResultListener) {
        HashMap<String, String> params = new HashMap<>();
        // The wid argument is not sent as a value: it is parsed as JSON and its top-level keys
        // become the parameters, so an empty or malformed string sends none.
        params.putAll(getParams(wid,""));
        HttpRequest httpRequest = new HttpRequest(requestCode, "/cart/order410.html?do=cycleDeliveryGoodsList", params, postResultListener);
        httpRequest.httpGet2();
    }



    public static void httpCodedata(int requestCode,OnPostResultListener postResultListener,String checkCodes, String mABID, String isUse, String mData, JSONObject sumExtra, String extraJson, String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("adid", mABID);
        params.put("tp", "1");
        params.put("checkCodes", checkCodes);
        params.put("isBrand", "0");
        params.put("subscription", isUse);
        params.put("subscriptiontimes", mData);
        // Text extras go first, then the sumExtra object's keys, so sumExtra wins on a clash;
        // paramKey comes last and wins over both.
        params.putAll(getParams(extraJson,""));
        params.putAll(getParams(sumExtra,""));
        params.put(AppConfig.paramKey, s);
        HttpRequest httpRequest = new HttpRequest(requestCode, "/cart/code.html?do=getCodepayNew", params, postResultListener);
        httpRequest.httpGet2();
    }

    public static void httpSetReceipt(int requestCode,OnPostResultListener postResultListener,String cancel, String receipt_type, String identity_code, String mobile, String company, String extraJson, String s) {
        HashMap<String, String> params = new HashMap<>();
        // Put first here, unlike the other methods, so extraJson, merged last, can replace
        // paramKey and every field set above it.
        params.put(AppConfig.paramKey, s);
        params.put("cancel", cancel);
        params.put("receipt_type",receipt_type);
        params.put("identity_code", identity_code);
        params.put("mobile", mobile);
        params.put("company", company);
        params.putAll(getParams(extraJson,""));

        HttpRequest httpRequest = new HttpRequest(requestCode, "/cart/order410.html?do=setReceipt", params, postResultListener);
        httpRequest.httpGet2();
    }

    /**
     * 获取结算页订单数据
     *
     * @param data
     * @param s
     */
    public static void httpInitOrderData(int requestCode,Context mContext, OnPostResultListener postResultListener,String data, String s) {
        HashMap<String, String> params = new HashMap<>();
        // A null, empty or malformed data string still sends the request, with only paramKey.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                params.putAll(getParams(jsonObject,""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put(AppConfig.paramKey, s);
        HttpRequest httpRequest = new HttpRequest(requestCode, "/cart/order410.html", params, postResultListener);
        httpRequest.httpGet2();
    }

    public void httpPostOrder(int requestCode,OnPostResultListener postResultListener,String isSubmit, boolean isUseld, String ldNumber, String msgMember, boolean isUseRed, String extraJson, String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConfig.paramKey, s);
        // isSubmit is sent under the name isSecret, and the two booleans below become "1" or "0".
        params.put("isSecret", isSubmit);
        params.put("leftPayIsUse", isUseld ? "1" : "0");

        // leftPayPass is left out entirely when ldNumber is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(ldNumber)) {
            params.put("leftPayPass", ldNumber);
        }
        params.put("redRainPayIsUse", isUseRed ? "1" : "0");
        params.put("remark", msgMember);

        // Extras go in last, so they can replace any key set above, paramKey included.
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                JSONObject obj = new JSONObject(extraJson);
                params.putAll(getParams(obj,""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HttpRequest httpRequest = new HttpRequest(requestCode, "/cart/order410.html?do=createOrder", params, postResultListener);
        httpRequest.httpPost2();
    }

    public static void httpUpdateOrderCurrency(int mCurrentRequestCode, OnPostResultListener postResultListener, JSONObject mParams, String need_set_value, String extraJson, String s) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                JSONObject jsonObject = new JSONObject(extraJson);
                params.putAll(getParams(jsonObject,""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put(AppConfig.paramKey, s);
        // Merged after paramKey, so mParams keys win; with mParams
        // {"need_set_value_key":"currency","a":"1"} and need_set_value "USD", the map gains
        // need_set_value_key=currency, a=1 and currency=USD.
        params.putAll(getParams(mParams,need_set_value));
        HttpRequest httpRequest = new HttpRequest(mCurrentRequestCode, "/cart/order410.html", params, postResultListener);
        httpRequest.httpGet2();
    }

    /**
     * Flattens top-level keys with optString. Only when need_set_value is non-empty and the JSON
     * has a non-empty need_set_value_key does it store need_set_value under that key's value,
     * overwriting any copied entry of that name. A null object gives an empty map.
     */
    public static HashMap<String, String> getParams(final JSONObject jsonObject, final String need_set_value) {
        HashMap<String, String> params = new HashMap<>();
        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);
                params.put(key, value);
            }

            if (!TextUtils.isEmpty(need_set_value)) {
                if (!TextUtils.isEmpty(jsonObject.optString("need_set_value_key"))) {
                    params.put(jsonObject.optString("need_set_value_key"), need_set_value);
                }

            }
        }

        return params;
    }

    /**
     * Text form of the above: null, empty or unparseable text gives an empty map, after the stack
     * trace is printed.
     */
    public static HashMap<String, String> getParams(final String params,final String need_set_value) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                map.putAll(getParams(jsonObject,need_set_value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    /**
     * Non-static inner class, so an OrderEditApi instance is needed to create one.
     */
    public class TJXHttpUtils extends XHttpUtils {

        public TJXHttpUtils(int requesCode,
                            @NonNull Context context,
                            @NonNull com.allavio.android.app.api.http.xutils.http.client.HttpRequest.HttpMethod method,
                            OnPostResultListener postResultListener
        ) {
            super(requesCode, context, method, postResultListener);

        }

        /**
         * Only the ALERT mode is handled here; every other mode is passed to the XHttpUtils
         * handling.
         */
        @Override
        protected void  handleResultOnSucceed(JSONObject src) {
            String msg = src.optString("msg");
            String code = src.optString("code");
            // A missing or empty code is replaced by "other" before the mode lookup.
            if (TextUtils.isEmpty(code)) {
                code = "other";
            }
            switch (JSONModeInfo.transFormationToJsonMode(code)) {
                case ALERT:
                    String mJump = src.optString("target");
                    // With a target, no dialog is shown: the listener's ResultFailed gets the
                    // request code, message and target, and nothing happens if no listener is set.
                    if (!TextUtils.isEmpty(mJump)) {
                        if (httpEngine.postResultListener != null) {
                            httpEngine.postResultListener.ResultFailed(httpEngine.current_request_code, msg, mJump);
                        }

                    } else {
                        try {
                            // Dialogs are only shown on a live Activity; for any other context, or
                            // a finishing one, the ALERT response ends here without notifying the
                            // listener.
                            if (httpEngine.mContext instanceof Activity && !((Activity) httpEngine.mContext).isFinishing()) {
                                JSONArray mJMessagelist = src.optJSONArray("alert_target");
                                // alert_target, when present, supplies the dialog's buttons;
                                // otherwise a message-only dialog is shown.
                                if (mJMessagelist != null) {
                                    AlertDialog2 mDialog = new AlertDialog2(httpEngine.mContext, msg, mJMessagelist, new OnDialogButtonListener() {
                                        @Override
                                        public void clickDialogButton(BaseDialog baseDialog, View view) {
                                            EntityAdvInfo advInfo = null;
                                            // A button's tag string becomes an EntityAdvInfo whose
                                            // Go opens it; a button without a tag only dismisses
                                            // the dialog.
                                            if (view.getTag() != null)
                                                advInfo = new EntityAdvInfo(view.getTag().toString());
                                            if (advInfo != null) {
                                                advInfo.Go(httpEngine.mContext);
                                            }
                                            baseDialog.dismiss();
                                        }
                                    });
                                    mDialog.show();
                                } else {
                                    AlertDialog2 mDialog = new AlertDialog2(httpEngine.mContext, msg);
                                    mDialog.show();
                                }
                            }
                        } catch (Exception e) {
                           // Any exception while building or showing the dialog is printed and
                           // swallowed, so the listener is not told.
                           e.printStackTrace();
                        }

                    }
                    break;
                default:
                    super.handleResultOnSucceed(src);
                    break;
            }

        }

    }


}
