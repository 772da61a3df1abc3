/*
 * Hosts EpetWebView pages and answers WebViewCallback events from them. Load finish or error
 * dismisses the base loading dialog, and a login request routes to the login screen. After login
 * succeeds, the page reloads and its pending callback runs. Cart parameters sent by the page are
 * posted as an add-cart request under HTTP_ADDCART_CODE, so BaseFragment's result handling updates
 * the cart count.
 */
package com.allavio.android.app.base.basic;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.entity.EntityPayByWeb;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.view.webview.EpetWebView;

import java.util.HashMap;
import java.util.Map;

import app.web.WebViewCallback;

import org.json.JSONObject;

import app.util.LogUtils2;
import app.util.SensorsTracker;

/**
 * 新版网页Fragment
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseNewWebFragment extends BaseFragment implements WebViewCallback {
	/**
	 * 网页控件
	 */
	protected EpetWebView mWebView;
	@Override
	public void finish() {
	}

	@Override
	public void PleaseLogin() {
		super.GoLogin();
	}

	@Override
	public void LoginSucceed(String userName, String password) {
		super.LoginSucceed(userName , password);
		// mWebView stays null until a subclass assigns it; without a view the login only logs.
		if(mWebView != null){
			mWebView.reload();
			mWebView.callCallback();
		}

	}

	@Override
	public void addGoodsToCartByWebParam(JSONObject pams) {

		//接收网页传递进来的购物车参数，然后执行购物车添加操作
		if(pams != null){
			Map<String, String> paramMap=new HashMap<>();
			try {
				// Converts the org.json object into a string map with fastjson. A parse failure is
				// caught and logged, and then no request is sent.
				paramMap.putAll(JSON.parseObject(pams.toString(),new TypeReference<Map<String, String>>(){}));
				// Registers this fragment as the listener under the add-cart code, so
				// ResultSucceed or resultOtherMode update the cart count.
				XHttpUtils httpUtils = new XHttpUtils(HTTP_ADDCART_CODE , context , HttpRequest.HttpMethod.POST , BaseNewWebFragment.this);
				if ( ! paramMap.isEmpty()){
					for(String key:paramMap.keySet()){
						httpUtils.addPara(key , paramMap.get(key));
					}
				}
				// Path parameters are added after the page's own parameters and before send.
				SensorsTracker.getInstance().addPathParams(httpUtils);
				httpUtils.send("/cart.html?do=addToCart");
			}catch (Exception e){
				LogUtils2.logInfo("GoHttpAddCart.putAll():解析出错");
			}
		}

	}

	/**
	 * 加载链接
	 */
	public void httpLoadUrl(String url) {

		// An empty url or a missing web view is ignored silently.
		if (!TextUtils.isEmpty(url) && mWebView != null) {
			mWebView.openUrl(url, true);
		}

	}

	@Override
	public void payChoose(WebView webView, EntityPayByWeb pays) {
		LogUtils2.logInfo("BaseWebFragment.此网页中不应该出现支付方式:" + pays.toString());
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Dismisses any loading dialog so a failed page does not leave events blocked.
		Cancel();

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Cancel();
		LogUtils2.logInfo("网页加载完成，需要自定义监听：" + view.getTitle());

	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		LogUtils2.logInfo("接收到title:" + title + ",需要自定义监听");

	}

	@Override
	public void onProgressChanged(WebView view, int progress) {

	}


}
