/*
 * Builds a place entry from JSON by mapping it onto the inherited value and label holder: placeid
 * becomes the value, letter the first name and set_name the label, and the getters read them back
 * under place names.
 */
package com.allavio.android.app.library.address.entity;

import com.allavio.android.app.entity.system.EntityValuelabel;

import org.json.JSONObject;

/**
 * 用于装载地址相关信息
 */
public class EntityPlaceInfo extends EntityValuelabel {

    public EntityPlaceInfo(JSONObject jsonObject) {
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        // optString gives an empty string for a missing key, so absent fields are stored as "".
        if (json != null) {
            setValue(json.optString("placeid"));
            setName(json.optString("name"));
            setFirstName(json.optString("letter"));
            setLabel(json.optString("set_name"));
        }
    }

    /**
     * A place named A with id 7 prints as "A|7".
     */
    public String toString(){
        return getName()+"|"+getValue();
    }

    public String getPlaceid(){
        return  getValue();
    }
    public String getName(){
        return super.getName();
    }

    public String getSetName(){
        return getLabel();
    }
}
