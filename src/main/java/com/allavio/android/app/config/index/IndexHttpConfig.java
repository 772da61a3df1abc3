/*
 * Static helpers that each build one XHttpUtils request for the home page, goods lists, article
 * and video lists, saved delivery places, badge counts and reminders, add form parameters and send
 * it to a fixed path. The caller's request code and listener go straight into the XHttpUtils
 * constructor. Two private helpers share the work: isEpetHk appends the HK parameter when a flag
 * is set, and getXhttpBySetPlace turns a TreeMap of place levels into parameters for both
 * httpSetPlace overloads. Nothing is stored between calls, and every SystemConfig value is read
 * when the request is built.
 */
package com.allavio.android.app.config.index;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.EpetLog;

import java.util.TreeMap;

/**
 * IndexHttpConfig.java
 * 类的功能描述:首页相关的设置
 */
public class IndexHttpConfig {
    /**
     * @param mContext
     * @param menu_param
     * @param onHttpResult 供初始化各种组件时候使用
     */
    public static void httpInitIndex(int request, Context mContext, String menu_param, String is_single, boolean isHk, OnPostResultListener onHttpResult) {
        // A null menu_param becomes an empty string, so the parameter is still added with a value
        // rather than null.
        if (menu_param == null) {
            menu_param = "";
        }
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("menu_param", menu_param);
        httpUtil.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        httpUtil.addPara("my_wid", SystemConfig.getMyWid());
        // Unlike the dynamic variant below, this request carries cdn_version instead of channel;
        // the other fields are the same.
        httpUtil.addPara("cdn_version", SystemConfig.cdn_version);
        httpUtil.addPara("is_single", is_single);
        // The HK parameter is added last and only when isHk is true; otherwise it is left out
        // entirely rather than sent empty.
        isEpetHk(httpUtil, isHk);
        httpUtil.send("/index/main.html");
    }

    /**
     * @param mContext
     * @param menu_param
     * @param onHttpResult 供初始化各种组件时候使用
     */
    public static void httpInitIndexDynamic(int request, Context mContext, String menu_param, String is_single, boolean isHk, OnPostResultListener onHttpResult) {
        if (menu_param == null) {
            menu_param = "";
        }
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("menu_param", menu_param);
        httpUtil.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        httpUtil.addPara("my_wid", SystemConfig.getMyWid());
        // Sends the channel name where httpInitIndex sends cdn_version, and the path selects the
        // getDynamicV315 action.
        httpUtil.addPara("channel", SystemConfig.CHANNELNAME);
        httpUtil.addPara("is_single", is_single);
        isEpetHk(httpUtil, isHk);
        httpUtil.send("/index/main.html?do=getDynamicV315");
    }

    /**
     * 获取列表信息接口
     *
     * @param mContext
     * @param page
     * @param key
     * @param cateid
     * @param onHttpResult
     */
    public static void httpGoodslist(int request, Context mContext, String page, String key, String cateid, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        httpUtil.addPara("my_wid", SystemConfig.getMyWid());
        httpUtil.addPara("page", page);
        // The parameter name is chosen by the caller: with key "cid" and cateid "5" the request
        // carries cid=5 beside page, pet_type and my_wid.
        httpUtil.addPara(key, cateid);
        httpUtil.send("/goods/list/main.html");
    }

    /**
     * 获取列表信息接口 宝贝团专用
     *
     * @param mContext
     * @param page
     * @param key
     * @param cateid
     * @param onHttpResult
     */
    public static void httpHkGoodslist(int request, Context mContext, String page, String key, String cateid, boolean isHk, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        httpUtil.addPara("my_wid", SystemConfig.getMyWid());
        httpUtil.addPara("page", page);
        httpUtil.addPara(key, cateid);
        isEpetHk(httpUtil, isHk);
        // cateid is both sent under the caller's key and handed to setObjects, the same pattern
        // the article, expert and video list requests follow with their own ids.
        httpUtil.setObjects(cateid);
        httpUtil.send("/goods/list/main.html");
    }

