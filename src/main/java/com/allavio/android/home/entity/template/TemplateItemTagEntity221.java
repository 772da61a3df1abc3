/*
 * Holds a tag's background image, its type string and a notice text whose use depends on the code
 * value.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * 标签
 */

public class TemplateItemTagEntity221 {
    private ImagesEntity bg_img;
    /*code:600或者601或者602  1.600猜你喜欢 默认推荐语，  不需要取这个值 */
    /*code:601或者602时候需要用这个值, 1.601可能喜欢默认推荐语，     2.602好吃佬以前喜欢 验证码推荐语， */
    private String code_notice;
    /* 标签类型 ( if 602 show  show_data 重置)  */
    private String type;

    public ImagesEntity getBg_img() {
        return bg_img;
    }

    public String getCode_notice() {
        return code_notice;
    }

    /**
     * The type is a String, so checks against codes such as 602 must compare text, for example
     * "602".equals(type), not an int.
     */
    public String getType() {
        return type;
    }

    public void setBg_img(ImagesEntity bg_img) {
        this.bg_img = bg_img;
    }

    public void setCode_notice(String code_notice) {
        this.code_notice = code_notice;
    }

    public void setType(String type) {
        this.type = type;
    }
}
