/*
 * Holds one tiered discount line, made of its times text and price text. It can be built either
 * from JSON or from direct values.
 */
package com.allavio.android.app.goods.entity.template.template1010;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class DiscountBean extends BasicEntity {
    /**
     * times_text : 第1件立减
     * price : ¥5.5
     */

    private String times_text;
    private String price;

    /**
     * Reads both keys with optString, so a missing key gives "". BasicEntity's no-argument
     * constructor runs implicitly, and super.FormatByJSON is not called.
     */
    public DiscountBean(JSONObject jsonObject) {
        times_text = jsonObject.optString("times_text");
        price = jsonObject.optString("price");
    }

    public String getPrice() {
        return price;
    }

    public String getTimes_text() {
        return times_text;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTimes_text(String times_text) {
        this.times_text = times_text;
    }

    /**
     * Forwards beantype to BasicEntity's constructor and stores the two texts as given.
     */
    public DiscountBean(int beantype, String times_text, String price) {
        super(beantype);
        this.times_text = times_text;
        this.price = price;
    }
}