    /**
     * 品牌筛选界面专用接口
     *
     * @param mContext
     * @param page
     * @param key
     * @param param
     * @param onHttpResult
     */
    public static void httpGoodsListByKey(int request, Context mContext, String page, String key, String param, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", page);
        // Only page and the caller-named parameter are sent; pet_type and my_wid are not added
        // here, and the path is new.html rather than main.html.
        httpUtil.addPara(key, param);
        httpUtil.send("/goods/list/new.html");
    }

    /**
     * 品牌筛选界面专用接口
     *
     * @param mContext
     * @param page
     * @param gids
     * @param onHttpResult
     */
    public static void httpGoodsListByDynamic(int request, Context mContext, String page, String gids,OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", page);
        httpUtil.addPara("gids", gids);
        // The HK parameter is always added here with the fixed SystemConfig value; there is no
        // flag to leave it out.
        httpUtil.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        httpUtil.send("/goods/list/list.html?do=DynamicBrand");
    }

    /**
     * 文章列表页面专用接口
     *
     * @param mContext
     * @param page
     * @param type
     * @param onHttpResult
     */
    public static void httpArticlelist(int request, Context mContext, String page, String type, String pet_type, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", page);
        httpUtil.addPara("type", type);
        // pet_type comes from the caller rather than SystemConfig, so a list can be fetched for a
        // pet type other than the current one.
        httpUtil.addPara("pet_type", pet_type);
        httpUtil.setObjects(type);
        httpUtil.send("/zhishi/detail.html");
    }


    /**
     * 各个专家的文章列表页面专用接口
     *
     * @param mContext
     * @param page
     * @param cmid
     * @param onHttpResult
     */
    public static void httpExpertArticlelist(int request, Context mContext, String page, String cmid, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", page);
        httpUtil.addPara("cmid", cmid);
        httpUtil.setObjects(cmid);
        httpUtil.send("/specialist/main.html?do=GetArtical");
    }


