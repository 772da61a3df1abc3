/*
 * Parses one goods detail JSON object into flat fields that describe the item and the data needed
 * to add it to the cart. FormatByJSON copies each key through its setter. Most getters return the
 * stored value unchanged. A few getters shape the value for display: getMarket_price adds a
 * currency sign and getPresubject builds an HTML fragment. The collected flag can be written
 * through two setters and read through two getters, and all four use the same isCollect field.
 * toString renders the fields back as a JSON-shaped string.
 */
package com.allavio.android.app.goods.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情简介实体，（包括：商品基本信息、加入购物车所需要的基本数据）
 */
public class EntityGoodsDetailInfo extends BasicEntity {

    /**
     * String fields start as "" and ints as 0, so most getters give non-null text before any
     * parse. The exceptions are photos, goods_icon, share_target and sc_data, which start as null.
     */
    private String buytype = "";// 购买类型
    private String gid = "";// 商品ID
    private String subject = "";// 商品标题
    private String presubject = "";// 商品子标题
    private String sale_price = "";// 价格
    private String market_price = "";// 原价
    private int replys = 0;// 评论数量
    private int asks = 0;// 问答
    private int stock = 0;// 库存
    private int dynum = 0;// 动态数量
    private String avgpoint = "";// 平均星星数
    private int sold = 0;// 销量
    private int comments = 0;// 晒新数量
    private String def_format = "";// 默认加入购物车格式
    private String page_url = "";// 页面地址
    private String cxmsg = "";// 促销文本
    private String photos = null;// 网络商品图片
    private String goods_icon = null;// 商品图标
    private String detail_url = "";// 商品详情页面连接
    private String share_target;// 分享链接
    private String pc_url="";
    private String wap_url = "";// 网页地址
    private String fullnames = "";
    private String tips = "";// 提示
    private JSONArray sc_data = null;// sc_data(格式备注)
    private boolean isCollect;


    /**
     * Each known key is copied by calling its setter. A missing string key becomes "" through
     * optString and a missing int key becomes 0 through optInt. Every parse therefore overwrites
     * all the goods fields, including values set earlier by hand. is_favorite counts as collected
     * only when it reads as 1, so a missing key clears the flag.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // When the object is null, the goods fields keep whatever values they already held,
        // defaults included.
        if (null != json) {
            /**
             * 商品buytype
             */
            this.setBuytype(json.optString("buytype"));
            /**
             * 商品gid
             */
            this.setGid(json.optString("gid"));
            /**
             * 商品subject
             */
            this.setSubject(json.optString("subject"));
            /**
             * 商品presubject
             */
            this.setPresubject(json.optString("presubject"));
            /**
             * 商品sale_price
             */
            this.setSale_price(json.optString("sale_price"));
            /**
             * 商品market_price
             */
            this.setMarket_price(json.optString("market_price"));
            /**
             * 商品replys
             */
            this.setReplys(json.optInt("replys"));
            /**
             * 商品asks
             */
            this.setAsks(json.optInt("asks"));
            /**
             * 商品stock
             */
            this.setStock(json.optInt("stock"));
            /**
             * 商品dynum
             */
            this.setDynum(json.optInt("dynum"));
            /**
             * 商品avgpoint
             */
            this.setAvgpoint(json.optString("avgpoint"));
            /**
             * 商品sold
             */
            this.setSold(json.optInt("sold"));
            /**
             * 商品comments
             */
            this.setComments(json.optInt("comments"));
            /**
             * 商品isCollect
             */
            this.setIs_favorite(json.optInt("is_favorite") == 1);
            /**
             * 商品def_format
             */
            this.setDef_format(json.optString("def_format"));
            /**
             * 网页地址
             */
            this.setWap_url(json.optString("wap_url"));
            /**
             * 商品page_url
             */
            this.setPage_url(json.optString("page_url"));
            /**
             * 商品cxmsg
             */
            this.setCxmsg(json.optString("cxmsg"));
            /**
             * 商品photos
             */
            this.setPhotos(json.optString("photos"));
            /**
             * 商品goods_icon
             */
            this.setGoods_icon(json.optString("goods_icon"));

            this.setFullnames(json.optString("fullnames"));

            this.setTips(json.optString("tips"));

            // share_target starts null because it has no initializer. After any non-null parse it
            // holds a string, which is "" when the key is absent.
            this.setShare_target(json.optString("share_target"));

            this.setPc_url(json.optString("pc_url"));

