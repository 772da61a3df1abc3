/*
 * Describes a tap action: a type string and an EntityAdvInfo target parsed from the nested target
 * object.
 */
package com.allavio.android.goods.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class OnTapEntity extends BasicEntity{
    private String type;
    private EntityAdvInfo target;

    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        if(null != object){
            // The target is built even when the key is absent, so null is passed on to its own
            // FormatByJSON.
            target = new EntityAdvInfo();
            target.FormatByJSON(object.optJSONObject("target"));
            type = object.optString("type");
        }
    }

    public EntityAdvInfo getTarget() {
        // Lazy creation keeps the returned target non-null even when parsing never ran.
        if(null == target){
            target = new EntityAdvInfo();
        }
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
