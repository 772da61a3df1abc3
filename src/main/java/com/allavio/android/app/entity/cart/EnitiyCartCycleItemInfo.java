/*
 * Holds one subscription-cycle option read from JSON: a cycle value, the text shown for it and
 * whether the server marked it as selected. EnitiyCartCycleInfo builds a list of these and reads
 * their check flags to find the chosen cycle.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EnitiyCartCycleItemInfo extends BasicEntity {
    private String subcycle = "", subcycle_text = "";

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            setSubcycle(json.optString("subcycle"));
            setSubcycle_text(json.optString("subcycle_text"));
            // Only is_selected equal to 1 checks the option; 0, any other number or a missing key
            // leaves it unchecked.
            setCheck(json.optInt("is_selected")==1?true:false);
        }
    }

    public String getSubcycle() {
        return subcycle;
    }

    public String getSubcycle_text() {
        return subcycle_text;
    }

    public void setSubcycle(String subcycle) {
        this.subcycle = subcycle;
    }

    public void setSubcycle_text(String subcycle_text) {
        this.subcycle_text = subcycle_text;
    }
}
