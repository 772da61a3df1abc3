/*
 * Hosts a web page that chooses the payment method and hands that choice to the native payment
 * flow in BasePayActivity. The page URL comes from the launching intent's "url" extra and is
 * loaded on creation and again after a login succeeds. When the page reports a choice through
 * payChoose, the activity starts a unified, order or balance-charge payment. The outcome arrives
 * in onlinePayResult, which tells the page through the lpaySuccess JavaScript call and records
 * whether to open the order list when the activity finishes. Page load errors close the activity.
 */
package com.allavio.android.app.library.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.allavio.android.app.library.pay.entity.EntityPayByWeb;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.webview.MyWebViewListener;
import com.allavio.android.app.webview.MyWebViewWithProgress;
import com.pay.library.utils.OnlinePayMode;

import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 支付方式网页选择
 */
public class ActivityPayWebview extends BasePayActivity  implements MyWebViewListener{
    //显示WebView
    protected MyWebViewWithProgress myWebView; //WebView

    /**
     * Last payment choice received from the page; onlinePayResult reports success to the page only
     * when this has been set.
     */
    protected EntityPayByWeb  entityPayByWeb;
    //订单的ID
    private String oids;

    /**
     * Set by onlinePayResult and read by finish to decide whether to open the order list after
     * closing.
     */
    private boolean isSuccess=false;//表示订单是否支付成功,默认为否
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_webview);
        setTitle("支付");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        myWebView = (MyWebViewWithProgress) findViewById(R.id.activity_webview_object);
        myWebView.setOnWebViewListener(this);
        myWebView.setAllowUseLocalCache(false);
        myUIBack.getRightView().setBtn1Visibility(false);
        // Runs after myWebView is assigned, because httpRefreshWebView does nothing while the view
        // is null.
        httpRefreshWebView();
    }

    @Override
    public void LoginSucceed(String username, String password) {
        super.LoginSucceed(username, password);
        // Reloads the same intent URL after a login succeeds.
        httpRefreshWebView();
    }

    /**
     * 刷新当前WebView的内容
     */
    public final void httpRefreshWebView() {
        String url = getIntent().getStringExtra("url");

        // An empty or missing url extra leaves the view blank rather than loading anything.
        if (!TextUtils.isEmpty(url))
            if (myWebView != null)
                myWebView.loadUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // When loading ends the page's own title replaces the fixed "支付" set in onCreate, so that
        // title only shows during loading.
        Cancel();
        //设置标题
        onReceivedTitle(view, view.getTitle());
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        setTitle(title);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ToastUtils.showShort("加载失败,请重试！");
        // Any load error shows a toast and closes the screen, so the user lands back on the
        // previous screen.
        Cancel();
        //关闭本Activity
        finish();
    }

    @Override
    public void addGoodsToCartByWebParam(JSONObject cartparam) {
        ManagerCart.getInstance().GoHttpAddCart(HTTP_ADDCART_CODE, this, this, cartparam);
    }

    @Override
    public void payChoose(WebView view, EntityPayByWeb bean) {
        entityPayByWeb = bean;
        //支付方式选择与之前不同
        if ("new_paychoose".equals(bean.getMode())){
            pay(bean.getPaytype(), bean.getOid(), bean.getNeed_pay(), bean.getParams(), bean.getEpet_site());
        }else{
            if (bean.isOrderPay()) {
                oids = bean.getOid();
                payOrder(bean.getPaytype(), bean.getOid(), bean.getSinglepay(), "");
            } else {
                payCharge(bean.getPaytype(), bean.getNeed_pay());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the activity closes only when goBack returns
        // false.
        if (myWebView != null && myWebView.goBack())
            return;
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Checked after the activity closes, so a successful payment always ends on the order
        // list.
        if(isSuccess)
        GoActivity.GoEpetOrderList(mContext, 0); //跳转到订单列表
    }

    @Override
    public void onlinePayResult(OnlinePayMode payMode, boolean success, String msg) {
        super.onlinePayResult(payMode, success, msg);
        ToastUtils.showShort(msg);
        // Success counts only when a page choice exists and the view is present; every other case
        // sends "0" to the page and clears isSuccess, so a later failure overrides an earlier
        // success.
        if (success && entityPayByWeb != null && myWebView != null) {
            myWebView.loadJavascriptParams("lpaySuccess", "1");
            isSuccess = true; //表示支付成功
        } else {
            myWebView.loadJavascriptParams("lpaySuccess","0");
            isSuccess = false; //表示支付失败
        }
    }


    /**
     * 加入购物车返回后，重新向WebView传递参数
     */
    @Override
    protected void ResultAddcart(JSONObject json, int hKey, Object... params) {
        super.ResultAddcart(json, hKey, params);
        // Re-sends the page parameters once the add-to-cart request started by
        // addGoodsToCartByWebParam has returned.
        if (myWebView != null)
            myWebView.loadJavascriptParams();
    }

}
