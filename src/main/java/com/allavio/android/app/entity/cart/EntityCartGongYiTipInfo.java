/*
 * Models a tip row in the cart by extending the goods entry with tip text, a logo, a target name
 * and a jump target, and marks itself as item type 23. Like the gift entry, its constructor
 * re-parses the JSON with its own FormatByJSON, which skips the superclass parse.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntityCartGongYiTipInfo extends EntityCartGoodsInfo {
    private String tip = "", logo = "", target_name = "";
    private EntityAdvInfo target;

    public EntityCartGongYiTipInfo(JSONObject json) {
        super(json);
        setItemType(23);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        // target is created before the null check, so getTarget returns a non-null object even
        // when json is null.
        target = new EntityAdvInfo();
        if (json != null) {
            setTip(json.optString("tip"));
            setLogo(json.optString("logo"));
            setTarget_name(json.optString("target_name"));
            target.FormatByJSON(json.optJSONObject("target"));
        }
    }

    /**
     * Overrides the superclass tip accessors so that they read and write this class's own tip
     * field.
     */
    @Override
    public String getTip() {
        return tip;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getTarget_name() {
        return target_name;
    }

    @Override
    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }
}
