/*
 * Wraps one title item. During construction it reads the "type" string and builds an
 * AuthenticTitleDataEntity from the nested "data" object, with itemType set to 0.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

/**
 * 正品标题Item实体
 */
class AuthenticTitleEntity(json: JSONObject) : BasicEntity() {
    //标题实体对应模板数据
    var data: AuthenticTitleDataEntity? = null

    //类型
    var type: String = ""

    init {
        itemType = 0
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")

        //实例化标题数据
        var dataJSON = json.optJSONObject("data")
        // Every FormatByJSON call builds a new data entity, replacing any earlier one.
        data = AuthenticTitleDataEntity(dataJSON)
    }
}
