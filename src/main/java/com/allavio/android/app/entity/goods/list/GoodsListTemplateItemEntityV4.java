/*
 * Maps one goods entry of a category goods list from a JSON object onto plain fields, nested
 * ImagesEntity objects and two lists. FormatByJSON runs the base parse first. It then copies
 * scalar keys with optString and optInt, and fills the pre-created image objects in place when
 * their keys exist. Last, it rebuilds the formats and activity lists through the two private
 * helpers, each of which clears its list first. Getters return the live objects and lists, so
 * changes made through them show up in this entity.
 */
package com.allavio.android.app.entity.goods.list;

import android.text.TextUtils;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002.GoodsActivityEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 分类-商品列表
 */
public class GoodsListTemplateItemEntityV4 extends EntityBasicTemplete {
    //商品id
    private String gid;
    //额外的传参
    private String extend_pam;
    //品类id
    private String fid;
    //标题
    private String subject;
    //主图
    private ImagesEntity photo=new ImagesEntity();
    //是否有视频
    private String has_video;
    //售价
    private String sale_price;
    //单价
    private String unit_price;
    //评价文字
    private String comment;
    //已售
    private String sold;
    //规格文字
    private List<String> formats=new ArrayList<String>();
    //活动标签
    private List<GoodsActivityEntity> activity=new ArrayList<GoodsActivityEntity>();
    //历史提示
    private String history_tip;
    //标签
    private String tag;
    //长图
    private ImagesEntity sub_photo = new ImagesEntity();
    /**
     * Like the other image fields, this starts as an empty ImagesEntity and is filled only when
     * the JSON has the ejia_image key.
     */
    private ImagesEntity ejia_image = new ImagesEntity();
    //长图顶部
    private ImagesEntity title_image = new ImagesEntity();
    //原产地标签
    private ImagesEntity country_image = new ImagesEntity();
    //跳转地址
    private JSONObject target;
    /**
     * Read with optInt, so a missing or non-numeric value leaves 0.
     */
    private int has_scan_buy;

    public GoodsListTemplateItemEntityV4() {
    }
    @Override
    public void FormatByJSON(JSONObject data) {
        // Base-class parsing runs before any of this class's own fields are set.
        super.FormatByJSON(data);
        if (data != null) {
            // optString yields an empty string for a missing key, so these text fields are never
            // null after a parse with non-null data. Prices and counts stay strings exactly as
            // sent.
            this.gid = data.optString("gid");
            this.extend_pam = data.optString("extend_pam");
            this.fid = data.optString("fid");
            this.subject = data.optString("subject");

            // The image is filled in place only when the key exists. Without the key, the
            // ImagesEntity keeps whatever it held before, such as values from an earlier parse.
            if(data.has("photo")){
                this.photo.FormatByJSON(data.optJSONObject("photo"));
            }
            this.has_video = data.optString("has_video");
            this.sale_price = data.optString("sale_price");
            this.unit_price = data.optString("unit_price");
            this.comment = data.optString("comment");
            this.sold = data.optString("sold");
            this.history_tip = data.optString("history_tip");
            this.tag = data.optString("tag");

            // Both helpers clear their list before refilling, so parsing the same object twice
            // does not pile up entries.
            analysisFormats(data.optJSONArray("formats"));
            analysisActivity(data.optJSONArray("activity"));
            if(data.has("sub_photo")){
                this.sub_photo.FormatByJSON(data.optJSONObject("sub_photo"));
            }
            if(data.has("ejia_image")){
                this.ejia_image.FormatByJSON(data.optJSONObject("ejia_image"));
            }
            if(data.has("title_image")){
                this.title_image.FormatByJSON(data.optJSONObject("title_image"));
            }
            if(data.has("country_image")){
                this.country_image.FormatByJSON(data.optJSONObject("country_image"));
            }
            // Null when target is absent or not a JSON object, and getTarget passes that null
            // straight through.
            this.target = data.optJSONObject("target");
            this.has_scan_buy = data.optInt("has_scan_buy");
        }
    }

    /**
     * Rebuilds formats from the array and skips empty strings. For example, the array 500g, empty,
     * 1kg yields the two-element list 500g, 1kg.
     */
    private void analysisFormats(JSONArray data){
        // Cleared first even when the new array is empty or absent, so the list never carries
        // entries from a previous parse.
        formats.clear();
        if(!StringUtils.isEmptyArray(data)){
            for(int i=0;i<data.length();i++){
                String format=data.optString(i);
                if(!TextUtils.isEmpty(format)){
                    formats.add(format);
                }
            }
        }

    }

    /**
     * Clears the activity list on every parse, including when the array is absent or empty.
     */
    private void analysisActivity(JSONArray data){
        this.activity.clear();
        if(!StringUtils.isEmptyArray(data)){
            //活动条目目前不解析
            for(int i=0;i<data.length();i++){
            }
        }
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns the same instance that FormatByJSON fills, so a held reference sees later parses
     * unless setPhoto has swapped in another object.
     */
    public ImagesEntity getPhoto() {
        return photo;
    }

    public void setPhoto(ImagesEntity photo) {
        this.photo = photo;
    }

    public String getHas_video() {
        return has_video;
    }

    public void setHas_video(String has_video) {
        this.has_video = has_video;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    /**
     * Returns the live list, not a copy. setFormats replaces it, and a later FormatByJSON clears
     * whichever list is current at that time.
     */
    public List<String> getFormats() {
        return formats;
    }

    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public List<GoodsActivityEntity> getActivity() {
        return activity;
    }

    public void setActivity(List<GoodsActivityEntity> activity) {
        this.activity = activity;
    }

    public String getHistory_tip() {
        return history_tip;
    }

    public void setHistory_tip(String history_tip) {
        this.history_tip = history_tip;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ImagesEntity getSub_photo() {
        return sub_photo;
    }

    public void setSub_photo(ImagesEntity sub_photo) {
        this.sub_photo = sub_photo;
    }

    public ImagesEntity getEjia_image() {
        return ejia_image;
    }

    public void setEjia_image(ImagesEntity ejia_image) {
        this.ejia_image = ejia_image;
    }

    public ImagesEntity getTitle_image() {
        return title_image;
    }

    public void setTitle_image(ImagesEntity title_image) {
        this.title_image = title_image;
    }

    public ImagesEntity getCountry_image() {
        return country_image;
    }

    public void setCountry_image(ImagesEntity country_image) {
        this.country_image = country_image;
    }

    public JSONObject getTarget() {
        return target;
    }

    public void setTarget(JSONObject target) {
        this.target = target;
    }

    public int getHas_scan_buy() {
        return has_scan_buy;
    }

    public void setHas_scan_buy(int has_scan_buy) {
        this.has_scan_buy = has_scan_buy;
    }
}
