/*
 * Plain holder for the right-hand values of a details-page coupon: text color, background and
 * corner images, a stacking type, a claim-type name, a time text and a button. It has no parsing
 * or logic, and GoodsDetailsCouponEntity holds it in its right field.
 */
package com.allavio.android.goods.entity.coupon;

import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 说明：领优惠券右侧展示实体
 * 字段：
 * font_color string 颜色
 * bg_img ImagesEntity 背景图
 * top_right_img ImagesEntity 右上角图标
 * type string 叠加限制
 * code_name string 领券类型
 * <p>
 * time_field string 剩余时间
 * button GoodsDetailsButtonEntity 按钮样式
 */
public class GoodsDetailsRightEntity {
    private String font_color;
    private ImagesEntity bg_img;
    private ImagesEntity top_right_img;
    /**
     * A string here, matching Template2011ItemEntity's right_type, and not parsed into a number or
     * flag.
     */
    private String type;
    private String code_name;

    /**
     * Display text only; no time is computed from it in this class.
     */
    private String time_field;

    /**
     * Uses GoodsDetailsButtonEntity, whereas Template2011ItemEntity uses EntityWalletButton for
     * its button.
     */
    private GoodsDetailsButtonEntity button;

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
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
}
