/*
 * Maps one region entry from JSON onto the generic value/label base class. "placeid" becomes the
 * value, "name" the name, "letter" the first name and "set_name" the label. getPlaceid and
 * getSetName read those base fields back.
 */
package com.allavio.android.app.base.entity.address;

import com.allavio.android.app.base.entity.EntityValuelabel;

import org.json.JSONObject;

/**
 * 区域地址信息
 */
public class EntityPlaceInfo extends EntityValuelabel {
    public EntityPlaceInfo() {
    }

    public EntityPlaceInfo(JSONObject object) {
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if (object != null) {
            setValue(object.optString("placeid"));
            setName(object.optString("name"));
            setFirstName(object.optString("letter"));
            setLabel(object.optString("set_name"));
        }
    }

    public String getPlaceid() {
        return getValue();
    }

    @Override
    public String getName() {
        return super.getName();
    }

    public String getSetName() {
        return getLabel();
    }

    @Override
    public String toString() {
        // For example, name "Shanghai" and value "31" give "Shanghai|31".
        return getName() + "|" + getValue();
    }
}
