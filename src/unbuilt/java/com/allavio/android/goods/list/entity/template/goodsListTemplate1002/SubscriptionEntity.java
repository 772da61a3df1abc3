/*
 * Copies a subscription block's price, text and optional image out of a JSON object into the
 * entity, which then exposes each value through plain getters and setters.
 */
package com.allavio.android.goods.list.entity.template.goodsListTemplate1002;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
* 订阅实体
*/
public class SubscriptionEntity extends BasicEntity {
    /**
     * 订阅价格			subscription.sub_price
     */
    private String sub_price;
    /**
     * subscription.sub_text
     */
    private String sub_text;
    /**
     * subscription.sub_img
     */
    private ImagesEntity sub_img;

    @Override
    public void FormatByJSON(JSONObject jo) {
        super.FormatByJSON(jo);
        // A null object leaves every field as it was, which is null on a fresh instance.
        if(jo != null){
            // A missing key yields "" through optString, so after parsing a non-null object the
            // price and text are not null.
            setSub_price(jo.optString("sub_price"));
            setSub_text(jo.optString("sub_text"));
            // sub_img is created only when sub_img has a non-empty img_url; otherwise it stays
            // null, as it also does after parsing.
            if(jo.optJSONObject("sub_img") != null && !TextUtils.isEmpty(jo.optJSONObject("sub_img").optString("img_url"))){
                // sub_img is never reset here, so parsing again with no usable image keeps the
                // image from an earlier parse.
                sub_img = new ImagesEntity();
                sub_img.FormatByJSON(jo.optJSONObject("sub_img"));
            }
        }
    }

    public String getSub_price() {
        return sub_price;
    }

    public void setSub_price(String sub_price) {
        this.sub_price = sub_price;
    }

    public String getSub_text() {
        return sub_text;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }

    public ImagesEntity getSub_img() {
        return sub_img;
    }

    public void setSub_img(ImagesEntity sub_img) {
        this.sub_img = sub_img;
    }
}
