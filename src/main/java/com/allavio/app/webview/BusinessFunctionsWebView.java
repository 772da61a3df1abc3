/*
 * Builds javascript: URLs that call a named page function with one escaped string argument, and
 * loads them through the calling thread's message queue. It also picks which bridge object to
 * expose by API level, and reports scroll deltas to an optional listener.
 */
package com.allavio.app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

/**
 * 
 * JsInterface的webview扩展
 * 
 */
public class BusinessFunctionsWebView extends
		SystemFunctionWebView {

	/**
	 * 
	 * 调用js的时候传递的函数
	 * 
	 */
	protected String callbackName = "";
	private com.allavio.android.webview.OnScrollListener scrollListener;

	public BusinessFunctionsWebView(Context context) {
		super(context);
	}

	public BusinessFunctionsWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BusinessFunctionsWebView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public String getCallbackName() {
		return callbackName;
	}

	public void setJSCallBackLocalName(String name) {
		callbackName = name;
	}

	public final void invokeCallback() {
		// When callbackName is empty, buildJavascript returns an empty string and loadJavascript
		// ignores it, so nothing runs.
		callJavascript(callbackName, "");
	}

	/**
	 * 
	 * 执行js
	 * 
	 * @param keyword
	 *            执行js的函数名称
	 * @param params
	 *            执行js的函数参数
	 * 
	 */
	public final void callJavascript(String keyword, String params) {
		String script = buildJavascript(keyword, params);
		loadJavascript(script);
	}

	/**
	 * 
	 * 拼装js
	 * 
	 * @param keyword
	 *            执行js的函数名称
	 * @param params
	 *            执行js的函数参数
	 * 
	 */
	public static String buildJavascript(String keyword, String params) {
		if (TextUtils.isEmpty(keyword)) {
			return "";
		}

		if (TextUtils.isEmpty(params)) {
			return "javascript:" + keyword + "()";
		}
		return "javascript:" + keyword + "(\'" + escapeJs(params) + "\')";
	}

	private static String escapeJs(String s) {
		StringBuilder sb = new StringBuilder(s.length() * 2);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
			}
		}
		return sb.toString();
	}

	/**
	 * 
	 * 执行Javascript
	 * 
	 * @param script
	 *            Javascript命令
	 * 
	 */
	public void loadJavascript(final String script) {
		Log.d("", "MyWebView.loadJavascript(" + script + ")");
		if (TextUtils.isEmpty(script))
			return;
		// new Handler() binds to the current thread's Looper, so this must be called on a thread
		// that has one. Posting defers loadUrl to a later pass of that queue.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				loadUrl(script);
			}

		});
	}

	/**
	 * 
	 * 添加WebView的JsInterface内容,用于适配Android4.2版本的JavaScript
	 * 
	 * @param oldInterface
	 *            4.2之前的接口内容
	 * @param newInterface
	 *            4.2及之后的接口内容
	 * @param localName
	 *            js调用的名称
	 * 
	 */
	@SuppressLint("JavascriptInterface")
	public void addCompatInterface(Object oldInterface, Object newInterface,
			String localName) {
		// Below API 17 oldInterface is exposed. From 17 on, newInterface is exposed, and the page
		// can call only its methods annotated with @JavascriptInterface.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			addJavascriptInterface(oldInterface, localName);
		} else {
			addJavascriptInterface(newInterface, localName);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (scrollListener != null)
			scrollListener.onScrolled((l - oldl), (t - oldt));
	}

	public void setWebViewOnScollListener(com.allavio.android.webview.OnScrollListener listener) {
		this.scrollListener = listener;
	}

}
