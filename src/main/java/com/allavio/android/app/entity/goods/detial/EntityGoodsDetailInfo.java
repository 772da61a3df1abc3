/*
 * Holds the main goods detail record: ids, titles, prices, counters, page links, image strings,
 * promotion texts, a raw sc_data array and nested objects for sendgoods and underBondInfo.
 * FormatByJSON copies each flat field from one JSON object, parses sendgoods into the existing
 * sendGoods object, and builds an EntityGoodsWorldWide only when underBondInfo is long enough.
 * Some getters shape their output rather than return the stored value: getPresubject builds HTML
 * markup and getMarket_price adds a currency sign. toString writes a JSON-like text of the flat
 * fields.
 */
package com.allavio.android.app.entity.goods.detial;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;
import com.allavio.android.app.entity.myepet.EntityVipInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品的详细信息
 *
 * @class: EntityGoodsDetailInfo
 *
 */
public class EntityGoodsDetailInfo extends BasicEntity {

        /**
         * Backs two pairs of accessors: isCollected and isCollect both read it, and setIs_favorite
         * and setCollect both write it.
         */
        private boolean isCollect;
        /**
         * 手机版URL
         */
        private String wap_url = "";

        /**
         * 购买类型
         */
        private String buytype = "";

        /**
         * 商品id
         */
        private String gid = "";

        /**
         * 商品标题
         */
        private String subject = "";

        /**
         * 副标题
         */
        private String presubject = "";

        /**
         * 商品售价
         */
        private String sale_price = "";

        /**
         * 商品市场价
         */
        private String market_price = "";

        /**
         * 商品回复数
         */
        private int replys = 0;

        /**
         * 商品咨询数
         */
        private int asks = 0;

        /**
         * 商品库存数
         */
        private int stock = 0;

        /**
         * 商品动态数
         */
        private int dynum = 0;

        /**
         * 商品平均评分
         */
        private String avgpoint = "";

        /**
         * 商品销售量
         */
        private int sold = 0;

        /**
         *  商品的评论数
         */
        private int comments = 0;

        /**
         * 默认规格
         */
        private String def_format = "";

        private String page_url = "";

        /**
         * 促销消息
         */
        private String cxmsg = "";

        /**
         * 商品的主图
         */
        private String photos = null;

        /**
         * 缩略图
         */
        private String goods_icon = null;

        /**
         * 查看详情URL
         */
        private String detail_url = "";
        /**
         * 电脑版URL
         */
        private String pc_url = "";

        /**
         * 商品全称
         */
        private String fullnames = "";

        /**
         * 提示文案
         */
        private String tips = "";

        /**
         * Kept as the raw JSONArray from the response; optJSONArray stores null when the key is
         * missing or not an array.
         */
        private JSONArray sc_data = null;

        /**
         * Null unless FormatByJSON saw an underBondInfo value longer than 20 characters, so
         * callers must null-check the getter.
         */
        private EntityGoodsWorldWide entityGoodsWorldWide = null;

        /**
         * Created eagerly and parsed in place, so getSendGoods returns a non-null object even when
         * the response has no sendgoods key, unless setSendGoods is given null.
         */
        private EntityGoodsDetialSendGoods sendGoods = new EntityGoodsDetialSendGoods();

	/*
     * 会员信息
	 */
        private EntityVipInfo vipInfo =null;

        /**
         * Has no initializer, so it is null until FormatByJSON stores the share_target string,
         * which is empty when the key is missing.
         */
        private String share_target;



