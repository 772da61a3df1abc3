/*
 * Builds the request parameters for a real-name check and sends them through HttpRequest.
 * httpInitData fetches the current info with a GET, and httpSubmitData posts a name and number to
 * the verify action. Both merge caller-supplied extra JSON into the map through getParams, which
 * parses the text and flattens it with getParamMap. Both then add AppConfig.paramKey last, so it
 * replaces any extra key of the same name.
 */
package com.allavio.android.app.order.mvp.model.api;

import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.HttpRequest;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NameAuthenticationApi {



    /**
     * Copies each top-level key into the map as the string from optString, so a number 5 becomes
     * "5"; a null object yields an empty map.
     */
    public static HashMap<String, String> getParamMap(final JSONObject jsonObject) {
        HashMap<String, String> params = new HashMap<>();

        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);
                params.put(key, value);
            }
        }

        return params;
    }

    public static HashMap<String, String> getParams(final String params) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                map.putAll(getParamMap(jsonObject));
            } catch (JSONException e) {
                // Malformed JSON is only logged; the caller gets an empty map and the request
                // still goes out without extra parameters.
                e.printStackTrace();
            }
        }
        return map;
    }


    public void httpInitData(int requesCode, OnPostResultListener postResultListener, String extraJson, String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "getinfo");
        // Merged after "do", so an extra key named "do" replaces "getinfo".
        params.putAll(getParams(extraJson));
        params.put(AppConfig.paramKey, s);
        HttpRequest httpRequest = new HttpRequest(requesCode, "/idcard.html", params, postResultListener);
        httpRequest.httpGet2();
    }

    public void httpSubmitData(int requesCode, OnPostResultListener postResultListener, String name, String number, String extraJson, String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("number", number);
        // Extra keys here can replace name or number, but not paramKey, which is put afterwards.
        params.putAll(getParams(extraJson));
        params.put(AppConfig.paramKey, s);
        HttpRequest httpRequest = new HttpRequest(requesCode, "/idcard.html?do=verify", params, postResultListener);
        httpRequest.httpPost2();
    }
}
