/*
 * Builds the navigation into payment screens and payment result pages. goEpetOrderPay checks
 * SwitchConfig: in web mode it builds the pay URL with the order ids and opens ActivityPayWebview,
 * otherwise it opens ActivityOrderPay with the same data as extras. The result helpers build a
 * result-page URL and open it through GoActivity.GoDetialWeb, choosing which activity is recorded
 * as the last one. A lazily created shared instance holds the two relative paths.
 */
package com.allavio.android.app.library.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.myepet.order.ActivityOrderList;
import com.allavio.android.app.base.entity.EntityWebParam;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.webview.ManagerWeb;

import app.config.AppConfig;
import app.config.SwitchConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付统一入口
 */
public class EpetPayutils {
    /**
     * Relative path that ManagerWeb.addUrlHeadforUrl prefixes before use; its query already begins
     * with "?", so later parameters are appended with "&".
     */
    public String payfor_web_url="/pay/main.html?do=getNewPayAccount"; //支付请求统一入口
    public String payfor_web_result="/pay/main.html?do=payNewSuccess"; //统一支付结果

    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * calls through it share one object.
     */
    public static EpetPayutils instance=null;
    synchronized public static EpetPayutils getInstance(){
        if(instance==null){
            instance=new EpetPayutils();
        }
        return instance;
    }
    /**
     * 跳转到订单支付结果页面
     * @param allpay            合计总额
     */
    public void goPayResultforChanger(Context ctx,String allpay){
        // Example: allpay "10.00" gives the prefixed result path plus "&needpay=10.00", with the
        // order list recorded as the last activity.
        EntityWebParam entityWebParam=new EntityWebParam(ManagerWeb.addUrlHeadforUrl(payfor_web_result)+"&needpay="+allpay);
        entityWebParam.setLastActivity(ActivityOrderList.class.getCanonicalName());
        GoActivity.GoDetialWeb(ctx,entityWebParam);
    }
    /**
     * 跳转到余额充值支付
     * @param price             充值金额
     */
    public void goEpetChangerPay(Context ctx,String price){
        // The amount travels unchecked as the "price" extra of ActivityRechargePay.
        Intent intent=new Intent(ctx, ActivityRechargePay.class);
        intent.putExtra("price",price);
        ctx.startActivity(intent);
    }
    /**
     * 跳转到订单支付结果页面
     * @param oid               订单ID
     * @param allpay            合计总额
     * @param url               支付结果入口
     * @param jsonstr           附加参数的JSON对象
     * @param appTag            当前APP标识
     */
    public void goPayResultforOrder(Context ctx, String url,String oid,String allpay,String jsonstr,String appTag){
        // Each top-level key of jsonstr becomes "&key=value" in the order the JSONObject returns
        // its keys; invalid JSON is only logged and leaves params empty, so navigation still
        // proceeds.
        String params="";
        if(!TextUtils.isEmpty(jsonstr)){
            try {
                JSONObject obj=new JSONObject(jsonstr);
                Iterator<String> keys=obj.keys();
                while(keys.hasNext()){
                    String key=keys.next();
                    params+="&"+key+"="+obj.optString(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String orderid = "";
        if(!TextUtils.isEmpty(oid)){
            orderid = "&oid=" + oid;
        }
        // Example: url "R?x=1", allpay "5", jsonstr {"a":"b"} and oid "9" give
        // "R?x=1&singlepay=5&a=b&oid=9".
        String result_url= url + "&singlepay=" + allpay + params + orderid;
        // An empty url discards result_url and falls back to the default result path for appTag,
        // dropping allpay, the extra params and oid.
        EntityWebParam entityWebParam=new EntityWebParam((TextUtils.isEmpty(url))?ManagerWeb.addUrlHeadforUrl(payfor_web_result,appTag):result_url);
        // When appTag matches AppConfig.versionTag the tab screen is recorded as the last
        // activity, otherwise the order list.
        if(AppConfig.versionTag.equals(appTag)){
            entityWebParam.setLastActivity(TabActivity.class.getCanonicalName());
        }else{
            entityWebParam.setLastActivity(ActivityOrderList.class.getCanonicalName());
        }
        GoActivity.GoDetialWeb(ctx, entityWebParam);
    }
    /**
     * 跳转到支付
     * @param ctx       上下文
     * @param oids      订单ID列表
     * @param mode      跳转方式
     * @param params     携带的参数
     */
    public final void goEpetOrderPay(@NonNull Context ctx, @NonNull String oids, String mode,boolean detial,String params){
        // Delegates with flag false, so the native screen receives callBackEnable false.
        goEpetOrderPay(ctx,oids,mode,detial,false,params);
    }
    /**
     * 跳转到订单
     * @param oids
     * @param mode
     * @param detial
     */
    public final void goEpetOrderPay(@NonNull Context ctx, @NonNull String oids, String mode,boolean detial,boolean flag,String params){
        //如果是采用H5支付的话，则采用WEB进行处理
        Boolean isWeb = SwitchConfig.getInstance().isWebMode();
        if(isWeb) {
            // Example: oids "7", mode "cart" and params "p" append
            // "&oids=7&fromtype=cart&HK_PARAM_KEY=p" to the prefixed pay path.
            String url = ManagerWeb.addUrlHeadforUrl(payfor_web_url) + "&oids=" + oids;
            //区分采用那种方式进行支付
            if("cart".equals(mode)){
                url+="&fromtype=cart";
            }
            //url处理
            if(!TextUtils.isEmpty(params)){
                url+="&HK_PARAM_KEY=" + params;
            }
            //跳转到统一的支付H5中进行支付
            goPayByWebView(ctx,url);
        }else {
            //跳转到新的Activity中进行原生支付
            goEpetOrderPayByNative(ctx,oids,mode,detial,flag,params);
        }
    }
    /**
     * 跳转到新的支付入口
     * @param ctx
     * @param oids
     * @param mode
     * @param detial
     * @param params
     */
    public void goEpetOrderPayByNative(Context ctx,String oids,String mode,boolean detial,boolean flag,String params){
        // Nothing starts when ctx is null or oids is empty, and the caller gets no signal.
        if(ctx!=null&&!TextUtils.isEmpty(oids)) {
            Intent intent = new Intent(ctx, ActivityOrderPay.class);
            intent.putExtra("oids",oids);
            intent.putExtra("fromway",mode);
            intent.putExtra("detial",detial);
            // params goes under AppConfig.paramKey and flag under "callBackEnable", for
            // ActivityOrderPay to read.
            intent.putExtra(AppConfig.paramKey, params);
            intent.putExtra("callBackEnable",flag);
            ctx.startActivity(intent);
        }
    }
    /**
     * 采用WebView方式跳转支付
     * @param ctx
     * @param url
     */
    public void goPayByWebView(Context ctx,String url){
        // The URL travels as the "url" extra, which ActivityPayWebview.httpRefreshWebView reads to
        // load the page.
        if(ctx!=null&&!TextUtils.isEmpty(url)){
            Intent intent=new Intent(ctx, ActivityPayWebview.class);
            intent.putExtra("url",url);
            ctx.startActivity(intent);
        }
    }

}
