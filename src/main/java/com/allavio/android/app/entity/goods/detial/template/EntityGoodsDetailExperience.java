/*
 * Fills one experience row of the goods detail page from a JSON object: description, photo list,
 * pet fields, experiencer, icon color, target and a line flag. As in the other row entities, type
 * is read both as a number into the inherited item type and as text into the type field. fastjson
 * parses the photos from the key's JSON text. Every other key uses org.json opt methods, which
 * give "" or 0 when a key is missing.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

import org.json.JSONObject;

public class EntityGoodsDetailExperience extends BasicEntity {
    private int index = 0;
    private String type_name = "";
    private String left_text = "";
    private String type = "";
    private String desc = "";
    /**
     * Null until parsed; photos here must be an array of plain strings, unlike the reply photos in
     * the appraisal entity, which are objects with an image key.
     */
    private List<String> photos = null;
    private String pet_info = "";
    private String icon_color = "";
    private String pet_logo = "";
    private String experiencer = "";
    private String target = "";
    private int is_show_line = 0;

    @Override
    public void FormatByJSON(JSONObject item_info) {
        super.FormatByJSON(item_info);
        if (null != item_info) {
            setIndex(item_info.optInt("index"));
            // Same key as setType below: the item type takes the number, and the type field takes
            // the text.
            setItemType(item_info.optInt("type"));
            setType_name(item_info.optString("type_name"));
            setDesc(item_info.optString("desc"));
            // optString turns the array back into JSON text and fastjson parses it into strings,
            // so ["a.jpg","b.jpg"] becomes a two-item list.
            setPhotos(JSON.parseArray(item_info.optString("photos"), String.class));
            setLeft_text(item_info.optString("left_text"));
            setType(item_info.optString("type"));
            setIcon_color(item_info.optString("icon_color"));
            setTarget(item_info.optString("target"));
            // 0 when the key is missing or not a number.
            setIs_show_line(item_info.optInt("is_show_line"));
            setPet_logo(item_info.optString("pet_logo"));
            setPet_info(item_info.optString("pet_info"));
            setExperiencer(item_info.optString("experiencer"));
        }
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPet_info() {
        return pet_info;
    }

    public void setPet_info(String pet_info) {
        this.pet_info = pet_info;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public String getPet_logo() {
        return pet_logo;
    }

    public void setPet_logo(String pet_logo) {
        this.pet_logo = pet_logo;
    }

    public String getExperiencer() {
        return experiencer;
    }

    public void setExperiencer(String experiencer) {
        this.experiencer = experiencer;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(int is_show_line) {
        this.is_show_line = is_show_line;
    }
}
