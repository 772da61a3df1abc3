package com.allavio.android.app.goods;

/**
 * 商品相关的静态设置定义
 */

public class ConstantManager {
    //得资源的伎俩
    //标准添加到购物车
    public static final String GOODS_RESOURCE_ADD_CART="add_cart",
    //缺货登记
    GOODS_RESOURCE_NO_STOCK_BOOK="no_stock_book",
    //下架
    GOODS_RESOURCE_OFF_THE_SHELF="off_the_shelf",
    //正在购买按钮
    GOODS_RESOURCE_BUY_NOW="buy_now",
    //正在预约按钮
    GOODS_RESOURCE_NO_STOCK_ALREADY_BOOK="no_stock_already_book",
    //定时上架
    GOODS_RESOURCE_ACTIVITY="activity",
    //加入预约
    GOODS_RESOURCE_BOOK ="book",
    //已经申请到货通知
    GOODS_RESOURCE_NOTICE_ON_SALE_NOTICED ="notice_on_sale_noticed",
    //申请到货通知
           GOODS_RESOURCE_NOTICE_ON_SALE ="notice_on_sale",
                  GOODS_RESOURCE_GROUP_BUY_ALONE ="group_buy_alone",
                          GOODS_RESOURCE_GROUP_BUY ="group_buy",
                                 GOODS_RESOURCE_DISCOUNT_BUY ="discount_buy",
                                        GOODS_RESOURCE_OUT_OF_STOCK ="out_of_stock",
                                               GOODS_RESOURCE_FRONT_WARE="add_cart_of_front_ware",
//    常规的普通商品
    GOODS_RESOURCE_NORMAL_ADD_CART_WITH_GIFT="add_cart_with_gift",
//    添加订阅支持
    GOODS_RESOURCE_ADD_SUBSCRIPTION="add_subscription",

    GOODS_RESOURCE_ADD_SUBSCRIBE="add_subscribe";
}
