/*
 * Parses an arrow element: a show flag kept as a string, its text, and a tap action, with each
 * nested entity built from its own JSON sub-object.
 */
package com.allavio.android.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class ArrowEntity extends BasicEntity {
    private String show;//是否显示
    private TextEntity text;//文本信息
    private OnTapEntity on_tap;

    public ArrowEntity(){
    }
    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(null != object){
            // Both nested entities are created even when text or on_tap is absent, in which case
            // optJSONObject hands null to their FormatByJSON.
            text = new TextEntity();
            text.FormatByJSON(object.optJSONObject("text"));
            on_tap = new OnTapEntity();
            on_tap.FormatByJSON(object.optJSONObject("on_tap"));
            show = object.optString("show");
        }
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public TextEntity getText() {
        return text;
    }

    public void setText(TextEntity text) {
        this.text = text;
    }

    public OnTapEntity getOn_tap() {
        // Created lazily, so callers always get a non-null OnTapEntity even if parsing never ran.
        if(null == on_tap){
            on_tap =new OnTapEntity();
        }
        return on_tap;
    }

    public void setOn_tap(OnTapEntity on_tap) {
        this.on_tap = on_tap;
    }
}
