/*
 * Plain holder for the left-hand values of a details-page coupon: text color, description,
 * discount amount, two type strings, a nested detail entity, an arrow flag and two images. It has
 * no parsing or logic of its own. Every field stays null, or 0 for the arrow flag, until its
 * setter runs. GoodsDetailsCouponEntity holds one of these in its left field.
 */
package com.allavio.android.goods.entity.coupon;

import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 说明：领优惠券左侧展示实体
 * 字段：
 * font_color string 颜色
 * desc string 描述
 * discount_value string 优惠金额
 * msg_above_code_type／code_type string 类型
 * detail GoodsDetailsContentEntity 详情
 * show_detail_arrow int
 * right_top_img        ImagesEntity 右上角图标
 * money_img            ImagesEntity 金额样式
 */
public class GoodsDetailsLeftEntity {
    private String font_color;
    //    msg_above_code_type／code_type	类型
    private String msg_above_code_type;
    /**
     * Stored separately from msg_above_code_type, and neither is derived from the other here.
     */
    private String code_type;
    private String desc;
    /**
     * Kept as a string, so whatever formatting the amount arrives with is shown unchanged.
     */
    private String discount_value;

    private GoodsDetailsContentEntity detail;

    /**
     * Stored as an int defaulting to 0, while Template2011ItemEntity keeps its flag of the same
     * name as a string.
     */
    private int show_detail_arrow;

    /**
     * This corner image sits in the left block under the name right_top_img.
     * GoodsDetailsRightEntity keeps its own corner image as top_right_img.
     */
    private ImagesEntity right_top_img;

    private ImagesEntity money_img;

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public String getMsg_above_code_type() {
        return msg_above_code_type;
    }

    public void setMsg_above_code_type(String msg_above_code_type) {
        this.msg_above_code_type = msg_above_code_type;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public GoodsDetailsContentEntity getDetail() {
        return detail;
    }

    public void setDetail(GoodsDetailsContentEntity detail) {
        this.detail = detail;
    }

    public int getShow_detail_arrow() {
        return show_detail_arrow;
    }

    public void setShow_detail_arrow(int show_detail_arrow) {
        this.show_detail_arrow = show_detail_arrow;
    }

    public ImagesEntity getRight_top_img() {
        return right_top_img;
    }

    public void setRight_top_img(ImagesEntity right_top_img) {
        this.right_top_img = right_top_img;
    }

    public ImagesEntity getMoney_img() {
        return money_img;
    }

    public void setMoney_img(ImagesEntity money_img) {
        this.money_img = money_img;
    }
}
