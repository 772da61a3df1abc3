/*
 * Sends the favorites requests: deleting favorites, listing general and knowledge favorites by
 * page, fetching knowledge detail, and adding a knowledge favorite. Each static method builds one
 * XHttpUtils from the caller's code, context and listener, adds form fields and sends to a path;
 * deletion and addition use POST, the rest use the constructor without a method.
 */
package api.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

public class FavoriteApi {
    /**
     * 删除收藏
     * @param context
     * @param code
     * @param listener
     * @param ids
     * @param tag
     */
    public static void deleteFavorites(@NonNull Context context,int code, OnPostResultListener listener, String ids,String tag){
        // An empty or null id string returns before any request exists, so the listener gets no
        // call from this method.
        if(TextUtils.isEmpty(ids)){
            return;
        }
        XHttpUtils xHttpUtils = new XHttpUtils(code, context, HttpRequest.HttpMethod.POST, listener);
        // The tag goes to setObjects and is not added as a form field.
        xHttpUtils.setObjects(tag);
        xHttpUtils.addPara("ids", ids);
        xHttpUtils.send("/user/favorites.html?do=del");
    }
    public static void getFavorites(@NonNull Context context, int code, OnPostResultListener listener, int index){
        XHttpUtils xHttpUtils = new XHttpUtils(code, context, listener);
        // Page numbers go out as decimal strings, e.g. index 2 becomes "2"; no range check is
        // made.
        xHttpUtils.addPara("page", String.valueOf(index));
        xHttpUtils.send("/user/favorites.html");
    }
    /**
     * 获取百科收藏列表
     *
     * @param context
     * @param code
     * @param listener
     * @param index
     */
    public static void getKnowledgeFavorites(@NonNull Context context, int code, OnPostResultListener listener, int index) {
        XHttpUtils xHttpUtils = new XHttpUtils(code, context,listener);
        xHttpUtils.addPara("page", String.valueOf(index));
        xHttpUtils.send("/zhishi/favorites.html");
    }

    /**
     * 获取知识详情
     *
     * @param context
     * @param code
     * @param listener
     * @param page
     * @param type
     */
    public static void getKnowledgeDetail(@NonNull Context context, int code,
            OnPostResultListener listener,int page, String type){
        XHttpUtils xHttpUtils = new XHttpUtils(code, context,listener);
        // The pet type here comes from the global AppConfig.petType, whereas addKnowledgeFavorite
        // takes it as an argument.
        xHttpUtils.addPara("pet_type", AppConfig.petType);
        xHttpUtils.addPara("page", String.valueOf(page));
        xHttpUtils.addPara("type", type);
        xHttpUtils.send("/zhishi/detail.html");
    }

    /**
     * 添加百科收藏
     *
     * @param context
     * @param code
     * @param listener
     * @param kid
     * @param isColl
     * @param petType
     */
    public static void addKnowledgeFavorite(@NonNull Context context,int code,
            OnPostResultListener listener, String kid, int isColl, String petType){
        XHttpUtils xHttpUtils = new XHttpUtils(code, context,HttpRequest.HttpMethod.POST, listener);
        xHttpUtils.addPara("kid", kid);
        // The int isColl is sent under the name type, e.g. 1 becomes "1".
        xHttpUtils.addPara("type", String.valueOf(isColl));
        xHttpUtils.addPara("article_type", petType);
        xHttpUtils.send("/zhishi/favorites.html?do=addKnowledge");
    }

}
