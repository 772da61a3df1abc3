/*
 * Builds the route parameters for opening a goods list and picks the list page to open.
 * GoGoodsList puts a non-empty category id under "id_param" and a non-empty keyword under
 * GOODS_KEYWORD_NAME, records the keyword in the search history only on a vertical-keyword click,
 * and opens "goods_list_v4" or "goods_list" through RouteNavigator. The string constants are keys
 * and the int constants are source codes for the goods detail page.
 */
package com.allavio.android.app.goods.list.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import app.router.RouteNavigator;

/**
 * 商品相关跳转等
 */
public class GoodsManagerForGoods {

    public final static String GOODS_SIGN = "goods_sign";
    public final static int GOODS_SIGN_VALUE = 2;
    public final static String GOODS_GID = "gid";
    public final static String GOODS_CATE_ID_NAME = "GOODS_CATE_ID_NAME";
    public final static String GOODS_KEYWORD_NAME = "GOODS_KEYWORD_NAME";
    public final static String GOODS_OTHER_PARAM_NAME = "GOODS_PARAM_NAME";
    public final static String GOODS_DETIAL_RESOURCE = "GOODS_DETIAL_RESOURCE";//商详来源
    public final static String GOODS_EXTENS = "extend_pam";//extend_pam

    /**
     * 普通商品.
     */
    public final static int GOODS_RESOUCE_NOMAL = 0;
    /**
     * 派礼可送.
     */
    public final static int GOODS_RESOUCE_SEND = 1;
    /**
     * 派礼可送-折扣专区.
     */
    public final static int GOODS_RESOUCE_DISTINE = 2;

    /**
     * 派礼可送-折扣专区，立即推送.
     */
    public final static int GOODS_RESOUCE_DISTINE_ADD_DELIVERY_NOTIFICATION = 8;


    /**
     * 派礼可送-折扣专区，已经立即推送.
     */
    public final static int GOODS_RESOUCE_DISTINE_ALREADY_ADDED_DELIVERY_NOTIFICATION = 9;


    /**
     * 下架商品.
     */
    public final static int GOODS_RESOUCE_OFF = 3;
    /**
     * 已抢完的折扣商品.
     */
    public final static int GOODS_RESOUCE_SOLDOUT = 4;
    /**
     * 折扣换购商品.
     */
    public final static int GOODS_RESOUCE_REDEMPTION = 5;
    /**
     * 折扣预告商品.
     */
    public final static int GOODS_RESOUCE_DISTINE_NEW = 6;

    /**
     * 折扣开抢商品.
     */
    public final static int GOODS_RESOUCE_DISTINE_ALREADY = 7;


    /**
     * 派礼可送列表页面展示标签.
     */
    public final static String GOODS_INDEX_TAB = "GOODS_INDEX_TAB";



    public final static String GOODS_APPLINK_EXTEND_PAM = "GOODS_EXTEND_PAM";

    /**
     * Does nothing when context is null; an empty cateId or keyword is left out of the map, so the
     * target page receives only the keys that have values.
     */
    public static void GoGoodsList(Context context, String cateId, String keyword, boolean isClickVerticalKeyWord,int listVersion) {
        if (context != null) {
            HashMap<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(cateId)) {
                params.put("id_param", cateId);
            }
            if (!TextUtils.isEmpty(keyword)) {
                if (isClickVerticalKeyWord) {
                    // Goes through the search-history singleton, which ignores a keyword already
                    // in its recent records and otherwise also stores it in the keyword table.
                    ManagerSearchForGoods.getInstance().addKeyWord(keyword);
                }
                // Only keywords containing "&" are URL-encoded, so "a&b" is sent as "a%26b" and a
                // plain keyword is sent unchanged. The likely reason is that a raw "&" would split
                // the routed query.
                if (keyword.contains("&")) {
                    try {
                        keyword = URLEncoder.encode(keyword, "UTF-8");//含特殊符号时编码一下
                    } catch (UnsupportedEncodingException e) {
                    }
                }
                params.put(GOODS_KEYWORD_NAME, keyword);
            }
            // Only listVersion 1 selects "goods_list_v4"; 0, 2 or any other value opens
            // "goods_list".
            if(listVersion == 1){
                RouteNavigator.open(context, "goods_list_v4", params);
            }else {
                RouteNavigator.open(context, "goods_list", params);
            }

        }
    }

}
