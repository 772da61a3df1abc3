/*
 * Holds one coupon preview entry: a background image, a font color string and the coupon text.
 * NewArrivalsDetailEntity builds lists of it with fastjson's JSON.parseArray, which fills
 * instances through these public setters, so the setter names must keep matching the JSON keys.
 */
package com.allavio.android.app.goods.entity.template.template1002;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class CouponsEntity extends BasicEntity {
    /*背景图*/
    private ImagesEntity bg_img;
    /*字体色*/
    private String font_color;
    /*优惠内容*/
    private String content;

    public ImagesEntity getBg_img() {
        return bg_img;
    }

    public String getContent() {
        return content;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setBg_img(ImagesEntity bg_img) {
        this.bg_img = bg_img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
}
