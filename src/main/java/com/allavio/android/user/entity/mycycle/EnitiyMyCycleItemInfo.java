/*
 * One delivery-cycle option parsed from JSON: a cycle value and its display text, plus the
 * inherited check flag that EnitiyMyCartCycleInfo scans to find the chosen cycle.
 */
package com.allavio.android.user.entity.mycycle;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

//周期信息
public class EnitiyMyCycleItemInfo extends BasicEntity {
    /**
     * 周期
     */
    private String subcycle = "";
    /**
     * 周期配送文字信息
     */
    private String subcycle_text = "";

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject != null){
            setSubcycle(jsonObject.optString("subcycle"));
            setSubcycle_text(jsonObject.optString("subcycle_text"));
            // Only is_selected equal to 1 checks the option; 0, any other number or a missing key
            // (read as 0) leaves it unchecked.
            setCheck(jsonObject.optInt("is_selected") == 1);
        }
    }

    public String getSubcycle() {
        return subcycle;
    }

    public void setSubcycle(String subcycle) {
        this.subcycle = subcycle;
    }

    public String getSubcycle_text() {
        return subcycle_text;
    }

    public void setSubcycle_text(String subcycle_text) {
        this.subcycle_text = subcycle_text;
    }
}
