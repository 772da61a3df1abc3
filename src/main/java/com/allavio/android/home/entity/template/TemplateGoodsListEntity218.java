/*
 * Holds one goods-list entry as plain state: activity labels, country and anchor images,
 * recommendation text, goods id, a buy-button flag, a history tip, price, detail image, title and
 * a navigation target. Values pass through setters and getters unchanged, with no checks or
 * derived values, so unset fields stay null, or 0 for the flag.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.List;

import app.jump.TargetNavigator;

/**
 * 首页-商品列表
 */

public class TemplateGoodsListEntity218 extends BasicEntity {
        /**
         * 活动
         */
        private List<TemplateActivityLabelEntity218> activity;

        /**
         * 国家图片
         */
        private ImagesEntity country_image;
        /**
         * //推荐语
         */

        private String extend_pam;
       /**
        * The goods id is kept as a String, so ids compare by text equality;
        * TemplateItemRankDetailEntity221 stores its gid as an int instead.
        */
       private String gid;

       /**
        * An int rather than a boolean; it stays 0 until setHas_scan_buy is called, so absent data
        * reads the same as an explicit 0.
        */
       private int  has_scan_buy;//是否有立即购买按钮


       private String history_tip;
        /**
         * 主播图片
         */
        private  ImagesEntity photo;

        /**
         * Price is stored as text, so any arithmetic or formatting needs parsing by the caller,
         * and it may be null when unset.
         */
        private String sale_price;

        private ImagesEntity     sub_photo;//详情图片

        private  String  subject;//标题

     private TargetNavigator  target;//跳转链接
    /**
     * Returns the stored list itself, so a caller that adds or removes labels changes this
     * entity's state.
     */
    public List<TemplateActivityLabelEntity218> getActivity() {
        return activity;
    }

    public ImagesEntity getCountry_image() {
        return country_image;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public String getGid() {
        return gid;
    }

    public int getHas_scan_buy() {
        return has_scan_buy;
    }

    public String getHistory_tip() {
        return history_tip;
    }

    public ImagesEntity getPhoto() {
        return photo;
    }

    public String getSale_price() {
        return sale_price;
    }

    public ImagesEntity getSub_photo() {
        return sub_photo;
    }

    public String getSubject() {
        return subject;
    }

    public TargetNavigator getTarget() {
        return target;
    }

    public void setActivity(List<TemplateActivityLabelEntity218> activity) {
        this.activity = activity;
    }

    public void setCountry_image(ImagesEntity country_image) {
        this.country_image = country_image;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHas_scan_buy(int has_scan_buy) {
        this.has_scan_buy = has_scan_buy;
    }

    public void setHistory_tip(String history_tip) {
        this.history_tip = history_tip;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSub_photo(ImagesEntity sub_photo) {
        this.sub_photo = sub_photo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTarget(TargetNavigator target) {
        this.target = target;
    }
}
