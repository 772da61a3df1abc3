/*
 * Integer item-type codes for the rows of the cycle list, followed by delivery-status codes. Both
 * the four-digit and the six-digit type codes are plain ints used as view types.
 */
package com.allavio.android.user.config;

public class MyCycleListTemplateConfig {
    // 主品
    public static final int CYCLE_ITEM_TYPE_1001 = 1001;
    // 购物车按钮
    public static final int CYCLE_ITEM_TYPE_1002 = 1002;
    // 价格
    public static final int CYCLE_ITEM_TYPE_1003 = 1003;
    public static final int CYCLE_ITEM_TYPE_100300 = 100300;
    // 提醒icon
    public static final int CYCLE_ITEM_TYPE_1004 = 1004;
    // 配件
    public static final int CYCLE_ITEM_TYPE_1005 = 1005;
    // 配送状态
    public static final int CYCLE_ITEM_TYPE_100200 = 100200;

    /**
     * All four delivery-status constants hold 200, so comparing a value with any one of them also
     * matches the other three; they cannot be told apart by value.
     */
    public static final int CYCLE_DELIVER_STATUS_CATLITTER = 200;
    public static final int CYCLE_DELIVER_STATUS_DEWORMING = 200;
    public static final int CYCLE_DELIVER_STATUS_FOOD = 200;
    public static final int CYCLE_DELIVER_STATUS_SNACKS = 200;
}
