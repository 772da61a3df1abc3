/*
 * Holds an optional image, a text and a background string for an edge element, filled by
 * FormatByJSON on a default-constructed instance.
 */
package com.allavio.android.goods.entity.template.template1011;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class EdgeEntity extends BasicEntity {
    private ImagesEntity img;
    private String text;

    private String backgroud;

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject!=null){
            // The image is built only when the key exists and otherwise keeps its earlier value,
            // whereas text and backgroud below are overwritten on each call, with an empty string
            // for a missing key.
            if (jsonObject.has("img")){
                img= new ImagesEntity();
                img.FormatByJSON(jsonObject.optJSONObject("img"));
            }
            text = jsonObject.optString("text");
            backgroud = jsonObject.optString("backgroud");
        }
    }
}
