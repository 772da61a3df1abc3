/*
 * Parses one content search result from JSON into a list entity tagged with item type 1002,
 * keeping the cover, title, view count, author and click target.
 */
package com.allavio.android.app.activity.search.content

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class ContentBean : BasicEntity {
    var cover: ImagesEntity?
    var title: String?
    var viewnums: String?//阅读数量
    var user: UserBean?
    var target: EntityAdvInfo?
    var is_video: Int? = 0
    var is_essence: String? = "0"//是否是精华内容

    constructor(jsonObject: JSONObject) : super() {
        // Must match the 1002 type registered in SearchContentAdapter, which casts such items to
        // ContentBean.
        itemType = 1002
        cover = ImagesEntity(jsonObject.optJSONObject("cover"))
        title = jsonObject.optString("title")
        viewnums = jsonObject.optString("viewnums")
        // User stays null when the key is absent, while cover and target objects are always built.
        user = jsonObject.optJSONObject("user")?.let { UserBean(it) }
        target = EntityAdvInfo(jsonObject.optJSONObject("target"))
        is_video = jsonObject.optInt("is_video")
        is_essence = jsonObject.optString("is_essence")
    }

    class UserBean(jsonObject: JSONObject) {
        var username = jsonObject.optString("username")
        var avatar = ImagesEntity(jsonObject.optJSONObject("avatar"))
        var target = EntityAdvInfo(jsonObject.optJSONObject("target"))
    }
}
