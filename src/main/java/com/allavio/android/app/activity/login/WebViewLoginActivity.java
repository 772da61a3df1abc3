/*
 * Hosts a WebView that loads the URL from extra "URL_NAME". It shows a progress bar while pages
 * load and uses each page title as the screen title. If extra "need_stop" holds a prefix, any page
 * whose URL starts with it is stopped. The prefix is cut off, the remainder is opened through
 * GoActivity.GoDetialWeb, and this screen finishes. A load error offers to reload. onCreate must
 * read "need_stop" before initViews starts loading, because the WebViewClient checks NeedStopStr
 * on every page start.
 */
package com.allavio.android.app.activity.login;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseWebActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.dialog.listener.DialogClickListener;

/**
 * Web容器Activity
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewLoginActivity extends BaseWebActivity {

	public ProgressBar progress_webview;
	/**
	 * The URL prefix that triggers interception. Null or empty turns interception off, because
	 * TextUtils.isEmpty covers both.
	 */
	String NeedStopStr = "";

	/**
	 * 定义一个浏览器显示图层及进度更新显示
	 */
	public final class MyWebChromeClient extends WebChromeClient {
		/**
		 * Keeps the activity so progress and title updates reach its views.
		 */
		final WebViewLoginActivity activity;

		public MyWebChromeClient(WebViewLoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (activity.progress_webview != null) {
				activity.progress_webview.setProgress(newProgress);
				// The bar hides once progress reaches 100 and reappears for any lower value, so a
				// new load shows it again.
				if (newProgress >= 100) {
					activity.progress_webview.setVisibility(View.GONE);
				} else {
					activity.progress_webview.setVisibility(View.VISIBLE);
				}
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			activity.setTitle(title);
		}
	}

	/**
	 * 定义一个浏览器加载一个URL的相应行为
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (progress_webview != null) {
				progress_webview.setVisibility(View.VISIBLE);
			}

			// Each started page is checked against the prefix, including redirects.
			if (!TextUtils.isEmpty(NeedStopStr)) {
				if (url.startsWith(NeedStopStr)) {
					stopLoading();
					// For example, with prefix "go:" and URL "go:abc", only "abc" is passed on.
					url = url.substring(NeedStopStr.length());
					// 跳转后不再需要本界面,结束本界面
					GoActivity.GoDetialWeb(WebViewLoginActivity.this, url);
					finish();
				}
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Only the first callback is given; it reloads through Refresh.
			AlertSelect("", "是否重新加载?", "", "",
					new DialogClickListener() {
						@Override
						public void Click(BasicDialog dialog, View view) {
							Refresh();
						}
					}, null);
		}

	};

	@Override
	public void initViews() {
		super.initViews();
		// Runs before the views below, so the base progressBar and progress_webview both end up
		// pointing at the same view.
		InitProgressbar();
		myWebView = (WebView) findViewById(R.id.mywebView);
		myWebView.requestFocusFromTouch();
		// 初始化进度指示器
		progress_webview = (ProgressBar) findViewById(R.id.progress_webview);
		// 加载网页适应屏幕
		WebSettings settings = myWebView.getSettings();
		// A wide viewport lets pages lay out at their own width and fit the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadsImagesAutomatically(true);
		myWebView.setWebViewClient(webViewClient);
		// 设置WebChromeClient
		myWebView.setWebChromeClient(new MyWebChromeClient(this));
		// 加载URL
		httpLoadUrl(getIntent().getStringExtra("URL_NAME"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViews(R.layout.activity_web_layout);
		// Must be set before initViews, because initViews starts the first load.
		NeedStopStr = getIntent().getStringExtra("need_stop");
		initViews();
	}

	@Override
	public void InitProgressbar() {
		progressBar = (ProgressBar) findViewById(R.id.progress_webview);
	}
}
