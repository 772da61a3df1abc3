/*
 * Holds a tip text, an image and a link for a purchase-record entry parsed from JSON, and counts
 * as empty when it has no tip.
 */
package com.allavio.android.app.entity.index.surprise;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntitySurpriseTabBuylog extends BasicEntity {
    private String img = "";
    private String tip = "";
    private EntityAdvInfo url = null;

    @Override
    public void FormatByJSON(final JSONObject object) {
        super.FormatByJSON(object);
        // A null object leaves the defaults; otherwise url is always replaced with a new
        // EntityAdvInfo, even when the key is missing and its text is empty.
        if (object != null) {
            this.setTip(object.optString("tip"));
            this.setImg(object.optString("img"));
            this.setUrl(new EntityAdvInfo(object.optString("url")));
        }
    }

    public EntitySurpriseTabBuylog() {
    }

    public String getImg() {
        return img;
    }

    public String getTip() {
        return tip;
    }

    public EntityAdvInfo getUrl() {
        return url;
    }

    @Override
    public boolean isEmpty() {
        // Only the tip decides emptiness, so an entry that has an image and a link but no tip is
        // treated as empty.
        return TextUtils.isEmpty(tip);
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUrl(EntityAdvInfo url) {
        this.url = url;
    }
}