            // sc_data comes from optJSONArray, which gives null when the key is missing or is not
            // an array, so a parse can reset this field to null.
            this.setDetail_url(json.optString("detail_url"));
            /**
             * sc_data(格式备注)
             */
            this.setSc_data(json.optJSONArray("sc_data"));
        }
    }

    public int getAsks() {
        return asks;
    }

    public String getAvgpoint() {
        return avgpoint;
    }

    public String getBuytype() {
        return buytype;
    }

    public int getComments() {
        return comments;
    }

    public String getCxmsg() {
        return cxmsg;
    }

    public String getDef_format() {
        return def_format;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public int getDynum() {
        return dynum;
    }

    public String getFullnames() {
        return fullnames;
    }

    public String getGid() {
        return gid;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    /**
     * 原价
     */
    public String getMarket_price() {
        // The currency sign is added on every read and is not stored. For example, market_price
        // "99.00" returns "¥99.00", and an empty price returns just "¥". getSale_price and
        // toString give the raw value.
        return "¥" + market_price;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getPc_url() {
        return pc_url;
    }

    public String getPhotos() {
        return photos;
    }

    public String getPresubject() {
        if (!TextUtils.isEmpty(presubject)) {
            // TextUtils.isEmpty treats both null and "" as empty, and in that case only the
            // subject is returned. For example, subject "Tea" with presubject "Gift" gives
            // "Tea<br/><font color='#FC6E51'>Gift</font>".
            return subject + "<br/><font color='#FC6E51'>" + presubject + "</font>";
        }
        return subject;
    }

    /**
     * Returns only the subject, with no presubject or markup, unlike getPresubject.
     */
    public String getPresubjectText() {
        return subject;
    }

    public int getReplys() {
        return replys;
    }

    public String getSale_price() {
        return sale_price;
    }

    public JSONArray getSc_data() {
        return sc_data;
    }

    public String getShare_target() {
        return share_target;
    }

    public int getSold() {
        return sold;
    }

    public int getStock() {
        return stock;
    }

    public String getSubject() {
        return subject;
    }

    public String getTips() {
        return tips;
    }

    public String getWap_url() {
        return wap_url;
    }

    /**
     * 获得商品web详细页
     */
    public String getWebDetail() {
        // Delegates to getDetail_url, so both always return the same value.
        return getDetail_url();
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Same value as isCollect(); the two names read the one field.
     */
    public boolean isCollected() {
        return isCollect;
    }

    public void setAsks(int asks) {
        this.asks = asks;
    }

    public void setAvgpoint(String avgpoint) {
        this.avgpoint = avgpoint;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCxmsg(String cxmsg) {
        this.cxmsg = cxmsg;
    }

    public void setDef_format(String def_format) {
        this.def_format = def_format;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setDynum(int dynum) {
        this.dynum = dynum;
    }

    public void setFullnames(String fullnames) {
        this.fullnames = fullnames;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    /**
     * Writes the same isCollect field as setCollect; FormatByJSON uses this one.
     */
    public void setIs_favorite(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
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

    public void setSc_data(JSONArray sc_data) {
        this.sc_data = sc_data;
    }

    public void setShare_target(String share_target) {
        this.share_target = share_target;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    @Override
    public String toString() {
        // Every value is wrapped in quotes, including the ints and the boolean, so replys 5
        // appears as "5". sc_data is left out.
        return "{\"wap_url\":\"" + wap_url + "\",\"buytype\":\"" + buytype
                + "\",\"gid\":\"" + gid + "\",\"subject\":\"" + subject
                + "\",\"presubject\":\"" + presubject + "\",\"sale_price\":\""
                + sale_price + "\",\"market_price\":\"" + market_price
                + "\",\"replys\":\"" + replys + "\",\"asks\":\"" + asks
                + "\",\"stock\":\"" + stock + "\",\"dynum\":\"" + dynum
                + "\",\"avgpoint\":\"" + avgpoint + "\",\"sold\":\"" + sold
                + "\",\"comments\":\"" + comments + "\",\"isCollect\":\"" + isCollect
                + "\",\"def_format\":\"" + def_format + "\",\"page_url\":\""
                + page_url + "\",\"cxmsg\":\"" + cxmsg + "\",\"photos\":\""
                + photos + "\",\"goods_icon\":\"" + goods_icon
                + "\",\"detail_url\":\"" + detail_url + "\",\"fullnames\":\""
                + fullnames + "\",\"tips\":\"" + tips + "\",\"pc_url\":\"" + pc_url + "\""
                + "}";
    }

}
