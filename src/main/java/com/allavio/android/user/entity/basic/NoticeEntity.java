/*
 * Parses a notice's text and its optional jump target from JSON.
 */
package com.allavio.android.user.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

/**
 * 公告：文字及点击跳转
 */
public class NoticeEntity extends BasicEntity {
    private String text;
    private EntityAdvInfo target;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            // Gives an empty string when "text" is missing.
            text = obj.optString("text");
            JSONObject targetJson = obj.optJSONObject("target");
            // Reset to null when the key is missing, so parsing again never keeps an old target.
            target = targetJson == null ? null : new EntityAdvInfo(targetJson);
        }
    }

    public String getText() {
        return text;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }
}
