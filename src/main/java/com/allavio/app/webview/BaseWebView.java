/*
 * Applies a fixed set of WebView settings when the view is built: JavaScript and DOM storage on,
 * scrollbars and zoom controls off, file-URL cross access off, and a cache mode chosen from a
 * flag. On Lollipop and later it also enables third-party cookies and compatibility mixed-content
 * mode. The cookie-sync flag is only stored here, and subclasses read it through
 * isSyncNativeCookies to decide whether to push cookies into the page.
 */
package com.allavio.app.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 
 * webview基类
 * 
 */
public class BaseWebView extends WebView {

	private boolean syncNativeCookies = true;// 是否同步原生Cookie到WeView中
	private boolean cacheEnabled = true;// 是否启用缓存，开启之后会缓存webview的内容

	public BaseWebView(Context context) {
		super(context);
		initWebView();
	}

	public BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView();
	}

	public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWebView();
	}

	/**
	 * 
	 * webview初始化
	 * 
	 */
	private void initWebView() {
		// This runs inside the constructor, so configureCache and isCacheEnabled are called before
		// any subclass field initializers have run. An override that reads its own fields sees
		// their default values.
		WebSettings settings = getSettings();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			settings.setAllowUniversalAccessFromFileURLs(false);
			settings.setAllowFileAccessFromFileURLs(false);
		}
		// 隐藏滚动条
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		// 使用Javascript
		settings.setJavaScriptEnabled(true);
		// 使用Javascript打开新窗口
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 不使用宽视口
		settings.setUseWideViewPort(false);
		// 可以访问本地文件
		settings.setAllowFileAccess(true);
		settings.setDomStorageEnabled(true);
		// 缩放控制
		settings.setBuiltInZoomControls(false);

		// 同步原生的Cookies
		setSyncNativeCookiesToWebView(true);

		// 配置缓存
		configureCache(settings);

		// Android5.0及以上：允许第三方Cookie，不允许混合的脚本
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
			getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		
	}

	/**
	 * 
	 * 配置WebView的缓存，启用缓存时使用默认缓存策略，否则不使用缓存
	 * 
	 */
	protected void configureCache(WebSettings settings) {
		// cacheEnabled starts true and has no setter in this class, so LOAD_DEFAULT is used unless
		// a subclass overrides isCacheEnabled.
		if (isCacheEnabled()) {
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
	}

	/**
	 * 
	 * 是否支持缓存,true为支持
	 * 
	 */
	protected boolean isCacheEnabled() {
		return cacheEnabled;
	}

	/**
	 * 
	 * 是否支持原生的cookie同步到WebView中,true为同步
	 * 
	 */
	protected boolean isSyncNativeCookies() {
		return this.syncNativeCookies;
	}

	/**
	 * 
	 * 设置是否支持同步原生的Cookie同步到WebView中
	 * 
	 */
	protected void setSyncNativeCookiesToWebView(boolean syncNative) {
		this.syncNativeCookies = syncNative;
	}
}
