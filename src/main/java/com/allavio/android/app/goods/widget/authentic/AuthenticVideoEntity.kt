/*
 * Wraps one video item by reading its "type" string and parsing the nested "data" object into an
 * AuthenticVideoDataEntity when constructed.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

/**
 * 正品视频Item实体
 */
class AuthenticVideoEntity(json: JSONObject) : BasicEntity() {
    //类型
    var type: String = ""

    //视频数据
    var data: AuthenticVideoDataEntity? = null

    init {
        // The wrapper's itemType is 3, while the nested data entity it creates uses 1.
        itemType = 3
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        type = json.optString("type")

        //实例化视频数据
        var dataJSON = json.optJSONObject("data")
        data = AuthenticVideoDataEntity(dataJSON)
    }
}
