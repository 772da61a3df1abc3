/*
 * Callbacks through which a web view host hears about title, progress, page finish and load
 * errors, plus page-driven requests to pay, log in, add goods to the cart or close.
 */
package app.web;

import android.webkit.WebView;

import com.allavio.android.app.base.entity.EntityPayByWeb;

import org.json.JSONObject;

public interface WebViewCallback {
    void onReceivedTitle(WebView view, String title);

    void onPageFinished(WebView view, String url);

    void finish();

    void payChoose(WebView view, EntityPayByWeb pay);

    void onProgressChanged(WebView view, int newProgress);

    void PleaseLogin();

    void onReceivedError(WebView returnView, int errorCode, String description, String failingUrl);

    void addGoodsToCartByWebParam(JSONObject params);
}
