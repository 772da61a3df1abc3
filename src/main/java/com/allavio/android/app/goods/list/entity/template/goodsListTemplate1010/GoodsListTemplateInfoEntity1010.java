/*
 * Template data object extending BasicTemplateEntity that groups four ImagesEntity pictures, an
 * EntityAdvInfo target and two title strings. It does no parsing or checking of its own: every
 * field starts null and is filled only through the setters. Callers must therefore handle any
 * field that is still null when they read it.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1010;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

public class GoodsListTemplateInfoEntity1010 extends BasicTemplateEntity {

    private ImagesEntity background;
    private ImagesEntity font;
    /**
     * The only field that is not an image or a string; it is stored exactly as passed in and has
     * no link to the image fields.
     */
    private EntityAdvInfo target;
    private ImagesEntity user;
    private ImagesEntity cancel;
    /**
     * sub_title and modal_title are separate strings; neither is derived from the other or from
     * the images.
     */
    private String sub_title;
    private String modal_title;

    public ImagesEntity getBackground() {
        return background;
    }

    public ImagesEntity getFont() {
        return font;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public ImagesEntity getUser() {
        return user;
    }

    public ImagesEntity getCancel() {
        return cancel;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getModal_title() {
        return modal_title;
    }

    public void setBackground(ImagesEntity background) {
        this.background = background;
    }

    public void setFont(ImagesEntity font) {
        this.font = font;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setUser(ImagesEntity user) {
        this.user = user;
    }

    public void setCancel(ImagesEntity cancel) {
        this.cancel = cancel;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setModal_title(String modal_title) {
        this.modal_title = modal_title;
    }

}
