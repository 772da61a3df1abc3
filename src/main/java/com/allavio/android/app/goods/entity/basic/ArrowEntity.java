/*
 * Parses an arrow element made of a show string, a TextEntity and an OnTapEntity. On a non-null
 * object, text and on_tap are always built anew and handed their sub-objects, even when those keys
 * are missing. On a null object all three fields keep their prior values.
 */
package com.allavio.android.app.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class ArrowEntity extends BasicEntity {  

    private String show;
    private TextEntity text;
    private OnTapEntity on_tap;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(null != json){
            this.text=new TextEntity();
            this.text.FormatByJSON(json.optJSONObject("text"));
            this.on_tap=new OnTapEntity();
            this.on_tap.FormatByJSON(json.optJSONObject("on_tap"));
            this.show=json.optString("show");
        }


    }

    /**
     * Creates and stores an empty OnTapEntity on first read when none is set, so callers never get
     * null here. getText has no such guard.
     */
    public OnTapEntity getOn_tap() {
        if(null==on_tap){
            return this.on_tap=new OnTapEntity();
        }
        return on_tap;
    }

    public String getShow() {
        return show;
    }

    public TextEntity getText() {
        return text;
    }

    public void setOn_tap(OnTapEntity on_tap) {
        this.on_tap = on_tap;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setText(TextEntity text) {
        this.text = text;
    }
}
