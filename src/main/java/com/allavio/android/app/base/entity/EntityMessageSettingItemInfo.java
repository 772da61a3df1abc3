/*
 * Setting row built from a JSON object. The constructor fills every field through FormatByJSON,
 * and afterwards only open can change, through setOpen.
 */
package com.allavio.android.app.base.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

/**
 * 消息设置中的一项：分类ID、图标、标题、说明、开关（"1"为开）
 */
public class EntityMessageSettingItemInfo extends BasicEntity implements MultiItemEntity {

    private String cid = "";
    private String icon = "";
    private String title = "";
    private String subtitle = "";
    private String open = "0";

    public EntityMessageSettingItemInfo(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        // A null object keeps the defaults: empty strings, with open at "0".
        if (object == null) {
            return;
        }
        // optString returns "" for a missing key, so absent fields stay non-null.
        cid = object.optString("cid");
        icon = object.optString("icon");
        title = object.optString("title");
        subtitle = object.optString("subtitle");
        // A missing open key falls back to "0", the off state.
        open = object.optString("open", "0");
    }

    public String getCid() {
        return cid;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
