/*
 * Parses one video item's JSON into a playback URL and a cover image, with itemType set to 1. The
 * image is marked with the same preview flag rule that title items use.
 */
package com.allavio.android.app.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

/**
 * 正品视频Item实体
 */
class AuthenticVideoDataEntity(json: JSONObject) : BasicEntity() {
    //视频播放地址
    var videoUrl: String = ""

    //图片
    var img: ImagesEntity? = null

    init {
        itemType = 1
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        videoUrl = json.optString("video_url")

        img = ImagesEntity(json.optJSONObject("img")).apply {
            // Here atid is taken from "name" inside the "img" object. It falls back to an empty
            // string when "img" is absent.
            atid = json.optJSONObject("img")?.optString("name") ?: ""
        }

        img?.apply {
            // Preview is on for boolean true or integer 1, which sets advid "1"; anything else
            // sets "0".
            if (json.optBoolean("is_preview") || json.optInt("is_preview") == 1) {
                setAdvid("1")
            } else {
                setAdvid("0")
            }
        }
    }
}
