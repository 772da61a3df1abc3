/*
 * Overrides the base FormatByJSON to parse the css string with fastjson and wrap the data object
 * in a TemplateDataEntity258, exposed through final accessors.
 */
package com.allavio.android.home.entity.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.CssEntity;

import org.json.JSONObject;

/**
 * Type=258
 */
public final class TemplateEntity258 extends BasicTemplateEntity {

    private TemplateDataEntity258 data;

    @Override
    public void FormatByJSON(JSONObject json) {
        // A null json is passed on as null to both the css parser and the constructor rather than
        // rejected here.
        this.setCss(JSON.parseObject(null == json ? null : json.optString("css"), CssEntity.class));
        data = new TemplateDataEntity258(null == json ? null : json.optJSONObject("data"));
    }

    public final TemplateDataEntity258 getData() {
        return data;
    }

    public final void setData(TemplateDataEntity258 data) {
        this.data = data;
    }
}
