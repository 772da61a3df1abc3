/*
 * Holds a bottom margin read from the margin_bottom key; the constructor parses at once, so a
 * missing or non-numeric value leaves it 0.
 */
package com.allavio.android.user.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class CssEntity extends BasicEntity {

    //底部边距
    private int margin_bottom;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            margin_bottom = obj.optInt("margin_bottom");
        }
    }



    public int getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public CssEntity(JSONObject obj){
        FormatByJSON(obj);
    }
}
