/*
 * Holds the detail fields of one product and fills them from a JSON object in FormatByJSON, which
 * copies each key through its setter. Most getters return stored values, but a few derive display
 * text: getPresubject joins subject and presubject, getMarket_price adds a currency sign, and
 * getWebDetail forwards to getDetail_url. The isCollect field is shared by two getter/setter
 * pairs, so a write through either pair shows in both. toString renders the fields as a JSON-like
 * string.
 */
package com.allavio.android.goods.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情data字段的实体对象
 */
public class EntityGoodsDetailInfo extends BasicEntity {
    private String wap_url = "";// 手机版web链接

    private String buytype = ""; // 购买方式：0普通购买 1会员购买

    /**
     * Filled with optString, which turns a numeric JSON value into its text, so a gid sent as a
     * number is still stored as a string.
     */
    private String gid = ""; // 商品ID
    private String subject = ""; // 商品名称
    private String presubject = ""; // 商品副标题
    private String sale_price = ""; // 现价
    private String market_price = ""; // 原价
    private int replys = 0; // 点评
    private int asks = 0; // 咨询
    /**
     * Filled with optInt, which accepts numeric strings, so "5" becomes 5, while an absent or
     * non-numeric value becomes 0.
     */
    private int stock = 0; // 商品库存
    private int dynum = 0; // 点赞数量
    private String avgpoint = ""; // 商品均分
    private int sold = 0; // 销量
    private int comments = 0; // 评论
    /**
     * Defaults to false; FormatByJSON sets it from the integer key is_favorite.
     */
    private boolean isCollect; // 商品是否收藏
    private String def_format = ""; // 默认规格
    private String page_url = ""; // 宝贝选款及配置页面的URL地址
    private String cxmsg = ""; // 促销的文字说明
    /**
     * Starts null, but FormatByJSON on a non-null object replaces it, and goods_icon below, with
     * optString's result, an empty string when the key is absent.
     */
    private String photos = null; //商品的图片
    private String goods_icon = null; //商品图片ICON
    private String detail_url = ""; //商品web地址
    private String pc_url = ""; //商品的页面地址
    private String fullnames = ""; //商品完整名称
    private String tips = ""; //商品消息提示
    /**
     * Has no initializer, so it stays null until FormatByJSON runs on a non-null object or
     * setShare_target is called.
     */
    private String share_target;//商品所有的分享信息
    /**
     * Stays null after parsing when sc_data is absent or not a JSON array, because optJSONArray
     * returns null in both cases.
     */
    private JSONArray sc_data = null; // 视频资源
    @Override
    public void FormatByJSON(JSONObject data) {
        // The superclass parses first; a null object then leaves every field at its declared
        // default.
        super.FormatByJSON(data);
        if (null != data) {
            // Absent string keys give empty strings and absent or non-numeric int keys give 0, so
            // after a non-null parse every String field is non-null.
            setBuytype(data.optString("buytype"));
            setGid(data.optString("gid"));
            setSubject(data.optString("subject"));
            setPresubject(data.optString("presubject"));
            setSale_price(data.optString("sale_price"));
            setMarket_price(data.optString("market_price"));
            setReplys(data.optInt("replys"));
            setAsks(data.optInt("asks"));
            setStock(data.optInt("stock"));
            setDynum(data.optInt("dynum"));
            setAvgpoint(data.optString("avgpoint"));
            setSold(data.optInt("sold"));
            setComments(data.optInt("comments"));
            // Only the integer 1 marks the product as collected; 0, an absent key or any other
            // number give false.
            setIs_favorite(data.optInt("is_favorite") == 1);
            setDef_format(data.optString("def_format"));
            setWap_url(data.optString("wap_url"));
            setPage_url(data.optString("page_url"));
            setCxmsg(data.optString("cxmsg"));
            setPhotos(data.optString("photos"));
            setGoods_icon(data.optString("goods_icon"));
            setFullnames(data.optString("fullnames"));
            setTips(data.optString("tips"));
            setShare_target(data.optString("share_target"));
            setPc_url(data.optString("pc_url"));
            setDetail_url(data.optString("detail_url"));
            setSc_data(data.optJSONArray("sc_data"));
        }
    }

    public JSONArray getSc_data() {
        return sc_data;
    }

    public void setSc_data(JSONArray sc_data) {
        this.sc_data = sc_data;
    }

    public String getFullnames() {
        return fullnames;
    }

