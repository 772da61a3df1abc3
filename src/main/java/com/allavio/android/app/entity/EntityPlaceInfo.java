/*
 * Builds a place entry from a JSON object, storing "placeid" as the value, "name" as the label and
 * "set_name" on its own; missing keys become empty strings through optString, and a null object
 * leaves every field unset.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.entity.EntityValuelabel;

import org.json.JSONObject;

public class EntityPlaceInfo extends EntityValuelabel {

    private String set_name;

    public EntityPlaceInfo(JSONObject jsonObject) {
        super();
        if (null != jsonObject) {
            setValue(jsonObject.optString("placeid"));
            setLabel(jsonObject.optString("name"));
            setSet_name(jsonObject.optString("set_name"));
        }
    }

    public String getSet_name() {
        return set_name;
    }

    public void setSet_name(String set_name) {
        this.set_name = set_name;
    }
}
