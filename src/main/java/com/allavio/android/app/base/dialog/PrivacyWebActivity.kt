/*
 * Displays one web page whose address comes from the "url" intent extra, loading "" when the extra
 * is absent. Link taps inside the page are loaded into the same WebView, and each load is also
 * passed to JSHookAop.
 */
package com.allavio.android.app.base.dialog

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allavio.android.app.base.R
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/**
 * 隐私弹框中，点击隐私政策显示的网页
 */
class PrivacyWebActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_web);

        val webPage: WebView = findViewById(R.id.mWeb);
        webPage.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url);
                JSHookAop.loadUrl(view,url)
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        val url: String? = intent.getStringExtra("url")
        webPage.loadUrl(url ?: "")
        JSHookAop.loadUrl(webPage,url ?: "")
    }

}
