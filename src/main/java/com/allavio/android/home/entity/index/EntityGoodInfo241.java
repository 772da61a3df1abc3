/*
 * Builds one product item from a JSON object plus an EntityAdvInfo target passed in on its own.
 * The constructor is the only place that reads JSON: it copies each string field from a fixed key,
 * and after that the getters and setters only read and replace those values. The class and all its
 * accessors are final, so no subclass can change how values are read or stored.
 */
package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public final class EntityGoodInfo241 extends BasicEntity {
    /**
     * Stores the target as given and takes every other field from object; a null object leaves all
     * fields except target null.
     */
    public EntityGoodInfo241(EntityAdvInfo target, JSONObject object) {
        // target does not come from the JSON, so it is kept even when object is null.
        this.target=target;
        // Each line uses optString, which returns an empty string for a missing key rather than
        // null. A JSON object with missing keys therefore gives empty fields, while a null object
        // gives null fields; for example {"gid":12} gives gid "12" and subject "".
        this.gid=object==null?null:object.optString("gid");
        // JSON keys in snake_case map to camelCase fields, for example new_type to newType and
        // new_price to newPrice.
        this.newType=object==null?null:object.optString("new_type");
        this.newPrice=object==null?null:object.optString("new_price");
        this.showStock=object==null?null:object.optString("show_stock");
        this.newSort=object==null?null:object.optString("new_sort");
        this.createtime=object==null?null:object.optString("createtime");
        // This key is read as showTitle exactly, not show_title like its neighbours, so the JSON
        // must use that spelling.
        this.showTitle=object==null?null:object.optString("showTitle");
        this.showTag=object==null?null:object.optString("show_tag");
        this.photo=object==null?null:object.optString("photo");
        this.salePrice=object==null?null:object.optString("sale_price");
        this.subject=object==null?null:object.optString("subject");
        this.badage=object==null?null:object.optString("badage");
        this.percent=object==null?null:object.optString("percent");
        // buytype, badage and icon are read under the same names as their fields.
        this.buytype=object==null?null:object.optString("buytype");
        this.icon=object==null?null:object.optString("icon");
    }

    private String gid;     //商品ID
    private String subject;
    private String buytype;
    private String newPrice;    //现价
    private String showStock;
    private String newSort;
    private String createtime;
    private String showTitle;
    private String showTag;
    private String photo;       //图片
    private String salePrice;   //原价
    private String newType;
    private String badage;
    private String percent;
    private String icon;

    /**
     * Not part of the JSON; only the constructor argument or setTarget fills it.
     */
    private EntityAdvInfo target;

    public final String getGid() {
        return this.gid;
    }

    public final void setGid(String gid) {
        this.gid=gid;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject=subject;
    }

    public final String getBuytype() {
        return this.buytype;
    }

    public final void setBuytype(String buytype) {
        this.buytype=buytype;
    }

    public final String getNewPrice() {
        return this.newPrice;
    }

    public final void setNewPrice(String newPrice) {
        this.newPrice=newPrice;
    }

    public final String getShowStock() {
        return this.showStock;
    }

    public final void setShowStock(String showStock) {
        this.showStock=showStock;
    }

    public final String getNewSort() {
        return this.newSort;
    }

    public final void setNewSort(String newSort) {
        this.newSort=newSort;
    }

    public final String getCreatetime() {
        return this.createtime;
    }

    public final void setCreatetime(String createtime) {
        this.createtime=createtime;
    }

    public final String getShowTitle() {
        return this.showTitle;
    }

    public final void setShowTitle(String showTitle) {
        this.showTitle=showTitle;
    }

    public final String getShowTag() {
        return this.showTag;
    }

    public final void setShowTag(String showTag) {
        this.showTag=showTag;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(String photo) {
        this.photo=photo;
    }

    public final String getSalePrice() {
        return this.salePrice;
    }

    public final void setSalePrice(String salePrice) {
        this.salePrice=salePrice;
    }

    public final String getNewType() {
        return this.newType;
    }

    public final void setNewType(String newType) {
        this.newType=newType;
    }

    public final EntityAdvInfo getTarget() {
        return this.target;
    }

    public final void setTarget(EntityAdvInfo target) {
        this.target=target;
    }

    public final String getBadage() {
        return this.badage;
    }

    public final void setBadage(String badage) {
        this.badage=badage;
    }

    public final String getPercent() {
        return this.percent;
    }

    public final void setPercent(String percent) {
        this.percent=percent;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon=icon;
    }
}
