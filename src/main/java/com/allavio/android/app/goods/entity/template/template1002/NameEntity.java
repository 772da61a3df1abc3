/*
 * Parses a name's text, color and visibility flag from an org.json object; is_show starts at 1, so
 * an object built without JSON, or from a null object, still reads as shown.
 */
package com.allavio.android.app.goods.entity.template.template1002;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

/** 商品优惠名称 */
public class NameEntity extends BasicEntity {
    private String text;
    private String color;
    private int is_show = 1;

    public NameEntity() {
    }

    public NameEntity(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        if (object == null) {
            return;
        }
        text = object.optString("text");
        color = object.optString("color");
        // 没有下发 is_show 时照常显示
        is_show = object.optInt("is_show", 1);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * There is no setter, so is_show changes only through FormatByJSON.
     */
    public int getIs_show() {
        return is_show;
    }
}
