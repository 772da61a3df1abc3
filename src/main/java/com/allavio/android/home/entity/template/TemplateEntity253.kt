/*
 * Reads css and data from a non-null JSON object; each call builds a fresh TemplateDataEntity253
 * from the data object, which is passed as null when that key is missing.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 微播课
 */
class TemplateEntity253 : BasicTemplateEntity() {

    var data: TemplateDataEntity253? = null

    /**
     * 根据JSON解析数据
     */
    override fun FormatByJSON(json: JSONObject) {
        this.css = JSON.parseObject(json.optString("css"), CssEntity::class.java)
        val dataObject = json.optJSONObject("data")
        data = TemplateDataEntity253(dataObject)
    }
}
