/*
 * Carries a discount's times text and price as plain strings, built either from explicit values or
 * from a JSON object.
 */
package com.allavio.android.goods.entity.template.template1010;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class DiscountBean extends BasicEntity {
    private String times_text;
    private String price;

    public String getTimes_text() {
        return times_text;
    }

    public void setTimes_text(String times_text) {
        this.times_text = times_text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public DiscountBean(int id, String times_text, String price) {
        super(id);
        this.times_text = times_text;
        this.price = price;
    }
    /**
     * Reads both keys directly instead of calling FormatByJSON; a missing key yields an empty
     * string, and the argument must be non-null.
     */
    public DiscountBean(JSONObject jsonObject) {
        this.times_text=jsonObject.optString("times_text");
        this.price=jsonObject.optString("price");
    }
}
