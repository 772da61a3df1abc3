/*
 * Plus-membership entry in the profile header: a name, an image with its size, and a jump target.
 * All three are parsed from one JSON object.
 */
package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;

import org.json.JSONObject;

public class MyepetMainHeaderPlusInfo extends BasicEntity {

    private String name;
    private EntityImage image = new EntityImage();
    /**
     * Stays null until FormatByJSON runs with non-null data.
     */
    private EntityAdvInfo target;


    @Override
    public void FormatByJSON(JSONObject data) {
        // A null object leaves every field as it was, including a null target.
        if(data!=null) {
            super.FormatByJSON(data);
            setName(data.optString("name"));
            // Passes the "image" sub-object, from which setImage reads "image" and "img_size".
            setImage(data.optJSONObject("image"));
            setTarget(data.optJSONObject("target"));
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityImage getImage() {
        return image;
    }

    public void setImage(JSONObject data){
        image.setImage(data.optString("image"));
        image.setImg_size(data.optString("img_size"));
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(JSONObject data){
        // Each call builds a new EntityAdvInfo from the whole target object, replacing the earlier
        // one.
        this.target = new EntityAdvInfo(data);
    }
}
