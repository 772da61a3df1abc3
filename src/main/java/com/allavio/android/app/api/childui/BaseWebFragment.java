/*
 * Fragment counterpart of the web activity, built on a MyWebView. This class never assigns
 * myWebView, so every page action here is skipped until a subclass sets it. After login it reloads
 * the page and pushes parameters. After an add-to-cart result it toasts the message and refreshes
 * parameters. Page finish and load errors only close the loading UI. Title and payment callbacks
 * are only logged, so subclasses override them for custom handling. It registers no broadcast
 * receiver and does not start payments.
 */
package com.allavio.android.app.api.childui;

import android.text.TextUtils;
import android.webkit.WebView;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.library.pay.entity.EntityPayByWeb;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.webview.MyWebView;
import com.allavio.android.app.webview.MyWebViewListener;

import org.json.JSONObject;

import app.util.ToastUtils;
import app.util.LogUtils2;

/**
 * 基础的Web的Fragment加载界面
 *
 */
public abstract class BaseWebFragment extends BaseFragment implements MyWebViewListener {

    protected MyWebView myWebView;

    /**
     * 加入购物车的返回请求
     */
    @Override
    protected void ResultAddcart(JSONObject AddcartResult, int code, Object... param) {
        // Toasts the server message directly and skips the inherited handling, then refreshes the
        // page parameters.
        ToastUtils.showShort(AddcartResult.optString("msg"));
        if (myWebView != null) {
            myWebView.loadJavascriptParams();
        }
    }

    @Override
    public void LoginSucceed(String id, String session_id) {
        super.LoginSucceed(id, session_id);
        // Reloads so the page sees the new session, then pushes parameters again.
        if (myWebView != null) {
            myWebView.reload();
            myWebView.loadJavascriptParams();
        }
    }

    @Override
    public void PleaseLogin() {
        // Routes the web view's login request to the inherited GoLogin.
        super.GoLogin();
    }

    /**
     * 直接网页加载下载方法
     *
     * @param url
     */
    public void httpLoadUrl(String url) {
        if (!TextUtils.isEmpty(url) && myWebView != null) {
            myWebView.loadUrlByUser(url, true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only closes loading; unlike the activity version, there is no reload prompt.
        Cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Cancel();
        LogUtils2.logInfo("网页加载完成，需要自定义监听：" + webView.getTitle());
    }

    /**
     * 获取网页的标题
     *
     * @param view  the WebView that is initiating the callback.
     * @param title the new title of the document
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        LogUtils2.logInfo("接收到title:" + title + ",需要自定义监听");
    }

    /**
     * 用于网页上支付的监听回调
     */
    @Override
    public void payChoose(WebView view, EntityPayByWeb info) {
        LogUtils2.logInfo("BaseWebFragment.此网页中不应该出现支付方式:" + info.toString());
    }

    /**
     * 加入购物车通过点击网页中的购物车按钮
     */
    @Override
    public void addGoodsToCartByWebParam(JSONObject jsonObject) {
        // Sends the add-to-cart request with request code 24 and the inherited context, and passes
        // this fragment as the callback.
        ManagerCart.getInstance().GoHttpAddCart(24, context, this, jsonObject);
    }

}
