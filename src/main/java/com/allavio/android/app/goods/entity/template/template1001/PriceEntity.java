/*
 * Parses the price block: the current price and its display text, the previous price with a
 * delete-line flag, an int flag, tags and an optional sub-price. Prices and flags stay as the raw
 * strings from the JSON. Tags are rebuilt on every parse, while the sub-price is built only when
 * its key exists.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class PriceEntity extends BasicEntity {
    private String price_previous_show_delete_line;
    private String price_now;
    private String price_previous;

    /**
     * Sits before the field declarations but sets the int isPlanB declared below it.
     */
    public void setIsPlanB(int isPlanB) {
        this.isPlanB = isPlanB;
    }


    private TagsEntity tags;
    private SubPriceEntity sub_price;
    /**
     * Read from the JSON key "price_now_text", not from a key matching the field name.
     */
    private String priceNowText;
    /**
     * 0 until parsed, and 0 again when the key is missing or not a number.
     */
    private int isPlanB;

    public int getIsPlanB() {
        return isPlanB;
    }

    public String getPriceNowText() {
        return priceNowText;
    }
    public void setPriceNowText(String priceNowText){
        this.priceNowText=priceNowText;
    }

    public SubPriceEntity getSub_price() {
        return sub_price;
    }

    public void setSub_price(SubPriceEntity sub_price) {
        this.sub_price = sub_price;
    }

    public String getPrice_now() {
        return price_now;
    }

    public String getPrice_previous() {
        return price_previous;
    }

    public String getPrice_previous_show_delete_line() {
        return price_previous_show_delete_line;
    }

    public TagsEntity getTags() {
        return tags;
    }

    public void setPrice_now(String price_now) {
        this.price_now = price_now;
    }

    public void setPrice_previous(String price_previous) {
        this.price_previous = price_previous;
    }

    public void setPrice_previous_show_delete_line(String price_previous_show_delete_line) {
        this.price_previous_show_delete_line = price_previous_show_delete_line;
    }

    public void setTags(TagsEntity tags) {
        this.tags = tags;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);

        // A null json changes nothing. Otherwise each missing string key becomes "".
        if(null != json){
            this.price_now = json.optString("price_now");
            this.price_previous = json.optString("price_previous");
            this.price_previous_show_delete_line = json.optString("price_previous_show_delete_line");
            this.priceNowText=json.optString("price_now_text");
            this.isPlanB = json.optInt("isPlanB");
            // Always a new TagsEntity, so getTags is non-null after any non-null parse even
            // without a "tags" key.
            this.tags = new TagsEntity();
            this.tags.FormatByJSON(json.optJSONObject("tags"));

            // Unlike tags, sub_price is created only when present, so getSub_price can be null and
            // callers must check it.
            if(json.has("sub_price")){
                this.sub_price = new SubPriceEntity();
                this.sub_price.FormatByJSON(json.optJSONObject("sub_price"));
            }

        }
    }
}