        /**
         * Calls the base parser, then does nothing more on null input. Flat strings use optString
         * and counters use optInt, so missing keys give "" and 0. photos and goods_icon, null by
         * default, become "" after any non-null parse.
         */
        @Override
        public void FormatByJSON(JSONObject json) {
                super.FormatByJSON(json);

                // 格式化商品基础信息
                if (json != null) {

                        // buytype and gid are read as strings, so a numeric value is stored as its
                        // text; for example, 123 becomes "123".
                        setBuytype(json.optString("buytype"));
                        setGid(json.optString("gid"));
                        setSubject(json.optString("subject"));
                        setPresubject(json.optString("presubject"));
                        setSale_price(json.optString("sale_price"));
                        setMarket_price(json.optString("market_price"));
                        // Counters fall back to 0 when missing or not numeric, and a numeric
                        // string such as "12" is converted by optInt to 12.
                        setReplys(json.optInt("replys"));
                        setAsks(json.optInt("asks"));
                        setStock(json.optInt("stock"));
                        setDynum(json.optInt("dynum"));
                        setAvgpoint(json.optString("avgpoint"));
                        setSold(json.optInt("sold"));
                        setComments(json.optInt("comments"));
                        // Only the value 1 marks the goods as collected; 0, a missing key or any
                        // other number gives false.
                        setIs_favorite(json.optInt("is_favorite") == 1);
                        setDef_format(json.optString("def_format"));
                        setWap_url(json.optString("wap_url"));
                        setPage_url(json.optString("page_url"));
                        setCxmsg(json.optString("cxmsg"));
                        // photos is read as a single string; if the response held an array here,
                        // optString stores its JSON text.
                        setPhotos(json.optString("photos"));
                        setGoods_icon(json.optString("goods_icon"));
                        setFullnames(json.optString("fullnames"));
                        setTips(json.optString("tips"));
                        setShare_target(json.optString("share_target"));

                        setPc_url(json.optString("pc_url"));
                        setDetail_url(json.optString("detail_url"));
                        setSc_data(json.optJSONArray("sc_data"));
                        // 物流
                        if(json.has("sendgoods")){
                                // Reached only when the key exists. The existing sendGoods object
                                // is refilled rather than replaced, and without the key it keeps
                                // whatever it held before.
                                sendGoods.FormatByJSON(json.optJSONObject("sendgoods"));
                        }

                        // The length test works on the string form of the value. A missing key
                        // gives "" (length 0) and an empty object gives "{}" (length 2), so both
                        // are skipped; only values whose text exceeds 20 characters are parsed.
                        if (json.has("underBondInfo") && json.optString("underBondInfo").length()>20) {
                                // A new object is made for each qualifying parse; when the test
                                // fails the field keeps its earlier value.
                                entityGoodsWorldWide = new EntityGoodsWorldWide();
                                entityGoodsWorldWide.FormatByJSON(json.optJSONObject("underBondInfo"));
                        }

                }
        }

        public JSONArray getSc_data() {
                return sc_data;
        }

        public void setSc_data(JSONArray sc_data) {
                this.sc_data = sc_data;
        }

        public EntityGoodsDetialSendGoods getSendGoods() {
                return sendGoods;
        }

        public void setSendGoods(EntityGoodsDetialSendGoods sendGoods) {
                this.sendGoods = sendGoods;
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

        public String getPage_url() {
                return page_url;
        }

        public void setPage_url(String page_url) {
                this.page_url = page_url;
        }

        /**
         * 手机版本URL
         */
        public String getWap_url() {
                return wap_url;
        }

        public void setWap_url(String wap_url) {
                this.wap_url = wap_url;
        }

        public String getBuytype() {
                return buytype;
        }

        public void setBuytype(String buytype) {
                this.buytype = buytype;
        }

        public String getGid() {
                return gid;
        }

        public void setGid(String gid) {
                this.gid = gid;
        }

        public String getSubject() {
                return subject;
        }

        public void setSubject(String subject) {
                this.subject = subject;
        }

        /**
         * Returns the plain subject only, without presubject, unlike getPresubject.
         */
        public String getPresubjectText() {
                return subject;
        }

        /**
         * Builds HTML markup when presubject is non-empty: subject "Dog food" with presubject
         * "2kg" gives "Dog food<br/><font color='#FC6E51'>2kg</font>". With an empty or null
         * presubject it returns subject alone.
         */
        public String getPresubject() {
                if (!TextUtils.isEmpty(presubject)) {
                        return subject + "<br/><font color='#FC6E51'>" + presubject + "</font>";
                }
                return subject;
        }

        public void setPresubject(String presubject) {
                this.presubject = presubject;
        }

        public String getWebDetail() {
                return getDetail_url();
        }

        public String getSale_price() {
                return sale_price;
        }

        public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
        }

