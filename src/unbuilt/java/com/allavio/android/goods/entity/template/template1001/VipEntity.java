/*
 * Holds one record parsed from JSON: a text string, a background image, a logo image and a target,
 * with each nested object filled by its own FormatByJSON. isEmpty reports the record as empty
 * unless the background image has a non-empty URL, so callers can test it before use.
 */
package com.allavio.android.goods.entity.template.template1001;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class VipEntity extends BasicEntity {



    private String text;

    private ImagesEntity background_img;

    private ImagesEntity logo_img;


    private EntityAdvInfo target;


    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        // With null data nothing below runs, so all four fields keep their previous values (null
        // on a fresh object) and isEmpty returns true.
        if (data != null) {
            text = data.optString("text");
            // A new ImagesEntity is created even when the key is absent; optJSONObject then hands
            // null to its FormatByJSON.
            background_img = new ImagesEntity();
            background_img.FormatByJSON(data.optJSONObject("background_img"));

            logo_img = new ImagesEntity();
            logo_img.FormatByJSON(data.optJSONObject("logo_img"));

            target = new EntityAdvInfo();
            target.FormatByJSON(data.optJSONObject("target"));
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ImagesEntity getBackground_img() {
        return background_img;
    }

    public void setBackground_img(ImagesEntity background_img) {
        this.background_img = background_img;
    }

    public ImagesEntity getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(ImagesEntity logo_img) {
        this.logo_img = logo_img;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }


    @Override
    public boolean isEmpty(){
        return (getBackground_img() == null || TextUtils.isEmpty(getBackground_img().getImg_url()) ) ;
    }
}
