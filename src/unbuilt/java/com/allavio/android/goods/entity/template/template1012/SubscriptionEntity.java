/*
 * Holds an image entity and a name, both read from the img object of the JSON passed to the only
 * constructor.
 */
package com.allavio.android.goods.entity.template.template1012;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class SubscriptionEntity extends BasicEntity {
    private ImagesEntity img;
    private String name;

    public SubscriptionEntity(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject!=null){

            // img is always replaced, getting null when img is absent or not an object; name is
            // set only when img is an object, and is empty if it lacks a name key.
            img = new ImagesEntity(jsonObject.optJSONObject("img"));
            JSONObject imgObject = jsonObject.optJSONObject("img");
            if (imgObject != null) {
                name = imgObject.optString("name");
            }
        }
    }

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
