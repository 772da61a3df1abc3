/*
 * Reads margin_bottom from a module's css object as a string. A missing key gives "" through
 * optString, and a null object leaves the field unchanged.
 */
package com.allavio.android.app.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class CssEntity extends BasicEntity {  

    private String margin_bottom;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(null != json){
            this.margin_bottom=json.optString("margin_bottom");
        }
    }

    public String getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(String margin_bottom) {
        this.margin_bottom = margin_bottom;
    }
}
