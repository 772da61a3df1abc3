/*
 * Builds a place entry from JSON, storing placeid as the value, name as the label, and set_name in
 * its own field.
 */
package com.allavio.android.app.base.entity;

import org.json.JSONObject;

public class EntityPlaceInfo extends EntityValuelabel
{
    private String set_name;

    /**
     * Relies on the parent's no-argument constructor, so the checked flag is not read and
     * FirstName keeps "#".
     */
    public EntityPlaceInfo(JSONObject jsonobject)
    {
        if (jsonobject != null)
        {
            setValue(jsonobject.optString("placeid"));
            setLabel(jsonobject.optString("name"));
            setSet_name(jsonobject.optString("set_name"));
        }
    }

    public String getSet_name()
    {
        return set_name;
    }

    public void setSet_name(String s)
    {
        set_name = s;
    }
}
