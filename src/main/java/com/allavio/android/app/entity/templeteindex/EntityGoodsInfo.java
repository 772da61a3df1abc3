/*
 * Goods list entry parsed from a JSONObject by FormatByJSON, either at construction or later on an
 * instance made with the empty constructor. The parsed flags and stock feed the getVisi helpers,
 * which turn them into Android View visibility values for list cells. getSubjectByKey builds an
 * HTML string that marks search keywords in the name and puts presubject in front. toString gives
 * a short summary.
 */
package com.allavio.android.app.entity.templeteindex;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 商品列表实体
 *
 * @Package com.allavio.android.app.entity
 */
public class EntityGoodsInfo extends EntityBasicTemplete {

    /**
     * 简写
     */
    private String tip = "";
    /**
     * 商品id
     */
    private String gid = "";
    /**
     * 商品名称
     */
    private String subject = "";

    /**
     * 商品前的label
     */
    private String presubject = "";
    /**
     * 商品图片
     */
    private String photo = "";
    /**
     * 商品编号字符串
     */
    private String goods_icon = "";
    /**
     * 商品售价
     */
    private String sale_price = "";

    /**
     * 现有库存
     */
    private int stock = 0;
    /**
     * 商品查看次数
     */
    private int replys = 0;
    /**
     * 商品询问次数
     */
    private int asks = 0;
    /**
     * 商品销售数量
     */
    private String sold = "";
    /**
     * 商品评价次数
     */
    private String comments = "";
    /**
     * 商品折扣
     */
    private String dprice = "";

    /**
     * 是否打折
     */
    private boolean isActivity = false;
    /**
     * 是否有赠品
     */
    private boolean isFreeSend = false;
    /**
     * 是否有多件
     */
    private boolean isDazhe = false;


    /**
     * 商品的goods_sign
     */
    private String goods_sign = "";
    /**
     * 商品原价
     */
    private String market_price = "";
    /**
     * 商品的特殊信号
     */
    private EntityImage gtype_icon;

    /**
     * 商品发货地信息
     */
    private String send_ware = "";
    /**
     * 魔盒商品专属  活动icons，用逗号分隔
     */
    private String activityIcons = "";

    /**
     * Never read from JSON; it stays "" unless setSubject_tip is called.
     */
    private String subject_tip = "";

    private String country_photo = "";

    //拓展字段  后台控制
    private String extend_pam = "";

    /**
     * Null until FormatByJSON finds an "activityLabels" key or setActivityLabels is called, so
     * readers must check for null.
     */
    private ArrayList<EntityImage> activityLabels;


    /**
     * Leaves every field at its declared default; call FormatByJSON afterwards to fill it.
     */
    public EntityGoodsInfo() {

    }

