/*
 * Section header for the goods list, holding a type name, a title and an image read from JSON,
 * with its item type fixed at construction.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class MyCycleGoodsHeadListEntity extends BasicEntity {

    public MyCycleGoodsHeadListEntity(int type, JSONObject json)
    {
        // The item type is set first, so it holds even when the JSON is null and parsing skips
        // every field.
        setItemType(type);
        FormatByJSON(json);
    }
    /**
     * Skips the base parse and always creates an ImagesEntity, so a non-null object gives a
     * non-null image even without an image key.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        if(null != json)
        {
            setType_name(json.optString("type_name"));
            setTitle(json.optString("title"));
            ImagesEntity images = new ImagesEntity();
            images.FormatByJSON(json.optJSONObject("image"));
            setImg_url(images);
        }
    }

    private String type_name;
    private ImagesEntity img_url;
    private String title;

    public ImagesEntity getImg_url() {
        return img_url;
    }

    public void setImg_url(ImagesEntity img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
