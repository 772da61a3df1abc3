/*
 * Parses one goods item from a JSON object into display fields. Plain values are read with the
 * org.json opt methods, so missing string keys become "" and missing numbers become 0. Nested
 * values are taken as text and parsed with fastjson into ImagesEntity, EntityImage and
 * EntityGoodsActivityPrice objects, which stay null when their keys are absent. isFinished,
 * getVisiFinished and isEmptyLabels derive display state from stock and activityLabels.
 */
package com.allavio.android.app.entity.goods;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.entity.goods.type.EntityGoodsActivityPrice;

import java.util.ArrayList;

import org.json.JSONObject;

public class GoodsInfo extends BasicEntity {
    //标签信息
    private String tip = "";
    //商品id
    private String gid = "";
    //商品标题
    private String subject = "";
    //副标题
    private String subject_tip = "";
    //前缀标题
    private String presubject = "";
    //封面图片
    private String photo = "";
    //售价
    private String sale_price = "";
    //库存
    private int stock = 0;
    //回复数
    private int replys = 0;
    private int asks = 0;
    //已售文字说明
    private String sold = "";
    private String comments = "";
    //打折文字信息
    private String dprice = "";
    private String goods_sign = "";
    //市场原价
    private String market_price = "";
    //配送到文字信息
    private String send_ware = "";
    //商品标签列表
    private String activityIcons = "";
    private String country_photo = "";
    private String extend_pam = "";

    /**
     * Null until FormatByJSON finds a non-empty cover_img_for_notice value, so callers must check
     * for null.
     */
    private ImagesEntity cover_img_for_notice;
    //商品类型图标
    private EntityImage gtype_icon;
    /**
     * Null when the JSON has no activityLabels key. isEmptyLabels treats null and an empty list
     * alike.
     */
    private ArrayList<EntityImage> activityLabels;
    private EntityGoodsActivityPrice activityPrice;

    /**
     * 已售完标签的可见性
     *
     * @return 售完时为VISIBLE，否则为GONE
     */
    public int getVisiFinished() {
        // Combines isFinished with getVisi: for example, stock 0 gives View.VISIBLE and stock 3
        // gives View.GONE.
        return getVisi(isFinished());
    }

    /**
     * Maps false to View.GONE rather than View.INVISIBLE, so a hidden label takes no layout space.
     */
    public int getVisi(boolean is_finished) {
        return is_finished ? View.VISIBLE : View.GONE;
    }

    /**
     * 判断是否售完
     *
     * @return true 表示售完
     */
    public boolean isFinished() {
        // Negative stock also counts as sold out. A missing stock key parses as 0, so such an item
        // shows as finished.
        return stock <= 0;
    }

    /**
     * 活动标签是否为空
     */
    public boolean isEmptyLabels() {
        return activityLabels == null || activityLabels.isEmpty();
    }


    /**
     * Leaves string fields empty, stock at 0 and the nested objects null, so isFinished returns
     * true until stock is set.
     */
    public GoodsInfo() {
    }

    /**
     * Parses straight away. A null argument skips the field parsing in FormatByJSON.
     */
    public GoodsInfo(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }


    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // The superclass parses first. This method then overwrites every listed string and number
        // field, writing "" or 0 when a key is missing.
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setTip( jsonObject.optString("tip"));
            setGid( jsonObject.optString("gid"));
            setSubject( jsonObject.optString("subject"));
            setSubject_tip( jsonObject.optString("subject_tip"));
            setPresubject( jsonObject.optString("presubject"));
            setPhoto( jsonObject.optString("photo"));
            setSale_price( jsonObject.optString("sale_price"));
            setStock( jsonObject.optInt("stock"));

            setReplys( jsonObject.optInt("replys"));
            setComments( jsonObject.optString("comments"));
            setAsks( jsonObject.optInt("asks"));
            setSold( jsonObject.optString("sold"));
            setDprice( jsonObject.optString("dprice"));
            setGoods_sign( jsonObject.optString("goods_sign"));
            setMarket_price( jsonObject.optString("market_price"));
            setSend_ware( jsonObject.optString("send_ware"));

            setCountry_photo( jsonObject.optString("country_photo"));
            setExtend_pam( jsonObject.optString("extend_pam"));

            // The key must be present and its value must be non-empty. An empty value leaves any
            // previous cover image in place instead of being parsed.
            if (jsonObject.has("cover_img_for_notice") && !TextUtils.isEmpty(jsonObject.optString("cover_img_for_notice")))
                setCover_img_for_notice(JSON.parseObject(jsonObject.optString("cover_img_for_notice"), ImagesEntity.class));

            // Unlike the cover image, only the key's presence is checked here, not whether its
            // text is empty.
            if (jsonObject.has("gtype_icon"))
                setGtype_icon(JSON.parseObject(jsonObject.optString("gtype_icon"), EntityImage.class));

            setActivityIcons( jsonObject.optString("activityIcons"));

            // The value is taken as text with optString, parsed as a list of EntityImage, and cast
            // to ArrayList to fit the field type.
            if (jsonObject.has("activityLabels"))
                setActivityLabels((ArrayList<EntityImage>) JSON.parseArray(jsonObject.optString("activityLabels"), EntityImage.class));

            // Keys absent from this object leave gtype_icon, activityLabels and activityPrice as
            // they were, so a reused instance keeps its earlier values for them.
            if (jsonObject.has("activityPrice"))
                setActivityPrice(JSON.parseObject(jsonObject.optString("activityPrice"), EntityGoodsActivityPrice.class));
        }
    }

    public String getActivityIcons() {
        return activityIcons;
    }

    public ArrayList<EntityImage> getActivityLabels() {
        return activityLabels;
    }

    public EntityGoodsActivityPrice getActivityPrice() {
        return activityPrice;
    }

    public int getAsks() {
        return asks;
    }

    public String getComments() {
        return comments;
    }

    public String getCountry_photo() {
        return country_photo;
    }

    public ImagesEntity getCover_img_for_notice() {
        return cover_img_for_notice;
    }

    public String getDprice() {
        return dprice;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public String getGid() {
        return gid;
    }

    public String getGoods_sign() {
        return goods_sign;
    }

    public EntityImage getGtype_icon() {
        return gtype_icon;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPresubject() {
        return presubject;
    }

    public int getReplys() {
        return replys;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSend_ware() {
        return send_ware;
    }

    public String getSold() {
        return sold;
    }

    public int getStock() {
        return stock;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_tip() {
        return subject_tip;
    }

    public String getTip() {
        return tip;
    }

    public void setActivityIcons(String activityIcons) {
        this.activityIcons = activityIcons;
    }

    public void setActivityLabels(ArrayList<EntityImage> activityLabels) {
        this.activityLabels = activityLabels;
    }

    public void setActivityPrice(EntityGoodsActivityPrice activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setAsks(int asks) {
        this.asks = asks;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCountry_photo(String country_photo) {
        this.country_photo = country_photo;
    }

    public void setCover_img_for_notice(ImagesEntity cover_img_for_notice) {
        this.cover_img_for_notice = cover_img_for_notice;
    }

    public void setDprice(String dprice) {
        this.dprice = dprice;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public void setGtype_icon(EntityImage gtype_icon) {
        this.gtype_icon = gtype_icon;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPresubject(String presubject) {
        this.presubject = presubject;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSend_ware(String send_ware) {
        this.send_ware = send_ware;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubject_tip(String subject_tip) {
        this.subject_tip = subject_tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
