/*
 * Fills a template from JSON: fastjson parses the css text into a CssEntity, and the one data
 * instance held by the template is filled from the data object.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 *
 * 爆品直播
 */
class TemplateEntity243 : BasicTemplateEntity() {
    var data: TemplateDataEntity243 = TemplateDataEntity243()
    override fun FormatByJSON(json: JSONObject?) {
        setCss(JSON.parseObject(json?.optString("css"), CssEntity::class.java))
        data.formatByJSON(json?.optJSONObject("data"))
    }
}
