/*
 * Builds and sends the home screen's HTTP requests: the static and dynamic index pages, the home
 * data with the current pet, guess-you-like, the unread badge total and the personal center. Every
 * method makes a new XHttpUtils with the caller's action id, context and listener, adds its query
 * parameters and sends it to a fixed path, so the response comes back through that listener tagged
 * with the action id. The index and home methods share a pattern: a null menu value becomes an
 * empty string, pet type and wid are always added, transfer_params is sent only when leaf is above
 * 1, and a region flag adds the version tag through isEpetHk.
 */
package com.allavio.android.home;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;
import app.config.StateCodes;

import java.util.Map;

import app.util.AppPrefs;

/**
 * 首页的网络请求配置
 */
public class IndexHttpConfig {

    /**
     * 初始化首页的数据
     */
    public static void httpInitIndex(int actionId, Context activity, String menu_index, String isFromClient,boolean isEpetRegion,int urlIsCacheAndCallback,OnPostResultListener listener) {
        // The short overload fixes leaf at 1 and passes an empty transfer_params, so
        // transfer_params is never sent from this path.
        httpInitIndex(actionId,activity,menu_index,isFromClient,isEpetRegion,urlIsCacheAndCallback, 1,"",listener);
    }

    /**
     * 首页初始化数据,动态参数的地址
     */
    public static void httpInitIndexDynamic(int actionId, Context activity, String menu_params, String isFromClient,boolean isEpetRegion,int urlIsCacheAndCallback,int leaf,OnPostResultListener listener){
        XHttpUtils httpUtils = new XHttpUtils(actionId, activity, listener);
        // A null menu value is sent as an empty string, so the menu_param key is always in the
        // request.
        if (menu_params == null) {
            menu_params = "";
        }
        httpUtils.addPara("menu_param", menu_params);
        httpUtils.addPara("pet_type", AppConfig.petType);
        httpUtils.addPara("my_wid", AppConfig.getWid());
        // Unlike the static request, this one sends the channel name and no cdn_version or
        // transfer_params.
        httpUtils.addPara("channel", AppConfig.channelName);
        httpUtils.addPara("is_single", isFromClient);
        httpUtils.addPara("leaf", String.valueOf(leaf));
        // The cache-and-callback mode is passed straight through to XHttpUtils before the request
        // is sent.
        httpUtils.setUrlIsCacheAndCallback(urlIsCacheAndCallback);
        isEpetHk( httpUtils,  isEpetRegion);
        httpUtils.send("/index/main.html?do=getDynamicV415");
    }

    /**
     * 首页初始化数据
     *
     * @param actionId              网络请求id
     * @param menu_index            菜单参数
     * @param leaf                  大于1时附带transfer_params
     */
    public static void httpInitIndex(int actionId, Context activity, String menu_index, String isFromClient, boolean isEpetRegion, int urlIsCacheAndCallback, int leaf, String transfer_params, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(actionId, activity, listener);
        if (menu_index == null) {
            menu_index = "";
        }
        httpUtils.addPara("menu_param", menu_index);
        httpUtils.addPara("pet_type", AppConfig.petType);
        httpUtils.addPara("my_wid", AppConfig.getWid());
        // The cdn_version parameter is filled from AppConfig.pendingToken.
        httpUtils.addPara("cdn_version", AppConfig.pendingToken);
        httpUtils.addPara("is_single", isFromClient);
        httpUtils.addPara("leaf", String.valueOf(leaf));
        // Example: leaf 1 sends only leaf=1, while leaf 2 also sends the given transfer_params,
        // even when that value is empty or null.
        if (leaf > 1) {
            httpUtils.addPara("transfer_params", transfer_params);
        }
        httpUtils.setUrlIsCacheAndCallback(urlIsCacheAndCallback);
        isEpetHk( httpUtils,  isEpetRegion);
        httpUtils.send("/index/main.html?do=getStaticV415");
    }
    /**
     * When isEpetRegion is true, this adds AppConfig.PARAM_KEY with AppConfig.versionTag to the
     * request. Otherwise it leaves the request unchanged.
     */
    private static void isEpetHk(XHttpUtils httpUtils, boolean isEpetRegion){
        if (isEpetRegion){//附加版本标识参数
            httpUtils.addPara(AppConfig.PARAM_KEY, AppConfig.versionTag);
        }
    }

    /**
     * 首页数据(home接口),附带当前宠物id
     *
     * @param actionId              网络请求id
     * @param menu_index            菜单参数
     * @param leaf                  大于1时附带transfer_params
     */
    public static void httpInitData(int actionId, Context activity, String menu_index, String isFromClient, boolean isEpetRegion, int urlIsCacheAndCallback, int leaf, String transfer_params, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(actionId, activity, listener);
        if (menu_index == null) {
            menu_index = "";
        }
        httpUtils.addPara("menu_param", menu_index);
        httpUtils.addPara("pet_type", AppConfig.petType);
        httpUtils.addPara("my_wid", AppConfig.getWid());
        httpUtils.addPara("is_single", isFromClient);
        httpUtils.addPara("leaf", String.valueOf(leaf));
        // This is the only index-style request that sends pet_id, read from the main pet id stored
        // in AppPrefs.
        httpUtils.addPara("pet_id", AppPrefs.getInstance().getMainPetId());
        if (leaf > 1) {
            httpUtils.addPara("transfer_params", transfer_params);
        }
        httpUtils.setUrlIsCacheAndCallback(urlIsCacheAndCallback);
        isEpetHk( httpUtils,  isEpetRegion);
        httpUtils.send("/index/home.html?");
    }

    /**
     * 获取首页猜你喜欢的数据
     *
     * @param params 请求参数
     */
    public static void httpFilterRelated(int actionId, Context activity, Map<String, String> params, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(actionId, activity, listener);
        // Every entry of the map is copied as a parameter. A null or empty map sends the request
        // with no extra parameters.
        if ((params != null) && (!params.isEmpty())) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                httpUtils.addPara(param.getKey(), param.getValue());
            }
        }
        httpUtils.send("/index/main.html?do=GetGuessYourLike");
    }


    /**
     * 获取未读数的入口
     */
    public static void httpGetBadgeTotal(int main100, Context mainActivity, OnPostResultListener callback) {
        // The first argument is only the action id that tags the badge-total request. No
        // parameters are added.
        new XHttpUtils(main100,mainActivity,callback).send("/user/notification/Index.html?do=GetBadgeTotal");
    }

    /**
     * 获取个人中心的数据
     */
    public static void httpGetPersonalInfo(int mainRefreshNaviMeItemStaus, Context mainActivity, OnPostResultListener callback) {
        // Despite its name, the first argument is just the action id for the personal-center
        // response.
        new XHttpUtils(mainRefreshNaviMeItemStaus,mainActivity,callback).send("/user/UserCenter.html?");
    }
}
