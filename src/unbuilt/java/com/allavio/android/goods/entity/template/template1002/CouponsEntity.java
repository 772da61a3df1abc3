/*
 * Plain holder for a content string, a background image and a font colour string, with getters and
 * setters only. There is no FormatByJSON override here, so this class fills none of its fields;
 * they stay null until a setter is called.
 */
package com.allavio.android.goods.entity.template.template1002;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class CouponsEntity extends BasicEntity {


    private String content;
    private ImagesEntity bg_img;
    private String font_color;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ImagesEntity getBg_img() {
        return bg_img;
    }

    public void setBg_img(ImagesEntity bg_img) {
        this.bg_img = bg_img;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
}
