/*
 * Holds the three string fields of an activity entry and fills them from a JSON object after
 * letting BasicEntity parse it first.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2011;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class Template2011ActivityEntity extends BasicEntity {
    private String atid;
    private String buymode_name;
    private String title;

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object leaves all three fields as they were; a missing key yields an empty string
        // through optString, not null.
        if (jsonObject != null) {
            setAtid(jsonObject.optString("atid"));
            setBuymode_name(jsonObject.optString("buymode_name"));
            setTitle(jsonObject.optString("title"));
        }
    }

    public String getAtid() {
        return atid;
    }

    public String getBuymode_name() {
        return buymode_name;
    }

    public String getTitle() {
        return title;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setBuymode_name(String buymode_name) {
        this.buymode_name = buymode_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
