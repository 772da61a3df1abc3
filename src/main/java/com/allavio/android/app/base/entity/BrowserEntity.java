/*
 * Holds a content string and an EntityAdvInfo target parsed from JSON, plus a timeId that only its
 * setter fills.
 */
package com.allavio.android.app.base.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import java.io.Serializable;

import org.json.JSONObject;

public class BrowserEntity extends BasicEntity implements Serializable {
    private String content = "";
    private EntityAdvInfo target;
    private String timeId = "";
    public BrowserEntity() {
    }

    public BrowserEntity(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        // With a null object, content and target keep their defaults ("" and null). Otherwise
        // target is always created, even without a "target" key, and in that case its mode stays
        // empty.
        if (obj != null) {
            content = obj.optString("content");
            target = new EntityAdvInfo();
            target.FormatByJSON(obj.optJSONObject("target"));
        }
    }

    public String getContent() {
        return content;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }
}
