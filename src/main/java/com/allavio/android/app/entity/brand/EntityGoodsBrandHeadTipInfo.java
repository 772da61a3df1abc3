/*
 * Holds one header tip for a brand page: left and right images, centre and right text, and an
 * EntityAdvInfo jump target. FormatByJSON copies the strings and, when a target key is present,
 * parses it into the existing target object.
 */
package com.allavio.android.app.entity.brand;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

/**
 * 品牌-头部提示
 */
public class EntityGoodsBrandHeadTipInfo extends BasicEntity {

    /**
     * Unlike the other entities here, this does not call super.FormatByJSON.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        // A null json, such as a non-object element of the headtips array, leaves every field at
        // its default.
        if (null != json) {
            setLeft_image(json.optString("left_image"));
            setCenter_text(json.optString("center_text"));
            setRight_image(json.optString("right_image"));
            setRight_text(json.optString("right_text"));
            // The target is only touched when the key exists, so without it the default empty
            // EntityAdvInfo stays. Parsing fills the existing instance rather than creating a new
            // one.
            if (json.has("target")) {
                target.FormatByJSON(json.optJSONObject("target"));
            }
        }
    }

    /**
     * 左侧图片
     */
    private String left_image = "";
    /**
     * 中间文本
     */
    private String center_text = "";
    /**
     * 右侧的图片
     */
    private String right_image = "";
    /**
     * 右侧的文本
     */
    private String right_text = "";
    /**
     * 跳转
     */
    public EntityAdvInfo target = new EntityAdvInfo();

    public String getCenter_text() {
        return center_text;
    }

    public void setCenter_text(String center_text) {
        this.center_text = center_text;
    }

    public String getLeft_image() {
        return left_image;
    }

    public void setLeft_image(String left_image) {
        this.left_image = left_image;
    }

    public String getRight_image() {
        return right_image;
    }

    public void setRight_image(String right_image) {
        this.right_image = right_image;
    }

    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

}
