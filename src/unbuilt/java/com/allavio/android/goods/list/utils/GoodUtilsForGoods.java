/*
 * Sends add-to-cart POST requests for goods-list items. Both addCart overloads build a parameter
 * map in which buynum is always "1" and gid is set. One adds the raw extend_pam; the other adds
 * search_keywords plus each field of an extend_pam JSON object. Each then takes the current
 * activity, falling back to the context, and only when that is a BaseActivity passes it as the
 * result listener to GoHttpAddCart with request code 24.
 */
package com.allavio.android.goods.list.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.goods.list.entity.template.goodsListTemplate1002.GoodsListTemplateItemEntity1002;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
商品列表商品加入购物车公共操作类
 */
public class GoodUtilsForGoods {

    public static void addCart(Context context, GoodsListTemplateItemEntity1002 entityGoodsListTemplateItemForGoods,JSONObject jsonObject) {
        HashMap<String, String> maptempt = new HashMap<>();
        maptempt.put("buynum", "1");
        maptempt.put("gid", entityGoodsListTemplateItemForGoods.getGid());
        maptempt.put("extend_pam",entityGoodsListTemplateItemForGoods.getExtend_pam());
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (null==activity){
            // If no current activity is tracked, the context must be an Activity, or this cast
            // throws.
            activity=(Activity)context;
        }
        // For any other activity type, no request is sent and nothing signals this.
        if (activity instanceof BaseActivity){
            BaseActivity baseActivity=(BaseActivity)activity;
            GoHttpAddCart(24,context,baseActivity,maptempt);
        }
    }
    public static void addCart(Context context, String  gid,String search_keywords,String extend_pam) {
        HashMap<String, String> maptempt = new HashMap<>();
        maptempt.put("buynum", "1");
        maptempt.put("gid", gid);
        maptempt.put("search_keywords", search_keywords);
        if (!TextUtils.isEmpty(extend_pam)){
            try {
                JSONObject jsonObject=new JSONObject(extend_pam);
                Iterator<String> keys= jsonObject.keys();
                while (keys.hasNext()){
                    String key=keys.next();
                    // Each JSON field becomes a string parameter and can overwrite buynum, gid or
                    // search_keywords on a matching key; for example, {"src":"list"} adds
                    // src=list.
                    maptempt.put(key,jsonObject.optString(key));
                }
            } catch (JSONException e) {
                // On malformed JSON, fields read before the error stay in the map and the request
                // is still sent.
                e.printStackTrace();
            }
        }
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (null==activity){
            activity=(Activity)context;
        }
        if (activity instanceof BaseActivity){
            BaseActivity baseActivity=(BaseActivity)activity;
            GoHttpAddCart(24,context,baseActivity,maptempt);
        }

    }

    public static void GoHttpAddCart(int httpcode, Context context, OnPostResultListener onPostResult,HashMap<String, String> map) {
        XHttpUtils postHttpUtils = new XHttpUtils(httpcode, context, HttpRequest.HttpMethod.POST, onPostResult);
        // A null or empty map still sends the request, just with no parameters.
        if (map!=null&&!map.isEmpty()) {
            for (String key : map.keySet()) {
                postHttpUtils.addPara(key, map.get(key));
            }
        }
        // The request is handed to AnalyticsManager before it is sent.
        AnalyticsManager.getInstance().addHttpRequest(postHttpUtils);
        postHttpUtils.send("/cart.html?do=addToCart");

    }
}
