/*
 * Builds its css and data from an org.json object by overriding the base FormatByJSON, and
 * provides a test() that fills its fields with fixed values.
 */
package com.allavio.android.home.entity.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.CssEntity;

import org.json.JSONObject;

/**
 * Type=245
 */
public final class TemplateEntity245 extends BasicTemplateEntity {

    private TemplateDataEntity245 data;

    @Override
    public void FormatByJSON(JSONObject json) {
        // A null json is not rejected here: null goes on to both the css parser and the
        // TemplateDataEntity245 constructor.
        this.setCss(JSON.parseObject(null == json ? null : json.optString("css"), CssEntity.class));
        data = new TemplateDataEntity245(null == json ? null : json.optJSONObject("data"));
    }

    public final TemplateDataEntity245 getData() {
        return data;
    }

    public final void setData(TemplateDataEntity245 data) {
        this.data = data;
    }

    /**
     * Sets type 245, index 1, a fixed type name, a css from CssEntity.test() and data from
     * TemplateDataEntity245.test(), then returns whatever the base test() returns.
     */
    @Override
    public <T extends BasicEntity> T test() {
        this.setType(245);
        this.setIndex(1);
        this.setType_name("123");
        this.setCss(new CssEntity().test());
        this.data = new TemplateDataEntity245().test();
        return super.test();
    }
}
