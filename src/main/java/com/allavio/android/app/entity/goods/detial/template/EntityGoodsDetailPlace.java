/*
 * Maps a shipping place block of a goods detail template: FormatByJSON copies the place name,
 * send_ware, placeid, right_arrow and the is_show_line flag from a server JSON object, and the
 * place name is normalised by its setter.
 */
package com.allavio.android.app.entity.goods.detial.template;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsDetailPlace extends BasicEntity {

    private int index = 0;
    private String type_name = "";
    /**
     * Never null through the setter, which ignores empty input.
     */
    private String place_name = "";
    private String send_ware = "";
    private String placeid = "";
    private String right_arrow = "";
    /**
     * optInt gives 0 for a missing value.
     */
    private int is_show_line = 0;

    @Override
    public void FormatByJSON(JSONObject obj) {
        super.FormatByJSON(obj);
        if (obj != null) {
            setIndex(obj.optInt("index"));
            setItemType(obj.optInt("type"));
            setType_name(obj.optString("type_name"));

            setPlace_name(obj.optString("place_name"));
            setSend_ware(obj.optString("send_ware"));
            // placeid and the other strings are stored as given; optString makes a missing key "".
            setPlaceid(obj.optString("placeid"));
            setRight_arrow(obj.optString("right_arrow"));

            setIs_show_line(obj.optInt("is_show_line"));
        }
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        // Null or empty input is ignored, so an earlier name survives a blank update; otherwise
        // underscores become spaces, so "Hong_Kong" is stored as "Hong Kong".
        if (!TextUtils.isEmpty(place_name)) {
            // replaceAll takes a regex, but "_" has no special meaning there, so every underscore
            // is replaced.
            place_name = place_name.replaceAll("_", " ");
            this.place_name = place_name;
        }
    }

    public String getSend_ware() {
        return send_ware;
    }

    public void setSend_ware(String send_ware) {
        this.send_ware = send_ware;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }

    public String getRight_arrow() {
        return right_arrow;
    }

    public void setRight_arrow(String right_arrow) {
        this.right_arrow = right_arrow;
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
