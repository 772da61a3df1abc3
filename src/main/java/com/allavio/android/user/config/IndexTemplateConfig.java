/*
 * String codes for the index page templates, with each constant's comment naming the block it
 * stands for. Because they are Strings, they must be compared with equals rather than ==. The
 * codes run from 20 to 29 and then jump to 35.
 */
package com.allavio.android.user.config;

public class IndexTemplateConfig {
    //文本链接
    public static final String TEMPLATE_20 = "20";
    //图片
    public static final String TEMPLATE_21 = "21";
    // 底部链接
    public static final String TEMPLATE_22 = "22";
    // 共用模板20、21、22显示控制模板
    public static final String TEMPLATE_23 = "23";
    // 顶部轮播图
    public static final String TEMPLATE_24 = "24";
    // 常规列表
    public static final String TEMPLATE_25 = "25";
    // 底部列表
    public static final String TEMPLATE_26 = "26";
    // 抢购列表
    public static final String TEMPLATE_27 = "27";
    // 会员广告
    public static final String TEMPLATE_28 = "28";
    // 动态VIP广告
    public static final String TEMPLATE_29 = "29";
    // 底部推荐列表
    public static final String TEMPLATE_35 = "35";
}
