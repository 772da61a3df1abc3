/*
 * Overrides the base FormatByJSON to parse the css string with fastjson and wrap the data object
 * in a TemplateDataEntity246, exposed through final accessors.
 */
package com.allavio.android.home.entity.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.CssEntity;

import org.json.JSONObject;

//Type=246
public final class TemplateEntity246 extends BasicTemplateEntity {

    private TemplateDataEntity246 data;

    @Override
    public void FormatByJSON(JSONObject json) {
        // A null json is passed on as null to both the css parser and the constructor rather than
        // rejected here.
        this.setCss(JSON.parseObject(null == json ? null : json.optString("css"), CssEntity.class));
        data = new TemplateDataEntity246(null == json ? null : json.optJSONObject("data"));
    }

    public final TemplateDataEntity246 getData() {
        return data;
    }

    public final void setData(TemplateDataEntity246 data) {
        this.data = data;
    }
}
