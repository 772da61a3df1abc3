/*
 * Stores two strings, src and param, read from a JSON object after the base entity has parsed its
 * own fields; each becomes an empty string when its key is absent.
 */
package com.allavio.android.app.entity.index.wet;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityPradeInfo extends BasicEntity {
    private String src="";
    private String param="";
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        this.setSrc(jsonObject.optString("src"));
        this.setParam(jsonObject.optString("param"));
    }
    public String getParam() {
        return param;
    }

    public String getSrc() {
        return src;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
