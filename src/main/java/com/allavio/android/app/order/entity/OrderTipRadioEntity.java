/*
 * A tip line with a radio-style check, whose text comes from "text" and whose submit permission
 * follows the checked state.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

public class OrderTipRadioEntity extends OrederMessgeEntity{

    /**
     * The "" default is replaced on construction: by optString's value, or by null when json is
     * null.
     */
    private String text = "";

    public OrderTipRadioEntity(int type, JSONObject json) {
        super(type, json);
        FormatByJSON(json);
    }

    @Override
    public final void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        text = json == null ? null : json.optString("text");
    }

    @Override
    public boolean isCanSubmit() {
        // Submission is allowed only while the entry is checked.
        return isCheck();
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
