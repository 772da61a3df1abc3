/*
 * Parses one brand from JSON into its own fields and mirrors the brand id and name into the value
 * and label pair of EntityValuelabel. Its name and target accessors override the base class.
 * Tocompare joins id, name and logo into one comparison key.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityValuelabel;

import org.json.JSONObject;

public class EntityGoodsBrandInfo extends EntityValuelabel {

    private String logo = "";
    private String address = "";
    private String brandid = "";
    private String tagongyi = "";
    private String recommend = "";
    private String name = "";
    /**
     * Public and pre-created, so FormatByJSON can fill it in place when target is present.
     * getTargets returns this object and setTarget replaces it.
     */
    public EntityAdvInfo target = new EntityAdvInfo();

    public EntityGoodsBrandInfo() {
    }

    public EntityGoodsBrandInfo(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            setLogo(data.optString("logo"));
            setAddress(data.optString("address"));
            setBrandid(data.optString("brandid"));
            setTagongyi(data.optString("tagongyi"));
            setRecommend(data.optString("recommend"));
            setName(data.optString("name"));
            // Without a target key, the existing EntityAdvInfo is left unchanged rather than
            // reset.
            if (data.has("target")) {
                target.FormatByJSON(data.optJSONObject("target"));
            }
            //value/label 同时填入品牌id和名称
            setValue(data.optString("brandid"));
            setLabel(data.optString("name"));
        }
    }

    @Override
    public String Tocompare() {
        // For brandid 12, name Foo and an empty logo, the key is 12:Foo: with the trailing colon
        // kept.
        StringBuffer buffer = new StringBuffer();
        buffer.append(brandid);
        buffer.append(":");
        buffer.append(name);
        buffer.append(":");
        buffer.append(logo);
        return buffer.toString();
    }

    public String getLogo() {
        return logo;
    }


    public String getAddress() {
        return address;
    }


    public String getBrandid() {
        return brandid;
    }


    public String getTagongyi() {
        return tagongyi;
    }


    public String getRecommend() {
        return recommend;
    }


    /**
     * Overrides the base getter to return this class's own name field, which FormatByJSON and
     * setName fill.
     */
    @Override
    public String getName() {
        return name;
    }


    public void setLogo(String logo) {
        this.logo = logo;
    }


    public void setAddress(String address) {
        this.address = address;
    }


    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }


    public void setTagongyi(String tagongyi) {
        this.tagongyi = tagongyi;
    }


    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }


    @Override
    public void setName(String name) {
        this.name = name;
    }

    public EntityAdvInfo getTargets() {
        return target;
    }

    @Override
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
