/*
 * Plain bean for the left part of a goods-detail coupon, with no parsing of its own;
 * GoodsDetailsCouponEntity holds it as its left field.
 */
package com.allavio.android.app.goods.entity.coupon;

import com.allavio.android.app.base.entity.ImagesEntity;

public class GoodsDetailsLeftEntity {

    private String font_color;
    private String desc;
    private String discount_value;
    private String code_type;
    /**
     * Its image slots are money_img and right_top_img, whereas Template2011ItemEntity keeps money,
     * background and top-left images under left and puts right_top_img under right.
     */
    private ImagesEntity money_img;
    private String msg_above_code_type;
    private ImagesEntity right_top_img;
    /**
     * Nested detail content lives here on the left side, while Template2011ItemEntity reads its
     * detail object from under right.
     */
    private GoodsDetailsContentEntity detail;
    /**
     * An int here, whereas Template2011ItemEntity stores detail_show_detail_arrow as a string, so
     * moving a value between the two needs a conversion.
     */
    private int show_detail_arrow;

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

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public ImagesEntity getMoney_img() {
        return money_img;
    }

    public void setMoney_img(ImagesEntity money_img) {
        this.money_img = money_img;
    }

    public String getMsg_above_code_type() {
        return msg_above_code_type;
    }

    public void setMsg_above_code_type(String msg_above_code_type) {
        this.msg_above_code_type = msg_above_code_type;
    }

    public ImagesEntity getRight_top_img() {
        return right_top_img;
    }

    public void setRight_top_img(ImagesEntity right_top_img) {
        this.right_top_img = right_top_img;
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
}
