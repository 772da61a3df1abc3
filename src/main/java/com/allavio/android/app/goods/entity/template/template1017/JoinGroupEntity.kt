/*
 * Parses one open group entry from JSON: status, remaining join count, member nickname and avatar,
 * several id strings, and a nested button. The button is parsed by JoinGroupButtonEntity.
 */
package com.allavio.android.app.goods.entity.template.template1017

import com.allavio.android.app.base.basic.BasicEntity

import org.json.JSONObject

/**
 * Describe:用于保存分组信息
 */
class JoinGroupEntity:BasicEntity() {
    // 当前的状态
    var order_status = ""
    //还差n人参团的人数
    var wait_join_num = ""
    //当前等待的用户的会员昵称
    var nickname:String? = ""
    //用户头像信息
    var avatar:String? = ""
    var token:String? = ""
    //分组id
    var group_id:String? = ""
    var grid:String? = ""
    var tid:String? = ""
    //点击参团按钮的所响应的按钮
    var button:JoinGroupButtonEntity?=null

    override fun FormatByJSON(jsonObject: JSONObject?) {
        super.FormatByJSON(jsonObject)
        // The item type is fixed at 0 before parsing, whether or not the object is null.
        setItemType(0)
        jsonObject?.let { json ->
            order_status = json.optString("order_status")
            // wait_join_num stays a string, so a missing key gives "" rather than a number.
            wait_join_num = json.optString("wait_join_num")
            nickname = json.optString("nickname")
            avatar = json.optString("avatar")
            token = json.optString("token")
            group_id = json.optString("group_id")
            grid = json.optString("grid")
            tid = json.optString("tid")

            // A new button is built on every non-null call. If the button key is absent, its
            // parser receives null and sets only its item type.
            button =JoinGroupButtonEntity().apply {
                FormatByJSON(json.optJSONObject("button"))
            }
        }
    }
}
