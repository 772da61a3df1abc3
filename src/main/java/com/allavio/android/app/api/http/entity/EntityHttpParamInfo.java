/*
 * Collects parameters for one HTTP request, sending each pair as a query-string or body parameter
 * depending on the method fixed at construction. Each accepted pair is also kept in
 * ajaxParamsInfos and appended to tag_values, a query-style string. formatToGeturlByParam later
 * appends the kept pairs to a URL, and getTag_values returns the string.
 */
package com.allavio.android.app.api.http.entity;

import android.text.TextUtils;

import com.allavio.android.app.api.http.xutils.http.RequestParams;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class EntityHttpParamInfo extends RequestParams {

    /**
     * Set by the constructor. In addMyBodyParameter, methods other than GET and POST send nothing
     * but still record the pair.
     */
    protected HttpRequest.HttpMethod httpMethod = HttpRequest.HttpMethod.GET;

    public final List<EntityParamsInfo> ajaxParamsInfos = new ArrayList<>();
    /**
     * Starts empty. The first recorded pair adds "?key=value" and each later pair adds
     * "&key=value".
     */
    public String tag_values = "";

    public EntityHttpParamInfo() {
        this(HttpRequest.HttpMethod.GET);
    }

    public EntityHttpParamInfo(HttpRequest.HttpMethod method) {
        super("UTF-8");
        httpMethod = method;
    }

    /**
     * Adds a parameter as query string (GET) or body (POST) parameter and records it.
     *
     * @param key
     * @param value
     */
    public void addMyBodyParameter(String key, String value) {
        // A pair with a null or empty key or value is dropped entirely: it is neither sent nor
        // recorded.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        switch (httpMethod) {
            case GET:
                addQueryStringParameter(key, value);
                break;
            case POST:
                addBodyParameter(key, value);
                break;
        }

        ajaxParamsInfos.add(new EntityParamsInfo(key, value));
        // Example: adding a=1 and then b=2 leaves "?a=1&b=2".
        if (tag_values.indexOf("?") != -1) {
            tag_values += "&" + key + "=" + value;
        } else {
            tag_values += "?" + key + "=" + value;
        }
    }

    public String formatToGeturlByParam(String url) {
        // Returns url unchanged when it is empty or no pair was recorded.
        if (TextUtils.isEmpty(url) || ajaxParamsInfos == null || ajaxParamsInfos.isEmpty()) {
            return url;
        }
        // If url already has a "?", each pair's toString() follows "&". Otherwise the first pair
        // follows "?" and the rest follow "&", so pairs P and Q give url+"?"+P+"&"+Q.
        if (url.contains("?")) {
            for (EntityParamsInfo params : ajaxParamsInfos) {
                url += "&" + params.toString();
            }
        } else {
            url += "?" + ajaxParamsInfos.get(0).toString();
            for (int i = 1; i < ajaxParamsInfos.size(); i++) {
                url += "&" + ajaxParamsInfos.get(i).toString();
            }
        }
        return url;
    }

    public String getTag_values() {
        // "&debug=1" is always appended, so with no recorded pairs the result is just "&debug=1".
        return tag_values + "&debug=1";
    }

}
