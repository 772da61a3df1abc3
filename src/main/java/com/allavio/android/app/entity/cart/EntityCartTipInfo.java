/*
 * Parses a cart tip with a name and jump parameters; the parameters are read only when "name"
 * exists, and isEmpty reports an empty name.
 */
package com.allavio.android.app.entity.cart;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntityCartTipInfo extends BasicEntity {
    private String name = "";
    //跳转参数
    private final EntityAdvInfo entityAdvInfo = new EntityAdvInfo();

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        // With no "name" key, both the name and the parameters keep their previous values.
        if (null != data && data.has("name")) {
            setName(data.optString("name"));
            if (data.has("param")) {
                entityAdvInfo.FormatByJSON(data.optJSONObject("param"));
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityAdvInfo getParam() {
        return entityAdvInfo;
    }


    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(name);
    }
}
