/*
 * Holds action strings and template type ids for the personal-center screens, plus static requests
 * for goods and knowledge favorites. The requests list favorites by page, delete or clear goods
 * favorites, add a knowledge favorite and list knowledge articles by type. Each request method
 * takes Context before the request code, builds one XHttpUtils, adds its parameters and sends at
 * once. httpClear is only a wrapper that forwards to httpDeleteCollect. Page numbers arrive as int
 * and are sent as their decimal string.
 */
package com.allavio.android.app.config.myepet;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * MyepetMainConfig.java
 * 类的功能描述:与Myepet.java功能有关的网络请求集合
 */
public class MyepetMainConfig {


    /********************action 的定义********************/
    /**
     * 设置界面
     */
    public static final String ACTION_SETTING_MAIN = "epetsettingmain";

    /**
     * 我的基金
     */
    public static final String ACTION_JIJIN_MAIN = "epetjijinmain";


    /**
     * TEMPLETE_BIND_MOBILE 绑定手机条目对应的标识
     */
    public static final int TEMPLETE_BIND_MOBILE = 13;
    /**
     * TEMPLETE_HEADER 个人中心 头部信息
     */
    public static final int TEMPLETE_HEADER = 10;
    /**
     * TEMPLETE_HORIZONTAL 水平显示的两个button
     */
    public static final int TEMPLETE_HORIZONTAL = 11;
    /**
     * TEMPLETE_VERTICAL 垂直显示的35按钮
     */
    public static final int TEMPLETE_VERTICAL = 12;
    /**
     * TEMPLETE_DIVIDER 分割线
     */
    public static final int TEMPLETE_DIVIDER = 15;
    /**
     * TEMPLETE_LINE 栏目的标题
     */
    public static final int TEMPLETE_LINE = 14;
    /**
     * TEMPLETE_FIVE 显示加载更多
     */
    public static final int TEMPLETE_FIVE = 20;
    /**
     * 点击图片
     */
    public static final int TEMPLETE_IMAGEVIEW = 19;
    /**
     * type_collect_template_goods 商品 相关收藏
     */
    public static final int type_collect_template_goods = 16;
    /**
     * 知识百科列表头部
     */
    public static final int type_collect_template_knowd = 17;
    /**
     * 收藏 新宠 知识百科
     */
    public static final int type_newspet_knows_template = 18;

    /**
     * 获取商品收藏列表信息
     *
     * @param mContext
     * @param onHttpResult
     * @param pagenum
     */
    public static void httpGetCollectGoods(Context mContext, int request, OnPostResultListener onHttpResult, int pagenum) {
        // Only the page number is sent; page 1 becomes "1".
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", String.valueOf(pagenum));
        httpUtil.send("/user/favorites.html");
    }

    /**
     * @param mContext
     * @param onHttpResult 清空
     */
    public static void httpClear(Context mContext, int request, OnPostResultListener onHttpResult, String allGids) {
        // Clearing is a delete with every id in allGids and an empty gid, so setObjects receives
        // "".
        MyepetMainConfig.httpDeleteCollect(mContext, request, onHttpResult, allGids, "");
    }

    /**
     * @param mContext     执行批量删除操作
     * @param onHttpResult 删除选中的项目
     */
    public static void httpDeleteCollect(Context mContext, int request, OnPostResultListener onHttpResult, String fid, String gid) {
        // Nothing is sent when fid is null or empty, so clearing with an empty id list does
        // nothing.
        if (!TextUtils.isEmpty(fid)) {
            XHttpUtils httpUtil = new XHttpUtils(request, mContext, HttpRequest.HttpMethod.POST, onHttpResult);
            // gid only goes to setObjects; the request parameters carry just ids, built from fid.
            httpUtil.setObjects(gid);
            httpUtil.addPara("ids", fid);
            httpUtil.send("/user/favorites.html?do=del");
        }
    }

    /**
     * @param mContext 获取知识的收藏列表
     * @param pagenum
     */
    public static void httpGetFavorites(Context mContext, int request, OnPostResultListener onHttpResult, int pagenum) {
        // Uses the knowledge path rather than the goods path used by httpGetCollectGoods, with the
        // same single page parameter.
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("page", String.valueOf(pagenum));
        httpUtil.send("/zhishi/favorites.html");
    }

    /**
     * @param mContext
     * @param onHttpResult 设置收藏状态
     */
    public static void httpSetCollectState(Context mContext, int request, OnPostResultListener onHttpResult, String kid, int type, String article_type) {
        // POST is named explicitly for this write, and the int type is sent as its string form.
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, HttpRequest.HttpMethod.POST, onHttpResult);
        httpUtil.addPara("kid", kid);
        httpUtil.addPara("type", String.valueOf(type));
        httpUtil.addPara("article_type", article_type);
        httpUtil.send("/zhishi/favorites.html?do=addKnowledge");
    }

    /**
     * 根据宠物类型，来获取知识百科的列表信息
     *
     * @param mContext
     * @param onHttpResult
     * @param pagenum
     * @param type
     */
    public static void httpGetPetKnows(Context mContext, int request, OnPostResultListener onHttpResult, int pagenum, String type) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // Sends to the same path as IndexHttpConfig.httpArticlelist, but takes pet_type from
        // SystemConfig and does not call setObjects.
        httpUtil.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        httpUtil.addPara("page", String.valueOf(pagenum));
        /*知识分类id*/
        httpUtil.addPara("type", type);
        httpUtil.send("/zhishi/detail.html");
    }

}
