/*
 * Integer template codes for a bottom dialog, split into 1088–1090 and action codes 1000–1012;
 * several codes share a label, such as 1000 and 1009–1012 for adding to cart, so callers must
 * compare exact numbers.
 */
package com.allavio.android.goods;

public class BottomDialogConfig {
    /**
     * These three have the same values as IndexTemplateConfig.TEMPLATE_1088 to TEMPLATE_1090.
     */
    public static final int TEMPLATE_1088 = 1088;//通用
    public static final int TEMPLATE_1089 = 1089;//未上市
    public static final int TEMPLATE_1090 = 1090;//未上市隐藏

    public static final int TEMPLATE_1000 = 1000;//加入购物车
    public static final int TEMPLATE_1001 = 1001;// 立即购买
    public static final int TEMPLATE_1002 = 1002;// 订购
    public static final int TEMPLATE_1003 = 1003;//  0元购
    public static final int TEMPLATE_1004 = 1004;// 申请代购
    public static final int TEMPLATE_1005 = 1005;//购物车订购
    public static final int TEMPLATE_1006 = 1006;// 0元购
    public static final int TEMPLATE_1007 = 1007;// 立即购买
    public static final int TEMPLATE_1008 = 1008;// 购物车订购
    public static final int TEMPLATE_1009 = 1009;// 加入购物车
    public static final int TEMPLATE_1010 = 1010;// 加入购物车
    public static final int TEMPLATE_1011 = 1011;// 加入购物车
    public static final int TEMPLATE_1012 = 1012;// 加入购物车
}
