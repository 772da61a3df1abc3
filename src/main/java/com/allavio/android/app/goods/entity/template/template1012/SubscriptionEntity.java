/*
 * Builds a small model from a JSON object. The base class parses first. An image entity is then
 * built from the nested "img" object, and the name is read from that same nested object rather
 * than from the top level.
 */
package com.allavio.android.app.goods.entity.template.template1012;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class SubscriptionEntity extends BasicEntity {
    private ImagesEntity img;
    private String name;

    public SubscriptionEntity(JSONObject jsonObject){
        FormatByJSON(jsonObject);
    }

    public ImagesEntity getImg() {
        return img;
    }

    public String getName() {
        return name;
    }


    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){
            img =new ImagesEntity(jsonObject.optJSONObject("img"));
            JSONObject imgJson = jsonObject.optJSONObject("img");
            // A missing "img" object leaves name null. optString gives an empty string when the
            // key is absent.
            name = imgJson != null ? imgJson.optString("name") : null;
        }
    }


}
