/*
 * Holds one entry of the experience category list as a type string, a user bean and a report bean,
 * each read and written by plain getter and setter pairs with no checks.
 */
package com.allavio.android.app.entity.goods.detial.experienceDivision;

//体验分类  体验分类项数据
public class EntityGoodsDetailEdListBean {
    /**
     * No default, so this stays null until setType runs.
     */
    private String type;
    private EntityGoodsDetailEdUserBean user;   //昵称 头像
    private EntityGoodsDetailEdReportBean report;   //封面 文字 标签 浏览量 评论量 点赞量

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EntityGoodsDetailEdUserBean getUser() {
        return user;
    }

    public void setUser(EntityGoodsDetailEdUserBean user) {
        this.user = user;
    }

    public EntityGoodsDetailEdReportBean getReport() {
        return report;
    }

    public void setReport(EntityGoodsDetailEdReportBean report) {
        this.report = report;
    }
}
