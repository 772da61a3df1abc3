package com.allavio.android.app.webview;

import android.webkit.WebView;

import com.allavio.android.app.library.pay.entity.EntityPayByWeb;

import org.json.JSONObject;

/**
 * Callbacks that MyWebViewWithProgress passes on to MyWebView through setOnWebViewListener.
 * Implementers receive page events such as errors, titles and load completion, and requests
 * carrying JSON or payment data.
 */
public interface MyWebViewListener {

    //未登录跳转
    void PleaseLogin();

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);

    void addGoodsToCartByWebParam(JSONObject jsonObject);

    void onPageFinished(WebView webView, String url);

    void payChoose(WebView webView, EntityPayByWeb entityPayByWeb);

    void finish();
}
