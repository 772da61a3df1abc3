/*
 * Reads css and data from a non-null JSON object; each call builds a new TemplateDataEntity256
 * from the data object, which is null when that key is absent or not an object.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 主诉宠-信息背景 & 趴着看广场 & 头部导航
 */
class TemplateEntity256 : BasicTemplateEntity() {

    var data: TemplateDataEntity256? = null

    /**
     * 根据JSON解析数据
     */
    override fun FormatByJSON(json: JSONObject) {
        this.css = JSON.parseObject(json.optString("css"), CssEntity::class.java)
        val dataObject = json.optJSONObject("data")
        data = TemplateDataEntity256(dataObject)
    }
}
