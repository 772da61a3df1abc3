/*
 * Fills a template from JSON: the css value, as text, is parsed by fastjson into a CssEntity, and
 * the same data instance is refilled from the data object.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 行表情包
 */
class TemplateEntity242 : BasicTemplateEntity() {
    var data: TemplateDataEntity242 = TemplateDataEntity242()
    override fun FormatByJSON(json: JSONObject?) {
        setCss(JSON.parseObject(json?.optString("css"), CssEntity::class.java))
        data.formatByJSON(json?.optJSONObject("data"))
    }
}
