/*
 * Defines shared constant keys and codes for goods screens: six string keys, ten distinct integer
 * status codes numbered 0 to 9, and three JSON field names with a fixed signature value.
 */
package com.allavio.android.app.manager.goods;

/**
 * 商品相关常量
 */
public class GoodsManager {
    /**
     * The string values are the lookup keys themselves, so any reader and writer must use the same
     * constant; a few values differ from their constant names, for example GOODS_OTHER_PARAM_NAME
     * holds "GOODS_PARAM_NAME".
     */
    public static final String GOODS_CATE_ID_NAME = "GOODS_CATE_ID_NAME";
    public static final String GOODS_KEYWORD_NAME = "GOODS_KEYWORD_NAME";
    public static final String GOODS_SCOPE_NAME = "GOODS_SCOPE_NAME";
    public static final String GOODS_OTHER_PARAM_NAME = "GOODS_PARAM_NAME";
    public static final String GOODS_DETIAL_RESOURCE = "GOODS_DETIAL_RESOURCE";
    public static final String GOODS_APPLINK_EXTEND_PAM = "GOODS_EXTEND_PAM";
    /**
     * Status codes run from 0 to 9 with no gaps, so each code can be switched on without clashing
     * with another.
     */
    public static final int GOODS_RESOUCE_NOMAL = 0;
    public static final int GOODS_RESOUCE_SEND = 1;
    public static final int GOODS_RESOUCE_DISTINE = 2;
    public static final int GOODS_RESOUCE_OFF = 3;
    public static final int GOODS_RESOUCE_SOLDOUT = 4;
    public static final int GOODS_RESOUCE_REDEMPTION = 5;
    public static final int GOODS_RESOUCE_DISTINE_NEW = 6;
    public static final int GOODS_RESOUCE_DISTINE_ALREADY = 7;
    public static final int GOODS_RESOUCE_DISTINE_ADD_DELIVERY_NOTIFICATION = 8;       //到货通知
    public static final int GOODS_RESOUCE_DISTINE_ALREADY_ADDED_DELIVERY_NOTIFICATION = 9;//到货通知（已添加）

    /**
     * Field names read from goods JSON, paired with the fixed signature value 2 below.
     */
    public static final String GOODS_EXTENS = "extend_pam";
    public static final String GOODS_SIGN = "goods_sign";
    public static final String GOODS_GID = "gid";
    public static final int GOODS_SIGN_VALUE = 2;//签名值
}
