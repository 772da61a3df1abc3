/*
 * Plain bean for the right part of a goods-detail coupon, holding text styling, a type, a time
 * field, a button and two images; GoodsDetailsCouponEntity keeps it as its right field.
 */
package com.allavio.android.app.goods.entity.coupon;

import com.allavio.android.app.base.entity.ImagesEntity;

public class GoodsDetailsRightEntity {

    private String font_color;
    private String code_name;
    private String type;
    private String time_field;
    /**
     * Uses GoodsDetailsButtonEntity, while the Template2011ItemEntity right block uses
     * EntityWalletButton, so the two button types are not interchangeable.
     */
    private GoodsDetailsButtonEntity button;
    /**
     * The background image sits on the right here but on the left in Template2011ItemEntity.
     */
    private ImagesEntity bg_img;
    private ImagesEntity top_right_img;

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime_field() {
        return time_field;
    }

    public void setTime_field(String time_field) {
        this.time_field = time_field;
    }

    public GoodsDetailsButtonEntity getButton() {
        return button;
    }

    public void setButton(GoodsDetailsButtonEntity button) {
        this.button = button;
    }

    public ImagesEntity getBg_img() {
        return bg_img;
    }

    public void setBg_img(ImagesEntity bg_img) {
        this.bg_img = bg_img;
    }

    public ImagesEntity getTop_right_img() {
        return top_right_img;
    }

    public void setTop_right_img(ImagesEntity top_right_img) {
        this.top_right_img = top_right_img;
    }
}
