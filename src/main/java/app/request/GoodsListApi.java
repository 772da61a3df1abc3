/*
 * Builds and sends goods-related HTTP requests through XHttpUtils. Each method creates a sender
 * bound to the caller's request code, context and listener, adds its parameters, then calls send
 * with a path. The result is delivered to that listener under the given request code.
 */
package app.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

public class GoodsListApi {

    public static void requestGoodsList(int requestCode, Context context, String page, String gids, OnPostResultListener listener){
        XHttpUtils sender = new XHttpUtils(requestCode,context,listener);
        sender.addPara("page",page);
        sender.addPara("gids",gids);
        // The goods-list call also carries the configured version tag under AppConfig's parameter
        // key.
        sender.addPara(AppConfig.paramKey,AppConfig.versionTag);
        sender.send("/goods/list/list.html?do=DynamicBrand");
    }
    public static void requestNewGoods(int requestCode, Context context, String page,String uidKey,String uidValue , OnPostResultListener listener){
        XHttpUtils sender = new XHttpUtils(requestCode,context,listener);
        sender.addPara("page",page);
        sender.addPara(uidKey,uidValue);
        // The uid value is handed to the sender through setObjects as well as being sent as a
        // request parameter.
        sender.setObjects(uidValue);
        sender.send("/goods/list/new.html");
    }

    /**
     * 添加惊喜提醒
     */
    public static void addSurpriseReminder(
            @NonNull Context context, int requestCode, OnPostResultListener listener, String goodsId, String activityTimeId) {
        // Unlike the other requests here, this sender is explicitly given the POST method.
        XHttpUtils sender = new XHttpUtils(requestCode,context, HttpRequest.HttpMethod.POST,listener);
        sender.addPara("gid",goodsId);
        sender.addPara("atid",activityTimeId);
        sender.send("/activity/surprise.html?do=addReminder");
    }

    /**
     * 获取惊喜活动商品
     *
     * @param tid 惊喜活动时间id
     */
    public static void requestSurpriseGoods(
            @NonNull Context context, int requestCode, OnPostResultListener listener
            , String tid) {
        XHttpUtils sender = new XHttpUtils(requestCode,context,listener);
        sender.addPara("tid",tid);
        // The configured pet type is sent alongside the surprise activity time id.
        sender.addPara("pet_type",AppConfig.petType);
        sender.send("/activity/surprise.html?do=getGoodsV390");
    }


}
