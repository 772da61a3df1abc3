// Stand-in for afinal's request parameters (not served): name/value pairs sent form-encoded.
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /** application/x-www-form-urlencoded body in the given charset. */
    public String getParamString(String charset) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), charset)).append('=').append(URLEncoder.encode(e.getValue(), charset));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        try {
            // This toString gives the URL-encoded form body, while afinal's AjaxParams.toString
            // joins the raw key=value pairs with no encoding.
            return getParamString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return params.toString();
        }
    }
}
