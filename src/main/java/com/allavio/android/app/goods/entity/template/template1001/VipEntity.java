/*
 * Parses a VIP banner: a text, a background image, a logo and a click target. FormatByJSON
 * rebuilds all three objects on every non-null parse. isEmpty looks only at the background image
 * URL.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * VIP实体
 */
public class VipEntity extends BasicEntity {
    /**
     * Null until FormatByJSON or setBackground_img runs, and isEmpty treats that null as empty.
     */
    private ImagesEntity background_img;//背景图
    private ImagesEntity logo_img;
    private EntityAdvInfo target;
    private String text;

    public ImagesEntity getBackground_img() {
        return background_img;
    }

    public ImagesEntity getLogo_img() {
        return logo_img;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns true when there is no background image or its URL is null or "". The logo, the text
     * and the target do not count, so a banner with a logo and text but no background URL is
     * empty.
     */
    @Override
    public boolean isEmpty() {
        if(getBackground_img() == null) {
            return true;
        }

        return TextUtils.isEmpty(getBackground_img().getImg_url());
    }

    public void setBackground_img(ImagesEntity background_img) {
        this.background_img = background_img;
    }

    public void setLogo_img(ImagesEntity logo_img) {
        this.logo_img = logo_img;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);

        // With non-null json, background_img, logo_img and target are always new objects, even
        // when their keys are missing. After a parse, emptiness therefore depends only on the
        // parsed URL.
        if(null != json){
            this.text = json.optString("text");

            this.background_img = new ImagesEntity();
            this.background_img.FormatByJSON(json.optJSONObject("background_img"));

            this.logo_img = new ImagesEntity();
            this.logo_img.FormatByJSON(json.optJSONObject("logo_img"));

            this.target = new EntityAdvInfo();
            this.target.FormatByJSON(json.optJSONObject("target"));
        }
    }
}
