/*
 * Builds template 253 from JSON: title and subtitle strings, an optional jump target, and a
 * product list whose entries are each parsed by TemplateGoodsDataEntity253.
 */
package com.allavio.android.home.entity.template

import com.allavio.android.app.base.entity.EntityAdvInfo

import java.util.ArrayList

import org.json.JSONObject

/**
 * @描述： 模板253
 */
class TemplateDataEntity253(jsonObject: JSONObject) {
    var title: String = ""//标题
    var subtitle: String = ""//副标题
    var list: ArrayList<TemplateGoodsDataEntity253> = ArrayList()//商品列表
    var target: EntityAdvInfo? = null//跳转参数

    init {
        title = jsonObject.optString("title")
        subtitle = jsonObject.optString("subtitle")
        // target stays null unless the key exists, so callers must null-check it before use.
        if (jsonObject.has("target")) {
            target = EntityAdvInfo(jsonObject.optJSONObject("target"))
        }
        jsonObject.apply {
            val jsonArray = optJSONArray("list")
            list.clear()
            // A missing "list" array leaves the list empty.
            jsonArray?.let {
                for (index in 0 until it.length()) {
                    list.add(TemplateGoodsDataEntity253(it.optJSONObject(index)))
                }
            }
        }
    }
}