    public EntityGoodsInfo(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    /**
     * 将JSON类型解析成业务数据
     *
     * @param jsonObject
     * @see com.allavio.android.app.base.basic.BasicEntity#FormatByJSON(org.json.JSONObject)
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // The parent's parsing runs before the null check, so it receives the same object, null
        // included.
        super.FormatByJSON(jsonObject);
        // With a null object the fields keep their current values, which on a new instance are the
        // declared defaults.
        if (jsonObject == null) {
            return;
        }
        // optString yields "" for a missing key, optInt 0 and optBoolean false, so for these
        // fields an absent key gives an empty or zero value rather than null.
        this.setTip(jsonObject.optString("tip"));
        this.setGid(jsonObject.optString("gid"));
        this.setSubject(jsonObject.optString("subject"));
        this.setPresubject(jsonObject.optString("presubject"));
        this.setPhoto(jsonObject.optString("photo"));
        this.setSale_price(jsonObject.optString("sale_price"));
        // sold and comments are kept as strings while stock, replys and asks are ints, and optInt
        // turns a missing or non-numeric value into 0. A missing "stock" therefore reads as 0,
        // which isFinished treats as sold out.
        this.setStock(jsonObject.optInt("stock"));
        this.setReplys(jsonObject.optInt("replys"));
        this.setComments(jsonObject.optString("comments"));
        this.setAsks(jsonObject.optInt("asks"));
        this.setSold(jsonObject.optString("sold"));
        this.setDprice(jsonObject.optString("dprice"));
        this.setActivity(jsonObject.optBoolean("isActivity"));
        this.setFreeSend(jsonObject.optBoolean("isFreeSend"));
        this.setDazhe(jsonObject.optBoolean("isDazhe"));
        this.setGoods_sign(jsonObject.optString("goods_sign"));
        this.setMarket_price(jsonObject.optString("market_price"));
        this.setGoods_icon(jsonObject.optString("goods_icon"));
        this.setSend_ware(jsonObject.optString("send_ware"));
        this.setCountry_photo(jsonObject.optString("country_photo"));
        this.setExtend_pam(jsonObject.optString("extend_pam"));
        // Parsed only when the key exists. The nested value is turned back into a string and
        // parsed by fastjson into an EntityImage; without the key, gtype_icon keeps its previous
        // value.
        if (jsonObject.has("gtype_icon")) {
            this.setGtype_icon(JSON.parseObject(jsonObject.optString("gtype_icon"), EntityImage.class));
        }

        //魔盒商品增加标签
        this.setActivityIcons(jsonObject.optString("activityIcons"));
        // Parsed the same way as gtype_icon, but as an array, and only when the key exists.
        if (jsonObject.has("activityLabels")) {
            String jsonArr = jsonObject.optString("activityLabels");
            // The cast needs the list from fastjson to be an ArrayList; any other List type would
            // throw ClassCastException here.
            this.setActivityLabels((ArrayList<EntityImage>) JSON.parseArray(jsonArr, EntityImage.class));
        }
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getGid() {
        return this.gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSubject() {
        return this.subject;
    }

    /**
     * 将关键词高亮展示
     *
     * @param keywords
     * @return
     */
    public String getSubjectByKey(String keywords) {
        // The name is passed through StringUtils.highlightText with the keywords and one color,
        // and that result is always the tail of the return value.
        String temp = StringUtils.highlightText(subject, keywords, "#FC6E51");
        // TextUtils.isEmpty is true for both null and "", so only a non-empty presubject gets the
        // colored prefix. Presubject "Hot" gives "<font color='#FF6600'>Hot</font>" followed by
        // the highlighted name.
        if (TextUtils.isEmpty(this.presubject)) {
            return temp;
        } else {
            return "<font color='#FF6600'>" + this.presubject + "</font>" + temp;
        }
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGoods_icon() {
        return this.goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getSale_price() {
        return this.sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public int getStock() {
        return this.stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getReplys() {
        return this.replys;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

    public int getAsks() {
        return this.asks;
    }

    public void setAsks(int asks) {
        this.asks = asks;
    }

    public String getSold() {
        return this.sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDprice() {
        return this.dprice;
    }

    public void setDprice(String dprice) {
        this.dprice = dprice;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public boolean isFreeSend() {
        return isFreeSend;
    }

    public void setFreeSend(boolean freeSend) {
        isFreeSend = freeSend;
    }

    public boolean isDazhe() {
        return isDazhe;
    }

    public void setDazhe(boolean dazhe) {
        isDazhe = dazhe;
    }

    /**
     * Zero or negative stock counts as finished, so stock 0 makes getVisiFinished return
     * View.VISIBLE.
     */
    public boolean isFinished() {
        return stock <= 0;
    }


    public String getGoods_sign() {
        return goods_sign;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public EntityImage getGtype_icon() {
        return gtype_icon;
    }

    public void setGtype_icon(EntityImage gtype_icon) {
        this.gtype_icon = gtype_icon;
    }

    public String getPresubject() {
        return presubject;
    }

    public void setPresubject(String presubject) {
        this.presubject = presubject;
    }

    public String getSend_ware() {
        return send_ware;
    }

    public void setSend_ware(String send_ware) {
        this.send_ware = send_ware;
    }

    public String getActivityIcons() {
        return activityIcons;
    }

    public void setActivityIcons(String activityIcons) {
        this.activityIcons = activityIcons;
    }

    public String getSubject_tip() {
        return subject_tip;
    }

    public void setSubject_tip(String subject_tip) {
        this.subject_tip = subject_tip;
    }


    public String getCountry_photo() {
        return country_photo;
    }

    public void setCountry_photo(String country_photo) {
        this.country_photo = country_photo;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    /**
     * False maps to View.GONE rather than INVISIBLE, so a hidden view also gives up its layout
     * space.
     */
    public int getVisi(boolean isFlag) {
        return isFlag ? View.VISIBLE : View.GONE;
    }

    /**
     * This wrapper and the three below each map one flag to a visibility; for example, isFreeSend
     * true gives View.VISIBLE.
     */
    public int getVisiSend() {
        return getVisi(isFreeSend());
    }

    public int getVisiMore() {
        return getVisi(isDazhe());
    }

    public int getVisiFinished() {
        return getVisi(isFinished());
    }

    public int getVisiActive() {
        return getVisi(isActivity());
    }

    public ArrayList<EntityImage> getActivityLabels() {
        return activityLabels;
    }

    public void setActivityLabels(ArrayList<EntityImage> activityLabels) {
        this.activityLabels = activityLabels;
    }

    /**
     * function : 商品列表实体转字符串方法
     */
    @Override
    public String toString() {
        // For gid "123", subject "Tea" and all flags false, the text is
        // "[123]Tea,促销：false,赠品：false,多件：false".
        return "[" + gid + "]" + subject + ",促销：" + isActivity + ",赠品：" + isFreeSend + ",多件：" + isDazhe;

    }

}
