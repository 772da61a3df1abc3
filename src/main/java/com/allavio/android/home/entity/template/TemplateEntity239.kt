/*
 * Fills a template from JSON: the css value, taken as text, is parsed by fastjson into a
 * CssEntity, and data is filled from the egroup object nested inside data.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 户外装备
 */
class TemplateEntity239 : BasicTemplateEntity() {
    var data: TemplateDataEntity239 = TemplateDataEntity239()
    override fun FormatByJSON(json: JSONObject?) {
        setCss(JSON.parseObject(json?.optString("css"), CssEntity::class.java))
        data.formatByJSON(json?.optJSONObject("data")?.optJSONObject("egroup"))
    }
}
