/*
 * Constants for the subscription detail screen: two intent extra keys, the template codes that
 * pick the kind of each block, and the subscription status codes. Templates 1 to 10 are ints that
 * can be compared with ==, while 25 to 27 are Strings and need equals. The status values 0, 200,
 * 500 and 700 are the same ones SubscribeListTemplateConfig uses for pay, running, complete and
 * cancel.
 */
package com.allavio.android.user.config;

public class SubscribeDetailTemplateConfig {
    /**
     * Extra keys for reading and writing the same Intent, so the sender and the receiver must use
     * these constants rather than their own literals.
     */
    public static final String INTENT_PARAM_KEY_ID                      = "params";
    public static final String INTENT_PARAM_ISNOTSUBSCRIBE              = "isNotSubscribe";
    // 积分
    public static final int TEMPLATE_1                                  = 1;
    // 商品列表
    public static final int TEMPLATE_2                                  = 2;
    // 标题栏、保障栏
    public static final int TEMPLATE_3                                  = 3;
    // 配送信息、不管物流状态如何，只要模板类型为4就进入物流信息页面
    public static final int TEMPLATE_4                                  = 4;
    // 备注
    public static final int TEMPLATE_5                                  = 5;
    // 商品总计
    public static final int TEMPLATE_10                                 = 10;
    // 底部按钮切换
    public static final String TEMPLATE_25                              = "25";
    // 商品列表
    public static final String TEMPLATE_26                              = "26";
    // 商品分组
    public static final String TEMPLATE_27                              = "27";

    // 待付款
    public static final int SUBSCRIBE_STATUS_PAY                        = 0;
    // 进行中
    public static final int SUBSCRIBE_STATUS_RUNING                     = 200;
    // 已经完成
    public static final int SUBSCRIBE_STATUS_COMPLETE                   = 500;
    // 已取消
    public static final int SUBSCRIBE_STATUS_CANCEL                     = 700;
}
