/*
 * Shows the page whose URL arrives in the launch intent inside a transparent-background web view,
 * so the screen looks like an overlay. The page is reloaded and its JavaScript parameters re-sent
 * whenever a login succeeds or an "action_register_result" broadcast reaches the receiver. That
 * receiver is registered in onResume and unregistered in onDestroy.
 */
package com.allavio.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.library.pay.entity.EntityPayByWeb;
import com.allavio.android.app.manager.broadcast.BroadcastRegister;
import com.allavio.android.app.webview.MyWebView;
import com.allavio.android.app.webview.MyWebViewListener;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import org.json.JSONObject;

@Route(path = "AlertWeb")
public class AlertActivityWebViewActivity extends BaseActivity implements MyWebViewListener, BroadcastRegister.OnregisterResultListener {
    /**
     * Intent extra key that star writes and onCreate reads back.
     */
    private static String EXTRA_URL = "EXTRA_URL";
    private BroadcastRegister broadcastRegister;

    /**
     * Launches this screen for the given URL; the URL travels only through the EXTRA_URL extra.
     */
    public static void star(Activity activity, String url) {
        Intent intent = new Intent(activity, AlertActivityWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);

    }

    /**
     * 登录成功
     */
    @Override
    public void LoginSucceed(String nickname, String password) {
        // The base class handles the login first; then the page is reloaded and its JavaScript
        // parameters re-sent. This is skipped if onCreate has not yet set webView.
        super.LoginSucceed(nickname, password);
        if (webView != null) {
            webView.reload();
            webView.loadJavascriptParams();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(): there is no enter animation (0), and this screen fades out
        // using alpha_to_transparent.
        overridePendingTransition(0, R.anim.alpha_to_transparent);
    }

    MyWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_web);
        broadcastRegister = new BroadcastRegister();
        broadcastRegister.setOnregisterListener(this);
        webView = findViewById(R.id.webView);
        webView.setOnWebViewListener(this);
        // Color 0 is fully transparent ARGB, so whatever lies behind this activity shows through
        // the page.
        webView.setBackgroundColor(0);
        webView.loadUrlByUser(getIntent().getStringExtra(EXTRA_URL), true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onResume.
        unregisterReceiver(broadcastRegister);
        if (webView != null) {
            // The view is taken out of its parent before it is destroyed. The cast assumes the
            // view is still attached.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.clearCache(true);
            webView.stopLoading();
            webView.destroy();
            webView.removeAllViews();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Registered on every resume. Only this action reaches registerResult.
        registerReceiver(broadcastRegister, new IntentFilter("action_register_result"));
    }


    /**
     * The listener interface requires these callbacks; this screen leaves them empty.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void addGoodsToCartByWebParam(JSONObject jsonObject) {

    }


    @Override
    public void payChoose(WebView webView, EntityPayByWeb entityPayByWeb) {

    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void registerResult(boolean isregister) {
        // Does the same reload as LoginSucceed, whatever the value of isregister.
        if (webView != null) {
            webView.reload();
            webView.loadJavascriptParams();
        }
    }


}
