/*
 * Plain data holder on top of BasicTemplateEntity for a template carrying two titles, four images
 * and an EntityAdvInfo target. No parsing code is in this class, so each field here stays null
 * until its setter is called, and the getters hand back the stored references as they are.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1010;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;

public class GoodsListTemplateInfoEntity1010 extends BasicTemplateEntity {

    private String sub_title;
    /**
     * The four ImagesEntity fields are set independently, and any of them may still be null, so
     * callers need to check each before use.
     */
    private ImagesEntity background;
    private ImagesEntity cancel;
    private ImagesEntity user;
    private ImagesEntity font;
    private String modal_title;
    private EntityAdvInfo target;

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public ImagesEntity getBackground() {
        return background;
    }

    public void setBackground(ImagesEntity background) {
        this.background = background;
    }

    public ImagesEntity getCancel() {
        return cancel;
    }

    public void setCancel(ImagesEntity cancel) {
        this.cancel = cancel;
    }

    public ImagesEntity getUser() {
        return user;
    }

    public void setUser(ImagesEntity user) {
        this.user = user;
    }

    public ImagesEntity getFont() {
        return font;
    }

    public void setFont(ImagesEntity font) {
        this.font = font;
    }

    public String getModal_title() {
        return modal_title;
    }

    public void setModal_title(String modal_title) {
        this.modal_title = modal_title;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
