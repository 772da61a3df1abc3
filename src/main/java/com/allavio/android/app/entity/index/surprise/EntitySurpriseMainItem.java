/*
 * Holds one product item from a listing, parsed from a JSON object: identifiers, title, photo,
 * prices, stock counts, sell-out progress and optional nested parts. FormatByJSON is the only
 * method that fills it from data. It reads each scalar key with a default, and it builds a nested
 * object only when that object's key is present, so those nested getters can return null
 * afterwards. The setters let other code replace single values. isHasBuylog combines the buylog
 * reference with that object's own emptiness test.
 */
package com.allavio.android.app.entity.index.surprise;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImageInfo;
import com.allavio.android.app.entity.index.surpriseeveryday.EntitySurpriseVip;

import org.json.JSONObject;

public class EntitySurpriseMainItem extends BasicEntity {
    private String gid = "";
    private String atid = "";
    private String photo = "";
    private String subject = "";
    private String sale_price = "";
    private String price = "";
    private String sumnum = "";    // 限量
    private String outnum = "";
    private String leftnum = "";
    /**
     * Read with optInt, so a missing or non-numeric state becomes 0.
     */
    private int state;
    private String save_price = "";
    private int selloutProgress = 0;
    /**
     * Starts as null, unlike the other text fields, and stays null until FormatByJSON or the
     * setter runs; after parsing it holds at least an empty string.
     */
    private String selloutLabel;
    /**
     * The nested objects below stay null unless FormatByJSON finds their key; sale_img is the
     * exception and is always created during parsing.
     */
    private EntitySurpriseVip vip = null;
    private EntitySurpriseVip isdiscount = null;
    private EntitySurpriseMainIBuylog buylog = null;
    private EntityAdvInfo zturl = null;
    private ImageInfo sale_img = null;

    @Override
    public void FormatByJSON(final JSONObject object) {
        // Base parsing runs first, so the fields the superclass handles are set before the
        // item-specific keys are read.
        super.FormatByJSON(object);
        this.setGid(object.optString("gid"));
        // Strips every ¥ sign so that price holds only the number, e.g. "¥128" becomes "128";
        // sale_price and save_price are stored unchanged.
        this.setPrice(object.optString("price").replace("\u00a5", ""));
        this.setSale_price(object.optString("sale_price"));
        this.setSubject(object.optString("subject"));
        this.setPhoto(object.optString("photo"));
        this.setSumnum(object.optString("sumnum"));
        this.setOutnum(object.optString("outnum"));
        this.setLeftnum(object.optString("leftnum"));
        this.setState(object.optInt("state"));
        this.setSelloutProgress(object.optInt("selloutProgress"));
        this.setSelloutLabel(object.optString("selloutLabel"));
        this.setSave_price(object.optString("save_price"));
        this.setAtid(object.optString("atid"));
        // The has() check means an absent key leaves the field as it was instead of replacing it
        // with a new, empty object.
        if (object.has("vip")) {
            vip = new EntitySurpriseVip();
            vip.FormatByJSON(object.optJSONObject("vip"));
        }
        if (object.has("buylog")) {
            buylog = new EntitySurpriseMainIBuylog();
            buylog.FormatByJSON(object.optJSONObject("buylog"));
        }
        if (object.has("isdiscount")) {
            isdiscount = new EntitySurpriseVip();
            isdiscount.FormatByJSON(object.optJSONObject("isdiscount"));
        }

        if (object.has("isdiscount")) {
            isdiscount = new EntitySurpriseVip();
            isdiscount.FormatByJSON(object.optJSONObject("isdiscount"));
        }
        if (object.has("zturl")) {
            // The link object is built from the value's string form rather than from a nested JSON
            // object.
            zturl = new EntityAdvInfo(object.optString("zturl"));
        }
        // Created before the key check, so getSale_img never returns null after parsing; without
        // sale_img it stays a default ImageInfo.
        sale_img = new ImageInfo();
        if (object.has("sale_img")) {
            sale_img.analysisImageInfo(object.optJSONObject("sale_img"));
        }
    }

    public EntitySurpriseMainItem() {
    }

    public String getAtid() {
        return atid;
    }

    public EntitySurpriseMainIBuylog getBuyLog() {
        return this.buylog;
    }

    public String getGid() {
        return gid;
    }

    public EntitySurpriseVip getIsdiscount() {
        return isdiscount;
    }

    public String getLeftnum() {
        return leftnum;
    }

    public String getOutnum() {
        return outnum;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public ImageInfo getSale_img() {
        return sale_img;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSave_price() {
        return save_price;
    }

    public String getSelloutLabel() {
        return selloutLabel;
    }

    public int getSelloutProgress() {
        return selloutProgress;
    }

    public int getState() {
        return state;
    }

    public String getSubject() {
        return subject;
    }

    public String getSumnum() {
        return sumnum;
    }

    public EntitySurpriseVip getVip() {
        return vip;
    }

    public EntityAdvInfo getZturl() {
        return zturl;
    }

    /**
     * 判断是否拥有购买列表
     *
     * @return
     */
    public boolean isHasBuylog() {
        // True only when a buylog was parsed or set and its own isEmpty reports content; a null
        // buylog gives false without calling isEmpty.
        return (buylog != null && !buylog.isEmpty());
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setBuylog(EntitySurpriseMainIBuylog buyLog) {
        this.buylog = buyLog;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIsdiscount(EntitySurpriseVip isdiscount) {
        this.isdiscount = isdiscount;
    }

    public void setLeftnum(String leftnum) {
        this.leftnum = leftnum;
    }

    public void setOutnum(String outnum) {
        this.outnum = outnum;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale_img(ImageInfo sale_img) {
        this.sale_img = sale_img;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSave_price(String save_price) {
        this.save_price = save_price;
    }

    public void setSelloutLabel(String selloutLabel) {
        this.selloutLabel = selloutLabel;
    }

    public void setSelloutProgress(int selloutProgress) {
        this.selloutProgress = selloutProgress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSumnum(String sumnum) {
        this.sumnum = sumnum;
    }

    public void setVip(EntitySurpriseVip vip) {
        this.vip = vip;
    }

    public void setZturl(EntityAdvInfo zturl) {
        this.zturl = zturl;
    }

    @Override
    public String toString() {
        // Lists only gid through state; save_price, the sell-out values and the nested objects are
        // not included.
        return "EntitySurpriseMainItem{" +
                "gid='" + gid + '\'' +
                ", atid='" + atid + '\'' +
                ", photo='" + photo + '\'' +
                ", subject='" + subject + '\'' +
                ", sale_price='" + sale_price + '\'' +
                ", price='" + price + '\'' +
                ", sumnum='" + sumnum + '\'' +
                ", outnum='" + outnum + '\'' +
                ", leftnum='" + leftnum + '\'' +
                ", state=" + state;
    }
}
