/*
 * Parses the join-group header: left text and image, right text and a click target. The nested
 * image and target are built through constructors that take their JSON sub-objects directly.
 */
package com.allavio.android.goods.entity.template.template1017

import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.ImagesEntity
import org.json.JSONObject

/**
 * 参加拼团标题
 */
class JoinGroupHeadEntity : BasicEntity() {
    var left_text: String = ""
    var left_img: ImagesEntity? = null
    var right_text: String?=""
    var target: EntityAdvInfo? =null


    override fun FormatByJSON(json: JSONObject?) {
        super.FormatByJSON(json)
        json?.run {
            left_text = optString("left_text")
            right_text = optString("right_text")
            // The sub-object passed here is null when the key is absent.
            left_img= ImagesEntity(optJSONObject("left_img"))
            target= EntityAdvInfo(optJSONObject("target"))
        }
    }
}
