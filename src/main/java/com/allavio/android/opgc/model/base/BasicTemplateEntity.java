/*
 * Base for the template models: after the parent's FormatByJSON runs, it reads the type and
 * marginButtom strings from the same JSON object. A null object leaves both fields unchanged.
 */
package com.allavio.android.opgc.model.base;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class BasicTemplateEntity extends BasicEntity {
    private String type;
    private String marginButtom;

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            // optString returns an empty string rather than null for a missing key, so after a
            // non-null object both fields are non-null. type has no setter, so this is the only
            // place it is assigned.
            type = jsonObject.optString("type");
            marginButtom = jsonObject.optString("marginButtom");
        }
    }

    public String getMarginButtom() {
        return marginButtom;
    }

    public String getType() {
        return type;
    }


    public void setMarginButtom(String marginButtom) {
        this.marginButtom = marginButtom;
    }
}
