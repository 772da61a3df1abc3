/*
 * VIP entry in the profile header: a name, an image URL string and a jump target parsed from JSON.
 */
package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class MyepetMainHeaderVipInfo extends BasicEntity {

    private String name;
    private String image;
    /**
     * Null until FormatByJSON runs with non-null data.
     */
    private EntityAdvInfo target;


    @Override
    public void FormatByJSON(JSONObject data) {
        // A null object is ignored, so all fields keep their values.
        if(data!=null) {
            super.FormatByJSON(data);
            setName(data.optString("name"));
            setImage(data.optString("image"));
            setTarget(data.optJSONObject("target"));
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(JSONObject data){
        // Builds the target from the "mode" and "param" strings only, whereas the plus entry
        // passes the whole target object.
        this.target = new EntityAdvInfo(data.optString("mode"),data.optString("param"));
    }
}
