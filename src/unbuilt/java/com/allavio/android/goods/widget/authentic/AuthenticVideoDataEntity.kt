/*
 * Parses the data part of a video item, with itemType 1: the video URL and a cover image, whose
 * atid is set from the image's "name" and whose advid holds a preview flag.
 */
package com.allavio.android.goods.widget.authentic

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

class AuthenticVideoDataEntity(json: JSONObject) : BasicEntity() {
    var videoUrl: String = ""
    var img: ImagesEntity? = null

    init {
        itemType = 1
        FormatByJSON(json)
    }

    override fun FormatByJSON(json: JSONObject) {
        super.FormatByJSON(json)
        // optString yields an empty string rather than null when "video_url" is absent.
        videoUrl = json.optString("video_url")
        img = ImagesEntity(json.optJSONObject("img"))
        // Reads the same "img" object again to copy its "name" onto the built image.
        img?.atid = json.optJSONObject("img").optString("name")
        // advid holds "1" when "is_preview" is true or 1, otherwise "0", including when the key is
        // missing.
        if (json.optBoolean("is_preview") || json.optInt("is_preview") == 1) {
            img?.advid = "1"
        } else {
            img?.advid = "0"
        }
    }
}
