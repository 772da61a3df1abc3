/*
 * Fills a template from JSON: the css text goes through fastjson into a CssEntity, and the
 * existing data instance is filled from the data object on each call.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 动态图文
 */
class TemplateEntity244 : BasicTemplateEntity() {
    var data: TemplateDataEntity244 = TemplateDataEntity244()
    override fun FormatByJSON(json: JSONObject?) {
        setCss(JSON.parseObject(json?.optString("css"), CssEntity::class.java))
        data.formatByJSON(json?.optJSONObject("data"))
    }
}