    public void setFullnames(String fullnames) {
        this.fullnames = fullnames;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getCxmsg() {
        return cxmsg;
    }

    public void setCxmsg(String cxmsg) {
        this.cxmsg = cxmsg;
    }

    /** @return the page_url */
    public String getPage_url() {
        return page_url;
    }

    /** @param page_url
     *            the page_url to set */
    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    /** @return the wap_url */
    public String getWap_url() {
        return wap_url;
    }

    /** @param wap_url
     *            the wap_url to set */
    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    /** @return the buytype */
    public String getBuytype() {
        return buytype;
    }

    /** @param buytype
     *            the buytype to set */
    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    /** @return the gid */
    public String getGid() {
        return gid;
    }

    /** @param gid
     *            the gid to set */
    public void setGid(String gid) {
        this.gid = gid;
    }

    /** @return the subject */
    public String getSubject() {
        return subject;
    }

    /** @param subject
     *            the subject to set */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /** @return the subject */
    public String getPresubjectText() {
        return subject;
    }

    /** @return the subject, followed by the highlighted presubject when present */
    public String getPresubject() {
        // Example: subject "Tea" with presubject "Gift" returns "Tea<br/>" followed by a font tag
        // wrapping "Gift"; an empty or null presubject returns subject alone, since
        // TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(presubject)) {
            return subject + "<br/>" + "<font color='#FC6E51'>"
                    + presubject + "</font>";
        } else {
            return subject;
        }
    }

    /** @param presubject
     *            the presubject to set */
    public void setPresubject(String presubject) {
        this.presubject = presubject;
    }

    /** @return the detail_url */
    public String getWebDetail() {
        return getDetail_url();
    }

    /** @return the sale_price */
    public String getSale_price() {
        return sale_price;
    }

    /** @param sale_price
     *            the sale_price to set */
    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    /** @return the market_price */
    public String getMarket_price() {
        // The sign is added on every read and never stored, so a stored "99" reads as "¥99", an
        // empty value as "¥" alone, and toString shows the bare number.
        return "¥" + market_price;
    }

    /** @param market_price
     *            the market_price to set */
    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /** @return the replys */
    public int getReplys() {
        return replys;
    }

    /** @param replys
     *            the replys to set */
    public void setReplys(int replys) {
        this.replys = replys;
    }

    /** @return the asks */
    public int getAsks() {
        return asks;
    }

    /** @param asks
     *            the asks to set */
    public void setAsks(int asks) {
        this.asks = asks;
    }

    /** @return the stock */
    public int getStock() {
        return stock;
    }

    /** @param stock
     *            the stock to set */
    public void setStock(int stock) {
        this.stock = stock;
    }

    /** @return the dynum */
    public int getDynum() {
        return dynum;
    }

    /** @param dynum
     *            the dynum to set */
    public void setDynum(int dynum) {
        this.dynum = dynum;
    }

    /** @return the avgpoint */
    public String getAvgpoint() {
        return avgpoint;
    }

    /** @param avgpoint
     *            the avgpoint to set */
    public void setAvgpoint(String avgpoint) {
        this.avgpoint = avgpoint;
    }

    /** @return the sold */
    public int getSold() {
        return sold;
    }

    /** @param sold
     *            the sold to set */
    public void setSold(int sold) {
        this.sold = sold;
    }

    /** @return the comments */
    public int getComments() {
        return comments;
    }

    /** @param comments
     *            the comments to set */
    public void setComments(int comments) {
        this.comments = comments;
    }

    /** @return the is_favorite */
    public boolean isCollected() {
        return isCollect;
    }

    /** @param is_favorite
     *            the is_favorite to set */
    public void setIs_favorite(boolean is_favorite) {
        this.isCollect = is_favorite;
    }

    public String getDef_format() {
        return def_format;
    }

    public void setDef_format(String def_format) {
        this.def_format = def_format;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }
    public String getShare_target() {
        return share_target;
    }

    public void setShare_target(String share_target) {
        this.share_target = share_target;
    }
    @Override
    public String toString() {
        // Built by hand from the raw field values, with numbers and the boolean also quoted, so
        // stock 3 appears as "stock":"3"; share_target and sc_data are not included.
        return "{" +
                "\"wap_url\":\"" + wap_url + "\"" + "," +
                "\"buytype\":\"" + buytype + "\"" + "," +
                "\"gid\":\"" + gid + "\"" + "," +
                "\"subject\":\"" + subject + "\"" + "," +
                "\"presubject\":\"" + presubject + "\"" + "," +
                "\"sale_price\":\"" + sale_price + "\"" + "," +
                "\"market_price\":\"" + market_price + "\"" + "," +
                "\"replys\":\"" + replys + "\"" + "," +
                "\"asks\":\"" + asks + "\"" + "," +
                "\"stock\":\"" + stock + "\"" + "," +
                "\"dynum\":\"" + dynum + "\"" + "," +
                "\"avgpoint\":\"" + avgpoint + "\"" + "," +
                "\"sold\":\"" + sold + "\"" + "," +
                "\"comments\":\"" + comments + "\"" + "," +
                "\"isCollect\":\"" + isCollect + "\"" + "," +
                "\"def_format\":\"" + def_format + "\"" + "," +
                "\"page_url\":\"" + page_url + "\"" + "," +
                "\"cxmsg\":\"" + cxmsg + "\"" + "," +
                "\"photos\":\"" + photos + "\"" + "," +
                "\"goods_icon\":\"" + goods_icon + "\"" + "," +
                "\"detail_url\":\"" + detail_url + "\"" + "," +
                "\"fullnames\":\"" + fullnames + "\"" + "," +
                "\"tips\":\"" + tips + "\"" + "," +
                "\"pc_url\":\"" + pc_url + "\"" +
                "}";
    }
}
