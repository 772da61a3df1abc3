/*
 * Reads css and data from a non-null JSON object; each call replaces data with a new
 * TemplateDataEntity254 built from the data object, which is null when absent or not an object.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * todolist
 */
class TemplateEntity254 : BasicTemplateEntity() {

    var data: TemplateDataEntity254? = null

    /**
     * 根据JSON解析数据
     */
    override fun FormatByJSON(json: JSONObject) {
        this.css = JSON.parseObject(json.optString("css"), CssEntity::class.java)
        val dataObject = json.optJSONObject("data")
        data = TemplateDataEntity254(dataObject)
    }
}
