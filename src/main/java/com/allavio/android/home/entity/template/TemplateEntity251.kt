/*
 * Reads css and data from a non-null JSON object; each call builds a new TemplateDataEntity251
 * from the data object, which is null when that key is absent or not an object.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 婴宠专属宠品区
 */
class TemplateEntity251 : BasicTemplateEntity() {

    var data: TemplateDataEntity251? = null

    /**
     * 根据JSON解析数据
     */
    override fun FormatByJSON(json: JSONObject) {
        this.css = JSON.parseObject(json.optString("css"), CssEntity::class.java)
        val dataObject = json.optJSONObject("data")
        data = TemplateDataEntity251(dataObject)
    }
}