    /**
     * 获取会员视频列表信息
     *
     * @param mContext
     * @param page
     * @param type
     * @param typekey
     * @param httpResult
     */
    public static void httpVideList(int request, Context mContext, String page, String type, String typekey, OnPostResultListener httpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, httpResult);
        httpUtil.addPara("page", page);
        // As in httpGoodslist, type is the parameter name and typekey its value; typekey is also
        // passed to setObjects.
        httpUtil.addPara(type, typekey);
        httpUtil.setObjects(typekey);
        httpUtil.send("/article/Video.html?do=List");
    }


    /**
     * 执行保存地址的动作
     *
     * @param mContext
     * @param treeMap
     */
    public static void httpSetPlace(int request, Context mContext, OnPostResultListener onHttpResult, TreeMap<Integer, EntityPlaceInfo> treeMap) {
        XHttpUtils httpUtil = getXhttpBySetPlace(request, mContext, onHttpResult, treeMap);
        // getXhttpBySetPlace returns null for a null or empty map, and then nothing is sent.
        if (httpUtil != null) {
            httpUtil.send("/user/place.html?do=setPlaceById");
        }
    }

    /***
     * 异步获取通知角标总数
     *
     * @param mContext
     * @param onHttpResult
     */
    public static void httpGetBadgeTotal(int request, Context mContext, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // No parameters are added; the badge count is requested from the path alone.
        httpUtil.send("/user/notification/Index.html?do=GetBadgeTotal");
    }

    /**
     * 执行保存地址的动作 带宝贝团信息
     *
     * @param mContext
     * @param treeMap
     */
    public static void httpSetPlace(int request, Context mContext, OnPostResultListener onHttpResult, TreeMap<Integer, EntityPlaceInfo> treeMap, boolean isHk) {
        XHttpUtils httpUtil = getXhttpBySetPlace(request, mContext, onHttpResult, treeMap);
        if (httpUtil != null) {
            // This overload differs from the one above only here: the HK parameter is added when
            // isHk is true, after all place parameters.
            if (isHk) {
                httpUtil.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
            }
            httpUtil.send("/user/place.html?do=setPlaceById");
        }
    }

    /**
     * Turns a TreeMap of place levels into a request with pet_type, up to four place ids and the
     * joined placeIds string, or returns null for a null or empty map so callers skip sending.
     * Levels are looked up by the keys 0 to 3, so a map whose keys do not start at 0 sends an
     * empty string for each missing level.
     */
    private static XHttpUtils getXhttpBySetPlace(int request, Context mContext, OnPostResultListener onHttpResult, TreeMap<Integer, EntityPlaceInfo> treeMap) {
        if (treeMap == null || treeMap.isEmpty()) {
            return null;
        }
        String sdeep = "";
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        if (treeMap != null) {
            if (treeMap.size() > 0) {
                // A level is added only when the map is large enough: with three entries,
                // province, city and area are sent and areadeep is omitted. A null entry sends an
                // empty string instead of dropping the parameter.
                httpUtil.addPara("province", treeMap.get(0) != null ? treeMap.get(0).getPlaceid() : "");
            }
            if (treeMap.size() > 1) {
                httpUtil.addPara("city", treeMap.get(1) != null ? treeMap.get(1).getPlaceid() : "");
            }
            if (treeMap.size() > 2) {
                httpUtil.addPara("area", treeMap.get(2) != null ? treeMap.get(2).getPlaceid() : "");
            }
            if (treeMap.size() > 3) {
                httpUtil.addPara("areadeep", treeMap.get(3) != null ? treeMap.get(3).getPlaceid() : "");
            }
        }
        if (treeMap != null && !treeMap.isEmpty()) {
            for (Integer mKey : treeMap.keySet()) {
                // TreeMap iterates keys in ascending order, so values are joined from the lowest
                // key up, each preceded by an underscore; a null entry adds only the underscore.
                sdeep += "_" + (treeMap.get(mKey) != null ? treeMap.get(mKey).getValue() : "");
                EpetLog.w("" + sdeep);
            }
        }
        // Removes only the leading underscore: values "12", "34", "56" give "_12_34_56" and then
        // "12_34_56". If the first entry is null the string starts "__34", so "_34" remains.
        sdeep = sdeep.replaceFirst("_", "");
        EpetLog.w("" + sdeep);
        httpUtil.addPara("placeIds", sdeep);
        return httpUtil;
    }

    /**
     * 初始化预约信息
     */
    public static void httpSurpriseInit(Context mContext, int request, OnPostResultListener onHttpResult, String tid) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // This method and httpSendSurpriseWarn take Context before the request code, the reverse
        // of every other method in this class.
        httpUtil.addPara("tid", tid);
        httpUtil.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        httpUtil.send("/activity/surprise.html?do=getGoodsV390");
    }

    /***
     * 保存预约信息
     *
     * @param mContext
     * @param gid      : 商品id
     * @param atid     : 提醒类型
     */
    public static void httpSendSurpriseWarn(Context mContext, int request, OnPostResultListener onHttpResult, String gid, String atid) {
        // POST is named explicitly for saving the reminder; the other requests in this class use
        // the constructor without a method argument.
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, HttpRequest.HttpMethod.POST, onHttpResult);
        httpUtil.addPara("gid", gid);
        httpUtil.addPara("atid", atid);
        httpUtil.send("/activity/surprise.html?do=addReminder");
    }

    /**
     * 判断是不是宝贝团, 做相应的处理
     *
     * @param httpUtil
     * @param isHk
     */
    private static void isEpetHk(XHttpUtils httpUtil, boolean isHk) {
        // Shared by httpInitIndex, httpInitIndexDynamic and httpHkGoodslist; when isHk is false
        // the request is left unchanged.
        if (isHk) {
            httpUtil.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        }
    }
}
