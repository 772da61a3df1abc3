/*
 * Fills one detail-page row from a JSON object: label, icon character and color, title, target and
 * a line flag. The type key is read twice, as a number into the inherited item type and as text
 * into the type field, so both always come from the same key. A missing key gives "" or 0, and a
 * null object skips the parse.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsDetailCxmsg extends BasicEntity{
    private int index = 0;
    private String type_name = "";
    private String left_text = "";
    private String icon_char = "";
    private String title = "";
    private String type = "";
    private String icon_color = "";
    private String target = "";
    private int is_show_line = 0;

    @Override
    public void FormatByJSON(JSONObject item_info) {
        super.FormatByJSON(item_info);
        if (null != item_info) {
            setIndex(item_info.optInt("index"));
            // With "type": 3 the item type becomes 3 and the type field below becomes the text
            // "3"; a text value like "a" gives item type 0 but type "a".
            setItemType(item_info.optInt("type"));
            setType_name(item_info.optString("type_name"));
            setLeft_text(item_info.optString("left_text"));
            setIcon_char(item_info.optString("icon_char"));
            setTitle(item_info.optString("title"));
            setType(item_info.optString("type"));
            setIcon_color(item_info.optString("icon_color"));
            setTarget(item_info.optString("target"));
            // Read as an int, 0 when missing, unlike the brand entity, which keeps this flag as
            // text.
            setIs_show_line(item_info.optInt("is_show_line"));
        }
    }

    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getIcon_char() {
        return icon_char;
    }

    public void setIcon_char(String icon_char) {
        this.icon_char = icon_char;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getIs_show_line() {
        return is_show_line;
    }

    public void setIs_show_line(int is_show_line) {
        this.is_show_line = is_show_line;
    }
}
