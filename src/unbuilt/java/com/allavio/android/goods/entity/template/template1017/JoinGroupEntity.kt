/*
 * Parses a joinable group's order_status, wait_join_num, nickname, avatar, group identifiers and
 * nested button; missing string keys become empty strings through optString.
 */
package com.allavio.android.goods.entity.template.template1017

import com.allavio.android.app.base.basic.BasicEntity
import org.json.JSONObject

/**
 * 参加拼团
 */
class JoinGroupEntity : BasicEntity() {
    var order_status: String = ""
    var wait_join_num: String = ""
    var nickname: String? = ""
    var avatar: String? = ""
    var token: String? = ""
    var group_id: String? = ""
    var grid: String? = ""
    var tid: String? = ""
    var button: JoinGroupButtonEntity? = null


    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        itemType = 0
        json?.run {
            order_status = optString("order_status")
            wait_join_num = optString("wait_join_num")
            nickname = optString("nickname")
            avatar = optString("avatar")
            token = optString("token")
            group_id = optString("group_id")
            grid = optString("grid")
            tid = optString("tid")
            val buttonJson = optJSONObject("button")
            // The button is always created when json is non-null; if the button key is missing it
            // receives null and keeps its default empty text and colours.
            button = JoinGroupButtonEntity()
            button!!.FormatByJSON(buttonJson)
        }
    }

}
