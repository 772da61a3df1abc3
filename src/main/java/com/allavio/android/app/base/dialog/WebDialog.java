/*
 * Bottom-anchored dialog showing a JavaScript-enabled WebView at full screen width and two thirds
 * of screen height. It loads the address that parseUrl takes from its parameter.
 */
package com.allavio.android.app.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.config.SystemConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底部弹出的网页对话框；参数为网址，或含 url 字段的JSON
 */
public class WebDialog extends BasicDialog {

    public WebDialog(Context context, String param) {
        super(context);
        String url = parseUrl(param);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setGravity(Gravity.BOTTOM);
        setFullWidth();
        // Integer math: a screen height of 1920 pixels gives 1920 * 2 / 3 = 1280.
        setHeight(SystemConfig.getScreenH() * 2 / 3);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Null or empty input gives "". Trimmed text starting with "{" is read as JSON and its url
     * field is returned, with "" when the field is missing or the JSON is invalid. Any other text
     * is returned trimmed as the address itself.
     */
    static String parseUrl(String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        String value = param.trim();
        if (value.startsWith("{")) {
            try {
                return new JSONObject(value).optString("url");
            } catch (JSONException e) {
                return "";
            }
        }
        return value;
    }
}
