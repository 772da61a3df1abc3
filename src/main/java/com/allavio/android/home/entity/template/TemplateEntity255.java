/*
 * Overrides the base FormatByJSON to parse the css string with fastjson and wrap the data object
 * in a TemplateDataEntity255, exposed through final accessors.
 */
package com.allavio.android.home.entity.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.CssEntity;

import org.json.JSONObject;

/**
 * Type=255
 */
public final class TemplateEntity255 extends BasicTemplateEntity {

    private TemplateDataEntity255 data;

    @Override
    public void FormatByJSON(JSONObject json) {
        // A null json is passed on as null to both the css parser and the constructor rather than
        // rejected here.
        this.setCss(JSON.parseObject(null == json ? null : json.optString("css"), CssEntity.class));
        data = new TemplateDataEntity255(null == json ? null : json.optJSONObject("data"));
    }

    public final TemplateDataEntity255 getData() {
        return data;
    }

    public final void setData(TemplateDataEntity255 data) {
        this.data = data;
    }
}
