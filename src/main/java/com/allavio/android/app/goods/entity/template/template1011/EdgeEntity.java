/*
 * Holds a tag: an optional icon, its text and a colour string. All of these are filled by
 * FormatByJSON after the base fields are parsed.
 */
package com.allavio.android.app.goods.entity.template.template1011;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

//标签
public class EdgeEntity extends BasicEntity {
    //图标
    private ImagesEntity img;
    //文案
    private String text;
    //颜色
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
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if(data != null){
            // The icon is built only when "img" is present; otherwise it stays as it was.
            if(data.has("img")){
                img = new ImagesEntity();
                img.FormatByJSON(data.optJSONObject("img"));
            }
            text = data.optString("text");
            // The lookup key is spelled "backgroud", exactly as the field is. Renaming it would
            // stop this value from being read, and a missing key yields "".
            backgroud = data.optString("backgroud");
        }
    }
}
