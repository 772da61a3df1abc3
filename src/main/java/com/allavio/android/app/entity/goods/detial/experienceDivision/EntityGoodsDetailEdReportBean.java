/*
 * Holds one report entry: an id, a title and a cover string, three statistics held as
 * EntityGoodsDetailEdCommentBean objects, and an EntityAdvInfo jump target, all set and read by
 * plain accessors. No field has a default, so each stays null until its setter runs.
 */
package com.allavio.android.app.entity.goods.detial.experienceDivision;

import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityGoodsDetailEdReportBean {
    private String trid;
    private String title;
    private String cover;
    /**
     * view, comment and zan share one bean type, so a change to that type affects all three.
     */
    private EntityGoodsDetailEdCommentBean view;
    private EntityGoodsDetailEdCommentBean comment;
    private EntityGoodsDetailEdCommentBean zan;
    private EntityAdvInfo target;       //跳转页面

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public EntityGoodsDetailEdCommentBean getView() {
        return view;
    }

    public void setView(EntityGoodsDetailEdCommentBean view) {
        this.view = view;
    }

    public EntityGoodsDetailEdCommentBean getComment() {
        return comment;
    }

    public void setComment(EntityGoodsDetailEdCommentBean comment) {
        this.comment = comment;
    }

    public EntityGoodsDetailEdCommentBean getZan() {
        return zan;
    }

    public void setZan(EntityGoodsDetailEdCommentBean zan) {
        this.zan = zan;
    }

    /**
     * Returns the stored object itself, so changes made through it show in this entity.
     */
    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
