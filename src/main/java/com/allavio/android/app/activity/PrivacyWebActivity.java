/*
 * Loads the page named by the "url" intent extra into a JavaScript-enabled WebView and keeps any
 * link navigation inside that same view. Every load, including each followed link, is also passed
 * to JSHookAop.
 */
package com.allavio.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.pay.library.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class PrivacyWebActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView mWeb = findViewById(R.id.mWeb);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
                return true;
            }
        });
        // Read once in onCreate. A later intent sent to onNewIntent does not change the page.
        String url = getIntent().getStringExtra("url");
        mWeb.loadUrl(url);
        JSHookAop.loadUrl(mWeb, url);
    }

    @SensorsDataInstrumented
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only forwards the new intent to the push tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
}
