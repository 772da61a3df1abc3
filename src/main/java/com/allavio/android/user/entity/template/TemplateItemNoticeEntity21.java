/*
 * Parses one message of template 21 from JSON: the image url, text, date and an optional tap
 * target.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

/**
 * 模板21 一页中的消息通知：图片、内容、日期及点击跳转
 */
public class TemplateItemNoticeEntity21 extends BasicEntity {
    private String img_url;
    private String msg;
    private String date;
    private EntityAdvInfo target;

    @Override
    public void FormatByJSON(JSONObject json) {
        // Base fields are parsed first, and then the message keys.
        super.FormatByJSON(json);
        if (json != null) {
            // Missing string keys give empty strings. A null json leaves all fields untouched.
            img_url = json.optString("img_url");
            msg = json.optString("msg");
            date = json.optString("date");
            JSONObject targetJson = json.optJSONObject("target");
            // Set to null when the key is missing, so parsing again never keeps an old target.
            target = targetJson == null ? null : new EntityAdvInfo(targetJson);
        }
    }

    public String getImg_url() {
        return img_url;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }
}
