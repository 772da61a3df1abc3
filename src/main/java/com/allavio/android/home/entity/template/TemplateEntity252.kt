/*
 * Reads css and data from a non-null JSON object; every call replaces data with a new
 * TemplateDataEntity252 built from the data object, null when absent or not an object.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 时间场景列表
 */
class TemplateEntity252 : BasicTemplateEntity() {

    var data: TemplateDataEntity252? = null

    /**
     * 根据JSON解析数据
     */
    override fun FormatByJSON(json: JSONObject) {
        this.css = JSON.parseObject(json.optString("css"), CssEntity::class.java)
        val dataObject = json.optJSONObject("data")
        data = TemplateDataEntity252(dataObject)
    }
}
