/*
 * Reads a cycle-purchase popup button's type, label and colors from JSON as plain strings.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 周期购弹框底部按钮：类型（cancel_subscript / close / edit_subscript）、文字及颜色
 */
public class EnitiyMyCycleButtonInfo extends BasicEntity {
    private String type;
    private String title_name;
    private String title_color;
    private String bg_color;

    /**
     * Unlike the other parsers here, this does not call super.FormatByJSON, so only these four
     * keys are read.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        if (json != null) {
            // Missing keys give empty strings rather than null; a null json leaves all four fields
            // null.
            type = json.optString("type");
            title_name = json.optString("title_name");
            title_color = json.optString("title_color");
            bg_color = json.optString("bg_color");
        }
    }

    public String getType() {
        return type;
    }

    public String getTitle_name() {
        return title_name;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getBg_color() {
        return bg_color;
    }
}
