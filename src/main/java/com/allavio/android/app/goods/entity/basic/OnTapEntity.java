/*
 * Parses a tap action: a type string plus a target parsed by EntityAdvInfo. The object form builds
 * a fresh target on each non-null parse. The string form parses its text into a JSONObject and
 * then calls the object form.
 */
package com.allavio.android.app.goods.entity.basic;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OnTapEntity extends BasicEntity {  

    private String type;
    private EntityAdvInfo target;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);

        if(null != json){
            this.target=new EntityAdvInfo();
            this.target.FormatByJSON(json.optJSONObject("target"));
            this.type=json.optString("type");
        }

    }

    /**
     * Creates and stores an empty EntityAdvInfo on first read when none is set, so callers never
     * get null here.
     */
    public EntityAdvInfo getTarget() {
        if(null==target){
            return this.target=new EntityAdvInfo();
        }

        return target;
    }

    public String getType() {
        return type;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null or empty text returns at once. Malformed JSON throws before any field is touched, and
     * the exception is only printed, so the fields keep their prior values.
     */
    public void FormatByJSON(String json) {
        if(TextUtils.isEmpty(json)){
            return;
        }
        try {
            this.FormatByJSON(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
