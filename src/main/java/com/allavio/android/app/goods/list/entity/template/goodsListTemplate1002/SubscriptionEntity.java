/*
 * Parses a subscription block: price and text as strings, plus an image only when the nested
 * sub_img object has a non-empty img_url.
 */
package com.allavio.android.app.goods.list.entity.template.goodsListTemplate1002;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class SubscriptionEntity extends BasicEntity {
    /**
     * Stay null until FormatByJSON runs; optString then gives empty strings for missing keys.
     */
    private String sub_price;
    private String sub_text;
    private ImagesEntity sub_img;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (null != obj) {
            setSub_price(obj.optString("sub_price"));
            setSub_text(obj.optString("sub_text"));
            if (obj.optJSONObject("sub_img") != null) {
                String t = obj.optJSONObject("sub_img").optString("img_url");
                // Without an img_url, the method returns early and sub_img keeps its prior value.
                // That is null on a fresh instance, and GoodsListTemplateItemEntity1002 then wraps
                // it in an image tag.
                if (TextUtils.isEmpty(t)){
                    return;
                }
                sub_img = new ImagesEntity();
                sub_img.FormatByJSON(obj.optJSONObject("sub_img"));
            }
        }
    }

    public ImagesEntity getSub_img() {
        return sub_img;
    }

    public String getSub_price() {
        return sub_price;
    }

    public String getSub_text() {
        return sub_text;
    }

    public void setSub_img(ImagesEntity sub_img) {
        this.sub_img = sub_img;
    }

    public void setSub_price(String sub_price) {
        this.sub_price = sub_price;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }
}
