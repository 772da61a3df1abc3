/*
 * Holds an image, a text and a target EntityAdvInfo that callers fill by calling FormatByJSON on
 * an instance built with the default constructor.
 */
package com.allavio.android.goods.entity.template.template1011;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class DescribleEntity extends BasicEntity {
    private ImagesEntity img;
    private String text;
    private EntityAdvInfo target;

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

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject!=null){
            // img is created only when the key exists; otherwise it keeps its earlier value.
            if (jsonObject.has("img")){
                img = new ImagesEntity();
                img.FormatByJSON(jsonObject.optJSONObject("img"));
            }
            text = jsonObject.optString("text");
            // target is always replaced, even if the key is absent and null reaches its
            // FormatByJSON, so it is non-null after parsing any non-null object.
            target = new EntityAdvInfo();
            target.FormatByJSON(jsonObject.optJSONObject("target"));
        }
    }
}
