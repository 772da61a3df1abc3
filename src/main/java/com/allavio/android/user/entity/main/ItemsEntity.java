/*
 * Plain holder for one display item: a top image, text shown above and below, a corner badge
 * string, a jump target and a template type. Each field has a bare getter and setter with no
 * checks or defaults, so every field reads null until something sets it.
 */
package com.allavio.android.user.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * Adds no FormatByJSON override, so unlike the cycle entities nothing here reads JSON; values come
 * only through the setters or inherited BasicEntity code.
 */
public class ItemsEntity extends BasicEntity {
    private ImagesEntity above_image; //顶部图
    private String above_text; //头部文字显示
    private String below_text; //底部文字显示
    private String superscript;  //右上角标显示
    private EntityAdvInfo target;  //跳转信息
    private String type; //模板类型

    public ImagesEntity getAbove_image() {
        return above_image;
    }

    public void setAbove_image(ImagesEntity above_image) {
        this.above_image = above_image;
    }

    public String getAbove_text() {
        return above_text;
    }

    public void setAbove_text(String above_text) {
        this.above_text = above_text;
    }

    public String getBelow_text() {
        return below_text;
    }

    public void setBelow_text(String below_text) {
        this.below_text = below_text;
    }

    public String getSuperscript() {
        return superscript;
    }

    public void setSuperscript(String superscript) {
        this.superscript = superscript;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
