/*
 * Holds ten string fields describing a tracked event (button, click info, source, target, referer,
 * path and rank model id) and fills them from a JSON object or a JSON string. The string overload
 * parses the text and hands the result to the object overload, which copies each key by name into
 * its field. Getters and setters expose each field unchanged, and the class is Serializable so all
 * fields travel with the object.
 */
package com.allavio.android.app.base.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorEntity extends BasicEntity implements Serializable {

    /**
     * All fields stay null until set or parsed; a parse sets every one of them, using "" for keys
     * that are missing.
     */
    private String button_name;
    private String click_info;
    private String event_source;
    private String event_source_model;
    private String event_source_pam;
    private String event_target;
    private String event_target_pam;
    private String referer_detail;
    private String event_path;  // 事件路径
    private String rank_model_id;

    public SensorEntity() {
    }

    /**
     * Sets only event_source_pam; every other field stays null.
     */
    public SensorEntity(String event_source_pam) {
        this.event_source_pam = event_source_pam;
    }
    /**
     * A null object leaves all fields untouched; otherwise each of the ten keys overwrites its
     * field, so earlier values are lost even when the key is absent. The base FormatByJSON is not
     * called.
     */
    public void formatDataByJson(JSONObject object) {
        if (null != object) {
            this.setButton_name(object.optString("button_name"));
            this.setClick_info(object.optString("click_info"));
            this.setEvent_source(object.optString("event_source"));
            this.setEvent_source_pam(object.optString("event_source_pam"));
            this.setEvent_source_model(object.optString("event_source_model"));
            this.setEvent_target(object.optString("event_target"));
            this.setEvent_target_pam(object.optString("event_target_pam"));
            this.setReferer_detail(object.optString("referer_detail"));
            this.setEvent_path(object.optString("event_path"));
            this.setRank_model_id(object.optString("rank_model_id"));
        }
    }

    public void formatDataByJson(String json) {
        // A null or empty string is ignored, leaving the current field values in place.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                formatDataByJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as calling formatDataByJson on a new entity; a null object leaves all fields null.
     */
    public SensorEntity(JSONObject jsonObject) {
        formatDataByJson(jsonObject);
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getClick_info() {
        return click_info;
    }

    public void setClick_info(String click_info) {
        this.click_info = click_info;
    }

    public String getEvent_source() {
        return event_source;
    }

    public void setEvent_source(String event_source) {
        this.event_source = event_source;
    }

    public String getEvent_source_model() {
        return event_source_model;
    }

    public void setEvent_source_model(String event_source_model) {
        this.event_source_model = event_source_model;
    }

    public String getEvent_source_pam() {
        return event_source_pam;
    }

    public void setEvent_source_pam(String event_source_pam) {
        this.event_source_pam = event_source_pam;
    }

    public String getEvent_target() {
        return event_target;
    }

    public void setEvent_target(String event_target) {
        this.event_target = event_target;
    }

    public String getEvent_target_pam() {
        return event_target_pam;
    }

    public void setEvent_target_pam(String event_target_pam) {
        this.event_target_pam = event_target_pam;
    }

    public String getReferer_detail() {
        return referer_detail;
    }

    public void setReferer_detail(String referer_detail) {
        this.referer_detail = referer_detail;
    }

    public String getEvent_path() {
        return event_path;
    }

    public void setEvent_path(String event_path) {
        this.event_path = event_path;
    }

    public String getRank_model_id() {
        return rank_model_id;
    }

    public void setRank_model_id(String rank_model_id) {
        this.rank_model_id = rank_model_id;
    }
}
