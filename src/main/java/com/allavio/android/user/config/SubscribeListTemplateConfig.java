/*
 * Template and status codes for the subscription list. The statuses 0, 200, 500 and 700 match
 * those in SubscribeDetailTemplateConfig, and 900 is used only here.
 */
package com.allavio.android.user.config;

public class SubscribeListTemplateConfig {
    public static final int TEMPLATE_1                                  = 1;
    // 进行中
    public static final int SUBSCRIBE_STATUS_RUNNING                    = 200;
    // 待付款
    public static final int SUBSCRIBE_STATUS_PAY                        = 0;
    // 已完成
    public static final int SUBSCRIBE_STATUS_COMPLETE                   = 500;
    // 已取消
    public static final int SUBSCRIBE_STATUS_CANCEL                     = 700;
    // 取消预约
    public static final int SUBSCRIBE_STATUS_UNSUBSCRIBE                = 900;

    // 按钮行为，全部操作
    public static final int SUBSCRIBE_STATUS_ALL                        = -1;


}
