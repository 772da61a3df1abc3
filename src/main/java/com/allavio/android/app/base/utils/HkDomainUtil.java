/*
 * Parses JSON text of domain names and overwrites static URL fields in EntityUrlMode; each field
 * changes only when its own key is present and non-empty.
 */
package com.allavio.android.app.base.utils;

import android.text.TextUtils;

import com.allavio.android.app.api.http.url.EntityUrlMode;

import org.json.JSONException;
import org.json.JSONObject;

public class HkDomainUtil {
    public static void handlerData(String data){
        if(!TextUtils.isEmpty(data)){
            try {
                JSONObject jsonObject=new JSONObject(data);
                // "/v3" is appended to each base, and the http and https fields receive the same
                // value.
                String dynamicUrl=jsonObject.optString("dynamic")+"/v3";
                String cacheUrl=jsonObject.optString("cache")+"/v3";
                String hkWapUrl=jsonObject.optString("wap_domain");

                // Tests the raw value, since dynamicUrl is never empty after "/v3" is added.
                if(!TextUtils.isEmpty(jsonObject.optString("dynamic"))){
                    EntityUrlMode.url_hk_head_http=dynamicUrl;
                    EntityUrlMode.url_hk_head_https=dynamicUrl;
                }

                if(!TextUtils.isEmpty(jsonObject.optString("cache"))){
                    EntityUrlMode.url_hk_cdn_http=cacheUrl;
                    EntityUrlMode.url_hk_cdn_https=cacheUrl;
                }

                if(!TextUtils.isEmpty(hkWapUrl)){
                    EntityUrlMode.url_hk_wap=hkWapUrl;
                }

            } catch (JSONException e) {
                // Only the JSONObject constructor throws here, so malformed text leaves every
                // field unchanged.
                e.printStackTrace();
            }
        }

    }
}
