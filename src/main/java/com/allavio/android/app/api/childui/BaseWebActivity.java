/*
 * Base activity for web screens, built on the payment activity. onCreate registers a
 * BroadcastRegister for "action_register_result" and onDestroy unregisters it. That broadcast,
 * successful requests, add-to-cart results and login all call loadJavascriptParams on the page so
 * it sees current state. initWebView binds the MyWebViewWithProgress and makes this activity its
 * web and page-loading listener. Page events drive the loading UI and the title. A payment started
 * from the page goes through PaymentRequests, and its outcome is sent back to the page as
 * paySuccess "1" or "0". Back steps through web history before the activity finishes.
 */
package com.allavio.android.app.api.childui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.library.pay.BasePayActivity;
import com.allavio.android.app.library.pay.entity.EntityPayByWeb;
import com.allavio.android.app.manager.broadcast.BroadcastRegister;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.webview.MyWebViewListener;
import com.allavio.android.app.webview.MyWebViewWithProgress;
import com.pay.library.utils.OnlinePayMode;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.web.ProgressLoadingListener;

import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.ToastUtils;
import app.util.LogUtils2;
import app.pay.PaymentRequests;

/**
 * 网页基类，用于处理网页业务
 *
 */

public abstract class BaseWebActivity extends BasePayActivity implements MyWebViewListener, BroadcastRegister.OnregisterResultListener, ProgressLoadingListener {
    protected MyWebViewWithProgress myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is created and registered here and unregistered in onDestroy, so each
        // instance pairs one registration with one removal.
        broadcastRegister = new BroadcastRegister();
        broadcastRegister.setOnregisterListener(this);
        this.registerReceiver(broadcastRegister, new IntentFilter("action_register_result"));
    }

    /***
     * 注册回调
     */
    @Override
    public void registerResult(boolean login) {
        // Before initWebView runs, myWebView is null and the broadcast has no effect.
        if (myWebView != null) {
            myWebView.loadJavascriptParams();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(broadcastRegister);
    }

    /**
     * 当前的网页列表ID
     */
    protected EntityPayByWeb entityPayByWeb;

    /**
     * 加入购物车H5的返回请求
     */
    @Override
    protected void ResultAddcart(JSONObject AddcartResult, int code, Object... param) {
        // Runs the inherited handling first, then refreshes the page parameters so the page
        // reflects the cart change.
        super.ResultAddcart(AddcartResult, code, param);
        if (myWebView != null) {
            myWebView.loadJavascriptParams();
        }
    }

    /**
     * 请求成功后刷新网页参数
     */
    @Override
    public void ResultSucceed(JSONObject result, int code, Object... param) {
        super.ResultSucceed(result, code, param);
        if (myWebView != null) {
            myWebView.loadJavascriptParams();
        }
    }

    /**
     * 初始化界面
     * R.id.webview_normal
     *
     * @param webResId
     */
    public void initWebView(int webResId) {
        // Must run before httpLoadUrl, back handling or any refresh, since they all skip work
        // while myWebView is null.
        myWebView = (MyWebViewWithProgress) findViewById(webResId);
        myWebView.setOnWebViewListener(this);
        // Page-loading events from the inner WebView reach showProgressLoading and
        // hideProgressLoading below.
        myWebView.getWebView().setWebPageLoadingListener(this);
    }

    /**
     * 直接网页加载下载方法
     *
     * @param url
     */
    final public void httpLoadUrl(String url) {
        // An empty URL or a missing web view means nothing is loaded and no path is tracked.
        if (!TextUtils.isEmpty(url) && myWebView != null) {
            myWebView.loadUrl(url);
            SensorsTracker.getInstance().addPathFromTitle(this, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, final String failingUrl) {
        // Loading is closed first, then the user is asked whether to reload; declining passes no
        // listener, so the error page stays.
        Cancel();
        AlertSelect("加载失败,是否重新加载？", new OnDialogButtonListener() {
            @Override
            public void clickDialogButton(BaseDialog dialog, View view) {
                // Reloads the same WebView that reported the error.
                webView.reload();
            }
        }, null);
    }

    @Override
    public void showProgressLoading(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgressLoading(boolean isDialog) {
        Cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Closes any loading state and sends the page's own title through onReceivedTitle, so the
        // same empty and default-title filter applies.
        Cancel();
        //通过网页设置title
        onReceivedTitle(webView, webView.getTitle());
    }

    /**
     * 获取网页的标题
     *
     * @param view  the WebView that is initiating the callback.
     * @param title the new title of the document
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        //网页title不为空且不是默认标题时设置标题
        if (!TextUtils.isEmpty(title) && !"Acme".equals(title)) {
            // Only a non-empty title other than "Acme" replaces the current one, and it updates
            // both the window title and the activity's title bar.
            setTitle(title);
            setAcTitle(title);
        }
    }

    /**
     * 用于网页上支付的监听回调
     */
    @Override
    public void payChoose(WebView view, EntityPayByWeb info) {
        LogUtils2.logInfo("BaseWebActivity.此网页中不应该出现支付方式:" + info.toString());
        // Kept so that onlinePayResult can report success to the page only for a payment started
        // from it.
        entityPayByWeb = info;
        //支付
        PaymentRequests.startChannelPay(this, this, info.getPaytype(), info.getOid(), info.getNeed_pay(), info.getSinglepay(), info.getParams());
    }

    /**
     * 支付完毕后的结果
     */
    @Override
    public void onlinePayResult(OnlinePayMode mode, boolean succeed, String msg) {
        // Runs the inherited result handling first, then shows the message as a toast.
        super.onlinePayResult(mode, succeed, msg);
        ToastUtils.showShort(msg);
        // paySuccess "1" needs a successful payment and a stored web payment; every other case
        // with a web view, including success without one, sends "0".
        if (succeed && entityPayByWeb != null && myWebView != null) {
            myWebView.loadJavascriptParams("paySuccess", "1");
        } else if (myWebView != null) {
            myWebView.loadJavascriptParams("paySuccess", "0");
        }
    }

    private BroadcastRegister broadcastRegister;

    /**
     * 网页登录成功
     *
     * @param userId
     */
    @Override
    public void LoginSucceed(String userId, String sessionId) {
        //进行网页的后续操作
        super.LoginSucceed(userId, sessionId);
        if (myWebView != null) {
            // Reloads the page so it picks up the new session, then pushes the parameters again.
            myWebView.reload();
            myWebView.loadJavascriptParams();
        }
    }

    private String oids;

    /**
     * 加入购物车通过点击网页中的购物车按钮
     */
    @Override
    public void addGoodsToCartByWebParam(JSONObject jsonObject) {
        // Shows loading before the add-to-cart request, which uses HTTP_ADDCART_CODE and passes
        // this activity as both context and callback.
        setLoading();
        ManagerCart.getInstance().GoHttpAddCart(BaseActivity.HTTP_ADDCART_CODE, this, this, jsonObject);
    }

    /**
     * 点击左侧标题
     *
     * @param v
     */
    @Override
    public void BackListener(View v) {
        // The left title button behaves like the hardware back key, including web-history
        // navigation.
        onBackPressed();
    }

    /**
     * 点击右侧标题
     */
    @Override
    public void RightListener(View v) {
        // The right title button always finishes, skipping any web history.
        finish();
    }

    /**
     * 物理返回按钮
     */
    @Override
    public void onBackPressed() {
        //返回上一页
        if (myWebView != null && myWebView.getWebView().canGoBack()) {
            if (myWebView != null) {
                myWebView.goBack();
            }
        } else {
            // Finishes only when there is no web view or no history to go back to.
            finish();
        }
    }
}
