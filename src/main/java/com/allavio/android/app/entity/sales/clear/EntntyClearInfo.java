/*
 * Parses one sale item from a JSON object into string fields plus a numeric cwid. optString yields
 * "" for any missing key and optInt yields 0. The one exception is buytype, which keeps its
 * "clear_ware" default when the key is absent. The raw "photos" array is stored as is. A single
 * display photo is then derived by joining url with the array's first entry.
 */
package com.allavio.android.app.entity.sales.clear;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntntyClearInfo extends BasicEntity {
    private String url="";
    private String  photo="";
    private JSONArray photos;
    private String  zprice= "";
    private String  sale_price="";
    private String clear_caption="";
    /**
     * Default used when the JSON has no buytype, because the parse passes the current value as the
     * fallback.
     */
    private String buytype="clear_ware";
    private String subject="";
    private String typename="";
    private String gid="";
    private String discount="";
    private String less="";
    /**
     * Filled by optInt, so a missing or non-numeric cwid becomes 0.
     */
    private int cwid=0;
    private String extend_pam="";

    public EntntyClearInfo(JSONObject object){
        super();
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(object!=null){
            // url must be set before the photo step below, which prepends it.
            setUrl(object.optString("url"));
            setZprice(object.optString("zprice"));
            setSale_price(object.optString("sale_price"));
            setClear_caption(object.optString("clear_caption"));
            // Unlike the other fields, a missing key keeps the existing value rather than becoming
            // "".
            setBuytype(object.optString("buytype", getBuytype()));
            setSubject(object.optString("subject"));
            setTypename(object.optString("typename"));
            setGid(object.optString("gid"));
            setDiscount(object.optString("discount"));
            setLess(object.optString("less"));
            setCwid(object.optInt("cwid"));
            setExtend_pam(object.optString("extend_pam"));
            // Keeps the array object itself, or null when the key is missing or is not an array.
            setPhotos(object.optJSONArray("photos"));
            JSONArray jsonArray=object.optJSONArray("photos");
            // If the array is null or empty, photo keeps its earlier value, which is "" on a new
            // object.
            if(!StringUtils.isEmptyArray(jsonArray)){
                // Example: url "img/" with photos ["a.jpg","b.jpg"] gives photo "img/a.jpg"; later
                // entries are used only through getPhotos.
                setPhoto(getUrl()+jsonArray.optString(0));
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getZprice() {
        return zprice;
    }

    public void setZprice(String zprice) {
        this.zprice = zprice;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getClear_caption() {
        return clear_caption;
    }

    public void setClear_caption(String clear_caption) {
        this.clear_caption = clear_caption;
    }

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getLess() {
        return less;
    }

    public void setLess(String less) {
        this.less = less;
    }

    public int getCwid() {
        return cwid;
    }

    public void setCwid(int cwid) {
        this.cwid = cwid;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    /**
     * May be null when the parsed JSON had no photos array.
     */
    public JSONArray getPhotos() {
        return photos;
    }

    public void setPhotos(JSONArray photos) {
        this.photos = photos;
    }
}
