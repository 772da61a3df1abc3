/*
 * Callbacks from a WebView host to its screen. They carry login requests, cart additions and
 * payment choices coming from page scripts, plus title, progress, error and page-finished events.
 * Most of the WebView event methods pass the WebView along.
 */
package com.allavio.android.app.base.listener;

import android.webkit.WebView;

import com.allavio.android.app.base.entity.EntityPayByWeb;

import org.json.JSONObject;

public interface EpetWebViewListener {

    /**
     * 请先登录
     */
    void PleaseLogin();

    /**
     * 通过js里面调的app的接口，按网页参数把商品加入购物车
     * @param msgContent
     */
    void addGoodsToCartByWebParam(JSONObject msgContent);

    void finish();

    /**
     * Parameters follow the four-argument WebViewClient.onReceivedError form: error code,
     * description and failing url.
     */
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);

    void onProgressChanged(WebView view, int newProgress);

    /**
     * 支付接口
     * @param view
     * @param payByWeb
     */
    void payChoose(WebView view, EntityPayByWeb payByWeb);

    void onPageFinished(WebView view, String url);
}
