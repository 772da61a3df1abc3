/*
 * Intercepts a route by reading the raw_uri extra, cutting a JSON object out of it after the word
 * params, and building a Confirm425Dialog from that object's title, content and buttons array.
 */
package com.allavio.android.app.base.routeinterceptor;

import android.content.Context;
import android.os.Bundle;

import com.allavio.android.app.base.dialog.Confirm425Dialog;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 显示425拦截的弹框
 */

public class Confirm425DialogInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest request) {
        Bundle bundle = request.getExtras();
        try {
            String rawUri = bundle.getString("raw_uri");
            // Starts seven characters after the start of params and drops the last character, so
            // go?params={"a":1}) yields {"a":1}.
            String params = rawUri.substring(rawUri.indexOf("params") + 7,rawUri.length()-1);
            JSONObject paramsObject = new JSONObject(params);
            JSONArray buttons = paramsObject.optJSONArray("buttons");
            Confirm425Dialog confirm425Dialog = new Confirm425Dialog(context);
            confirm425Dialog.setButtons(paramsObject.optString("title"), paramsObject.optString("content"),buttons);
        } catch (Exception e) {
            // Any failure, from a missing extra to bad JSON, is only printed, and true is still
            // returned.
            e.printStackTrace();
        }
        return true;
    }
}
