/*
 * Parses one title item's JSON into an image, a title and a preview title, with itemType set to 0
 * before the fields are read.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

/**
 * 正品标题Item数据实体
 */
class AuthenticTitleDataEntity(json: JSONObject) : BasicEntity() {
    //图片
    var img: ImagesEntity? = null

    //标题文字
    var subject: String = ""

    //预览文字
    var preSubject: String = ""

    init {
        itemType = 0
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        // The image's atid comes from the item's own top-level "name" field, not from a field
        // inside "img".
        img = ImagesEntity(json.optJSONObject("img")).apply {
            atid = json.optString("name")
        }

        img?.apply {
            // The preview flag counts as on when it is boolean true or the integer 1. It is stored
            // on the image as advid "1", and any other value or a missing flag gives "0".
            if (json.optBoolean("is_preview") || json.optInt("is_preview") == 1) {
                setAdvid("1")
            } else {
                setAdvid("0")
            }
        }

        subject = json.optString("subject")

        preSubject = json.optString("presubject")
    }
}
