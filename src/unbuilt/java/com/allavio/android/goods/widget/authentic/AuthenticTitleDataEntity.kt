/*
 * Parses a title block with a fixed item type of 0 into an icon image, a main subject and a
 * secondary subject line. It also sets the same name and preview flag fields that the image
 * parsers set.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity

import org.json.JSONObject

/**
 * "title":{
 * "img":{"animate":"",
 * "url":"图片的完整URL",
 * "height":"60",
 * "img":"mdi/simpet/goods/success.png",
 * "width":"60"
 * },
 * "subject":"检测报告及实物图※默认",
 * "presubject":"仅供参考"
 * }
 * ---0
 */
class AuthenticTitleDataEntity(json: JSONObject) : BasicEntity() {
    // e+图片
    var img: ImagesEntity? = null
    // 我们自己的文字
    var subject = ""
    // 其他地方的文字
    var preSubject = ""

    init {
        setItemType(0)
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        img = ImagesEntity(json.optJSONObject("img"))
        // The name is read from the title object itself, not from the nested img, so a name inside
        // img is ignored.
        img?.atid = json.optString("name")
        // An is_preview of true or 1 yields advid "1", and any other value, including a missing
        // key, yields "0".
        if (json.optBoolean("is_preview") || json.optInt("is_preview") == 1) {
            img?.advid = "1"
        } else {
            img?.advid = "0"
        }
        // Missing subject keys give empty strings.
        subject = json.optString("subject")
        preSubject = json.optString("presubject")
    }
}
