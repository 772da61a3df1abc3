/*
 * Maps the main goods-info block of a goods detail template from a server JSON object into fields
 * read by getters. FormatByJSON copies scalar fields with optString and optInt, so absent keys
 * become "" or 0. It builds the nested sign image, country and photo list only when their keys
 * carry content. Several getters derive display values from those fields: the market price gets a
 * currency sign, the presubject is wrapped in an HTML font tag, the first photo's size sets a
 * header height, and price_right is reparsed as JSON on every traceability lookup.
 */
package com.allavio.android.app.entity.goods.detial.template;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.utils.system.SystemUtil;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityGoodsDetailInfos extends BasicEntity {

    private int index = 0;
    private String type_name = "";
    private String gid = "";
    private String subject = "";
    private String presubject = "";
    private String sale_price = "";
    private String market_price = "";
    /**
     * Starts null, but FormatByJSON replaces it with optString, which gives "" rather than null
     * for a missing key.
     */
    private String goods_icon = null;
    /**
     * Not read by FormatByJSON, so it stays "" unless setGoods_empower is called.
     */
    private String goods_empower = "";
    private String wap_url = "";
    private String detail_url = "";
    private String price_right = "";
    private EntityGoodsCountry country;

    private EntityImage sign;

    /**
     * Not filled by FormatByJSON; stays null until setInfo is called.
     */
    private EntityGoodsDetailInfo info;

    private String share_target;

    /**
     * Stays null when the JSON has no photos or an empty array, so callers of getPhotoses must
     * handle null.
     */
    ArrayList<EntityGoodsPhotos> photoses = null;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            setIndex(obj.optInt("index"));
            setItemType(obj.optInt("type"));
            setType_name(obj.optString("type_name"));

            setGid(obj.optString("gid"));
            setSubject(obj.optString("subject"));
            setPresubject(obj.optString("presubject"));
            setSale_price(obj.optString("sale_price"));
            setMarket_price(obj.optString("market_price"));
            setGoods_icon(obj.optString("goods_icon"));
            setWap_url(obj.optString("wap_url"));
            setDetail_url(obj.optString("detail_url"));
            setPrice_right(obj.optString("price_right"));
            // optString returns "" for a missing key, and the text form of the value when it is an
            // object or array.
            String brand_sign_json = obj.optString("sign");
            // An empty string, empty array or empty object yields no image, so in those cases sign
            // stays null instead of being parsed.
            if (!TextUtils.isEmpty(brand_sign_json) && !"[]".equals(brand_sign_json) && !"{}".equals(brand_sign_json)) {
                setSign(JSON.parseObject(brand_sign_json, EntityImage.class));
            }
            setShare_target(obj.optString("share_target"));
            // The presence of the key alone creates the country entity; its contents come from the
            // nested object.
            if (obj.has("country")) {
                country = new EntityGoodsCountry();
                country.FormatByJSON(obj.optJSONObject("country"));
            }
            // An empty photos array leaves photoses null rather than an empty list.
            if (obj.has("photos") && obj.optJSONArray("photos").length() > 0) {
                photoses = new ArrayList<EntityGoodsPhotos>();
                JSONArray photosArray = obj.optJSONArray("photos");
                for (int i = 0; i < photosArray.length(); i++) {
                    // Elements are parsed in array order, so photoses.get(0) is the first server
                    // photo, which getPhotoseHigh relies on.
                    JSONObject jobj = photosArray.optJSONObject(i);
                    EntityGoodsPhotos item = new EntityGoodsPhotos();
                    item.FormatByJSON(jobj);
                    photoses.add(item);
                }
            }
        }
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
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

    public String getPresubject() {
        return presubject;
    }

    /**
     * Builds an HTML fragment for a colored prefix; a presubject of "New" gives <font
     * color='#FC6E51'>New</font>.
     */
    public String getPresubjectForHtml() {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='#FC6E51'>");
        sb.append(presubject);
        sb.append("</font>");
        return sb.toString();
    }

    public void setPresubject(String presubject) {
        this.presubject = presubject;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * Adds the currency sign on every read while the field keeps the raw server text: "59.00"
     * returns "¥59.00", and an empty price returns just "¥".
     */
    public String getMarket_price() {
        return "¥" + market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getGoods_empower() {
        return goods_empower;
    }

    public void setGoods_empower(String goods_empower) {
        this.goods_empower = goods_empower;
    }

    public ArrayList<EntityGoodsPhotos> getPhotoses() {
        return photoses;
    }

    public void setPhotoses(ArrayList<EntityGoodsPhotos> photoses) {
        this.photoses = photoses;
    }

    public String getWap_url() {
        return wap_url;
    }

    public void setWap_url(String wap_url) {
        this.wap_url = wap_url;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getPrice_right() {
        return price_right;
    }

    public void setPrice_right(String price_right) {
        this.price_right = price_right;
    }

    public EntityGoodsCountry getCountry() {
        return country;
    }

    public void setCountry(EntityGoodsCountry country) {
        this.country = country;
    }

    public EntityImage getSign() {

        return sign;
    }

    public void setSign(EntityImage sign) {
        this.sign = sign;
    }

    public EntityGoodsDetailInfo getInfo() {

        return info;
    }

    public void setInfo(EntityGoodsDetailInfo info) {
        this.info = info;
    }

    /**
     * Header height from the first photo's img_size in "WxH" form. Screen width 1080 with
     * "800x600" gives 1080 * 600 / 800 = 810. Returns 0 with no photos or no "x". Throws on a
     * non-numeric part or a zero first value, and on a null img_size.
     */
    public int getPhotoseHigh(Activity context) {
        if (photoses != null) {
            if (photoses.size() > 0) {
                String size = photoses.get(0).getImg_size();
                // split takes a regex, but "x" matches itself; an uppercase "800X600" or a
                // trailing "800x" gives one part, so the method falls through to 0.
                String[] sizelist = size.split("x");
                if (sizelist.length > 1) {
                    int width = SystemUtil.getWindowWidth(context);
                    int w = Integer.parseInt(sizelist[0]);
                    int h = Integer.parseInt(sizelist[1]);

                    // Integer division truncates: width 1080 with "640x427" gives 461160 / 640 =
                    // 720, not 720.56.
                    int high = (width * h / w);// 高度

                    EpetLog.w("-------头图高-----" + width + " * " + h + " / " + w);

                    return high;
                }
            }
        }
        return 0;
    }

    /**
     * Each traceability getter reparses price_right through getTraceabilityString and returns ""
     * when it is empty, is not valid JSON or lacks the key.
     */
    public String getTraceabilityText() {
        return getTraceabilityString("text");
    }

    public String getTraceabilityTarget() {
        getTraceability();
        return getTraceabilityString("target");
    }

    public String getTraceabilityIcon() {
        return getTraceabilityString("icon");
    }

    public String getTraceabilityImg() {
        return getTraceabilityString("img");
    }

    /**
     * Shared lookup for the traceability getters: a null from getTraceability maps to "", and
     * optString also yields "" for a missing field.
     */
    private String getTraceabilityString(String field) {
        JSONObject traceabilityObj = getTraceability();
        if (traceabilityObj != null) {
            return traceabilityObj.optString(field);
        } else {
            return "";
        }
    }

    // price_right carries the traceability info as a JSON object string
    public JSONObject getTraceability() {

        // Builds a new JSONObject on each call; an empty or null string returns null without
        // parsing, and malformed JSON is logged and also returns null.
        if (!TextUtils.isEmpty(price_right)) {

            try {
                return new JSONObject(price_right);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

    }

    public void setShare_target(String share_target) {
        this.share_target = share_target;
    }

    public String getShare_target() {
        return share_target;
    }


    /**
     * Returns a new list holding getImage of each photo in order; it is empty, not null, when
     * photoses is null.
     */
    public ArrayList<String> getPhotosesSring() {
        ArrayList<String> list = new ArrayList<String>();
        if (photoses != null) {
            for (EntityGoodsPhotos p : photoses) {
                list.add(p.getImage());
            }
        }

        return list;
    }


    /**
     * Lists the scalar fields and the photo list for logging; sign, country and info are left out.
     */
    @Override
    public String toString() {
        return "EntityGoodsDetailInfos{" +
                "index=" + index +
                ", type_name='" + type_name + '\'' +
                ", gid='" + gid + '\'' +
                ", subject='" + subject + '\'' +
                ", presubject='" + presubject + '\'' +
                ", sale_price='" + sale_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", goods_icon='" + goods_icon + '\'' +
                ", goods_empower='" + goods_empower + '\'' +
                ", wap_url='" + wap_url + '\'' +
                ", detail_url='" + detail_url + '\'' +
                ", price_right='" + price_right + '\'' +
                ", photoses=" + photoses + '\''+
                ", share_target=" + share_target +
                '}';
    }
}
