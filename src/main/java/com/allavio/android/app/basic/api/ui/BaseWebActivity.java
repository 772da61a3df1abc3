/*
 * Base screen that hosts a WebView supplied by a subclass. On the first onResume after onCreate in
 * which myWebView is set, it attaches the chrome client, this download listener, and the
 * JavaScript, viewport and file-access settings; isMustSetting keeps that setup from repeating.
 * httpLoadUrl loads pages after checking the view, the network and the URL, and MyChromeClient
 * then drives progressBar and the screen title. Back presses step through the WebView history
 * before closing, and onDestroy stops any load still running.
 */
package com.allavio.android.app.basic.api.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.NetworkUtil;

/**
 * 基本网页类<br>
 *
 *
 */
public abstract class BaseWebActivity extends BaseActivity implements
		DownloadListener {

	/**
	 * 加载远程网络（使用）
	 */
	public WebView myWebView;
	public ProgressBar progressBar;
	/**
	 * Set once the WebView has been configured; onCreate clears it so each new instance configures
	 * again on its next resume.
	 */
	public boolean isMustSetting = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onResume() {
		super.onResume();

		// A subclass must assign myWebView before a resume for setup to happen; while it is still
		// null the setup waits for a later resume.
		if (!isMustSetting && myWebView != null) {
			isMustSetting = true;
			
			// 加载网页事件
			myWebView.setWebChromeClient(new MyChromeClient(this));
		
			myWebView.setVerticalScrollBarEnabled(false);
			myWebView.setHorizontalScrollBarEnabled(false);

			// 设置下载接口
			myWebView.setDownloadListener(this);
			
			myWebView.getSettings().setJavaScriptEnabled(true);
			myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
					true);
			myWebView.getSettings().setUseWideViewPort(true);

			// 允许访问文件
			myWebView.getSettings().setAllowFileAccess(true);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isMustSetting = false;

	}

	/**
	 * 初始化网页加载进度
	 */
	public abstract void InitProgressbar();

	@Override
	protected void onDestroy() {
		// Stops the page load before the base teardown runs.
		stopLoading();
		super.onDestroy();
	}

	/**
	 * 加载网页
	 * 
	 * @param URL
	 */
	public void httpLoadUrl(String URL) {

		// Checks run in this order: with no view it returns silently, then a missing network or an
		// empty URL each show a toast and return without loading.
		if (myWebView == null) {
			return;
		}

		if (!NetworkUtil.isConnected(this)) {
			Toast("");
			return;
		}

		if (TextUtils.isEmpty(URL)) {
			Toast("\u8bf7\u6c42\u5730\u5740\u6709\u8bef,\u8bf7\u8054\u7cfb\u5546\u57ce\u5ba2\u670d");
			return;
		}
		myWebView.loadUrl(URL);
		AppLog.log(URL + "");
	}

	/**
	 * 重新加载网页
	 */
	public void Refresh() {
		if (myWebView != null) {
			myWebView.reload();
		}
	}

	@Override
	public void RightListener(View v) {
		finish();
	}

	/**
	 * 停止加载网页
	 */
	public void stopLoading() {
		if (myWebView != null) {
			myWebView.stopLoading();
		}
	}

	@Override
	public void BackListener(View v) {
		this.onBackPressed();
	}

	@Override
	public void initViews() {
		super.initViews();

		// The subclass sets up progressBar here, after the base views exist; MyChromeClient skips
		// progress updates while progressBar is null.
		InitProgressbar();
	}

	@Override
	public void onBackPressed() {
		// Steps back through the page history first and only finishes the screen once there is
		// nothing left to go back to.
		if (myWebView != null && myWebView.canGoBack()) {
			myWebView.goBack();
		} else
			finish();

	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {

		// Hands the download URL to whatever handles ACTION_VIEW for it, instead of downloading
		// inside the WebView.
		intentAnimal(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * 网页加载进度及标题
	 */
	public static final class MyChromeClient extends WebChromeClient {

		final BaseWebActivity activity;

		public MyChromeClient(BaseWebActivity baseWebActivity) {
			super();
			this.activity = baseWebActivity;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			
			if (activity.progressBar != null) {
				// 初始化
				activity.progressBar.setProgress(newProgress);
				// Progress runs from 0 to 100. The bar is hidden at 100 and shown for any lower
				// value, so a new load after a finished one makes it appear again.
				if (newProgress >= 100) {
					// 已经加载完得了
					activity.progressBar.setVisibility(View.GONE);
				} else {
					// 还在加载
					
					activity.progressBar.setVisibility(View.VISIBLE);
				}
			}

			super.onProgressChanged(view, newProgress);
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);

			// Pushes each page title the WebView reports into the screen title.
			activity.setActivityTitle(title);
		}

	}
}
