/*
 * Fills a template from JSON, reusing one TemplateDataEntity259 whose formatByJSON resets colours
 * and goods, so each call replaces the earlier data; a null json gives white colours and no goods.
 */
package com.allavio.android.home.entity.template

import com.alibaba.fastjson.JSON
import com.allavio.android.home.entity.basic.BasicTemplateEntity
import com.allavio.android.home.entity.basic.CssEntity
import org.json.JSONObject

/**
 * 年终狂欢
 */
class TemplateEntity259 : BasicTemplateEntity() {

    var data: TemplateDataEntity259 = TemplateDataEntity259()

    /**
     * 根据JSON解析数据
     */
    public override fun FormatByJSON(json: JSONObject?) {
        this.css = JSON.parseObject(json?.optString("css"), CssEntity::class.java)
        val dataObject = json?.optJSONObject("data")
        data.formatByJSON(dataObject)
    }
}
