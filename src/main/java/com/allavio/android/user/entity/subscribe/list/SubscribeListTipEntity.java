/*
 * Holds a tip banner's text, colours, visibility flag and jump target, filled from a JSON object
 * by parser. parser returns the same instance so calls can be chained, and isShow turns the raw
 * is_show int into a boolean.
 */
package com.allavio.android.user.entity.subscribe.list;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class SubscribeListTipEntity {
    private String back_color;
    private String content;
    private String font_color;
    /**
     * Defaults to 0, so isShow is false until parser or setIs_show supplies 1.
     */
    private int is_show = 0;
    private EntityAdvInfo target;

    public String getBack_color() {
        return this.back_color;
    }

    public String getContent() {
        return this.content;
    }

    public String getFont_color() {
        return this.font_color;
    }

    public int getIs_show() {
        return this.is_show;
    }

    public EntityAdvInfo getTarget() {
        return this.target;
    }

    public boolean isShow() {
        // Only exactly 1 counts as shown; 0, 2 or any other value gives false.
        return this.is_show == 1;
    }

    public SubscribeListTipEntity parser(JSONObject jsonObject) {
        setContent(jsonObject.optString("content"));
        setBack_color(jsonObject.optString("back_color"));
        setFont_color(jsonObject.optString("font_color"));
        setIs_show(jsonObject.optInt("is_show"));
        // Assigned directly rather than through setTarget; each parse builds a new EntityAdvInfo
        // from the target object.
        this.target = new EntityAdvInfo(jsonObject.optJSONObject("target"));
        return this;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setTarget(EntityAdvInfo entityAdvInfo) {
        this.target = entityAdvInfo;
    }
}
