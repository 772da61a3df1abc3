/*
 * Holds the explanation shown for an order cycle: a logo string, the tip text, and the name and
 * stats of an optional tip button read from a nested tip_button object. isEmpty lets callers skip
 * the whole tip when there is no tip text.
 */
package com.allavio.android.app.entity.cart;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 订购周期说明信息
 */
public class EntityCartCycleTipInfo extends BasicEntity {
    private String logo = "", tip = "",tip_button_name = "",tip_button_stats = "";

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json != null){
            setLogo(json.optString("logo"));
            setTip(json.optString("tip"));
            JSONObject buttonObj = json.optJSONObject("tip_button");
            // Without tip_button, the button name and stats keep their previous values, which are
            // "" on a new instance.
            if(buttonObj != null){
                setTip_button_name(buttonObj.optString("name"));
                setTip_button_stats(buttonObj.optString("stats"));
            }
        }
    }

    public String getLogo() {
        return logo;
    }

    public String getTip() {
        return tip;
    }

    public String getTip_button_name() {
        return tip_button_name;
    }

    public String getTip_button_stats() {
        return tip_button_stats;
    }

    /**
     * Emptiness depends on the tip text alone; a logo or button without tip text still counts as
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(tip)?true:false;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTip_button_name(String tip_button_name) {
        this.tip_button_name = tip_button_name;
    }

    public void setTip_button_stats(String tip_button_stats) {
        this.tip_button_stats = tip_button_stats;
    }
}
