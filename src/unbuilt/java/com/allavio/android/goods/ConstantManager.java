/*
 * String codes naming the state or action of a goods item, such as off shelf, out of stock, add to
 * cart, booking, arrival notice and group buying.
 */
package com.allavio.android.goods;

public class ConstantManager {
    /**
     * Each value is the lowercase form of the name after GOODS_RESOURCE_, except
     * NORMAL_ADD_CART_WITH_GIFT, whose value drops the NORMAL part.
     */
    public static final String GOODS_RESOURCE_OFF_THE_SHELF = "off_the_shelf";//已下架
    public static final String GOODS_RESOURCE_OUT_OF_STOCK = "out_of_stock";//缺货
    public static final String GOODS_RESOURCE_ADD_CART = "add_cart";//加入购物车
    public static final String GOODS_RESOURCE_NORMAL_ADD_CART_WITH_GIFT = "add_cart_with_gift";//加入购物车（附带赠品）
    public static final String GOODS_RESOURCE_BUY_NOW = "buy_now";//立即购买
    /**
     * ADD_SUBSCRIBE and ADD_SUBSCRIPTION hold different strings, so one never matches the other.
     */
    public static final String GOODS_RESOURCE_ADD_SUBSCRIBE = "add_subscribe";
    public static final String GOODS_RESOURCE_ADD_SUBSCRIPTION = "add_subscription";
    public static final String GOODS_RESOURCE_GROUP_BUY_ALONE = "group_buy_alone";//单独购买
    public static final String GOODS_RESOURCE_BOOK = "book";//预约
    public static final String GOODS_RESOURCE_ACTIVITY = "activity";//活动
    public static final String GOODS_RESOURCE_NO_STOCK_BOOK = "no_stock_book";//无货预约
    public static final String GOODS_RESOURCE_NO_STOCK_ALREADY_BOOK = "no_stock_already_book";//无货已预约
    public static final String GOODS_RESOURCE_NOTICE_ON_SALE = "notice_on_sale";//到货通知
    public static final String GOODS_RESOURCE_NOTICE_ON_SALE_NOTICED = "notice_on_sale_noticed";//已设置到货通知
    public static final String GOODS_RESOURCE_DISCOUNT_BUY = "discount_buy";//优惠购买
    public static final String GOODS_RESOURCE_GROUP_BUY = "group_buy";//团购
}
