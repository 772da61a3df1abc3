/*
 * Holds one fee row for detail template 1008: a strike-through flag, a name, a value text and an
 * icon. It is filled from JSON either through the JSON constructor or by calling FormatByJSON
 * later.
 */
package com.allavio.android.app.goods.entity.template.template1008

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 * Describe:详情模板1008对应的费用信息实体
 */
class FeeInfoEntity constructor():BasicEntity() {
    //是否显示删除线
    var showDeleteLine = ""
    //名称
    var name = ""
    //价格或者运费描述信息
    var value = ""
    //运费图标
    val img = ImagesEntity()

    constructor(json: JSONObject):this(){
        this.FormatByJSON(json)
    }

    /**
     * A null object leaves every field unchanged. Missing keys become empty strings through
     * optString, and the single img instance is refilled in place rather than replaced.
     */
    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        jsonObject?.let {json ->
            showDeleteLine = json.optString("show_delete_line")
            name = json.optString("name")
            value = json.optString("value")
            //运费图标
            img.FormatByJSON(json.optJSONObject("img"))
        }
    }
}
