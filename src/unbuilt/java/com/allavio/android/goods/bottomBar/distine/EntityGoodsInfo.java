/*
 * Plain holder for a goods item's id, name, photo and price, plus quantity, buy type, format, tip,
 * package and discount fields that only setters fill. formatGoodsInfo reads the four main values
 * from a JSON object under caller-chosen keys, so different responses can map onto the same
 * entity.
 */
package com.allavio.android.goods.bottomBar.distine;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 商品实体类
 *
 */
public class EntityGoodsInfo extends BasicEntity {
    private String gid = "", subject = "", photo = "";

    /**
     * Price is kept as a string; "0.00" shows only until a parse replaces it.
     */
    private String price = "0.00";
    private int num = 0;
    private String buytype = "", format = "", tip = "";

    private EntityPackage send_package;
    private String discount = "";

    @Override
    public String Tocompare() {
        return "gid:" + gid + ",subject:" + subject + ",photo:" + photo
                + ",price:" + price;
    }

    @Override
    public String toString() {
        return "[" + gid + "]" + subject;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGids() {
        // Pairs the id with a fixed quantity of 1, e.g. gid "123" gives "123|1".
        return gid + "|1";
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public EntityPackage getSend_package() {
        return send_package;
    }

    public void setSend_package(EntityPackage send_package) {
        this.send_package = send_package;
    }

    /**
     * The last four parameters are key names, not values; optString returns an empty string for a
     * missing key, so absent keys overwrite the defaults, e.g. price "0.00" becomes "". A null
     * json leaves every field unchanged.
     */
    public void formatGoodsInfo(JSONObject json, String gid, String subject, String photo, String price) {
        if (json != null) {
            setGid(json.optString(gid));
            setSubject(json.optString(subject));
            setPhoto(json.optString(photo));
            setPrice(json.optString(price));
        }
    }
}
