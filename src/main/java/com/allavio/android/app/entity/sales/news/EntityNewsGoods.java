/*
 * Holds one goods entry of a new-arrivals listing, filled from a JSONObject by FormatByJSON at
 * construction, plus a jiontime count that the JSON parse never sets. Only the two-argument
 * constructor or setJiontime supply that count, and getBtnTitle turns it into a button label.
 */
package com.allavio.android.app.entity.sales.news;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityNewsGoods extends BasicEntity {

    /**
     * 商品iid
     */
    private String gid = "";
    /**
     * 名称
     */
    private String subject = "";
    /**
     * 图片地址
     */
    private String photo = "";
    /**
     * 上架时间
     */
    private String puttime = "";

    /**
     * Not read from JSON, so it stays 0 unless passed to the two-argument constructor or set
     * later; by default getBtnTitle shows (0).
     */
    private int jiontime = 0;
    /**
     * 售价
     */
    private String sale_price = "";

    public EntityNewsGoods(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    /**
     * Delegates parsing to the one-argument constructor, then stores jiontime, which FormatByJSON
     * never touches.
     */
    public EntityNewsGoods(JSONObject jsonObject, int jiontime) {
        this(jsonObject);
        setJiontime(jiontime);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object leaves every field at its empty-string default. Keys missing from a
        // non-null object also give empty strings, because optString returns "" for them.
        if (jsonObject != null) {
            setGid(jsonObject.optString("gid"));
            setSubject(jsonObject.optString("subject"));
            setPhoto(jsonObject.optString("photo"));
            setPuttime(jsonObject.optString("puttime"));
            setSale_price(jsonObject.optString("sale_price"));
        }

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

    public String getPuttime() {
        return puttime;
    }

    public void setPuttime(String puttime) {
        this.puttime = puttime;
    }

    public int getJiontime() {
        return jiontime;
    }

    public void setJiontime(int jiontime) {
        this.jiontime = jiontime;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * Appends the count in parentheses to a fixed label; with jiontime 5 the text ends in "(5)".
     */
    public String getBtnTitle() {
        return "尝鲜宝盒(" + jiontime + ")";
    }

}
