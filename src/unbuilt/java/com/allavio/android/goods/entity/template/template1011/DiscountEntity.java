/*
 * Holds a discount's times text, price and percent text as strings, filled by FormatByJSON on an
 * instance from the default constructor.
 */
package com.allavio.android.goods.entity.template.template1011;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class DiscountEntity extends BasicEntity {
    private String times_text;
    private String price;
    private String persent_text;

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

    public String getPersent_text() {
        return persent_text;
    }

    public void setPersent_text(String persent_text) {
        this.persent_text = persent_text;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject!=null){
            // All three values are overwritten on every call: a missing key becomes an empty
            // string rather than keeping the old value, while a null object leaves them untouched.
            times_text = jsonObject.optString("times_text");
            price = jsonObject.optString("price");
            persent_text = jsonObject.optString("persent_text");
        }
    }
}
