/*
 * Holds a description row: an icon, its text, and a navigation target. The class has no JSON
 * constructor, so callers create it and then call FormatByJSON.
 */
package com.allavio.android.app.goods.entity.template.template1011;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

//描述
public class DescribleEntity extends BasicEntity {
    //图标
    private ImagesEntity img;
    //文案
    private String text;
    //跳转链接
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
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if(data != null){
            // The icon is created only when the "img" key exists, so it may remain null after
            // parsing.
            if(data.has("img")){
                img = new ImagesEntity();
                img.FormatByJSON(data.optJSONObject("img"));
            }
            text = data.optString("text");
            // Unlike img, target is always replaced with a new EntityAdvInfo whenever data is
            // non-null, even if "target" is absent. In that case EntityAdvInfo.FormatByJSON
            // receives null.
            target = new EntityAdvInfo();
            target.FormatByJSON(data.optJSONObject("target"));
        }
    }
}