        /**
         * Adds the yuan sign to the stored value on each read: "99.00" gives "¥99.00" and an empty
         * value gives just "¥". The setter and toString use the bare value, so passing this
         * getter's output back to the setter would double the sign.
         */
        public String getMarket_price() {
                return "¥"+market_price;
        }

        public void setMarket_price(String market_price) {
                this.market_price = market_price;
        }

        public int getReplys() {
                return replys;
        }

        public void setReplys(int replys) {
                this.replys = replys;
        }

        public int getAsks() {
                return asks;
        }

        public void setAsks(int asks) {
                this.asks = asks;
        }

        public int getStock() {
                return stock;
        }

        public void setStock(int stock) {
                this.stock = stock;
        }

        public int getDynum() {
                return dynum;
        }

        public void setDynum(int dynum) {
                this.dynum = dynum;
        }

        public String getAvgpoint() {
                return avgpoint;
        }

        public void setAvgpoint(String avgpoint) {
                this.avgpoint = avgpoint;
        }

        public int getSold() {
                return sold;
        }

        public void setSold(int sold) {
                this.sold = sold;
        }

        public int getComments() {
                return comments;
        }

        public void setComments(int comments) {
                this.comments = comments;
        }

        /**
         * Reads the same field as isCollect().
         */
        public boolean isCollected() {
                return isCollect;
        }

        /**
         * Called by FormatByJSON with the result of the is_favorite test.
         */
        public void setIs_favorite(boolean is_favorite) {
                this.isCollect = is_favorite;
        }

        public EntityGoodsWorldWide getEntityGoodsWorldWide() {
                return entityGoodsWorldWide;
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

        public void setEntityGoodsWorldWide(EntityGoodsWorldWide entityGoodsWorldWide) {
                this.entityGoodsWorldWide = entityGoodsWorldWide;
        }

        public String getPc_url() {
                return pc_url;
        }

        public void setPc_url(String pc_url) {
                this.pc_url = pc_url;
        }


        /**
         * vipInfo is never read by FormatByJSON; it is null until setVipInfo is called.
         */
        public EntityVipInfo getVipInfo() {
                return vipInfo;
        }

        public void setVipInfo(EntityVipInfo vipInfo) {
                this.vipInfo = vipInfo;
        }

        public String getShare_target() {
                return share_target;
        }

        public void setShare_target(String share_target) {
                this.share_target = share_target;
        }

        @Override
        public String toString() {
                // Writes the flat fields as JSON-style text with every value in quotes, numbers
                // and the boolean included, for example "replys":"3". Values go in as they are
                // with no escaping. sc_data, sendGoods, the underBondInfo object, vipInfo and
                // share_target are left out.
                return "{" +
                                "\"wap_url\":\"" + wap_url + "\"" +
                                ",\"buytype\":\"" + buytype + "\"" +
                                ",\"gid\":\"" + gid + "\"" +
                                ",\"subject\":\"" + subject + "\"" +
                                ",\"presubject\":\"" + presubject + "\"" +
                                ",\"sale_price\":\"" + sale_price + "\"" +
                                ",\"market_price\":\"" + market_price + "\"" +
                                ",\"replys\":\"" + replys + "\"" +
                                ",\"asks\":\"" + asks + "\"" +
                                ",\"stock\":\"" + stock + "\"" +
                                ",\"dynum\":\"" + dynum + "\"" +
                                ",\"avgpoint\":\"" + avgpoint + "\"" +
                                ",\"sold\":\"" + sold + "\"" +
                                ",\"comments\":\"" + comments + "\"" +
                                ",\"isCollect\":\"" + isCollect + "\"" +
                                ",\"def_format\":\"" + def_format + "\"" +
                                ",\"page_url\":\"" + page_url + "\"" +
                                ",\"cxmsg\":\"" + cxmsg + "\"" +
                                ",\"photos\":\"" + photos + "\"" +
                                ",\"goods_icon\":\"" + goods_icon + "\"" +
                                ",\"detail_url\":\"" + detail_url + "\"" +
                                ",\"fullnames\":\"" + fullnames + "\"" +
                                ",\"tips\":\"" + tips + "\"" +
                                ",\"pc_url\":\"" + pc_url + "\"" +
                                "}";
        }
}
