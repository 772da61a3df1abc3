/*
 * Reads a module's bottom margin from JSON as text; margin_bottom is empty when the key is absent,
 * and null if FormatByJSON only ever received null.
 */
package com.allavio.android.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class CssEntity extends BasicEntity{
    private String margin_bottom;//底部间隔

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(null != object){
            this.margin_bottom = object.optString("margin_bottom");
        }
    }

    public String getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(String margin_bottom) {
        this.margin_bottom = margin_bottom;
    }
}
