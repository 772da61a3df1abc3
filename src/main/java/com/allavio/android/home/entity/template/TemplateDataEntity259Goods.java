/*
 * Builds one goods item for template 259 from a JSONObject inside the constructor, then serves its
 * values through getters. The string fields start out empty, but the constructor always replaces
 * them: with null when the JSON object is null, and otherwise with optString results. The target
 * is created once, filled by FormatByJSON, and never replaced because no setter exists for it.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public final class TemplateDataEntity259Goods {
    private String mark = "";
    private String imgUrl = "";
    private String title = "";
    private String salePrice = "";
    private String marketPrice = "";
    private final EntityAdvInfo target = new EntityAdvInfo();

    public TemplateDataEntity259Goods(JSONObject mJsonObject) {
        // A null JSON object leaves every string null, overriding the empty defaults; a number
        // stored under a key comes back as text, so 12 becomes "12".
        this.mark = mJsonObject == null ? null : mJsonObject.optString("mark");
        this.imgUrl = mJsonObject == null ? null : mJsonObject.optString("img_url");
        this.title = mJsonObject == null ? null : mJsonObject.optString("title");
        this.salePrice = mJsonObject == null ? null : mJsonObject.optString("sale_price");
        this.marketPrice = mJsonObject == null ? null : mJsonObject.optString("market_price");
        // optJSONObject returns null when the key is absent or does not hold an object, so
        // FormatByJSON can be passed null.
        this.target.FormatByJSON(mJsonObject == null ? null : mJsonObject.optJSONObject("target"));
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getMark() {
        return this.mark;
    }

    public final String getMarketPrice() {
        return this.marketPrice;
    }

    public final String getSalePrice() {
        return this.salePrice;
    }

    public final EntityAdvInfo getTarget() {
        return this.target;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setMark(String mark) {
        this.mark = mark;
    }

    public final void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public final void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
