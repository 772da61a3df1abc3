/*
 * Holds the price block of the goods detail page: current and previous price texts, a delete-line
 * flag, a label text for the current price, a plan flag, a tag group and an optional sub price.
 * All of these are read from JSON in FormatByJSON.
 */
package com.allavio.android.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 商品详情页，价格
 */

public class PriceEntity extends BasicEntity {
    private String priceNowText;//price_now_text
    private String price_now;//现价
    private String price_previous;//原价
    private String price_previous_show_delete_line;//是否显示删除线
    private TagsEntity tags;//标签组
    private SubPriceEntity sub_price;//价格

    /**
     * Read with optInt, so a missing value or one that cannot be turned into a number leaves 0.
     */
    private int isPlanB;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            // Prices are kept as the strings sent, with no numeric parsing, and a missing key
            // yields an empty string.
            price_now= json.optString("price_now");
            price_previous= json.optString("price_previous");
            price_previous_show_delete_line= json.optString("price_previous_show_delete_line");
            priceNowText=json.optString("price_now_text");
            isPlanB=json.optInt("isPlanB");
            // tags is created for any non-null json, even without a tags key. sub_price is created
            // only when its key exists and may stay null.
            tags=new TagsEntity();
            tags.FormatByJSON(json.optJSONObject("tags"));
            if(json.has("sub_price")){
                sub_price=new SubPriceEntity();
                sub_price.FormatByJSON(json.optJSONObject("sub_price"));
            }
        }
    }

    public String getPrice_now() {
        return price_now;
    }

    public void setPrice_now(String price_now) {
        this.price_now = price_now;
    }

    public String getPrice_previous() {
        return price_previous;
    }

    public void setPrice_previous(String price_previous) {
        this.price_previous = price_previous;
    }

    public TagsEntity getTags() {
        return tags;
    }

    public void setTags(TagsEntity tags) {
        this.tags = tags;
    }

    public String getPrice_previous_show_delete_line() {
        return price_previous_show_delete_line;
    }

    public void setPrice_previous_show_delete_line(String price_previous_show_delete_line) {
        this.price_previous_show_delete_line = price_previous_show_delete_line;
    }

    public SubPriceEntity getSub_price() {
        return sub_price;
    }

    public void setSub_price(SubPriceEntity sub_price) {
        this.sub_price = sub_price;
    }

    public String getPriceNowText() {
        return priceNowText;
    }

    public void setPriceNowText(String priceNowText) {
        this.priceNowText = priceNowText;
    }

    public int getIsPlanB() {
        return isPlanB;
    }

    public void setIsPlanB(int isPlanB) {
        this.isPlanB = isPlanB;
    }
}
