/*
 * Holds a box name and a box image string read from a JSON object, with plain accessors.
 */
package com.allavio.android.app.entity.index.newgoods;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

/**
 * 品牌主实体
 * 
 */
public class EntityNewInfo extends BasicEntity {
    private String box_name = "";
    private String box_img = "";



    public EntityNewInfo() {

    }

    public EntityNewInfo(JSONObject json) {
        FormatByJSON(json);
    }

    /**
     * 格式化
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        // A null json keeps both fields as "", and an absent key also yields "" through optString.
        if (json != null) {
            setBox_name(json.optString("box_name"));
            setBox_img(json.optString("box_img"));
        }
    }

    public String getBox_img() {
        return box_img;
    }

    public String getBox_name() {
        return box_name;
    }

    public void setBox_img(String box_img) {
        this.box_img = box_img;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }
}
