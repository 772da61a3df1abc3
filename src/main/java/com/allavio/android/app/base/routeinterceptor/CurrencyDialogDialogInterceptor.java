/*
 * Intercepts a route by parsing a JSON object out of the raw_uri extra and showing a
 * CurrencyDialog built from it, returning true even when parsing throws.
 */
package com.allavio.android.app.base.routeinterceptor;

import android.content.Context;
import android.os.Bundle;

import com.allavio.android.app.base.dialog.CurrencyDialog;
import com.allavio.devin.router.RouteInterceptor;
import com.allavio.devin.router.RouteRequest;

import org.json.JSONObject;

public class CurrencyDialogDialogInterceptor implements RouteInterceptor {
    @Override
    public boolean intercept(Context context, RouteRequest request) {
        Bundle bundle = request.getExtras();
        try {
            String rawUri = bundle.getString("raw_uri");
            // Uses the same slicing as the 425 interceptor: it starts seven characters after
            // params and stops before the final character.
            String params = rawUri.substring(rawUri.indexOf("params") + 7,rawUri.length()-1);
            JSONObject paramsObject = new JSONObject(params);
            new CurrencyDialog(context, paramsObject).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
