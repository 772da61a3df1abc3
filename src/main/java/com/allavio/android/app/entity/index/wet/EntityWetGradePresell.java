/*
 * Builds a presale item from a JSON object as soon as it is constructed, copying thirteen string
 * fields and up to three images. The string fields start as empty strings, and optString also
 * yields an empty string for a missing key, so their getters return non-null text after parsing
 * unless a setter is passed null. The three ImageInfo fields stay null unless their key is
 * present, so callers must null-check getCountry_photo, getCoverimg and getPhoto. Each
 * FormatByJSON call overwrites every string field, but an image from an earlier call is kept if
 * its key is now absent.
 */
package com.allavio.android.app.entity.index.wet;

import com.allavio.android.app.base.entity.ImageInfo;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;

import org.json.JSONObject;

/**
 * 食品顶部的预售信息标签
 */
public class EntityWetGradePresell extends EntityBasicTemplete{
    private String id="";
    private String periods="";
    private String gid="";
    private String subject="";
    private String sale_price="";
    private String orgin_price="";
    private String cover="";
    private String report="";
    private String prenums="";
    private String endtime="";
    private String sendtime="";
    private String remark="";
    private String target="";
    /**
     * Null until FormatByJSON finds a country_photo key whose value is a JSON object.
     */
    private ImageInfo country_photo;

    public ImageInfo getCountry_photo() {
        return country_photo;
    }

    private ImageInfo coverimg;
    private ImageInfo photo;

    /**
     * 构造方法，格式化数据
     * @param item
     */
    public EntityWetGradePresell(JSONObject item){
        // Parsing runs inside the constructor, so the entity is filled before any getter is
        // called; item must not be null because FormatByJSON reads from it directly.
        this.FormatByJSON(item);
    }
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        this.setId(jsonObject.optString("id"));
        this.setPeriods(jsonObject.optString("periods"));
        this.setGid(jsonObject.optString("gid"));
        this.setSubject(jsonObject.optString("subject"));
        this.setSale_price(jsonObject.optString("sale_price"));
        this.setCover(jsonObject.optString("cover"));
        this.setReport(jsonObject.optString("report"));
        this.setPrenums(jsonObject.optString("prenums"));
        this.setEndtime(jsonObject.optString("endtime"));
        this.setSendtime(jsonObject.optString("sendtime"));
        this.setRemark(jsonObject.optString("remark"));
        this.setTarget(jsonObject.optString("target"));
        this.setOrgin_price(jsonObject.optString("orgin_price"));
        // has() excludes a missing key and the null test excludes a value that is not a JSON
        // object, so in either case country_photo is left untouched.
        if(jsonObject.has("country_photo")&&jsonObject.optJSONObject("country_photo")!=null){
            country_photo=new ImageInfo();
            country_photo.analysisImageInfo(jsonObject.optJSONObject("country_photo"));
        }
        // Unlike country_photo, coverimg is created whenever the key exists, so a non-object value
        // still yields a new ImageInfo and analysisImageInfo receives the null that optJSONObject
        // returns.
        if(jsonObject.has("coverimg")){
            coverimg=new ImageInfo();
            coverimg.analysisImageInfo(jsonObject.optJSONObject("coverimg"));
        }

        // photo follows the same presence-only rule as coverimg.
        if(jsonObject.has("photo")){
            photo=new ImageInfo();
            photo.analysisImageInfo(jsonObject.optJSONObject("photo"));
        }
    }

    public String getCover() {
        return cover;
    }

    public ImageInfo getCoverimg() {
        return coverimg;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public String getOrgin_price() {
        return orgin_price;
    }

    public String getPeriods() {
        return periods;
    }

    public ImageInfo getPhoto() {
        return photo;
    }

    public String getPrenums() {
        return prenums;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport() {
        return report;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getSubject() {
        return subject;
    }

    public String getTarget() {
        return target;
    }

    public void setCountry_photo(ImageInfo country_photo) {
        this.country_photo = country_photo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverimg(ImageInfo coverimg) {
        this.coverimg = coverimg;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgin_price(String orgin_price) {
        this.orgin_price = orgin_price;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public void setPhoto(ImageInfo photo) {
        this.photo = photo;
    }

    public void setPrenums(String prenums) {
        this.prenums = prenums;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
