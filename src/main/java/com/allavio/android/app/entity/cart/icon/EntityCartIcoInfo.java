/*
 * Holds one cart icon's file name and color parsed from JSON. It builds the icon's full path by
 * joining a base prefix with that file name. The constructor stores the caller's prefix before
 * parsing, so getIcon always uses that prefix.
 */
package com.allavio.android.app.entity.cart.icon;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/***
 * 购物车图标描述
 **/
public class EntityCartIcoInfo extends BasicEntity{
    private String icon="";
    private String color="#6ACD34";
    private String head="http://static.shop-icons.example/www/cart/";
    public EntityCartIcoInfo(String head, JSONObject json) {
        this.head=head;
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (null != json) {
            // With a non-null json, a missing key reads as an empty string, so the default color
            // above is replaced by empty.
            setIcon(json.optString("icon"));
            setColor(json.optString("color"));
        }
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        // This is plain concatenation with no separator: head "H/" and icon "a.png" give
        // "H/a.png", and an empty icon returns just the head.
        return head+icon;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "【" + color + "】" + getIcon();
    }
}
