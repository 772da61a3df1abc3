// Stand-in for the Aliyun VOD auth SDK's request-signing helper (not served; its real class name is obfuscated at the call site): Aliyun RPC signature v1.
package com.aliyun.auth.common;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class a_2 {

    /** Common and action parameters in one map, sorted by name. */
    public static Map<String, String> a(Map<String, String> commonParams, Map<String, String> actionParams) {
        TreeMap<String, String> all = new TreeMap<>();
        if (commonParams != null) {
            all.putAll(commonParams);
        }
        if (actionParams != null) {
            all.putAll(actionParams);
        }
        return all;
    }

    /** Canonicalized query string: sorted, percent-encoded name=value pairs joined by '&'. */
    public static String b(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e(e.getKey())).append('=').append(e(e.getValue()));
        }
        return sb.toString();
    }

    /** Base64 HMAC-SHA1 of the string to sign, keyed with the secret followed by '&'. */
    public static String c(String accessKeySecret, String stringToSign) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(raw, Base64.NO_WRAP);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** RFC 3986 percent-encoding (UTF-8). */
    public static String e(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
